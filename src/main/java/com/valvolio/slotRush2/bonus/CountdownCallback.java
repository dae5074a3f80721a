/*
 * Per-second tick for the visible countdown. It shows the stored remaining milliseconds, then
 * saves them reduced by 1000. At zero or below it clamps the value to 0, marks the bonus ready and
 * posts CountdownExpiredRunnable. When the stored value is not above zero it does nothing.
 */
package com.valvolio.slotRush2.bonus;

class CountdownCallback implements org.andengine.b.b.c.a {
    final BonusScene scene;

    CountdownCallback(BonusScene scene) {
        this.scene = scene;
    }

    @Override
    public void a(org.andengine.b.b.c.b pTimerHandler) {
        long remaining = 0;
        if (scene.bonusPrefs.getBonusCountdown() > 0) {
            remaining = scene.bonusPrefs.getBonusCountdown();
            if (remaining >= 0) {
                scene.countdownText.a(scene.formatTime(remaining));
                // The label shows the value from before the subtraction. Example: a stored 1500
                // shows 00:00:01 and saves 500; the next tick shows 00:00:00, and -500 is clamped
                // to 0.
                remaining -= 1000;
                if (remaining <= 0) {
                    remaining = 0;
                    scene.bonusPrefs.setBonusReady(true);
                    // Runs on the engine's update thread
                    scene.resources.runOnUpdateThread(new CountdownExpiredRunnable(this));
                }
                scene.bonusPrefs.setBonusCountdown(remaining);
            } else {
                scene.resources.engine.b(scene.countdownHandler);
                scene.countdownHandler = null;
            }
        }
    }
}
