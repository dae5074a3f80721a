package com.valvolio.slotRush2.bonus2;

import com.valvolio.slotRush2.game.ScaledSprite;

import org.andengine.c.f.a_2;

/**
 * Deferred step posted by LoadStartCallback; applies target's c to the icon on the update thread.
 */
class RemoveTileRunnable implements Runnable {
    final LoadStartCallback callback;
    private final ScaledSprite icon;
    private final a_2 target;

    RemoveTileRunnable(LoadStartCallback loadStartCallback, a_2 target, ScaledSprite scaledSprite) {
        this.callback = loadStartCallback;
        this.target = target;
        this.icon = scaledSprite;
    }

    @Override
    public void run() {
        this.target.c(this.icon);
    }
}
