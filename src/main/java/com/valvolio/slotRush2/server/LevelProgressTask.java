/*
 * Sends a level upgrade with its bonus to the server. Only on status 200 does it add that bonus to
 * the displayed balance; any failure is printed and the balance is left as it was.
 */
package com.valvolio.slotRush2.server;

import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.game.TotalDisplay;

import org.json.JSONObject;

class LevelProgressTask implements Runnable {
	private final long bonus;
	final UserSync owner;
	
	LevelProgressTask(UserSync userSync, long bonus) {
		this.owner = userSync;
		this.bonus = bonus;
	}

	public void run() {
		try {
			JSONObject json = ApiClient.upgradeLevel(bonus);
			if(json != null && json.getInt("Status")==200){
				
				// On success the bonus itself is added to the balance.
				TotalDisplay.addBalance(bonus);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
