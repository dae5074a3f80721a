/*
 * LoadingScene schedules this task after 6000 ms and then every 100 ms. Each run hands the task's
 * Timer to navigateWhenReady, which cancels it when it switches scenes.
 */
package com.valvolio.slotRush2.scene;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时检查加载页是否可以跳转
 */
class PollTask extends TimerTask {
	final LoadingScene scene;
    private final Timer timer;

	PollTask(LoadingScene scene, Timer timer) {
        this.scene = scene;
        this.timer = timer;
    }

	public void run() {
		this.scene.navigateWhenReady(this.timer);
	}
}
