/*
 * First-page button that locks input and then picks one of three outcomes from the user info. With
 * no trades it opens the shop. With trades and a first-trade status of 0 it fetches gold on a
 * worker thread. Any other case shows the str_applied toast.
 */
package com.valvolio.slotRush2.menu.invite;

import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.game.PressableButton;

import org.andengine.opengl.c.d.d;

class ClaimButton extends PressableButton {
    final InviteScene scene;

    ClaimButton(InviteScene scene, float pX, float pY, d pTextureRegion) {
        super(pX, pY, pTextureRegion);
        this.scene = scene;
    }

    @Override
    public void onClick() {
        setInputLocked(true);

        if (scene.userInfo.getTradeCount() > 0) {
            if (scene.userInfo.getFirstTradeStatus() == 0)
                scene.fetchGoldInBackground();
            else
                scene.resources.showToastResource(R.string.str_applied);
        } else
            scene.openShop();
    }
}
