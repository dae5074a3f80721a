/*
 * Each tick builds an icon sprite from region 43 of image_three.xml, fills pathX and pathY with
 * the same points, and adds the sprite to the game scene after d(false). It then attaches the
 * combined modifier, which has a SpriteListener set on it. step counts ticks for this task alone,
 * and the tenth tick cancels the Timer, so each startPathAnimation call spawns at most ten icons.
 */
package com.valvolio.slotRush2.game;

import java.util.Timer;
import java.util.TimerTask;

import org.andengine.c.a.b;
import org.andengine.c.a.c;

import com.valvolio.slotRush2.scene.GameScene;

/**
 * Scheduled every 250 ms through an UpdateThreadTask, so it runs on the engine's update thread, and
 * creates one icon per tick.
 */
class PathTimerTask extends TimerTask {
	int step;
	final BonusScene scene;
	private final float[] xPath;
	private final float tension;
	private final float[] yPath;
	private final GameScene game;
	private final Timer timer;

	PathTimerTask(final BonusScene scene, final float[] xPath,
			final float tension, final float[] yPath, final GameScene game,
			final Timer timer) {
		this.scene = scene;
		this.xPath = xPath;
		this.tension = tension;
		this.yPath = yPath;
		this.game = game;
		this.timer = timer;
	}

	@Override
	public void run() {
		// step is raised before the check below, so the first tick is step 1; the tenth tick still
		// creates its icon before cancelling.
		this.step++;

		ScaledSprite bonusIcon = new ScaledSprite(0.0f, 0.0f,
				this.scene.resources.getTextureRegion("image_three.xml", 43),
				this.scene.resources.getVertexBufferObjectManager());

		c pathX = new c(this.xPath.length, this.tension);
		c pathY = new c(this.yPath.length, this.tension);

		// The loop runs to xPath.length and reads yPath[i], so yPath must be at least as long as
		// xPath.
		for (int i = 0; i < this.xPath.length; i++) {
			pathX.a(i, this.xPath[i], this.yPath[i]);
			pathY.a(i, this.xPath[i], this.yPath[i]);
		}

		this.game.b((org.andengine.c.c_2) bonusIcon);

		bonusIcon.d(false);

		org.andengine.c.a.m modifier = new org.andengine.c.a.m(
				new b(1.2f, pathX),
				new org.andengine.c.a.n(2.0f, 0.0f, 1080.0f),
				new org.andengine.c.a.o(2.0f, 1.0f, 0.5f)

		);

		modifier.a(new SpriteListener(this, bonusIcon, this.game));

		bonusIcon.a(new org.andengine.c.a.p(modifier));

		// stop after ten icons
		if (10 == this.step) {
			// Timer.cancel stops any further ticks; the run in progress still completes.
			this.timer.cancel();
		}
	}
}
