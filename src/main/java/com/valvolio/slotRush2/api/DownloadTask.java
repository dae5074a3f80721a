/*
 * Runs on the thread that UpdateHelper.downloadInBackground starts. It opens a GET connection and
 * wraps the response stream so that read progress reaches the listener through
 * DownloadProgressRelay. It then saves the body to filePath and launches the APK installer on that
 * file. Any failure is printed, and the install step is skipped.
 */
package com.valvolio.slotRush2.api;

import android.app.Activity;

import com.valvolio.slotRush2.game.ProgressListener;

import java.io.InputStream;
import java.net.HttpURLConnection;

class DownloadTask implements Runnable {
	private final String url;
	private final String filePath;
	private final Activity activity;
	private final ProgressListener listener;

	DownloadTask(String url, String filePath, Activity activity,
			ProgressListener listener) {
		this.url = url;
		this.filePath = filePath;
		this.activity = activity;
		this.listener = listener;
	}

	public void run() {
		try {
			HttpURLConnection conn = UpdateHelper.openGetConnection(this.url);
			InputStream is = conn.getInputStream();
			int contentLength = conn.getContentLength();

			is = new ProgressInputStream(is, new DownloadProgressRelay(this,
					this.activity, this.listener), contentLength);

			UpdateHelper.writeStream(is, this.filePath);
			UpdateHelper.installApk(this.activity, this.filePath);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
