/*
 * Claims the interval reward off the UI thread. onPreExecute shows the loading overlay, then the
 * background step asks ApiClient.getIntervalGold for the reward. On a 200 status it credits the
 * Currency value, restarts a one-hour countdown and launches the coin animation. On any other
 * reply or an exception it dismisses the overlay and clears BonusScene.claiming so the player can
 * tap again. onPostExecute dismisses the overlay once more after every branch.
 */
package com.valvolio.slotRush2.bonus;

import android.os.AsyncTask;

import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.game.TotalDisplay;

import org.json.JSONObject;

class ClaimRewardTask extends AsyncTask<Void, Void, Void> {
    final BonusScene scene;

    ClaimRewardTask(BonusScene scene) {
        this.scene = scene;
    }

    protected Void claimReward(Void... params) {
        try {
            // optInt yields 0 for an absent Status or Currency key, so a reply without Status
            // takes the failure branch.
            JSONObject response = ApiClient.getIntervalGold();
            if (response != null && response.optInt("Status") == 200) {
                int reward = response.optInt("Currency");
                // Runs on the engine's update thread: swaps the claim button for the countdown
                scene.resources.runOnUpdateThread(new ClaimStartRunnable(this));
                TotalDisplay.addBalance(reward);
                scene.bonusPrefs.setBonusReady(false);
                // 3600000 ms is one hour; CountdownCallback lowers this stored value by 1000 on
                // each tick.
                scene.bonusPrefs.setBonusCountdown(3600000);
                scene.animateCoins(scene.r() + scene.b_() - scene.resources.scaleWidth(5), scene.s() + scene.i() / 2);
                scene.loading.dismiss(scene.parentScene, null);

            } else {
                scene.loading.dismiss(scene.parentScene, null);
                scene.claiming = false;
                scene.resources.showToastResource(R.string.claim_already);
            }
        } catch (Exception e) {
            scene.loading.dismiss(scene.parentScene, null);
            scene.claiming = false;
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Runs on the UI thread after claimReward returns, so every branch reaches a second dismiss
     * here.
     */
    protected void hideLoading(Void param) {
        scene.loading.dismiss(scene.parentScene, null);
    }

    @Override
    protected Void doInBackground(Void... params) {
        return claimReward(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        hideLoading(result);
    }

    @Override
    protected void onPreExecute() {
        scene.loading.show(scene.parentScene, null);
        scene.loading.fadeOut();
    }

}
