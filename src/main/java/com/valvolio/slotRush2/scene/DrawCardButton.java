package com.valvolio.slotRush2.scene;

import com.valvolio.slotRush2.game.PressableButton;

class DrawCardButton extends PressableButton{
	final LittleGameScene owner;
	
	DrawCardButton( LittleGameScene outer, float x, float y, org.andengine.opengl.c.d.d region ){
		super(x,y,region);
		owner = outer;
	}
	
	@Override
	public void onClick() {

		owner.resources.showToastResource(2131034300);
		// Reports minus the player's gold for the card game, then switches to gameScene.
		owner.userSync.syncCoins("card", -owner.playerGold, false);
		owner.sceneManager.switchScene(owner.gameScene, 4);
	}
}
