/*
 * Listener that SceneManager.animateEntrance attaches to the first of a banner sprite's two
 * modifiers. Its a callback forwards to onFinish and its b callback to onStart, which does
 * nothing. onFinish waits 5000 ms on a new Timer, then hands the sprite and the second modifier to
 * TimerCancelTask.
 */
package com.valvolio.slotRush2.manager;

import com.valvolio.slotRush2.game.ScaledSprite;

import java.util.Timer;

import org.andengine.c.c_2;

class DelayedRemoveListener implements org.andengine.d.h.g {
    private final ScaledSprite entity;
    private final org.andengine.c.a.k modifier;
    final SceneManager owner;

    DelayedRemoveListener(SceneManager sceneManager, ScaledSprite item, org.andengine.c.a.k move) {
        this.owner = sceneManager;
        this.entity = item;
        this.modifier = move;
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

    /**
     * Each finish creates its own Timer. That Timer is passed into the task together with the
     * sprite and modifier held since construction.
     */
    public final void onFinish(org.andengine.d.h.e<c_2> iEntityModifier, c_2 iEntity) {
        Timer timer = new Timer();
        timer.schedule(new TimerCancelTask(this, timer, this.entity, this.modifier), 5000);
    }
}
