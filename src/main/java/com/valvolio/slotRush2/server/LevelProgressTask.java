package com.valvolio.slotRush2.server;

import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.game.TotalDisplay;

import org.json.JSONObject;

class LevelProgressTask implements Runnable {
	private final long level;
	final UserSync owner;
	
	LevelProgressTask(UserSync gameState2, long level) {
		this.owner = gameState2;
		this.level = level;
	}

	public void run() {
		try {
			JSONObject json = ApiClient.upgradeLevel(level);
			if(json != null && json.getInt("Status")==200){
				
				// On success the level value itself is added to the balance.
				TotalDisplay.addBalance(level);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
