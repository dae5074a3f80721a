package com.valvolio.slotRush2.scene.intro;

import org.andengine.c.f.e;

/**
 * Detaches one coin from the shared overlay. CoinMoveListener posts it to the update thread.
 */
class CoinRemoveRunnable implements Runnable {
	final CoinMoveListener listener;
	private final e coin;

	CoinRemoveRunnable(CoinMoveListener listener,
			e coin) {
		this.listener = listener;
		this.coin = coin;
	}

	@Override
	public synchronized void run() {
		listener.task.intro.overlay.c(coin);
	}
}
