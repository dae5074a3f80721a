/*
 * A button whose click leaves the current scene through VideoOfferScene's static scene navigator;
 * the constructor only stores the owning scene.
 */
package com.valvolio.slotRush2.menu;

import com.valvolio.slotRush2.game.PressableButton;

import org.andengine.opengl.c.d.d;

class VideoOfferCloseButton extends PressableButton {

	final VideoOfferScene owner;

	VideoOfferCloseButton(VideoOfferScene scene, float pX, float pY, d pTextureRegion) {
		super(pX, pY, pTextureRegion);
		owner = scene;
	}

	@Override
	public void onClick() {
		VideoOfferScene.sceneNavigator.exitScene();
	}

}
