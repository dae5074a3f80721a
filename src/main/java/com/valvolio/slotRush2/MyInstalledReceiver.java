/*
 * Grants a pending free-reward install. When a package is added, the first unfinished reward entry
 * for that package that was clicked within the last hour is marked finished, logged, reported to
 * the server and announced to the player.
 */
package com.valvolio.slotRush2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.valvolio.slotRush2.server.InstallReportThread;
import com.valvolio.slotRush2.database.FreeRewardDao;
import com.valvolio.slotRush2.database.FreeRewardLogStore;
import com.valvolio.slotRush2.database.MessageStore;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.model.PlayerInfo;

import java.util.List;
import java.util.Locale;

public class MyInstalledReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {
			// The package data arrives as package:com.example.app, so the part after the colon is
			// the package name.
			String packageName = intent.getData().toString().split(":")[1];
			FreeRewardDao dao = new FreeRewardDao(context);
			List<PlayerInfo> list = dao.loadAll();
			for (PlayerInfo item : list) {
				if (packageName.equals(item.getPackageName()) && item.getTimestamp() != 0 && !item.isFinished()){
					long timeSpan = System.currentTimeMillis() - item.getTimestamp();
					// Entries older than one hour (3,600,000 ms) are skipped. One clicked 30
					// minutes ago gives 1,800,000 ms and still qualifies.
					if (timeSpan > 60 * 60 * 1000){
						continue;
					}
					String name = "";
					// Chinese locales show the Chinese name; every other language shows the
					// English name.
					if (Locale.getDefault().getLanguage().equals("zh")){
						name = item.getCnName();
					} else {
						name = item.getEnName();
					}
					String message = context.getString(R.string.free_reward_start) + name + context.getString(R.string.free_reward_end);
					// While the game activity is exiting (exitGame sets that flag), the message is
					// stored in MessageStore instead of shown as a toast.
					if (ResourceManager.getInstance().activity != null && ResourceManager.getInstance().activity.isExiting()){
						MessageStore messageStore = new MessageStore(context);
						messageStore.insert("", message, "");
					} else {
						Toast.makeText(context, message, Toast.LENGTH_LONG).show();
					}
					item.setFinished(true);
					dao.update(item);
					FreeRewardLogStore store = new FreeRewardLogStore(context);
					store.recordClick(item.getAdId(), 0, true);
					new InstallReportThread(context).start();
					// Only one entry is granted per install event.
					break;
				}
			}
		}
	}
}
