package com.valvolio.slotRush2.scene.intro;

import org.andengine.c.f.a_2;

/**
 * Posted once after the 250th coin. It detaches mainBg, the animation and overlay, then unlocks
 * the controller's controls.
 */
class IntroFinishRunnable implements Runnable {
	final CoinSpawnTask task;
	private final a_2 sprite;

	IntroFinishRunnable(CoinSpawnTask task,
			a_2 sprite) {
		this.task = task;
		this.sprite = sprite;
	}

	@Override
	public synchronized void run() {
		sprite.b();
		
		task.intro.scene.c(task.intro.mainBg);
		
		task.intro.scene.c(sprite);
		task.intro.scene.c(task.intro.overlay);
		
		task.intro.controller.setControlsLocked(false);
	}
}
