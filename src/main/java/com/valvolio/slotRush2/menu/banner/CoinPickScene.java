package com.valvolio.slotRush2.menu.banner;

import android.app.Activity;

import com.valvolio.slotRush2.api.StoragePaths;
import com.valvolio.slotRush2.database.FreeRewardDao;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.menu.BaseScene;
import com.valvolio.slotRush2.model.PlayerInfo;

import java.util.ArrayList;

/**
 * Shows one randomly picked entry of banner 1 as a single tappable sprite.
 */
public class CoinPickScene extends BaseScene {

    ResourceManager game = ResourceManager.getInstance();
    FreeRewardDao itemRepository = new FreeRewardDao(
            game.activity);
    private ArrayList<PlayerInfo> items = new ArrayList<PlayerInfo>();

    void shareItem(PlayerInfo item, Activity activity, String data) {
        new Thread(new ShareTask(this, item, data, activity)).start();
    }

    private void createBanner() {

        // get all banner data
        for (PlayerInfo data : itemRepository.loadByBanner(1)) {
            // items is a field that is never cleared, so a second call would append the same rows
            // again.
            items.add(data);
        }

        // get random banner data
        int randomIndex =
                org.andengine.d.g.a.a(0, items.size() - 1);
        // If loadByBanner(1) returns nothing, items is empty and get throws for any index.
        // getToken() is joined with "" below, so a null token yields "null" in the icon path.
        PlayerInfo data = items.get(randomIndex);

        // Create interactive button
        backgroundSprite = new CoinPickButton(this, 0, 0,
                game.loadBitmapTexture(StoragePaths.getFreeGameIconPath(data
                        .getToken() + "")), game.getVertexBufferObjectManager(), data);
        backgroundSprite.c((game.scaleX - backgroundSprite.b_()) / 2,
                (game.scaleY - backgroundSprite.i()) / 2);
        createButton(backgroundSprite.b_(),
                -game.scaleHeight(10.0f));

        b((org.andengine.c.c_2) backgroundSprite);
        a((org.andengine.c.d.d) backgroundSprite);
    }

    @Override
    public void onCreateScene() {
        setShowBackground(false);
        super.onCreateScene();
        createBanner();
    }

}
