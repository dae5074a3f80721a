/*
 * Asks for gifts of the type matching the scene's current tab, off the UI thread. On Status 200 it
 * stores Gold in the scene, adds it to the balance and exits the scene. The busy indicator is up
 * from before the request until after it.
 */
package com.valvolio.slotRush2.social;

import android.os.AsyncTask;

import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.game.TotalDisplay;

import org.json.JSONObject;

class LoadGoldTask extends AsyncTask<Void, Void, Void> {
	final GiftGameScene scene;

	LoadGoldTask(GiftGameScene scene) {
		this.scene=scene;
	}

	@Override
	protected Void doInBackground(Void... params) {
        // 0 for the friend tab, 1 for the system tab.
        int dataType=(!scene.showingSystem) ? 0 :1;
        try {
        	JSONObject response = ApiClient.getGifts(dataType);
        	if (response != null) {
                int status = response.optInt("Status");
                if (status == 200) {
                	scene.gold=response.getInt("Gold");
                    TotalDisplay.addBalance(scene.gold);
                    GiftGameScene.sceneNavigator.exitScene();
                }
            }
        } catch (Exception e) {
            // Any failure, including a missing Gold field, only logs here; onPostExecute still
            // dismisses the indicator.
            e.printStackTrace();
        }
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		scene.busyIndicator.dismiss(null, scene.self);
	}

	@Override
	protected void onPreExecute() {
		scene.busyIndicator.show(null, scene.self);
		scene.busyIndicator.fadeOut();
	}

}
