/*
 * Worker-thread task that fetches the global ranking and fills the scene's entries, page count and
 * player rank. It then hands the drawing to the update thread through RankingRefresher.
 */
package com.valvolio.slotRush2.menu;

import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.SlotMachineActivity;
import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.model.RankingEntry;

import org.json.JSONArray;
import org.json.JSONObject;

class RankingLoader implements Runnable {

	final RankingScene scene;

	RankingLoader(RankingScene scene) {
		this.scene = scene;
	}

	@Override
	public void run() {
		try {
			JSONObject response = ApiClient.ranking(SlotMachineActivity.gameTag);
			// A null response or any Status other than 200 shows the serviceerror toast; optInt
			// yields 0 when Status is absent.
			if (response != null && response.optInt("Status") == 200) {
				JSONArray global = response.getJSONArray("Global");
				for (int i = 0; i < global.length(); i++) {
					JSONObject entryJson = global.getJSONObject(i);
					String id = entryJson.optString("ID");
					String name = entryJson.optString("Name");
					int gold = entryJson.optInt("Currency");
					int exp = entryJson.optInt("Experience");
					RankingEntry entry = new RankingEntry(id,
							name, gold,exp);
					scene.rankingEntries.add(entry);
				}
				// Ceiling of size / 6. For 20 entries, 20 / 6 is 3, plus 1 for the 2 left over,
				// giving 4 pages; 18 entries give exactly 3, and none give 0.
				scene.pageCount = scene.rankingEntries.size() % 6 > 0 ? scene.rankingEntries.size() / 6 + 1:
					scene.rankingEntries.size() / 6; 
				
				JSONObject myRankingObj = response.getJSONObject("Ranking");				
				scene.playerRank = myRankingObj.optInt("All");
				// Posted only after the fields are set, because createRankingInfo reads playerRank
				// and showPage reads rankingEntries.
				RankingScene.gameContext.runOnUpdateThread(new RankingRefresher(this));

			} else {
				RankingScene.gameContext.showToastResource(R.string.serviceerror);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
