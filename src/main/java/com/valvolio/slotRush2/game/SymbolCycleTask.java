/*
 * Timer task that, while the board is not running, highlights one winning pay line per tick and
 * wraps index back to 0 after the last line.
 */
package com.valvolio.slotRush2.game;

import com.valvolio.slotRush2.model.PayLineResult;

import java.util.TimerTask;

class SymbolCycleTask extends TimerTask {

	final SlotBoard scene;
	int index = 0;

	SymbolCycleTask(SlotBoard scene) {
		this.scene = scene;
	}

	@Override
	public void run() {
		if (scene.running) {
			return;
		}
		// An empty winLines list makes this get throw.
		PayLineResult line = scene.winLines.get(index);
		scene.session.spinnerHelper.highlightWin(line.getLineIndex(),
				line.getCount());
		index++;
		if (index >= scene.winLines.size()) {
			index = 0;
		}
	}
}
