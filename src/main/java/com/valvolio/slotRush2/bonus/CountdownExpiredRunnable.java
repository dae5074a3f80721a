/*
 * Rebuilds the panel when the countdown ends: passes the label to c, then runs setup, which now
 * finds the bonus ready and adds the claim button, then unregisters the ticking handler.
 */
package com.valvolio.slotRush2.bonus;

class CountdownExpiredRunnable implements Runnable {
    final CountdownCallback callback;

    CountdownExpiredRunnable(CountdownCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {

        callback.scene.c(callback.scene.countdownText);

        callback.scene.setup();
        callback.scene.resources.engine.b(callback.scene.countdownHandler);
    }
}
