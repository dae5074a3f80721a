/*
 * Runnable that SceneManager.showBanner starts on its own thread to report the current task's
 * reward. It sends the reward id, gold and exp through ApiClient.winGames. A Status of 200 adds
 * the reward to PlayerData; any other reply, including a missing Status, shows a toast, and
 * exceptions are printed.
 */
package com.valvolio.slotRush2.manager;

import com.valvolio.slotRush2.achievement.Achievement;

import org.json.JSONObject;

class SubmitTaskRunnable implements Runnable {
    private final Achievement task;
    final SceneManager owner;

    SubmitTaskRunnable(SceneManager sceneManager, Achievement task) {
        this.owner = sceneManager;
        this.task = task;
    }

    public final void run() {
        try {
            JSONObject response = com.valvolio.slotRush2.api.ApiClient.winGames("task", this.task.getReward().getId(), this.task.getReward().getGold(), this.task.getReward().getExp(), 0, 0, 0);
            if (response != null && response.optInt("Status") == 200) {
                PlayerData.getInstance(ResourceManager.getInstance().activity).addReward(this.task.getReward());
                return;
            }
            this.owner.resources.showToast("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
