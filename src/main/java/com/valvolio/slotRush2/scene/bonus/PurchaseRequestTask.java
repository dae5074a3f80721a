/*
 * Sends the panel's three chosen counts to ApiClient.diamond2Props. On Status 200 it passes the
 * negated Diamond value to CreditDisplay.addBalance, adds the counts to PlayerData item counts 3,
 * 4 and 5, and exits the scene. On any other status it unlocks the confirm button and shows a
 * toast; an exception only unlocks the button.
 */
package com.valvolio.slotRush2.scene.bonus;

import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.game.CreditDisplay;
import com.valvolio.slotRush2.manager.SceneManager;

import org.json.JSONObject;

class PurchaseRequestTask implements Runnable {
	final ConfirmPurchaseButton button;

	PurchaseRequestTask(ConfirmPurchaseButton button) {
		this.button = button;
	}

	@Override
	public void run() {
		try {
			JSONObject response = ApiClient.diamond2Props(
					button.panel.owned2x2,
					button.panel.owned2x3, button.panel.owned2x5
					);
			
			if (response != null &&
					response.getInt("Status") == 200) {
				
				// optInt gives 0 when Diamond is absent, so addBalance then receives 0.
				CreditDisplay.addBalance(
						-response.optInt("Diamond"));

				button.panel.playerData.setItemCount(3, button.panel.playerData.getItemCount(3) + button.panel.owned2x2);
				button.panel.playerData.setItemCount(4, button.panel.playerData.getItemCount(4) + button.panel.owned2x3);
				button.panel.playerData.setItemCount(5, button.panel.playerData.getItemCount(5) + button.panel.owned2x5);
				
				SceneManager.getInstance().exitScene();

			} else {
				button.setInputLocked(false);

				button.panel.config.showToastResource(
						R.string.toast_use_item_failed);
			
			}
		} catch (Exception e) {
			button.setInputLocked(false);

			e.printStackTrace();
		}
	}
}
