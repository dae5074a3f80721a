/*
 * Keeps one coin and the CoinSpawnTask that made it so the callback can reach the intro's config.
 * a() hands the coin to a CoinRemoveRunnable and b() does nothing.
 */
package com.valvolio.slotRush2.scene.intro;

import org.andengine.c.f.e;
import org.andengine.d.h.g;

class CoinMoveListener implements g {
	final CoinSpawnTask task;
	private final e coin;

	CoinMoveListener(
			CoinSpawnTask task,
			e coin) {
		this.task = task;
		this.coin = coin;
	}

	// Removes the coin from the overlay on the update thread
	@Override
	public void a(
			org.andengine.d.h.e modifier,
			Object item) {
		task.intro.config.runOnUpdateThread(new CoinRemoveRunnable(
				this,
				coin));
	}

	@Override
	public void b(
			org.andengine.d.h.e modifier,
			Object item) {	
	
	}
}
