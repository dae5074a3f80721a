/*
 * Listens to one coin's path modifier. b() calls coin.d(true), which reverses the coin.d(false)
 * that RewardAnimationTask applies before the modifier starts. a() posts
 * RewardAnimationCompleteRunnable so that the coin is handed to parentScene.c on the engine's
 * update thread.
 */
package com.valvolio.slotRush2.bonus;

import com.valvolio.slotRush2.game.ScaledSprite;
import com.valvolio.slotRush2.scene.MainScene;

import org.andengine.c.c_2;
import org.andengine.d.h.e;
import org.andengine.d.h.g;

class RewardAnimationListener implements g<c_2> {
    final RewardAnimationTask task;
    private final ScaledSprite coin;
    private final MainScene parentScene;

    RewardAnimationListener(RewardAnimationTask task, ScaledSprite coin, MainScene parentScene) {
        this.task = task;
        this.coin = coin;
        this.parentScene = parentScene;
    }

    @Override
    public void a(e<c_2> pModifier, c_2 pItem) {
        task.scene.resources.runOnUpdateThread(new RewardAnimationCompleteRunnable(this, parentScene, coin));
    }

    @Override
    public void b(e<c_2> pModifier, c_2 pItem) {
        coin.d(true);
    }
}
