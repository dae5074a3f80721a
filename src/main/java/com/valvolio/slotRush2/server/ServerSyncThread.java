/*
 * Contacts the game server in the background and applies its answer to local state. A 200 reply
 * updates server time, missions, country and display settings, and marks the activity synced. It
 * also stores messages, applies gold actions, records any newer version and may trigger a log
 * upload. Then pending orders are submitted and a PendingUploadThread starts. If anything throws,
 * the same steps run once more against a fallback server, skipping messages and gold when they
 * were already applied.
 */
package com.valvolio.slotRush2.server;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.database.MessageStore;
import com.valvolio.slotRush2.database.ProductOrderStore;
import com.valvolio.slotRush2.manager.MissionManager;
import com.valvolio.slotRush2.manager.PlayerData;
import com.valvolio.slotRush2.manager.ResourceManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A background thread that syncs the local state with the server.
 */
public class ServerSyncThread extends Thread {

	private ResourceManager gameHolder;

	private PlayerData prefs;

	private MissionManager missionManager;

	public ServerSyncThread() {
		gameHolder = ResourceManager.getInstance();
		prefs = PlayerData.getInstance(gameHolder.activity);
		missionManager = MissionManager.getInstance();
	}

	/**
	 * If the server announces a newer version, store its update info.
	 */
	private void applyUpdate(JSONObject result) throws PackageManager.NameNotFoundException {
		JSONObject update = result.optJSONObject("Update");
		if (update != null) {
			int version = update.optInt("Version");
			// Only a Version above the installed versionCode is stored. With 12 against 10 and
			// Force 1, version 12, its Url and needsSync true are saved. An equal or lower version
			// leaves prefs unchanged.
			if (version > ApiClient.versionCode()) {
				boolean shouldUpdate = update.optInt("Force") == 1 ? true : false;
				String updateUrl = update.optString("Url");
				prefs.setLatestVersionCode(version);
				prefs.setUpdateUrl(updateUrl);
				prefs.setNeedsSync(shouldUpdate);
			}
		}
	}

	/**
	 * Store messages received from the server.
	 */
	private void showMessages(JSONObject result) {
		JSONArray msgs = result.optJSONArray("Msg");
		MessageStore sysmsgDB = new MessageStore(gameHolder.activity);
		// A missing Msg array makes the loop run zero times.
		for (int i = 0; msgs != null && i < msgs.length(); i++) {
			JSONObject msg = msgs.optJSONObject(i);
			String title = msg.optString("Title");
			String text = msg.optString("Text");
			String link = msg.optString("Link");
			sysmsgDB.insert(title, text, link);
		}
	}

	/**
	 * If the server asks for data (GetData == 1), hand it over through the api client.
	 */
	private void reloadData(JSONObject result) {
		boolean reloadData = result.optInt("GetData") == 1 ? true : false;
		if (reloadData) {
			ApiClient.zipLog();
		}
	}

	/**
	 * Apply the actions sent by the server: gold changes and messages.
	 */
	private void applyActions(JSONObject result) {
		JSONArray actions = result.optJSONArray("Action");
		MessageStore sysmsgDB = new MessageStore(gameHolder.activity);
		// Gold is added onto the stored unsynced total and saved after each action. For example,
		// 100 unsynced with GoldNum 50 and then -30 becomes 150, then 120.
		long goldTotal = prefs.getUnsyncedCoins();
		for (int i = 0; actions != null && i < actions.length(); i++) {
			JSONObject action = actions.optJSONObject(i);

			int goldNum = action.optInt("GoldNum");

			if (goldNum != 0) {
				if (prefs.getCoins() + goldNum < 0) {
				}

				goldTotal += goldNum;

				prefs.setUnsyncedCoins(goldTotal);
			}

			String title = action.optString("Title");
			String message = action.optString("Msg");
			// Actions with an empty Msg only carry gold; a title on its own is not stored.
			if (!TextUtils.isEmpty(message)) {
				sysmsgDB.insert(title, message, "");
			}
		}
	}

	@Override
	public void run() {
		super.run();
		boolean applied = false;
		try {
			JSONObject result = null;
			result = ApiClient.contact();
			// If contact returns null, this line throws and control moves to the catch block,
			// which retries.
			int responseCode = result.optInt("Status");
			if (responseCode == 200) {
				long serverTime = result.optLong("ServerTime");
				if (serverTime > prefs.getServerTime()) {
					prefs.setServerTime(serverTime);
					missionManager.loadMissions(result);
					prefs.setShowBadge(true);
				}

				String country = result.optString("Country");
				if (!TextUtils.isEmpty(country)) {
					prefs.setCountry(country);
				}

				// Vtype and NewVtype are always written; missing keys store an empty string and 0.
				String vtype = result.optString("Vtype");
				prefs.setColorCode(vtype);
				int newVtype = result.optInt("NewVtype");
				prefs.setStartMode(newVtype);
				gameHolder.activity.serverSynced = true;

				showMessages(result);
				applyActions(result);
				// Set before applyUpdate, which can still throw NameNotFoundException, so the
				// retry path sees that messages and gold are done.
				applied = true;
				applyUpdate(result);
				reloadData(result);
			}

			// Orders and the upload thread run even when Status is not 200, but not after an
			// exception.
			new ProductOrderStore(gameHolder.activity).submitOrders();
			new PendingUploadThread(gameHolder.activity).start();
		} catch (Exception e) {

			// Retry once against the fallback server; messages and gold already applied are not
			// applied again
			try {
				// Points the shared ApiClient base and api URLs at the slot.server system
				// property, or at its built-in default, before contacting the server again.
				ApiClient.baseUrl = System.getProperty("slot.server", "https://v2.backend.example/");
				ApiClient.apiUrl = ApiClient.baseUrl + "V2/";
				JSONObject result = null;
				result = ApiClient.contact();
				int responseCode = result.optInt("Status");
				if (responseCode == 200) {
					long serverTime = result.optLong("ServerTime");
					if (serverTime > prefs.getServerTime()) {
						prefs.setServerTime(serverTime);
						missionManager.loadMissions(result);
						prefs.setShowBadge(true);
					}

					String country = result.optString("Country");
					if (!TextUtils.isEmpty(country)) {
						prefs.setCountry(country);
					}

					String vtype = result.optString("Vtype");
					prefs.setColorCode(vtype);
					int newVtype = result.optInt("NewVtype");
					prefs.setStartMode(newVtype);
					gameHolder.activity.serverSynced = true;

					if (!applied) {
						showMessages(result);
						applyActions(result);
					}
					applyUpdate(result);
					reloadData(result);
				}

				new ProductOrderStore(gameHolder.activity).submitOrders();
				new PendingUploadThread(gameHolder.activity).start();
			} catch (Exception e2) {

			}
			// Only the first failure is printed; any error from the retry is dropped.
			e.printStackTrace();
		}
	}
}
