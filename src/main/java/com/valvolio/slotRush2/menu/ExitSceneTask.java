package com.valvolio.slotRush2.menu;

import com.valvolio.slotRush2.manager.SceneManager;

/**
 * Closes the current popup on the update thread.
 */
class ExitSceneTask implements Runnable {

	@Override
	public void run() {
		SceneManager.getInstance().exitScene();
	}
}
