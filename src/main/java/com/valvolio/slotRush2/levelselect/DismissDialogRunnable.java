/*
 * Closes the unlock dialog once its delay has passed. It passes the dialog to the owning scene's
 * sceneManager through c, enters an UnlockScene for the same button, and then cancels the Timer
 * that scheduled this work.
 */
package com.valvolio.slotRush2.levelselect;

import com.valvolio.slotRush2.game.ScaledSprite;
import com.valvolio.slotRush2.manager.SceneManager;
import com.valvolio.slotRush2.menu.UnlockScene;

import java.util.Timer;

class DismissDialogRunnable implements Runnable {
	final UnlockDialogTask task;
	private final ScaledSprite dialog;
	private final LevelButton button;
	private final Timer timer;

	DismissDialogRunnable(UnlockDialogTask task, ScaledSprite dialog,
			LevelButton button, Timer timer) {
		this.task = task;
		this.dialog = dialog;
		this.button = button;
		this.timer = timer;
	}

	@Override
	public void run() {
		task.scene.sceneManager.c(dialog);
		SceneManager.getInstance().enterGame(new UnlockScene(button), false, false, true);
		// Cancelling here stops the per-dialog Timer after its one task has fired, so each
		// dialog's Timer serves exactly one dismissal.
		this.timer.cancel();
	}
}
