/*
 * Per-second tick driven by BonusScene.spinTimerHandler that counts the stored bonus countdown
 * down without updating any label. It saves the value less 1000 ms. At zero or below it clamps the
 * value to 0, marks the bonus ready and posts StaticCountdownExpiredRunnable to unregister the
 * static handler.
 */
package com.valvolio.slotRush2.bonus;

class StaticCountdownCallback implements org.andengine.b.b.c.a {
    final BonusScene scene;

    StaticCountdownCallback(BonusScene scene) {
        this.scene = scene;
    }

    @Override
    public void a(org.andengine.b.b.c.b pTimerHandler) {
        long remaining = 0;
        if (scene.bonusPrefs.getBonusCountdown() > 0) {
            remaining = scene.bonusPrefs.getBonusCountdown();
            if (remaining >= 0) {
                // Example: a stored 800 becomes -200, which is clamped to 0 and marks the bonus
                // ready on this tick.
                remaining -= 1000;
                if (remaining <= 0) {
                    remaining = 0;
                    scene.bonusPrefs.setBonusReady(true);
                    scene.resources.runOnUpdateThread(new StaticCountdownExpiredRunnable(this));
                }
                scene.bonusPrefs.setBonusCountdown(remaining);
            } else {
                scene.resources.engine.b(BonusScene.spinTimerHandler);
                BonusScene.spinTimerHandler = null;
            }
        }
    }
}
