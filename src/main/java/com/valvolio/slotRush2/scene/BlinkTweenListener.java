/*
 * Attached by GameScene.playCascade to the right band's modifier. Its a callback schedules one
 * MoveSpritesTask on a new Timer 500 ms later and passes that Timer along, so BigWinTweenListener
 * can cancel it at the end of the chain.
 */
package com.valvolio.slotRush2.scene;

import java.util.Timer;

import org.andengine.c.c_2;

/**
 * 延迟500毫秒后启动横幅移出动画
 */
class BlinkTweenListener implements org.andengine.d.h.g {
	final GameScene owner;

	BlinkTweenListener(GameScene owner) {
        this.owner = owner;
    }

	@Override
	public void a(org.andengine.d.h.e modifier, Object item) {
		this.scheduleDelayedAnimation(modifier, (c_2) item);
	}

	public void onTweenStarted(org.andengine.d.h.e<c_2> modifier, c_2 item) {
	}

	@Override
	public void b(org.andengine.d.h.e modifier, Object item) {
		this.onTweenStarted(modifier, (c_2) item);
	}
	
	public void scheduleDelayedAnimation(org.andengine.d.h.e<c_2> modifier, c_2 item) {
		Timer timer = new Timer();
	    timer.schedule(new MoveSpritesTask(this, timer), 500L);
	}
}
