/*
 * Worker-thread task from PromoButton that sends the scene's promoCode to the API. Status 200
 * queues ApplyResultRunnable on the update thread to record and show the rewards. Status 600, 500
 * or 404 queues RestoreButtonRunnable and shows the unused-promo toast. Any other status does
 * nothing more.
 */
package com.valvolio.slotRush2.menu.invite;

import org.json.JSONObject;

import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.api.ApiClient;

class RedeemTask implements Runnable {
    final PromoButton button;

    RedeemTask(PromoButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        JSONObject response;
        try {
            response = ApiClient.promoCode(button.scene.promoCode);
            int status = response.optInt("Status");

            if (status == 200)
                button.scene.resources.runOnUpdateThread(new ApplyResultRunnable(this, response));
            else if (status == 600 || status == 500 || status == 404){
                // queued on the update thread as the layer swap was, so the button comes back after it left
                button.scene.resources.runOnUpdateThread(new RestoreButtonRunnable(button));

                button.scene.resources.showToastResource(R.string.str_unused_promo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
