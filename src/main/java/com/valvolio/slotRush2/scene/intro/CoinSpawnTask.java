/*
 * Adds one coin per run to the intro overlay and counts it in the intro's spawnCount. Each coin
 * gets a frame index from a.a between 0 and texture.a() - 1, a start point drawn over the area
 * given by areaX, areaY, areaWidth and areaHeight, and a target point. It then gets a j that
 * carries a CoinMoveListener, which later posts the coin's removal.
 */
package com.valvolio.slotRush2.scene.intro;

import java.util.Timer;
import java.util.TimerTask;

import org.andengine.c.a.j;
import org.andengine.c.f.a_2;
import org.andengine.c.f.e;
import org.andengine.d.g.a;
import org.andengine.opengl.c.d.f;

/**
 * Each Timer tick hands it to the update thread, where it adds one coin. Teardown is posted to the
 * update thread as well.
 */
class CoinSpawnTask extends TimerTask {
	final IntroScene intro;
	private final a_2 sprite;
	private final f texture;
	private final Timer timer;
	private final float areaX;
	private final float areaY;
	private final float areaWidth;
	private final float areaHeight;

	CoinSpawnTask(
			IntroScene intro, 
			f texture,
			float areaX,
			float areaWidth,
			float areaY,
			float areaHeight,
			Timer timer,
			a_2 sprite) {
		this.intro = intro;
		this.texture = texture;
		this.areaX = areaX;
		this.areaWidth = areaWidth;
		this.areaY = areaY;
		this.areaHeight = areaHeight;
		this.timer = timer;
		this.sprite = sprite;
	}

	@Override
	public void run() {
		// IntroScene.spawnCoins resets spawnCount to 0, so its parity alternates sides from that
		// call and the 250 check counts from there.
		intro.spawnCount++;
		
		int frame = a.a(
				0, texture.a() - 1);
		
		e coin = new e(0, 0,
				texture.a(frame),
				intro.config.getVertexBufferObjectManager());
		
		coin.i(intro.config.scaleWidth(83), intro.config.scaleHeight(83));
		
		float fromX;
		float toX;
		
		// Even counts draw fromX over the first half of the area's x range and toX from 0 up to
		// fromX. Odd counts draw fromX over the second half and toX from fromX up to
		// config.scaleX. With areaX 100 and areaWidth 200, even starts come from 100..200 and odd
		// ones from 200..300.
		if (intro.spawnCount % 2 == 0) {
	    	fromX = a.a(
	    			areaX,
	    			areaX + areaWidth / 2);
	    	toX = a.a(
	    			0,
	    			fromX);
		} else {
	    	fromX = a.a(
	    			areaX + areaWidth / 2,
	    			areaX + areaWidth);
	    	toX = a.a(
	    			fromX,
	    			intro.config.scaleX);
		}
		
    	// fromY is drawn over only the first half of the area's height, while toY spans
    	// scaleHeight(0) to config.scaleY.
    	float fromY = a.a(
    			areaY,
    			areaY + areaHeight / 2);
    	float toY = a.a(
    			intro.config.scaleHeight(0),
    			intro.config.scaleY);
    	
    	coin.c(fromX, fromY);
    	
    	j move = new j(
    			a.a(0.2f, 0.55f),
    			coin.r(),
    			toX,
    			coin.s(),
    			toY);
    			
    	move.a(true);
    	
    	move.a(new CoinMoveListener(this, coin));
    	
    	coin.a(move);
    	
    	intro.overlay.b(coin);
    	
    	// The check uses ==, so this branch runs once. It cancels the timer, removes
    	// pulseModifier and posts IntroFinishRunnable.
    	if (intro.spawnCount == 250) {
    		timer.cancel();
    		
    		intro.scene.b(intro.pulseModifier);
    		
    		intro.config.runOnUpdateThread(new IntroFinishRunnable(
    				this,
    				sprite));
    	}
	}
}
