/*
 * The click reads the activity through QuitScene's static gameContext, so that must be set before
 * the first tap.
 */
package com.valvolio.slotRush2.menu;

import com.valvolio.slotRush2.game.PressableButton;

import org.andengine.opengl.c.d.d;

class QuitButton extends PressableButton {

	QuitButton(float pX, float pY, d pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

	@Override
	public void onClick() {
		QuitScene.gameContext.activity.exitGame();
	}
}
