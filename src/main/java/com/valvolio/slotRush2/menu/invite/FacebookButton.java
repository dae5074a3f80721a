package com.valvolio.slotRush2.menu.invite;

import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.SlotMachineActivity;
import com.valvolio.slotRush2.game.PressableButton;

import org.andengine.opengl.c.d.d;

class FacebookButton extends PressableButton {
    final InviteScene scene;

    FacebookButton(InviteScene scene, float pX, float pY, d pTextureRegion) {
        super(pX, pY, pTextureRegion);
        this.scene = scene;
    }

    @Override
    public void onClick() {
        setInputLocked(true);

        // Only the "facebook" gameTag gets past this check. With inviteRewardReceived the friend
        // dialog opens on the UI thread; otherwise the invite gift is fetched on a worker thread.
        if (SlotMachineActivity.gameTag.equals("facebook")) {
            if (SlotMachineActivity.inviteRewardReceived)
                scene.resources.activity.runOnUiThread(new ShowFriendsRunnable(this));
            else
                new Thread(new FetchCurrencyTask(this)).start();
        } else
            scene.resources.showToastResource(R.string.str_pay_error);
    }
}
