/*
 * Listens to BonusWinScene's pop-up modifiers. Callback b does nothing. Callback a syncs prize
 * with "map" and false through the scene's navigator, adds the prize sprites to the stored sprite,
 * and starts a Timer that exits the scene 3500 ms later through HideWinSceneTask.
 */
package com.valvolio.slotRush2.bonus2;

import com.valvolio.slotRush2.game.ScaledSprite;

import java.util.Timer;

import org.andengine.c.c_2;

class WinSceneListener implements org.andengine.d.h.g {

    final BonusWinScene outer;
    private final ScaledSprite gameOver;

    WinSceneListener(BonusWinScene scene, ScaledSprite sprite) {
        this.outer = scene;
        this.gameOver = sprite;
    }

    @Override
    public void a(org.andengine.d.h.e modifier, Object item) {
        this.onExitFinished(modifier, (c_2) item);
    }

    public void onEnterFinished(org.andengine.d.h.e<c_2> modifier, c_2 item) {
    }

    @Override
    public void b(org.andengine.d.h.e modifier, Object item) {
        this.onEnterFinished(modifier, (c_2) item);
    }

    public void onExitFinished(org.andengine.d.h.e<c_2> modifier, c_2 item) {
        this.outer.navigator.syncCoins("map", this.outer.prize, false);
        this.outer.addPrizeSprites(this.gameOver);
        // A new Timer is made per call, and the task cancels it when it fires.
        Timer timer = new Timer();
        timer.schedule(new HideWinSceneTask(this, timer), 3500L);
    }
}
