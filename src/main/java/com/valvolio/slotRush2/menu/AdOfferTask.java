package com.valvolio.slotRush2.menu;

/**
 * Runs on the update thread after a 601 answer: the dialog is rebuilt with a WatchAdButton.
 */
class AdOfferTask implements Runnable {
	final UnlockScene scene;

	AdOfferTask(UnlockScene scene) {
		this.scene = scene;
	}

	@Override
	public void run() {
		scene.buildLayout();
	}
}
