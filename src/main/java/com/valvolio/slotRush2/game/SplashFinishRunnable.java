/*
 * Runs on the update thread after the splash delay. It passes the overlay to the scene's c and
 * calls setControlsLocked(false) on the reel group.
 */
package com.valvolio.slotRush2.game;

class SplashFinishRunnable implements Runnable {
  final DelayTask task;

  SplashFinishRunnable(DelayTask delayTask) {
    task = delayTask;
  }

  public void run() {
    this.task.splash.stage.c(this.task.splash.overlay);
    this.task.splash.stage.reelGroup.setControlsLocked(false);
  }
}
