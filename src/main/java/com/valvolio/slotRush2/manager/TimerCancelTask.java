package com.valvolio.slotRush2.manager;

import com.valvolio.slotRush2.game.ScaledSprite;

import java.util.Timer;
import java.util.TimerTask;

import org.andengine.c.a.k;

class TimerCancelTask extends TimerTask {
    final DelayedRemoveListener owner;

    private final Timer timer;

    private final ScaledSprite listener;

    private final k target;

    TimerCancelTask(DelayedRemoveListener owner, Timer timer,
                    ScaledSprite listener, k target) {
        this.owner = owner;
        this.timer = timer;
        this.listener = listener;
        this.target = target;
    }

    @Override
    public void run() {
        this.timer.cancel();
        this.listener.a(this.target);
    }
}
