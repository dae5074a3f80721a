/*
 * Fetches the shop's pack list on the thread that ShopCoinPage.loadCoinPacks starts and joins. It
 * replaces page.coinPacks with one GameConfig per entry of the reply's Data array. Missing fields
 * take the org.json opt defaults, with NaN for Price. A null or non-200 reply leaves coinPacks
 * unchanged, and exceptions are only printed.
 */
package com.valvolio.slotRush2.scene.bonus;

import java.util.ArrayList;

import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.model.GameConfig;

import org.json.JSONArray;
import org.json.JSONObject;

class ShopListLoader implements Runnable {
  final ShopCoinPage page;

  ShopListLoader(ShopCoinPage page) {
    this.page = page;
  }

  @Override
  public void run() {
    try {
      JSONObject json = ApiClient.store();
      if ((json != null) && 
        (json.optInt("Status") == 200)) {
        JSONArray jsonArray = json.getJSONArray("Data");
        // The new list is assigned before the loop, so an exception partway through leaves a
        // partly filled list on the page.
        page.coinPacks = new ArrayList<GameConfig>();
        for (int i = 0; i < jsonArray.length(); i++) {
          JSONObject packJson = jsonArray.getJSONObject(i);
          String name = packJson.optString("ID");
          float price = (float)packJson.optDouble("Price");
          int gold = packJson.optInt("Gold");
          int free = packJson.optInt("Free");
          String type = packJson.optString("Type");
          // The arguments go in a different order from the reads: Free comes before Type, and Gold
          // is last.
          GameConfig config = new GameConfig(name, price, free, type, gold);
          page.coinPacks.add(config);
        }
        
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
