/*
 * Reports a level-up to the server with the owner's levelId. On a 200 status it credits the
 * balance by that same levelId; any other reply shows the server_not_found toast.
 */
package com.valvolio.slotRush2.menu;

import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.game.TotalDisplay;

import org.json.JSONObject;

class LevelUpRequestRunnable implements Runnable {
    final LevelIntroScene owner;

    LevelUpRequestRunnable(LevelIntroScene owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        try {
            JSONObject response = ApiClient.winGames("LevelUp", owner.levelId, 0, 0, 0, 0, 0);

            // getInt throws when Status is absent or not numeric; the catch below only logs, so no
            // toast appears in that case.
            if (response != null && response.getInt("Status") == 200) {
                TotalDisplay.addBalance(owner.levelId);

            } else {
                LevelIntroScene.gameContext.showToastResource(R.string.server_not_found);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
