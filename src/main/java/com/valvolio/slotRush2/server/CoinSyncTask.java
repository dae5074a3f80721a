/*
 * Reports a win of the given type and score to the server on a worker thread. When the server
 * answers with status 200, it adds the score to the displayed balance and, if a reward dialog was
 * shown, exits the current scene. Any failure leaves the balance unchanged.
 */
package com.valvolio.slotRush2.server;

import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.game.TotalDisplay;
import com.valvolio.slotRush2.manager.SceneManager;

import org.json.JSONObject;

class CoinSyncTask  implements Runnable{
	private final String type;
	private final long maxScore;
	private final boolean showedRewardDlg;
	final UserSync owner ;
	
	CoinSyncTask( UserSync owner , String type, long maxScore,
			boolean showedRewardDlg) {
		this.owner = owner;
		this.type = type;
		this.maxScore = maxScore;
		this.showedRewardDlg = showedRewardDlg;
	}

	
	public void run() {
		try {
			// Only the type and score are sent; every other counter is zero.
			JSONObject dataObj = ApiClient.winGames(type, maxScore, 0L,0L, 0, 0, 0);
			if (dataObj != null && dataObj.getInt("Status") == 200) {
				TotalDisplay.addBalance(maxScore);
				if (showedRewardDlg){
					SceneManager.getInstance().exitScene();
				}
			}
		} catch (Exception e) {
            e.printStackTrace() ; 
		}
	}
};
