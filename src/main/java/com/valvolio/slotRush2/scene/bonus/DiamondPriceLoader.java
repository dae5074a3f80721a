/*
 * Fetches the three diamond prices from ApiClient.exchangeInfo on a background thread and writes
 * them into the panel's price fields when the reply's Status is 200. Fields are written one at a
 * time, so a reply missing a later key keeps the earlier writes. The exception is only printed.
 */
package com.valvolio.slotRush2.scene.bonus;

import com.valvolio.slotRush2.api.ApiClient;

import org.json.JSONObject;

class DiamondPriceLoader implements Runnable {
	final BonusPanel panel;

	DiamondPriceLoader(BonusPanel panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
		try {
			JSONObject response = ApiClient.exchangeInfo();

			if (response != null
					&& response.getInt("Status") == 200) {
				panel.price2x2 = response.getInt(
						"Diamond2X2");
				panel.price2x3 = response.getInt(
						"Diamond2X3");
				panel.price2x5 = response.getInt(
						"Diamond2X5");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
