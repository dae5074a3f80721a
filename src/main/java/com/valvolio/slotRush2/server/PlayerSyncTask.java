package com.valvolio.slotRush2.server;

import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.game.TotalDisplay;

import org.json.JSONObject;

class PlayerSyncTask implements Runnable {
	private final String type;
	final UserSync owner ;

	PlayerSyncTask(UserSync owner,String type) {
		this.owner = owner;
		this.type = type;
	}
	public void run() {
		try {
			// Unsynced coins are read here and again when crediting. On status 200 the same stored
			// count is added to the balance, once.
			JSONObject json = ApiClient.winGames(type, owner.prefs.getUnsyncedCoins(), 0L,0L, 0, 0, 0);
			if (json != null && json.getInt("Status") == 200) {

				TotalDisplay.addBalance(owner.prefs.getUnsyncedCoins());
				owner.prefs.setUnsyncedCoins(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
};
