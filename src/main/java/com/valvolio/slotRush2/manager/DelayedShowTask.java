/*
 * Timer task that DelayedSceneTask schedules 2500 ms after swapping in a next-task banner; it
 * reaches SceneManager through its owner's owner field and runs animateEntrance on that banner.
 */
package com.valvolio.slotRush2.manager;

import com.valvolio.slotRush2.game.ScaledSprite;

import java.util.TimerTask;

class DelayedShowTask extends TimerTask {
    private final ScaledSprite entity;
    final DelayedSceneTask owner;

    DelayedShowTask(DelayedSceneTask delayedSceneTask, ScaledSprite item) {
        this.owner = delayedSceneTask;
        this.entity = item;
    }

    public final void run() {
        this.owner.owner.animateEntrance(this.entity);
    }
}
