package com.valvolio.slotRush2.game;

import com.valvolio.slotRush2.scene.GameScene;

/**
 * Runnable that passes its stored sprite to the game scene's c method; SpriteListener queues it on
 * the update thread.
 */
class ResultRunnable implements Runnable {
	final SpriteListener listener;
	private final GameScene game;
	private final ScaledSprite sprite;

	ResultRunnable(final SpriteListener listener, final GameScene game,
			final ScaledSprite sprite) {
		this.listener = listener;
		this.game = game;
		this.sprite = sprite;
	}

	@Override
	public void run() {
		this.game.c(this.sprite);
	}
}
