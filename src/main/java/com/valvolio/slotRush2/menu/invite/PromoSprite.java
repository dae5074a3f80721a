package com.valvolio.slotRush2.menu.invite;

import com.valvolio.slotRush2.game.ScaledSprite;

import org.andengine.input.a.a_2;
import org.andengine.opengl.c.d.d;
import org.andengine.opengl.d.e;

class PromoSprite extends ScaledSprite {
    final InviteScene scene;

    PromoSprite(InviteScene scene, float pX, float pY, d pTextureRegion, e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.scene = scene;
    }

    @Override
    public boolean a(a_2 event, float pX, float pY) {
        // Only events where event.f() is true open the dialog, posted to the UI thread; returning
        // true consumes every touch.
        if (event.f())
            scene.resources.activity.runOnUiThread(new ShowPromoDialogRunnable(this));
        return true;
    }
}
