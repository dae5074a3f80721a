package com.valvolio.slotRush2.game;

/**
 * Callback interface receiving one integer progress value; ProgressNotification implements it.
 */
public interface ProgressListener {
	void setProgress(int progress);
}
