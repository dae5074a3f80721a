/*
 * Runnable that calls c with counterSprite on boardSprite. When autoFinish is set it also sets the
 * counter to freeSpinCount, creates the shake modifier and calls b to attach it again. A null
 * counterSprite skips everything.
 */
package com.valvolio.slotRush2.game;

class SpinFinishTask implements Runnable {

	final SlotBoard scene;
	private final boolean autoFinish;

	SpinFinishTask(SlotBoard scene, boolean autoFinish) {
		this.scene = scene;
		this.autoFinish = autoFinish;
	}

	@Override
	public void run() {
		if (scene.counterSprite != null) {
			scene.boardSprite.c(scene.counterSprite);
			if (autoFinish) {
				scene.counterSprite.setValue(scene.freeSpinCount);
				scene.createShakeModifier();
				scene.boardSprite.b(scene.counterSprite);
			}
		}
	}
}
