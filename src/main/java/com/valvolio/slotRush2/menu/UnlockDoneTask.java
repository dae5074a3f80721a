package com.valvolio.slotRush2.menu;

import com.valvolio.slotRush2.manager.SceneManager;

/**
 * Runs on the update thread after a successful unlock: the level is opened and the dialog closed.
 */
class UnlockDoneTask implements Runnable {
	final UnlockButton button;

	UnlockDoneTask(UnlockButton button) {
		this.button = button;
	}

	@Override
	public void run() {
		button.owner.gameContext2.unlock();

		SceneManager.getInstance().exitScene();
	}
}
