/*
 * Fetches the coins-per-gem rate on a background thread and writes it onto the page. A null or
 * non-200 reply leaves the rate unchanged, and any exception sets it to the fixed value 70000.
 */
package com.valvolio.slotRush2.scene.bonus;

import com.valvolio.slotRush2.api.ApiClient;

import org.json.JSONObject;

class RateLoader implements Runnable {
  final ExchangePage page;

  RateLoader(ExchangePage page) {
    this.page = page;
  }

  @Override
  public void run() {
    try {
      JSONObject json = ApiClient.exchangeInfo();
      // getInt throws when Status is missing, so such a reply lands in the catch and gets the
      // fixed rate.
      if ((json != null) && 
        (json.getInt("Status") == 200))
        this.page.goldPerGem = json.getInt("Gold2Diamond");
    }
    catch (Exception e) {
      this.page.goldPerGem = 70000;
      e.printStackTrace();
    }
  }
}
