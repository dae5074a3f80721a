/*
 * Button that ends the card game. It locks its own input, reports baseBet minus playerGold under
 * "card" through userSync, and switches to the game scene.
 */
package com.valvolio.slotRush2.scene;

import com.valvolio.slotRush2.game.PressableButton;

class DiscardCardButton extends PressableButton{
	final LittleGameScene owner;
	
	DiscardCardButton( LittleGameScene outer, float x, float y, org.andengine.opengl.c.d.d region ){
		super(x,y,region);
		owner = outer;
	}
	
	@Override
	public void onClick() {
		
		// Locking first keeps a second click from sending the report again.
		setInputLocked(true);
		owner.userSync.syncCoins("card", owner.baseBet - owner.playerGold, false);
		owner.sceneManager.switchScene(owner.gameScene, 4);
	}
}
