/*
 * Unregisters the static spin timer handler from the engine, on the update thread, once the stored
 * countdown has reached zero.
 */
package com.valvolio.slotRush2.bonus;

class StaticCountdownExpiredRunnable implements Runnable {
    final StaticCountdownCallback callback;

    StaticCountdownExpiredRunnable(StaticCountdownCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.scene.resources.engine.b(BonusScene.spinTimerHandler);
    }
}
