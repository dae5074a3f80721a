package com.valvolio.slotRush2.manager;

import com.valvolio.slotRush2.game.ScaledSprite;

class AttachEntityRunnable implements Runnable {
    private final ScaledSprite entity;
    final ShowEntityListener owner;

    AttachEntityRunnable(ShowEntityListener showEntityListener, ScaledSprite item) {
        this.owner = showEntityListener;
        this.entity = item;
    }

    public final void run() {
        this.entity.p().c(this.entity);
    }
}
