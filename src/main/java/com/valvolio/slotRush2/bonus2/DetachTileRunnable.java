/*
 * Runnable that, when run, passes its tile first to the scene's b and then to backgroundSprite's
 * c, always in that order.
 */
package com.valvolio.slotRush2.bonus2;

import com.valvolio.slotRush2.game.ScaledSprite;

class DetachTileRunnable implements Runnable {
    final BonusGameScene scene;
    private final ScaledSprite tile;

    DetachTileRunnable(BonusGameScene scene, ScaledSprite scaledSprite) {
        this.scene = scene;
        this.tile = scaledSprite;
    }

    @Override
    public void run() {
        this.scene.b((org.andengine.c.d.d) this.tile);
        this.scene.backgroundSprite.c(this.tile);
    }
}
