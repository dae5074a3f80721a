/*
 * Timer task scheduled 2000 ms after showUnlockDialog. It runs on the Timer's own background
 * thread, so it only hands a DismissDialogRunnable to runOnUpdateThread. The scene field stays
 * package-visible because DismissDialogRunnable reads task.scene.sceneManager.
 */
package com.valvolio.slotRush2.levelselect;

import com.valvolio.slotRush2.game.ScaledSprite;

import java.util.Timer;
import java.util.TimerTask;

class UnlockDialogTask extends TimerTask {
	final LevelSelectScene scene;
	private final ScaledSprite dialog;
	private final LevelButton button;
	private final Timer timer;

	UnlockDialogTask(LevelSelectScene scene, ScaledSprite dialog,
			LevelButton button, Timer timer) {
		this.scene = scene;
		this.dialog = dialog;
		this.button = button;
		this.timer = timer;
	}

	@Override
	public void run() {
		scene.resources.runOnUpdateThread(new DismissDialogRunnable(this, dialog, button, timer));
	}
}
