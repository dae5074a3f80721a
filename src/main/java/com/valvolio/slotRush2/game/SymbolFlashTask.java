/*
 * Timer task that, while the board is not running, alternates each tick between highlighting the
 * first winning line (even index) and clearing all lines (odd index).
 */
package com.valvolio.slotRush2.game;

import com.valvolio.slotRush2.model.PayLineResult;

import java.util.TimerTask;

class SymbolFlashTask extends TimerTask {

	final SlotBoard scene;
	int index = 0;

	SymbolFlashTask(SlotBoard scene) {
		this.scene = scene;
	}

	@Override
	public void run() {
		if (scene.running) {
			return;
		}
		if (index % 2 == 0) {
			PayLineResult line = scene.winLines.get(0);
			scene.session.spinnerHelper.highlightWin(line.getLineIndex(),
					line.getCount());
		} else {
			scene.session.spinnerHelper.clearLines();
		}
		// index is never reset; only its parity matters.
		index++;
	}
}
