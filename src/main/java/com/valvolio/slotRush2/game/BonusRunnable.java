/*
 * Runnable that passes the bonus scene's board sprite to the game scene's c method.
 */
package com.valvolio.slotRush2.game;

class BonusRunnable implements Runnable {
	final BonusScene scene;

	BonusRunnable(final BonusScene scene) {
		this.scene = scene;
	}

	@Override
	public void run() {
		this.scene.game.c(this.scene.slotBoard.boardSprite);
	}
}
