/*
 * Runs on the thread ConfirmButton starts and asks the server to convert the picked gem count. A
 * reply with Status 200 subtracts the reply's Gold from TotalDisplay, adds the gems to
 * CreditDisplay and exits the scene. A null reply, any other status, or an exception unlocks the
 * button instead.
 */
package com.valvolio.slotRush2.scene.bonus;

import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.manager.SceneManager;
import com.valvolio.slotRush2.game.CreditDisplay;
import com.valvolio.slotRush2.game.TotalDisplay;

import org.json.JSONObject;

class ExchangeRequest implements Runnable {
  final ConfirmButton button;

  ExchangeRequest(ConfirmButton button) {
    this.button = button;
  }

  @Override
  public void run()
  {
    try {
      JSONObject json = ApiClient.gold2Diamond(this.button.builder.page.gemCount);

      // optInt gives 0 when Status is missing, so such a reply takes the unlock branch instead of
      // throwing.
      if ((json != null) && 
        (json.optInt("Status") == 200)) {
        // getInt throws if Gold is absent, and the catch then unlocks the button.
        TotalDisplay.addBalance(-json.getInt("Gold"));
        CreditDisplay.addBalance(this.button.builder.page.gemCount);
        SceneManager.getInstance().exitScene();
      }
      else {
        this.button.setInputLocked(false);
      }
    } catch (Exception e) {
      this.button.setInputLocked(false);
      e.printStackTrace();
    }
  }
}
