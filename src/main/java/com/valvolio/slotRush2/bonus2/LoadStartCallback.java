/*
 * Modifier listener whose a callback does no work inline. It posts a RemoveTileRunnable to the
 * update thread through scene.resources and hands over this listener, the target and the icon
 * unchanged, so the runnable acts on them only once the update thread runs it.
 */
package com.valvolio.slotRush2.bonus2;

import com.valvolio.slotRush2.game.ScaledSprite;

import org.andengine.c.c_2;
import org.andengine.c.f.a_2;

/**
 * Modifier listener that, when a fires, removes icon from target; b does nothing.
 */
class LoadStartCallback implements org.andengine.d.h.g<c_2> {
    final BonusGameScene scene;
    private final a_2 target;
    private final ScaledSprite icon;

    LoadStartCallback(BonusGameScene scene, a_2 target, ScaledSprite icon) {
        this.scene = scene;
        this.target = target;
        this.icon = icon;
    }

    @Override
    public void b(org.andengine.d.h.e<c_2> pModifier, c_2 pItem) {
    }

    @Override
    public void a(org.andengine.d.h.e<c_2> pModifier, c_2 pItem) {
        this.scene.resources.runOnUpdateThread(new RemoveTileRunnable(this, this.target, this.icon));
    }
}
