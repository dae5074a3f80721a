package com.valvolio.slotRush2.bonus2;

import org.andengine.c.f.a_2;
import org.andengine.c.g.b_2;

/**
 * Deferred step posted by DetachTileCallback; applies target's c to the label on the update thread.
 */
class DetachLabelRunnable implements Runnable {
    private final a_2 target;
    private final b_2 label;

    DetachLabelRunnable(a_2 target, b_2 label) {
        this.target = target;
        this.label = label;
    }

    @Override
    public void run() {
        this.target.c(this.label);
    }
}
