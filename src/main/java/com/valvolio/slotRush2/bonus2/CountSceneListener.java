/*
 * Listens to CountScene's pop-up modifiers. Callback b reveals the amount: it calls d(true) on the
 * sprite and has the scene add its label. Callback a calls syncCoins with an empty first argument,
 * amount and false, then starts a Timer that exits the scene 2500 ms later through
 * HideCountSceneTask.
 */
package com.valvolio.slotRush2.bonus2;

import com.valvolio.slotRush2.game.ScaledSprite;

import java.util.Timer;

import org.andengine.c.c_2;

class CountSceneListener implements org.andengine.d.h.g {

    final CountScene outer;
    private final ScaledSprite gameOver;

    CountSceneListener(CountScene scene, ScaledSprite sprite) {
        this.outer = scene;
        this.gameOver = sprite;
    }

    @Override
    public void a(org.andengine.d.h.e modifier, Object item) {
        this.onCountHidden(modifier, (c_2) item);
    }

    public void onCountShown(org.andengine.d.h.e<c_2> modifier, c_2 item) {
        this.gameOver.d(true);
        this.outer.addAmountLabel(this.gameOver);
    }

    @Override
    public void b(org.andengine.d.h.e modifier, Object item) {
        this.onCountShown(modifier, (c_2) item);
    }

    public void onCountHidden(org.andengine.d.h.e<c_2> modifier, c_2 item) {
        this.outer.navigator.syncCoins("", this.outer.amount, false);
        // A new Timer is made per call, and the task cancels it when it fires.
        Timer timer = new Timer();
        timer.schedule(new HideCountSceneTask(this, timer), 2500L);
    }
}
