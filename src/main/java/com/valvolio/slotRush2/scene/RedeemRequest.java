/*
 * Runs a redeem request off the engine thread. It calls the mini-game API with the default type.
 * On a non-null response with Status 200, it sets lastResult, subtracts the default type from the
 * balance, sets the prize texts and unlocks the buttons.
 */
package com.valvolio.slotRush2.scene;

import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.game.CreditDisplay;

import org.json.JSONObject;

class RedeemRequest implements Runnable{
	final CardRedeemButton button;
	
	RedeemRequest(CardRedeemButton button){
		this.button = button;
	}
	
	@Override
	public void run() {
		try {
			JSONObject jsonResponse = ApiClient.playMiniGame(button.owner.defaultType);
			
			if (jsonResponse != null && jsonResponse.getInt("Status") == 200){
				button.owner.lastResult = true;
				CreditDisplay.addBalance(-button.owner.defaultType);
				// Example: a baseBet of 50 shows 50, 100 and 200.
				button.owner.prize1Text.a(button.owner.prefs.formatNumber(button.owner.baseBet));
				button.owner.prize2Text.a(button.owner.prefs.formatNumber(button.owner.baseBet*2));
				button.owner.prize3Text.a(button.owner.prefs.formatNumber(button.owner.baseBet*4));
				button.owner.setButtonsLocked(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs after success, failure or an exception, so the button is always handed back through
		// the update thread.
		button.owner.resources.runOnUpdateThread(new RedeemResultRunnable(button));
	}
}
