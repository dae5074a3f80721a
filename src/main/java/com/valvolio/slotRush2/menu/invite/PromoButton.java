package com.valvolio.slotRush2.menu.invite;

import com.valvolio.slotRush2.game.PressableButton;

import org.andengine.opengl.c.d.d;

class PromoButton extends PressableButton {
    final InviteScene scene;

    PromoButton(InviteScene scene, float pX, float pY, d pTextureRegion) {
        super(pX, pY, pTextureRegion);
        this.scene = scene;
    }

    @Override
    public void onClick() {
        setInputLocked(true);
        // The layer swap is queued on the update thread while the request runs on a new thread; the
        // request's own layer changes are queued after it.
        scene.resources.runOnUpdateThread(new SwapLayersRunnable(this));

        new Thread(new RedeemTask(this)).start();
    }
}
