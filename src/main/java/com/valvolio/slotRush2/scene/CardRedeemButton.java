package com.valvolio.slotRush2.scene;

import com.valvolio.slotRush2.game.PressableButton;
import com.valvolio.slotRush2.game.ScaledSprite;

class CardRedeemButton extends PressableButton{
	final LittleGameScene owner;
	private final ScaledSprite rewardSprite;
	private final PressableButton rewardButton;
	
	CardRedeemButton( LittleGameScene outer, float x, float y, org.andengine.opengl.c.d.d region, ScaledSprite sprite, PressableButton button ){
		super(x,y,region);
		owner = outer;
		rewardSprite = sprite;
		rewardButton = button;
	}
	
	@Override
	public void onClick() {
		// Redeems only when credits is at least 2 and the game is active. Otherwise it switches to
		// gameScene.
		if(owner.credits >= 2 && owner.active){
			// The request runs on its own thread and hands its result to redeemed() on the update
			// thread; input stays locked meanwhile, so a second click sends no second request.
			setInputLocked(true);
			Thread requestThread = new Thread(new RedeemRequest(this));
			requestThread.start();
		}else{
			owner.sceneManager.switchScene(owner.gameScene, 4);
		}
	}

	void redeemed() {
		setInputLocked(false);
		if(owner.lastResult && owner.active){
			// active is cleared first, so a second click cannot start the reward animation
			// again.
			owner.active = false;
			owner.removeItems(rewardSprite, rewardButton, this);
		}
	}
}
