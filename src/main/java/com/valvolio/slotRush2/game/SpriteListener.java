package com.valvolio.slotRush2.game;

import com.valvolio.slotRush2.scene.GameScene;

import org.andengine.d.h.e;

/**
 * Listener set on each path icon's modifier. Its b method calls d(true) on the icon sprite. Its a
 * method queues a ResultRunnable that hands the sprite to the game scene's c method.
 */
class SpriteListener implements org.andengine.d.h.g<org.andengine.c.c_2> {
	final PathTimerTask task;
	private final ScaledSprite sprite;
	private final GameScene game;

	SpriteListener(final PathTimerTask task, final ScaledSprite sprite,
			final GameScene game) {
		this.task = task;
		this.sprite = sprite;
		this.game = game;
	}

	@Override
	public void a(
			final e<org.andengine.c.c_2> pModifier,
			final org.andengine.c.c_2 pEntity) {
		// Queued through runOnUpdateThread rather than calling the game scene directly from inside
		// the listener.
		this.task.scene.resources.runOnUpdateThread(new ResultRunnable(this,
				this.game, this.sprite));
	}

	@Override
	public void b(final e<org.andengine.c.c_2> pModifier,
			final org.andengine.c.c_2 pEntity) {
		this.sprite.d(true);
	}
}
