/*
 * Runs on the thread that InviteScene.runNewUserCheck starts and joins. It queries Newuser. With
 * Status 200, NewUser 0 starts the purchase and any other value shows the not-new-user toast. A
 * null or non-200 response calls setInputLocked(false) on the button.
 */
package com.valvolio.slotRush2.menu.invite;

import org.json.JSONObject;

import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.game.PressableButton;

class NewUserCheckTask implements Runnable {
    final InviteScene scene;
    private final PressableButton button;

    NewUserCheckTask(InviteScene scene, PressableButton button) {
        this.scene = scene;
        this.button = button;
    }

    @Override
    public void run() {
        JSONObject response;
        try {
            response = ApiClient.queryBsn("Newuser");
            if (response != null && response.getInt("Status") == 200) {
                if (response.optInt("NewUser")==0)
                    scene.startPurchase();
                else
                    scene.resources.showToastResource(R.string.str_not_new_user);
            } else
                button.setInputLocked(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
