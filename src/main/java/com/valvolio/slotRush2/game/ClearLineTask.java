/*
 * Runnable that calls c with boardSprite on the session; a null boardSprite skips the call.
 */
package com.valvolio.slotRush2.game;

class ClearLineTask implements Runnable {

	final SlotBoard scene;

	ClearLineTask(SlotBoard scene) {
		this.scene = scene;
	}

	@Override
	public void run() {
		if (scene.boardSprite != null) {
			scene.session.c(scene.boardSprite);
		}
	}
}
