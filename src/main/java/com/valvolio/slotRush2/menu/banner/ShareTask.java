/*
 * Runnable that passes a record's app URL, web URL and package name, plus a separate data string,
 * to UpdateHelper.resolveAndOpenLink; CoinPickScene.shareItem starts it on a new thread, so the
 * link work runs off the touch handler's thread.
 */
package com.valvolio.slotRush2.menu.banner;

import android.app.Activity;

import com.valvolio.slotRush2.api.UpdateHelper;
import com.valvolio.slotRush2.model.PlayerInfo;

class ShareTask implements Runnable {

    final CoinPickScene owner;
    private final PlayerInfo item;
    private final String data;
    private final Activity activity;

    ShareTask(CoinPickScene scene, PlayerInfo item, String data, Activity activity) {
        this.owner = scene;
        this.item = item;
        this.data = data;
        this.activity = activity;
    }

    @Override
    public void run() {
        // data is whatever the caller passed; CoinPickButton passes item.getEnName().
        UpdateHelper.resolveAndOpenLink(item.getAppUrl(), item.getWebUrl(),
                data, item.getPackageName(), activity);
    }

}
