/*
 * Posted through the update thread by RewardAnimationListener.a, so that parentScene.c is called
 * with the coin whose path modifier reported to that listener.
 */
package com.valvolio.slotRush2.bonus;

import com.valvolio.slotRush2.game.ScaledSprite;
import com.valvolio.slotRush2.scene.MainScene;

class RewardAnimationCompleteRunnable implements Runnable {
    final RewardAnimationListener listener;
    private final MainScene parentScene;
    private final ScaledSprite coin;

    RewardAnimationCompleteRunnable(RewardAnimationListener listener, MainScene parentScene, ScaledSprite coin) {
        this.listener = listener;
        this.parentScene = parentScene;
        this.coin = coin;
    }

    @Override
    public void run() {
        parentScene.c(coin);

    }
}
