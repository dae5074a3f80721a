/*
 * Touch handler for a SlotScene button that toggles autoPlay. While the scene is not busy it plays
 * a sound and toggles the glow. On a g event it blinks, stops the reel timers, and applies either
 * baseLineCount and minBet (when autoPlay is set) or the pair from computeLevelLimits. autoPlay
 * flips only when isValidBet accepts that pair.
 */
package com.valvolio.slotRush2.game;

import org.andengine.opengl.c.d.b;
import org.andengine.opengl.d.e;

class ConfirmButton extends BlinkOverlay {

	final SlotScene scene;

	ConfirmButton(SlotScene scene, float pX, float pY, b texture, e vbo) {
		super(pX, pY, texture, vbo);
		this.scene = scene;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		boolean handled = true;

		if (scene.busy) {
			handled = false;
		} else {
			scene.audioManager.playSoundWithVolume(
					scene.audioManager.checkLineSound, 80.0F);

			if (pSceneTouchEvent.f())
				showGlow();
			else
				hideGlow();

			if (pSceneTouchEvent.g()) {
				startBlink();
				scene.gameScene.reelGroup.stopTimers();
				// A primary label of 0 only resets the display and consumes the touch.
				if ((Integer) scene.primaryLabel.I() == 0) {
					scene.resetDisplay();
					return handled;
				}

				int lines, bet;
				if (scene.autoPlay) {
					lines = scene.baseLineCount;
					bet = scene.minBet;
				} else {
					int[] limits = scene.computeLevelLimits();
					lines = limits[0];
					bet = limits[1];
				}

				if (scene.isValidBet(lines, bet)) {
					// The flip happens before the labels are set, so the later autoPlay checks see
					// the new state.
					scene.autoPlay = !scene.autoPlay;
					scene.currentBet = bet;
					scene.displays.setSymbolLater(scene.firstRowCell,
							scene.displays.linesDisplay, lines);
					scene.primaryLabel.a(lines);
					scene.gameScene.spinnerHelper.showLines(lines);
					scene.secondaryLabel.a(bet + "");
					scene.displays.setSymbolLater(scene.secondRowCell,
							scene.displays.betDisplay, bet);
					// The label is set again, this time with a level index: the last one when
					// autoPlay is now on, otherwise 0.
					scene.secondaryLabel.a(scene.autoPlay ? scene.betLevels.size() - 1 : 0);
					scene.displays.attachSymbol(scene.totalBetBox,
							scene.displays.totalBetDisplay, lines * bet);
					return handled;
				}

			}

			// Touches not consumed above reach the parent handler. These include g events whose
			// pair fails isValidBet.
			handled = super.a(pSceneTouchEvent, pTouchAreaLocalX,
					pTouchAreaLocalY);
		}
		return handled;
	}
}
