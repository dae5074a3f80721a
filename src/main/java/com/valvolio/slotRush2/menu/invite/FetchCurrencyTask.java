/*
 * Worker-thread task started by the Facebook button that requests the invite gift for the scene's
 * invitedCount. A Status 200 response adds its Currency to the balance. A null or other response
 * shows the str_has_gift toast. Both paths exit the scene.
 */
package com.valvolio.slotRush2.menu.invite;

import org.json.JSONObject;

import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.game.TotalDisplay;

class FetchCurrencyTask implements Runnable {
    final FacebookButton button;

    FetchCurrencyTask(FacebookButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        try {
            JSONObject response = ApiClient.getInvitedGift(button.scene.invitedCount);
            if (response != null && response.optInt("Status")==200) {
                TotalDisplay.addBalance(response.getInt("Currency"));
                InviteScene.sceneNavigator.exitScene();
            } else {
                button.scene.resources.showToastResource(R.string.str_has_gift);
                InviteScene.sceneNavigator.exitScene();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
