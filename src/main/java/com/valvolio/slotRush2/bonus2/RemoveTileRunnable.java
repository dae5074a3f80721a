package com.valvolio.slotRush2.bonus2;

import com.valvolio.slotRush2.game.ScaledSprite;

import org.andengine.c.f.a_2;

/**
 * Deferred step posted by LoadStartCallback; applies target's c to the tile on the update thread.
 */
class RemoveTileRunnable implements Runnable {
    final LoadStartCallback callback;
    private final ScaledSprite tile;
    private final a_2 target;

    RemoveTileRunnable(LoadStartCallback loadStartCallback, a_2 target2, ScaledSprite scaledSprite) {
        this.callback = loadStartCallback;
        this.target = target2;
        this.tile = scaledSprite;
    }

    @Override
    public void run() {
        this.target.c(this.tile);
    }
}
