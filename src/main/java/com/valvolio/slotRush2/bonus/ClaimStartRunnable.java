/*
 * Runs after a successful claim, passing the claim button to the panel's c and starting a new
 * countdown label and per-second handler.
 */
package com.valvolio.slotRush2.bonus;

class ClaimStartRunnable implements Runnable {
    final ClaimRewardTask task;

    ClaimStartRunnable(ClaimRewardTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Remove claim button
        task.scene.c(task.scene.claimButton);
        task.scene.showCountdown();
    }
}
