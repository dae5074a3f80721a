/*
 * Runs on the update thread after a promo code is accepted. It copies the Gold, Diamond, X2, X3
 * and X5 counts from the response into the invite scene, with optInt giving 0 for any absent key.
 * It then exits the scene and shows the bonus result.
 */
package com.valvolio.slotRush2.menu.invite;

import org.json.JSONObject;

import com.valvolio.slotRush2.reward.BonusResultScene;

class ApplyResultRunnable implements Runnable {
    final RedeemTask task;
    private final JSONObject response;

    ApplyResultRunnable(RedeemTask task, JSONObject response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public void run() {
        task.button.scene.goldAmount = response.optInt("Gold");
        task.button.scene.diamondAmount = response.optInt("Diamond");
        task.button.scene.x2Amount = response.optInt("X2");
        task.button.scene.x3Amount = response.optInt("X3");
        task.button.scene.x5Amount = response.optInt("X5");

        InviteScene.sceneNavigator.exitScene();
        // BonusResultScene takes the counts in reverse order: X5, X3, X2, Diamond, then Gold.
        InviteScene.sceneNavigator.enterGame(new BonusResultScene(task.button.scene.x5Amount, task.button.scene.x3Amount, task.button.scene.x2Amount, task.button.scene.diamondAmount, task.button.scene.goldAmount), false, false, true);
    }
}
