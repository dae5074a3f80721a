/*
 * Drives one spin as a timer task. Ticks 1 to 5 raise tickFlag, one per column, so processStops
 * stops columns 1 to 5 in turn. Once interval * ticks reaches rotateSeconds * 1000, it cancels the
 * timer, updates the balance, resets the board, counts down bonus or auto spins, evaluates the
 * result and may chain the next auto spin.
 */
package com.valvolio.slotRush2.game;

import android.util.Log;

import java.util.TimerTask;

class SpinResultTask extends TimerTask {
	final SpinResultPoster poster;

	private final int interval;

	private int ticks;

	SpinResultTask(SpinResultPoster poster, int interval) {
		this.poster = poster;
		this.interval = interval;
	}

	@Override
	public void run() {
		if (ticks > 0 && ticks < 6) {
			poster.owner.tickFlag = true;
		} else {
			poster.owner.tickFlag = false;
		}
		if (interval * ticks >= poster.owner.rotateSeconds * 1000) {
			poster.owner.autoTimer.cancel();
			BalancePanel.updateBalance(poster.owner.session.hud.getTotalBet());
			poster.owner.session.spinButton.setNextSceneVisible(true);
			int totalSpins = poster.owner.playerData.getCompletedSpins() + 1;
			poster.owner.playerData.setCompletedSpins(totalSpins);
			poster.owner.sounds.pauseMusic(poster.owner.sounds.rotateMusic);
			poster.owner.reset();
			if (poster.owner.pendingSpins > 0) {
				poster.owner.pendingSpins--;
			}
			// An auto spin is counted only when no bonus spins remain. At zero, auto play ends and
			// the spin button gets texture 9.
			if (poster.owner.freeSpinCount > 0
					&& poster.owner.pendingSpins <= 0
					&& !poster.owner.resultPending) {
				poster.owner.freeSpinCount--;
				if (poster.owner.freeSpinCount == 0) {
					poster.owner.postUiTask(false);
					poster.owner.scheduleUiUpdate();
					poster.owner.autoSpin = false;
					poster.owner.session.spinButton.a(SlotBoard.resources.getTextureRegion(poster.owner.level.getResFile(), 9));
				}
			}
			poster.owner.evaluateSpin();
			// Waits 2500 ms on the timer thread, then starts the next charged auto spin.
			if (poster.owner.pendingSpins <= 0
					&& poster.owner.autoSpin) {
				Log.i("TT", "rotate");
				try {
					Thread.sleep(2500L);
					poster.owner.stopSpin(true);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		ticks++;
	}
}
