/*
 * The threshold picks the trigger. Event data equal to it unlocks on an event or event end. A
 * threshold of 0 unlocks on any balance change. Thresholds 3, 4 and 5 unlock on a spin whose
 * stored line match equals them. A threshold of 9 unlocks on a spin once line progress reaches 25.
 */
package com.valvolio.slotRush2.achievement;

import com.valvolio.slotRush2.model.Reward;

public class LineAchievement extends Achievement {

	private int threshold;

	public LineAchievement(int level, int points, String name, String description, int threshold, Reward reward, boolean unlocked) {
		super(level, points, name, description, reward, unlocked);
		this.threshold = threshold;
	}

	@Override
	public void onStart() {
		// -1 matches no case in onSpin, so a spin unlocks nothing by line match until a new match
		// is stored.
		settings.setLineMatch(-1);
	}

	@Override
	public void onEvent(int data) {
		if ((threshold == data) && !this.unlocked)
			this.unlock();
	}
	
	@Override
	public void onEventEnd(int data) {
		if ((threshold == data) && !this.unlocked)
			this.unlock();
	}

	@Override
	public void onBalanceChanged() {
		if ((threshold == 0) && !this.unlocked)
			this.unlock();
	}

	@Override
	public void onSpin() {
		if (!this.unlocked) {
			switch (settings.getLineMatch()) {
			case 3: if (threshold == 3) this.unlock(); break;
			case 4: if (threshold == 4) this.unlock(); break;
			case 5: if (threshold == 5) this.unlock(); break;
			}

			// Example: with threshold 9, a line progress of 25 or more unlocks on the next spin,
			// whatever the line match is.
			if (threshold == 9 && settings.getLineProgress()>=25)
				this.unlock();
		}
	}
}
