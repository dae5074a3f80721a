/*
 * One-shot Runnable that DownloadProgressRelay posts with runOnUiThread; it carries one progress
 * value and gives it to the listener on the UI thread.
 */
package com.valvolio.slotRush2.api;

import com.valvolio.slotRush2.game.ProgressListener;

class DownloadProgressUpdate implements Runnable {
	private final ProgressListener listener;
	private final int progress;
	final DownloadProgressRelay owner;

	DownloadProgressUpdate(DownloadProgressRelay owner,
			ProgressListener listener, int progress) {
		this.owner = owner;
		this.listener = listener;
		this.progress = progress;
	}

	public void run() {
		this.listener.setProgress(this.progress);
	}
}
