/*
 * Defers a level launch. When run, it enters a LevelDownloadScene through the SceneManager
 * singleton, built from the button's self reference and the level index given at construction.
 */
package com.valvolio.slotRush2.levelselect;

import com.valvolio.slotRush2.manager.SceneManager;
import com.valvolio.slotRush2.menu.LevelDownloadScene;

class LaunchLevelTask implements Runnable {
	final LevelButton button;
	private final int levelIndex;

	LaunchLevelTask(LevelButton button, int levelIndex) {
		this.button = button;
		this.levelIndex = levelIndex;
	}

	@Override
	public void run() {
		SceneManager.getInstance().enterGame(new LevelDownloadScene(button.self, levelIndex), true, false, true);
	}
}
