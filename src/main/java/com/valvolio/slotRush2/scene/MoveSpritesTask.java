/*
 * Runs once on the Timer thread 500 ms after BlinkTweenListener fires. It gives each side band an
 * m modifier pairing a (1 to 0) with a k move over 1.1: the left band goes toward scaleX + b_()
 * and the right band toward -b_(), so they cross and leave on opposite sides. Only the left
 * modifier carries BigWinTweenListener, which receives this Timer to cancel.
 */
package com.valvolio.slotRush2.scene;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 左右横幅交叉移出屏幕
 */
class MoveSpritesTask extends TimerTask {
	final BlinkTweenListener owner;
	private final Timer timer;

	MoveSpritesTask(BlinkTweenListener owner, Timer timer) {
		this.owner = owner;
		this.timer = timer;
    }

	public void run() {
		//左侧横幅
		org.andengine.c.a.m leftMove = new org.andengine.c.a.m(new org.andengine.c.a.a(1.0F, 1.0F, 0.0F), new org.andengine.c.a.k(1.1F, this.owner.owner.leftBand.r(), this.owner.owner.resources.scaleX + this.owner.owner.leftBand.b_()));
		leftMove.a(true);
		//右侧横幅
		org.andengine.c.a.m rightMove = new org.andengine.c.a.m(new org.andengine.c.a.a(1.0F, 1.0F, 0.0F), new org.andengine.c.a.k(1.1F, this.owner.owner.rightBand.r(), -this.owner.owner.rightBand.b_()));
		rightMove.a(true);
		BigWinTweenListener bigWinListener = new BigWinTweenListener(this, this.timer);
		leftMove.a(bigWinListener);
		this.owner.owner.leftBand.a(leftMove);
		this.owner.owner.rightBand.a(rightMove);
	}
}
