/*
 * Runs the opening effect of the slot board. The constructor attaches a centred background;
 * showIntro then attaches an overlay and a tiled sprite whose IntroAnimationListener starts the
 * pulse and calls spawnCoins. spawnCoins schedules a Timer that runs CoinSpawnTask through
 * UpdateThreadTask. After 250 coins, CoinSpawnTask cancels the timer and posts
 * IntroFinishRunnable, which detaches everything here and sets the SlotBoard's controls unlocked.
 * The package-private fields are state that these helpers read and change directly.
 */
package com.valvolio.slotRush2.scene.intro;

import com.valvolio.slotRush2.game.ScaledSprite;
import com.valvolio.slotRush2.game.SlotBoard;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.manager.UpdateThreadTask;
import com.valvolio.slotRush2.scene.BaseScene;

import java.util.Timer;

import org.andengine.c.a.i;
import org.andengine.c.a.o;
import org.andengine.c.a.p;
import org.andengine.c.c.b;
import org.andengine.c.c_2;
import org.andengine.c.f.a_2;
import org.andengine.d.g.a;
import org.andengine.opengl.c.d.f;

public class IntroScene {
	BaseScene scene;
	ResourceManager config = ResourceManager.getInstance();
	ScaledSprite mainBg;
	b overlay;
	/**
	 * Set by startPulse; CoinSpawnTask passes this same object to scene.b after the last coin, so
	 * it must hold the modifier that was started.
	 */
	i pulseModifier;
	int spawnCount;
	SlotBoard controller;
	
	public IntroScene(
			BaseScene pScene,
			SlotBoard pController) {
		scene = pScene;
	    controller = pController;

	 
	    // mainBg is attached during construction, before showIntro attaches the overlay and the
	    // tiled sprite.
	    initMainBg();
	    initOverlay();
	}
	
	private void initOverlay() {
		overlay = new b(0, 0, config.scaleX, config.scaleY, config.getVertexBufferObjectManager());
		overlay.h(0);
	}

	
	private void initMainBg() {
		mainBg = new ScaledSprite(
				0, 0,
				config.getTextureRegion("main_bg.xml", 0),
				config.getVertexBufferObjectManager());
		
		mainBg.c(
				(config.scaleX - mainBg.b_()) / 2,
				(config.scaleY - mainBg.i()) / 2);
		
		scene.b((c_2) mainBg);
	}
	

	public void showIntro() {
		 a_2 explode = new a_2((float)0, (float)0, config.getTiledRegion("main_bg.xml", 2, 3, 2,false), config.getVertexBufferObjectManager());
	    
	    explode.i(config.scaleWidth(270), config.scaleHeight(270));

	    	explode.a(80L, true, new IntroAnimationListener(
	    			this,
	    			explode));
	   explode.c(
	    		(config.scaleX - explode.b_()) / 2,
	    		(config.scaleY - explode.i()) / 2);
	    		
	    	    
	    scene.b((c_2) overlay);
	    scene.b((c_2) explode);
	    
	    
	 
	}
	
public void spawnCoins(
			final float x,
			final float y,
			final float pWidth,
			final float pHeight,
			final a_2 sprite) {
		spawnCount = 0;
		 final f texture = config.getTiledRegion("image.xml",55,4,1,false);
		int rate = a.a(10, 15);
		final Timer timer = new Timer();		
		
		// Timer.schedule with delay 0 and period rate runs the task on the Timer's own thread
		// every rate milliseconds, with rate from a.a(10, 15). CoinSpawnTask keeps the timer so it
		// can cancel it itself.
		timer.schedule(new UpdateThreadTask(new CoinSpawnTask(this,
				texture, x, pWidth, y, pHeight,
				timer, sprite)), 0, rate);
		
    
		
	}
	
	
	/**
	 * Wraps a p of two o steps of 0.06 each (1.0 to 1.02, then back) in an i. The i is stored in
	 * pulseModifier before scene.a receives it, so CoinSpawnTask can reach it later.
	 */
	final void startPulse() {
		final p pulse = new p(
			      new o(0.06f, 1.0f, 1.02f),
			      new o(0.06f, 1.02f, 1.0f)
			);
	
			pulseModifier = new i(pulse);
		
		scene.f(config.scaleX/2, config.scaleY/2);
		
		scene.a(pulseModifier);
	}
	
	

}
