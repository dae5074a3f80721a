/*
 * CoinTweenListener posts this through runOnUpdateThread. It passes its coin to coinLayer.c and
 * sets reelGroup.pendingStop to true, once for each landed coin.
 */
package com.valvolio.slotRush2.scene;

class RemoveSpriteRunnable implements Runnable {
	final CoinTweenListener owner;
	private final org.andengine.c.f.e coin;

	RemoveSpriteRunnable(CoinTweenListener owner, org.andengine.c.f.e coin) {
		this.owner = owner;
	    this.coin = coin;
	}

	public void run() {
		this.owner.owner.coinLayer.c(this.coin);
		this.owner.owner.reelGroup.pendingStop = true;
	}
}
