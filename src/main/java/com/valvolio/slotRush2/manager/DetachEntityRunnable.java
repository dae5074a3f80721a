/*
 * Posted by DetachEntityListener.onFinish for a single sprite. run passes that sprite to c on the
 * object its p returns.
 */
package com.valvolio.slotRush2.manager;

import com.valvolio.slotRush2.game.ScaledSprite;

class DetachEntityRunnable implements Runnable {
    private final ScaledSprite entity;
    final DetachEntityListener owner;

    DetachEntityRunnable(DetachEntityListener detachEntityListener, ScaledSprite item) {
        this.owner = detachEntityListener;
        this.entity = item;
    }

    public final void run() {
        this.entity.p().c(this.entity);
    }
}
