package com.valvolio.slotRush2.manager;

import com.valvolio.slotRush2.game.HudPanelFactory;
import com.valvolio.slotRush2.game.ScaledSprite;
import com.valvolio.slotRush2.achievement.Achievement;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.andengine.c.c_2;

class DelayedSceneTask extends TimerTask {
    private final Achievement game;
    private final ScaledSprite entity;
    private final org.andengine.c.d.e layer;
    private final Achievement nextGame;
    final SceneManager owner;

    DelayedSceneTask(SceneManager sceneManager, Achievement achievement, ScaledSprite item, org.andengine.c.d.e layer, Achievement achievement2) {
        this.owner = sceneManager;
        this.game = achievement;
        this.entity = item;
        this.layer = layer;
        this.nextGame = achievement2;
    }

    public final void run() {
        if (this.game == null) {
            this.owner.animateEntrance(this.entity);
            return;
        }
        ScaledSprite item = HudPanelFactory.createMissionBanner(this.game);
        this.layer.c(this.entity);
        this.layer.b((c_2) item);
        new Thread(new SubmitDelayedTaskRunnable(this, this.nextGame, this.game)).start();
        new Timer().schedule(new UpdateThreadTask(new DelayedShowTask(this, item)), new Date(System.currentTimeMillis() + 2500));
    }
}
