/*
 * Timer task that counts ticks for SlotBoard. Once tick reaches 8 it ends the round: it cancels
 * autoTimer, pauses the rotate music, resets the board, adds scene.bet to the balance, shows a
 * toast and unlocks the controls.
 */
package com.valvolio.slotRush2.game;

import java.util.TimerTask;

class CountdownTask extends TimerTask {

	private int tick;
	final SlotBoard scene;

	CountdownTask(SlotBoard scene) {
		this.scene = scene;
	}

	@Override
	public void run() {

		// tickFlag is true only for ticks 3 through 7, one per column.
		if (tick > 2 && tick < 8) {
			scene.tickFlag = true;
		} else {
			scene.tickFlag = false;
		}

		if (tick >= 8) {
			scene.session.spinButton.setNextSceneVisible(false);
			scene.autoTimer.cancel();
			scene.sounds.pauseMusic(scene.sounds.rotateMusic);
			scene.reset();
			tick = 0;
			TotalDisplay.addBalance(scene.bet);
			SlotBoard.resources.showToastResource(2131034258);
			scene.setControlsLocked(false);
		}
		// The increment follows the reset, so the run after a reset sees tick 1 rather than 0.
		tick++;

	}

}
