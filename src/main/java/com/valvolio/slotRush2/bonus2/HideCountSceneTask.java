/*
 * Runs once on the Timer's thread, 2500 ms after CountSceneListener schedules it. It cancels that
 * Timer so its thread ends, then exits the current scene through SceneManager.
 */
package com.valvolio.slotRush2.bonus2;

import com.valvolio.slotRush2.manager.SceneManager;

import java.util.Timer;
import java.util.TimerTask;

class HideCountSceneTask extends TimerTask {

    final CountSceneListener outer;
    private final Timer timer;

    HideCountSceneTask(CountSceneListener listener, Timer timer) {
        this.outer = listener;
        this.timer = timer;
    }

    @Override
    public void run() {
        this.timer.cancel();
        SceneManager.getInstance().exitScene();
    }
}
