/*
 * Runs once on the Timer's thread, 3500 ms after WinSceneListener schedules it. It cancels that
 * Timer so its thread ends, then exits the current scene through SceneManager.
 */
package com.valvolio.slotRush2.bonus2;

import com.valvolio.slotRush2.manager.SceneManager;

import java.util.Timer;
import java.util.TimerTask;

class HideWinSceneTask extends TimerTask {

    final WinSceneListener outer;
    private final Timer timer;

    HideWinSceneTask(WinSceneListener listener, Timer timer) {
        this.outer = listener;
        this.timer = timer;
    }

    @Override
    public void run() {
        this.timer.cancel();
        SceneManager.getInstance().exitScene();
    }
}
