package com.valvolio.slotRush2.manager;

import com.valvolio.slotRush2.achievement.Achievement;

import org.json.JSONObject;

class SubmitTaskRunnable implements Runnable {
    private final Achievement game;
    final SceneManager owner;

    SubmitTaskRunnable(SceneManager sceneManager, Achievement achievement) {
        this.owner = sceneManager;
        this.game = achievement;
    }

    public final void run() {
        try {
            JSONObject response = com.valvolio.slotRush2.api.ApiClient.winGames("task", this.game.getReward().getId(), this.game.getReward().getGold(), this.game.getReward().getExp(), 0, 0, 0);
            if (response != null && response.optInt("Status") == 200) {
                PlayerData.getInstance(ResourceManager.getInstance().activity).addReward(this.game.getReward());
                return;
            }
            this.owner.resources.showToast("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
