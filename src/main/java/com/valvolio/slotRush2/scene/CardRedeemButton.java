package com.valvolio.slotRush2.scene;

import com.valvolio.slotRush2.game.PressableButton;
import com.valvolio.slotRush2.game.ScaledSprite;

class CardRedeemButton extends PressableButton{
	final LittleGameScene owner;
	private final ScaledSprite rewardSprite;
	private final PressableButton rewardButton;
	
	CardRedeemButton( LittleGameScene outer, float x, float y, org.andengine.opengl.c.d.d r, ScaledSprite sprite, PressableButton button ){
		super(x,y,r);
		owner = outer;
		rewardSprite = sprite;
		rewardButton = button;
	}
	
	@Override
	public void onClick() {
		// Redeems only when lastTime is at least 2 and the game is active. Otherwise it shows the
		// timer dialog.
		if(owner.lastTime >= 2 && owner.active){
			// The request runs on its own thread, but the click waits for its result
			Thread requestThread = new Thread(new RedeemRequest(this));
			requestThread.start();
			
			try {
				// join blocks the click until the request ends, so lastResult is set before it is
				// read below.
				requestThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
			if(owner.lastResult && owner.active){
				// active is cleared first, so a second click cannot start the reward animation
				// again.
				owner.active = false;
				owner.removeItems(rewardSprite, rewardButton, this);
			}
		}else{
			owner.soundManager.switchScene(owner.timer, 4);
		}
	}
}
