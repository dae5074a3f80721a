/*
 * Collect button for the daily prize scene. On click it calls ApiClient.todayLogin with the game
 * tag. Status 200 queues PrizeAwardTask and clears MainScene.showIntro; any other result, or an
 * exception, shows the service-error toast.
 */
package com.valvolio.slotRush2.menu.daily;

import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.SlotMachineActivity;
import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.game.PressableButton;
import com.valvolio.slotRush2.scene.MainScene;

import org.andengine.opengl.c.d.d;
import org.json.JSONObject;

class PrizeButton extends PressableButton {

    final PrizeScene owner;

    PrizeButton(PrizeScene prizeScene, float pX, float pY, d pTextureRegion) {
        super(pX, pY, pTextureRegion);
        this.owner = prizeScene;
    }

    @Override
    public void onClick() {
        try {
            JSONObject response = ApiClient
                    .todayLogin(SlotMachineActivity.gameTag);

            if (response != null && response.getInt("Status") == 200) {

                // Add items
                owner.game
                        .runOnUpdateThread(new PrizeAwardTask(this));

                MainScene.showIntro = false;

            } else {
                owner.game.showToastResource(R.string.report_service_error);
            }

        } catch (Exception e) {
            e.printStackTrace();
            owner.game.showToastResource(R.string.report_service_error);
        }

        // Reached after success, failure and the catch alike, so every click closes the scene
        // whether or not a prize was queued.
        PrizeScene.sceneNavigator.exitScene();
    }

}
