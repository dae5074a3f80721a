/*
 * Handles the confirm button of the update dialog. An APK that is already downloaded and passes
 * UpdateHelper.isUpdateReady is installed at once. Otherwise prompts are switched off and the APK
 * is downloaded in the background to the same update path, with a progress notification, then
 * installed when the download finishes.
 */
package com.valvolio.slotRush2.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;

import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.game.ProgressNotification;
import com.valvolio.slotRush2.manager.PlayerData;

class UpdatePromptClickListener implements DialogInterface.OnClickListener {
	private final Activity activity;
	private final PlayerData preferences;
	final UpdatePrompt owner;

	UpdatePromptClickListener(UpdatePrompt owner, Activity activity,
			PlayerData preferences) {
		this.owner = owner;
		this.activity = activity;
		this.preferences = preferences;
	}

	public void onClick(DialogInterface dialog, int which) {
		if (UpdateHelper.isUpdateReady(activity))
			UpdateHelper.installApk(activity,
					StoragePaths.getUpdateApkPath(this.activity));
		else
			try {
				// Cleared first, so showUpdateIfNeeded raises no further prompts in this process
				// while the download runs.
				UpdateHelper.promptEnabled = false;
				Intent intent = new Intent();

				PendingIntent contentIntent = PendingIntent.getActivity(
						activity, 0, intent, 134217728);
				ProgressNotification notification = UpdateHelper
						.createNotification(R.drawable.icon,
								activity.getString(R.string.dialog_title_new_version),
								"", contentIntent, null, activity);
				notification.setAutoCancel(true);
				notification.show();

				UpdateHelper.downloadInBackground(activity, notification,
						preferences.getUpdateUrl(),
						StoragePaths.getUpdateApkPath(this.activity));
			} catch (Exception ex) {
				ex.printStackTrace();
			}
	}
}
