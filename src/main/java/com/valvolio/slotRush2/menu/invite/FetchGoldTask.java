/*
 * Worker-thread task started by the claim button that requests the first-trade reward. On Status
 * 200 it adds the response's Gold (0 when absent) to the balance and exits the scene. Otherwise it
 * shows the timeout toast and leaves the scene open.
 */
package com.valvolio.slotRush2.menu.invite;

import org.json.JSONObject;

import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.game.TotalDisplay;

class FetchGoldTask implements Runnable {
    final InviteScene scene;

    FetchGoldTask(InviteScene scene) {
        this.scene = scene;
    }

    @Override
    public void run() {
        JSONObject response;
        try {
            response = ApiClient.getFirstTrade();
            if (response != null && response.optInt("Status")==200) {
                TotalDisplay.addBalance(response.optInt("Gold"));
                InviteScene.sceneNavigator.exitScene();
            } else
                scene.resources.showToastResource(R.string.error_timeout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
