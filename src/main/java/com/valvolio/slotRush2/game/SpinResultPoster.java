/*
 * Runs on its own thread after stopSpin, reporting bet, multiplier, win and free-spin stake
 * through ApiClient.oneGame. It then starts the spin's tick timer: SpinResultTask when the reply's
 * Status is 200, or CountdownTask through startRotateTimer on a null reply, another status or any
 * exception.
 */
package com.valvolio.slotRush2.game;

import com.valvolio.slotRush2.api.ApiClient;

import java.util.Timer;

import org.json.JSONObject;

class SpinResultPoster implements Runnable {
	final SlotBoard owner;

	private final int period;

	SpinResultPoster(SlotBoard board, int period) {
		owner = board;
		this.period = period;
	}

	@Override
	public void run() {
		try {
			int freeSpin = 0;
			// The free-spin stake is the total bet only while bonus spins are owed, 0 otherwise.
			if (owner.pendingSpins > 0) {
				freeSpin = owner.session.hud.getTotalBet();
			}
			JSONObject response = ApiClient.oneGame(
					owner.bet, owner.multiplier,
					owner.winAmount, freeSpin);
			if (response == null) {
				owner.startRotateTimer(period);
				return;
			}
			if (response.getInt("Status") == 200) {
				owner.autoTimer = new Timer();
				owner.autoTimer.schedule(
						new SpinResultTask(this,
								period), 0L,
						period);
			} else {
				owner.startRotateTimer(period);
			}
		} catch (Exception e) {
			owner.startRotateTimer(period);
		}
	}
}
