/*
 * Splash sequence over a GameScene. The constructor passes a screen-sized container to the scene's
 * b, and show adds a logo to it and starts a 1.5-second Timer. When the logo modifier ends,
 * SplashTapListener calls pulseStage. When the timer fires, DelayTask runs SplashFinishRunnable,
 * which hands the overlay to the scene's c and unlocks reel controls.
 */
package com.valvolio.slotRush2.game;

import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.scene.GameScene;

import java.util.Timer;
import java.util.TimerTask;

import org.andengine.c.a.a;
import org.andengine.c.c.b;

public class SplashScene {
	ResourceManager resources = ResourceManager.getInstance();
	GameScene stage;
	/**
	 * Uses the same scaleX and scaleY as the logo centring below.
	 */
	b overlay = new b(0, 0, resources.scaleX, resources.scaleY,resources.getVertexBufferObjectManager());

	public SplashScene(GameScene scene, SlotBoard board) {
		overlay.h(0);
		scene.b((org.andengine.c.c_2) overlay);
		stage = scene;
	}

	private void showLogo() {
		// add logo screen
		ScaledSprite logoScreen = new ScaledSprite(0, 0, resources.getTextureRegion("image.xml", 54), resources.getVertexBufferObjectManager());
		// For example, scaleX 800 and a logo b_() of 400 give x 200.
		logoScreen.c((resources.scaleX - logoScreen.b_()) / 2.0F, (resources.scaleY - logoScreen.i()) / 2.0F);
		logoScreen.d(false);
		org.andengine.c.a.m logoAnimation = new org.andengine.c.a.m(new a(0.2f, 0, 1), new org.andengine.c.a.o(0.25f,1.5f, 1));
		logoAnimation.a(true);
		// When the logo animation finishes, SplashTapListener calls pulseStage.
		logoAnimation.a(new SplashTapListener(this, logoScreen));
		logoScreen.a(logoAnimation);
		overlay.b(logoScreen);
	}

	final void pulseStage() {
		org.andengine.c.a.p pulse = new org.andengine.c.a.p(new org.andengine.c.a.o(0.1f, 1, 1.1f), new org.andengine.c.a.o(0.1f, 1.1f, 1));
		pulse.a(true);
		// f gets half of scaleX and scaleY before a pulse from 1 to 1.1 and back, each step taking
		// 0.1 seconds.
		stage.f(resources.scaleX / 2, resources.scaleY / 2);
		stage.a(pulse);
	}

	public void show() {
		showLogo();
		// remove the overlay after a delay
		Timer timer = new Timer();
		TimerTask task = new DelayTask(this, timer);
		// The timer fires once after 1500 ms, and DelayTask cancels it from inside its run.
		long millis = 1500;
		timer.schedule(task, millis);
	}

}
