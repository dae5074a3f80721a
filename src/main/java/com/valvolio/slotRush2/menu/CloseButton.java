/*
 * Dialog button for UnlockScene: a click leaves the current scene through SceneManager's
 * exitScene, and the owning scene is kept in owner.
 */
package com.valvolio.slotRush2.menu;

import com.valvolio.slotRush2.game.PressableButton;
import com.valvolio.slotRush2.manager.SceneManager;

import org.andengine.opengl.c.d.d;

class CloseButton extends PressableButton {

	final UnlockScene owner;

	CloseButton(UnlockScene scene, float pX, float pY, d pTextureRegion) {
		super(pX, pY, pTextureRegion);
		owner = scene;
	}

	@Override
	public void onClick() {
		SceneManager.getInstance().exitScene();
	}

}
