package com.valvolio.slotRush2.bonus2;

import org.andengine.c.c_2;
import org.andengine.c.f.a_2;
import org.andengine.c.g.b_2;

/**
 * Like LoadStartCallback, defers target's c on the label to the update thread rather than applying
 * it inside a, while the parent walks its children.
 */
class DetachTileCallback implements org.andengine.d.h.g<c_2> {
    final BonusGameScene scene;
    private final a_2 target;
    private final b_2 label;

    DetachTileCallback(BonusGameScene scene, a_2 target, b_2 label) {
        this.scene = scene;
        this.target = target;
        this.label = label;
    }

    @Override
    public void b(org.andengine.d.h.e<c_2> pModifier, c_2 pItem) {
    }

    @Override
    public void a(org.andengine.d.h.e<c_2> pModifier, c_2 pItem) {
        this.scene.resources.runOnUpdateThread(new DetachLabelRunnable(this.target, this.label));
    }
}
