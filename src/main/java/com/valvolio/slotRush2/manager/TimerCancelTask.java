/*
 * A TimerTask that cancels the Timer it runs on and then passes the stored modifier to the stored
 * sprite's a method. Calling cancel inside run lets this run finish but stops any later runs on
 * that timer, so the task acts only once even on a repeating schedule.
 */
package com.valvolio.slotRush2.manager;

import com.valvolio.slotRush2.game.ScaledSprite;

import java.util.Timer;
import java.util.TimerTask;

import org.andengine.c.a.k;

class TimerCancelTask extends TimerTask {
    final DelayedRemoveListener owner;

    private final Timer timer;

    private final ScaledSprite sprite;

    private final k modifier;

    TimerCancelTask(DelayedRemoveListener owner, Timer timer,
                    ScaledSprite sprite, k modifier) {
        this.owner = owner;
        this.timer = timer;
        this.sprite = sprite;
        this.modifier = modifier;
    }

    @Override
    public void run() {
        this.timer.cancel();
        this.sprite.a(this.modifier);
    }
}
