/*
 * Entity-modifier listener for one ScaledSprite: a forwards to onFinish and b to onStart, which
 * does nothing. onFinish posts a DetachEntityRunnable to the update thread rather than acting
 * inside the modifier callback.
 */
package com.valvolio.slotRush2.manager;

import com.valvolio.slotRush2.game.ScaledSprite;

import org.andengine.c.c_2;

class DetachEntityListener implements org.andengine.d.h.g {
    private final ScaledSprite entity;
    final SceneManager owner;

    DetachEntityListener(SceneManager sceneManager, ScaledSprite item) {
        this.owner = sceneManager;
        this.entity = item;
    }

    @Override
    public void a(org.andengine.d.h.e iEntityModifier, Object iEntity) {
        onFinish(iEntityModifier, (c_2) iEntity);
    }

    public final void onStart(org.andengine.d.h.e<c_2> iEntityModifier, c_2 iEntity) {
    }

    @Override
    public void b(org.andengine.d.h.e iEntityModifier, Object iEntity) {
        onStart(iEntityModifier, (c_2) iEntity);
    }

    public final void onFinish(org.andengine.d.h.e<c_2> iEntityModifier, c_2 iEntity) {
        ResourceManager.getInstance().runOnUpdateThread(new DetachEntityRunnable(this, this.entity));
    }
}
