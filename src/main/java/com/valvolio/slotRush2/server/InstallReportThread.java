/*
 * Reports stored app click and install counts to the server and credits the rewards the server
 * grants. Each FreeRewardLogStore record becomes a JSON object with AppId, ClickNum and Install (1
 * or 0), and all of them are sent together through gameAppsCI. On Status 200, gold, diamonds and
 * three item counters are increased and the store is cleared. Any exception is printed and the
 * records stay stored.
 */
package com.valvolio.slotRush2.server;

import android.content.Context;

import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.database.FreeRewardLogStore;
import com.valvolio.slotRush2.game.CreditDisplay;
import com.valvolio.slotRush2.game.TotalDisplay;
import com.valvolio.slotRush2.manager.PlayerData;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.model.ReelCell;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A background thread that reports the recorded app clicks and installs to the server and grants the returned rewards.
 */
public class InstallReportThread extends Thread {

	private FreeRewardLogStore statsStore;

	private ResourceManager gameHolder;

	private PlayerData prefs;

	public InstallReportThread(Context ctx) {
		gameHolder = ResourceManager.getInstance();
		prefs = PlayerData.getInstance(gameHolder.activity);
		statsStore = new FreeRewardLogStore(ctx);
	}

	@Override
	public void run() {
		super.run();
		try {
			if (ApiClient.checkNetwork(false)) {
				ArrayList<ReelCell> gameStats = statsStore.getAll();
				// With no records, the thread returns before any server call.
				if (gameStats == null || gameStats.size() <= 0) {
					return;
				}
				JSONArray gamesArray = new JSONArray();
				for (ReelCell gameStat : gameStats) {
					JSONObject gameJson = new JSONObject();
					gameJson.put("AppId", gameStat.getGameId());
					gameJson.put("ClickNum", gameStat.getClickCount());
					gameJson.put("Install", gameStat.isInstalled() ? 1 : 0);
					gamesArray.put(gameJson);
				}

				JSONObject result = ApiClient.gameAppsCI(gamesArray);
				if (result != null && result.getInt("Status") == 200) {
					// Missing reward keys read as 0 and change nothing. X2, X3 and X5 add to item
					// slots 3, 4 and 5, so a stored count of 2 with X2 of 1 becomes 3.
					int diamond = result.optInt("Diamond");
					int gold = result.optInt("Gold");
					int x2 = result.optInt("X2");
					int x3 = result.optInt("X3");
					int x5 = result.optInt("X5");

					TotalDisplay.addBalance(gold);
					CreditDisplay.addBalance(diamond);
					prefs.setItemCount(3, (x2 + prefs.getItemCount(3)));
					prefs.setItemCount(4, (prefs.getItemCount(4) + x3));
					prefs.setItemCount(5, (x5 + prefs.getItemCount(5)));
					// Only reached after a 200 reply, so failed reports are sent again on a later
					// run.
					statsStore.clear();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
