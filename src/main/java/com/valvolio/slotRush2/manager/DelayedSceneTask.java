/*
 * Second stage of the mission-banner sequence, which SceneManager.showBanner schedules 3000 ms
 * after placing the current task's banner. With no next task, it runs the entrance animation on
 * the banner already shown. Otherwise it swaps in a banner for the next task and submits that
 * task's reward on a new thread. It then schedules DelayedShowTask to animate the new banner 2500
 * ms later.
 */
package com.valvolio.slotRush2.manager;

import com.valvolio.slotRush2.game.HudPanelFactory;
import com.valvolio.slotRush2.game.ScaledSprite;
import com.valvolio.slotRush2.achievement.Achievement;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.andengine.c.c_2;

class DelayedSceneTask extends TimerTask {
    private final Achievement nextTask;
    private final ScaledSprite entity;
    private final org.andengine.c.d.e layer;
    private final Achievement currentTask;
    final SceneManager owner;

    DelayedSceneTask(SceneManager sceneManager, Achievement nextTask, ScaledSprite item, org.andengine.c.d.e layer, Achievement currentTask) {
        this.owner = sceneManager;
        this.nextTask = nextTask;
        this.entity = item;
        this.layer = layer;
        this.currentTask = currentTask;
    }

    public final void run() {
        // A null next task ends the chain here, so the existing banner is animated instead of
        // being replaced.
        if (this.nextTask == null) {
            this.owner.animateEntrance(this.entity);
            return;
        }
        ScaledSprite item = HudPanelFactory.createMissionBanner(this.nextTask);
        this.layer.c(this.entity);
        this.layer.b((c_2) item);
        // The reward request runs on its own thread rather than on this timer's thread.
        new Thread(new SubmitDelayedTaskRunnable(this, this.currentTask, this.nextTask)).start();
        new Timer().schedule(new UpdateThreadTask(new DelayedShowTask(this, item)), new Date(System.currentTimeMillis() + 2500));
    }
}
