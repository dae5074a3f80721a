/*
 * Passes download progress to the UI thread: each setProgress call posts a new
 * DownloadProgressUpdate through the activity, and that update hands the value to the wrapped
 * listener there.
 */
package com.valvolio.slotRush2.api;

import android.app.Activity;

import com.valvolio.slotRush2.game.ProgressListener;

class DownloadProgressRelay implements ProgressListener {
	private final Activity activity;
	private final ProgressListener listener;
	final DownloadTask owner;

	DownloadProgressRelay(DownloadTask owner, Activity activity,
			ProgressListener listener) {
		this.owner = owner;
		this.activity = activity;
		this.listener = listener;
	}

	public void setProgress(int progress) {
		this.activity.runOnUiThread(new DownloadProgressUpdate(this,
				this.listener, progress));
	}
}
