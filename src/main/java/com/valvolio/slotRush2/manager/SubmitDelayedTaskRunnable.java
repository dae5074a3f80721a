/*
 * Runnable that DelayedSceneTask starts on its own thread to report the next task's reward through
 * ApiClient.winGames. It sends the reward id, gold and exp under the task kind. Only a non-null
 * reply whose Status is 200 adds the reward to PlayerData; any other reply shows a toast through
 * the SceneManager's ResourceManager, and exceptions are printed.
 */
package com.valvolio.slotRush2.manager;

import com.valvolio.slotRush2.achievement.Achievement;

import org.json.JSONObject;

class SubmitDelayedTaskRunnable implements Runnable {
    private final Achievement currentTask;
    final DelayedSceneTask owner;
    private final Achievement nextTask;

    SubmitDelayedTaskRunnable(DelayedSceneTask delayedSceneTask, Achievement currentTask, Achievement nextTask) {
        this.owner = delayedSceneTask;
        this.currentTask = currentTask;
        this.nextTask = nextTask;
    }

    public final void run() {
        try {
            JSONObject response = com.valvolio.slotRush2.api.ApiClient.winGames("task", this.nextTask.getReward().getId(), this.nextTask.getReward().getGold(), this.nextTask.getReward().getExp(), 0, 0, 0);
            // optInt yields 0 when Status is missing or not numeric, so such replies take the
            // toast path.
            if (response != null && response.optInt("Status") == 200) {
                PlayerData.getInstance(ResourceManager.getInstance().activity).addReward(this.nextTask.getReward());
                return;
            }
            this.owner.owner.resources.showToast("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
