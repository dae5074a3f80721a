/*
 * Worker-thread task started by GameScene.awaitBigWinCheck. It queries the server's Bigwin count,
 * stores it in the profile, and enters a BonusGiftScene for that count while the count stays under
 * 3.
 */
package com.valvolio.slotRush2.scene;

import android.util.Log;

import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.menu.invite.BonusGiftScene;

import org.json.JSONObject;

/**
 * 去拿大奖次数
 */
class FetchBigWinRunnable implements Runnable {
    final GameScene owner;

    FetchBigWinRunnable(GameScene owner) {
        this.owner = owner;
    }

    public void run() {
        try {
            JSONObject json = ApiClient.queryBsn("Bigwin");
            // A null reply, a Status other than 200 or a JSON error leaves the stored count
            // unchanged; optInt yields 0 when BigWin is absent.
            if (json != null && json.getInt("Status") == 200) {
                int bigWinTimes = json.optInt("BigWin");
                Log.i("TT", "bigWinTimes===" + bigWinTimes);
                owner.profile.setBigWinCount(bigWinTimes);
                if(3>bigWinTimes) {
                    owner.sceneManager.enterGame(new BonusGiftScene(bigWinTimes), false, false, true);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
