package com.valvolio.slotRush2.manager;

import java.util.TimerTask;

/**
 * Hands a java.util.Timer's task to the engine's update thread, so that the scene is changed
 * between frames rather than while the engine walks it.
 */
public class UpdateThreadTask extends TimerTask {
    private final Runnable task;

    public UpdateThreadTask(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        ResourceManager.getInstance().runOnUpdateThread(this.task);
    }
}
