/*
 * Animation listener that holds one sprite and its index. The callback taking a loop count plays
 * the turn-card sound at volume 80. The one-argument callback passes the board to the game layer,
 * flies the stored sprite in at its index and animates the board. The other two callbacks do
 * nothing.
 */
package com.valvolio.slotRush2.scene;

import org.andengine.c.f.a_2;

class MoveListener implements org.andengine.c.f.b{
	final LittleGameScene owner;
	private final a_2 sprite;
	private final int index;

	MoveListener( LittleGameScene outer, a_2 sprite, int index ){
		owner = outer;
		this.sprite = sprite;
		this.index = index;
	}

	@Override
	public void a(a_2 pSprite, int pOldFrameIndex, int pNewFrameIndex) {

	}

	@Override
	public void a(a_2 pSprite, int pInitialLoopCount) {
		owner.soundManager.playSoundWithVolume(owner.soundManager.turnCardSound, 80);
	}

	@Override
	public void a(a_2 pSprite) {
		owner.gameLayer.b(owner.board);
		owner.flyInSprite(this.sprite, index);
		owner.animateBoard(owner.board);
	}

	@Override
	public void b(a_2 pSprite, int pRemainingLoopCount, int pInitialLoopCount) {
	}


}
