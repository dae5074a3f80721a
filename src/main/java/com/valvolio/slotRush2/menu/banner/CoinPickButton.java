/*
 * Banner sprite tied to one PlayerInfo record and the CoinPickScene that built it. When f() on a
 * touch event returns true, it stamps the record with the current time, saves it through the
 * scene's repository, starts the link task, logs a click, starts an install report and leaves the
 * scene. Every event returns true.
 */
package com.valvolio.slotRush2.menu.banner;

import com.valvolio.slotRush2.server.InstallReportThread;
import com.valvolio.slotRush2.database.FreeRewardLogStore;
import com.valvolio.slotRush2.game.ScaledSprite;
import com.valvolio.slotRush2.manager.SceneManager;
import com.valvolio.slotRush2.model.PlayerInfo;

import org.andengine.input.a.a_2;
import org.andengine.opengl.c.d.d;
import org.andengine.opengl.d.e;

class CoinPickButton extends ScaledSprite {

    final CoinPickScene owner;
    private final PlayerInfo item;

    CoinPickButton(CoinPickScene scene, float pX, float pY, d pTextureRegion, e pVBO, PlayerInfo item) {
        super(pX, pY, pTextureRegion, pVBO);
        this.owner = scene;
        this.item = item;
    }

    @Override
    public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX,
                     float pTouchAreaLocalY) {

        if (pSceneTouchEvent.f()) {

            item.setTimestamp(System.currentTimeMillis());
            owner.itemRepository.update(item);

            // item.getEnName() becomes ShareTask's data argument.
            owner.shareItem(item, owner.game.activity, item.getEnName());

            // The click is logged against banner 1, the same banner id CoinPickScene loads its
            // records from.
            int bannerId = 1;
            FreeRewardLogStore statRepository = new FreeRewardLogStore(
                    owner.game.activity);
            statRepository.recordClick(item.getAdId(), bannerId, false);
            new InstallReportThread(owner.game.activity).start();

            SceneManager.getInstance().exitScene();
        }

        return true;
    }

}
