/*
 * Runnable that asks ApiClient for the Seckill value. When the reply has Status 200 and Seckill is
 * 0, or absent since optInt then returns 0, it enters the game with a SeckillAction. Any exception
 * is only printed.
 */
package com.valvolio.slotRush2.game;

import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.manager.SceneManager;

import org.json.JSONObject;

class SeckillCheckTask implements Runnable {
	
	final SlotBoard scene;

	SeckillCheckTask(SlotBoard scene) {
		this.scene = scene;
	}

	@Override
	public void run() {
		try {
			JSONObject object = ApiClient.queryBsn("Seckill");
			if (object != null && object.getInt("Status") == 200) {
				int res = object.optInt("Seckill");
				if (res == 0) {
					SceneManager.getInstance().enterGame(
							new SeckillAction(this), false, true, true);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
