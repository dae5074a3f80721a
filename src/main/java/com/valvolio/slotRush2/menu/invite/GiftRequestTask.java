package com.valvolio.slotRush2.menu.invite;

import com.valvolio.slotRush2.api.ApiClient;

import org.json.JSONObject;

class GiftRequestTask implements Runnable {

    final GiftButton owner;
    int gold = 0;
    int diamond = 0;
    int x5 = 0;
    private final int index;

    GiftRequestTask(GiftButton giftButton, int i) {
        this.owner = giftButton;
        this.index = i;
    }

    @Override
    public void run() {
        try {
            // Index 0 reports x5 = 2, index 1 gold = 2, index 2 diamond = 2. Any other index sends
            // all zeros.
            if (index == 0) {

                gold = 0;
                diamond = 0;
                x5 = 2;

            } else if (index == 1) {

                gold = 2;
                diamond = 0;
                x5 = 0;

            } else if (index == 2) {

                gold = 0;
                diamond = 2;
                x5 = 0;

            }

            JSONObject response = ApiClient.winGames("Bigwin",
                    0, 0, 0, x5,
                    gold, diamond);

            // Only Status 200 grants the multiplier and closes the scene. A null response leaves
            // the scene open. A missing Status throws and is caught below. Every failure unlocks
            // the button again.
            if (response != null) {
                if (response.getInt("Status") == 200) {

                    owner.owner.addMultiplier(index);

                    BonusGiftScene.sceneNavigator.exitScene();
                    return;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        owner.setInputLocked(false);
    }

}
