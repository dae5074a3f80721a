/*
 * VideoOfferScene button whose click only calls showRewardedVideo on the activity reached through
 * VideoOfferScene.gameContext.
 */
package com.valvolio.slotRush2.menu;

import com.valvolio.slotRush2.game.PressableButton;

import org.andengine.opengl.c.d.d;

class WatchVideoButton extends PressableButton {

	final VideoOfferScene owner;
	WatchVideoButton(VideoOfferScene scene, float pX, float pY, d pTextureRegion) {
		super(pX, pY, pTextureRegion);
		owner = scene;
	}

	@Override
	public void onClick() {
		VideoOfferScene.gameContext.activity.showRewardedVideo();
		
	}		
}
