package com.valvolio.slotRush2.manager;

import com.valvolio.slotRush2.achievement.Achievement;

import org.json.JSONObject;

class SubmitDelayedTaskRunnable implements Runnable {
    private final Achievement game;
    final DelayedSceneTask owner;
    private final Achievement nextGame;

    SubmitDelayedTaskRunnable(DelayedSceneTask delayedSceneTask, Achievement achievement, Achievement achievement2) {
        this.owner = delayedSceneTask;
        this.game = achievement;
        this.nextGame = achievement2;
    }

    public final void run() {
        try {
            JSONObject response = com.valvolio.slotRush2.api.ApiClient.winGames("task", this.nextGame.getReward().getId(), this.nextGame.getReward().getGold(), this.nextGame.getReward().getExp(), 0, 0, 0);
            if (response != null && response.optInt("Status") == 200) {
                PlayerData.getInstance(ResourceManager.getInstance().activity).addReward(this.nextGame.getReward());
                return;
            }
            this.owner.owner.resources.showToast("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
