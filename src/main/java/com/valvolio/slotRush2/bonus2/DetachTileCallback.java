package com.valvolio.slotRush2.bonus2;

import org.andengine.c.c_2;
import org.andengine.c.f.a_2;
import org.andengine.c.g.b_2;

/**
 * Applies target's c to tile directly inside a, unlike LoadStartCallback, which defers it to the
 * update thread.
 */
class DetachTileCallback implements org.andengine.d.h.g<c_2> {
    final BonusGameScene scene;
    private final a_2 target;
    private final b_2 tile;

    DetachTileCallback(BonusGameScene scene, a_2 target2, b_2 tile2) {
        this.scene = scene;
        this.target = target2;
        this.tile = tile2;
    }

    @Override
    public void b(org.andengine.d.h.e<c_2> pModifier, c_2 pItem) {
    }

    @Override
    public void a(org.andengine.d.h.e<c_2> pModifier, c_2 pItem) {
        this.target.c(this.tile);
    }
}
