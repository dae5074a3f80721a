/*
 * Runs once when SplashScene's timer fires. It hands a SplashFinishRunnable to
 * resources.runOnUpdateThread and then cancels the timer that ran it.
 */
package com.valvolio.slotRush2.game;

import java.util.Timer;
import java.util.TimerTask;

class DelayTask extends TimerTask {
  final SplashScene splash;
  private final Timer timer;

  DelayTask(SplashScene splashScene, Timer timer) {
    splash = splashScene;
    this.timer = timer;
  }

  public void run() {
    splash.resources.runOnUpdateThread(new SplashFinishRunnable(this));
    this.timer.cancel();
  }
}
