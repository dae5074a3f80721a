/*
 * Touch handler for a bet stepper button on SlotScene. While the scene is not busy it plays a
 * sound, shows the glow on f events and hides it otherwise, and on g events steps the index held
 * by stepper. With forward set, the index is the line count and the bet comes from the secondary
 * label; otherwise the index selects a betLevels entry for the current primary line count. A step
 * is kept only when isValidBet accepts the pair; a rejected pair resets the bet to minBet.
 */
package com.valvolio.slotRush2.game;

import org.andengine.opengl.c.d.b;
import org.andengine.opengl.d.e;

class BetIncreaseButton extends BlinkOverlay {

	private final boolean forward;
	final SlotScene owner;
	private final CenteredText stepper;
	private final int limit;

	BetIncreaseButton(SlotScene owner, float x, float y, b texture, e opts,
			CenteredText stepper, boolean forward, int limit) {
		super(x, y, texture, opts);
		this.owner = owner;
		this.stepper = stepper;
		this.forward = forward;
		this.limit = limit;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 touchEvent, float touchX, float touchY) {
		boolean handled = false;
		if (!owner.busy) {
			owner.audioManager.playSoundWithVolume(
					owner.audioManager.checkLineSound, 80.0F);

			if (touchEvent.f())
				showGlow();
			else
				hideGlow();

			if (touchEvent.g()) {
				owner.gameScene.reelGroup.stopTimers();
				// A primary label of 0 only resets the display, without stepping.
				if ((Integer) owner.primaryLabel.I() == 0) {
					owner.resetDisplay();
					return true;
				}
				if (stepper != null) {
					int idx = (Integer) stepper.I(), bet;
					if (forward) {
						// Forward wraps at limit to baseLineCount, so with limit 20 an idx of 20
						// becomes baseLineCount. Backward wraps at limit - 1 to 0, so with limit 5
						// the index runs 0 to 4 and then back to 0.
						if (idx >= limit) {
							idx = owner.baseLineCount;
						} else {
							idx++;
						}
					} else {
						if (idx >= limit - 1)
							idx = 0;
						else
							idx++;
					}
					int lines;
					if (forward) {
						bet = owner.betLevels.get((Integer) owner.secondaryLabel
								.I());
						lines = idx;
					} else {
						lines = (Integer) owner.primaryLabel.I();
						bet = owner.betLevels.get(idx);
					}
					if (owner.isValidBet(lines, bet)) {
						stepper.a(idx);
						if (forward) {
							owner.displays.setSymbolLater(owner.firstRowCell,
									owner.displays.linesDisplay, lines);
						} else {
							owner.displays.setSymbolLater(owner.secondRowCell,
									owner.displays.betDisplay, bet);
						}
						// The total bet is lines times bet. For example, 9 lines at 5 gives 45,
						// which goes both to betLabel and to the total bet display.
						owner.betLabel.a(lines * bet + "");
						owner.displays.attachSymbol(owner.totalBetBox, owner.displays.totalBetDisplay,
								lines * bet);
						owner.currentBet = bet;
						if (forward)
							owner.gameScene.spinnerHelper.showLines(idx);
					} else {
						owner.secondaryLabel.a(0);
						owner.displays.setSymbolLater(owner.secondRowCell,
								owner.displays.betDisplay, owner.minBet);
						owner.currentBet = owner.minBet;
					}
					return true;
				}
			}
			// Touches that are not g events, and g events with a null stepper, reach the parent
			// handler.
			handled = super.a(touchEvent, touchX, touchY);
		}
		return handled;
	}
}
