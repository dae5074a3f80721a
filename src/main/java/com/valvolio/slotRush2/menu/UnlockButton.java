/*
 * Unlock dialog button that locks its input and starts an UnlockRequest on a new thread, so the
 * network call does not run on the clicking thread.
 */
package com.valvolio.slotRush2.menu;

import com.valvolio.slotRush2.game.PressableButton;

import org.andengine.opengl.c.d.d;

class UnlockButton extends PressableButton {

	final UnlockScene owner;

	UnlockButton(UnlockScene scene, float pX, float pY, d pTextureRegion) {
		super(pX, pY, pTextureRegion);
		owner = scene;
	}

	@Override
	public void onClick() {
		setInputLocked(true);
		Thread t = new Thread(new UnlockRequest(this));
		t.start();
	}
}
