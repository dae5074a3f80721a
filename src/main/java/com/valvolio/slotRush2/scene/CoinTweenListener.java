/*
 * Built once per falling coin in GameScene.playWinAnimation. Its a callback posts a
 * RemoveSpriteRunnable through runOnUpdateThread, so the coin's removal from coinLayer and the
 * pendingStop flag run on that thread.
 */
package com.valvolio.slotRush2.scene;

import org.andengine.c.c_2;

/**
 * 金币下坠结束后将其移除
 */
class CoinTweenListener implements org.andengine.d.h.g {
	final GameScene owner;
	private final org.andengine.c.f.e coin;

	CoinTweenListener(GameScene owner, org.andengine.c.f.e coin) {
		this.owner = owner;
	    this.coin = coin;
	}

	@Override
	public void a(org.andengine.d.h.e modifier, Object item) {
		this.onCoinLanded(modifier, (c_2) item);
	}

	public void onTweenStarted(org.andengine.d.h.e<c_2> modifier, c_2 item) {
	}

	@Override
	public void b(org.andengine.d.h.e modifier, Object item) {
		this.onTweenStarted(modifier, (c_2) item);
	}

	public void onCoinLanded(org.andengine.d.h.e<c_2> modifier, c_2 item) {
		this.owner.resources.runOnUpdateThread(new RemoveSpriteRunnable(this, this.coin));
	}
}
