/*
 * On each spin, checks whether the stored bet progress has reached the threshold and unlocks then.
 * Unlike the other counters, it resets nothing in onStart.
 */
package com.valvolio.slotRush2.achievement;

import com.valvolio.slotRush2.model.Reward;

public class BetAchievement extends Achievement {

	private int threshold = 0;

	public BetAchievement(int level, int points, String name, String description, int threshold, Reward reward, boolean unlocked) {
		super(level, points, name, description, reward, unlocked);
		this.threshold = threshold;
	}

	@Override
	public void onSpin() {
		if (!this.unlocked) 
			if (settings.getBetProgress() >= threshold) 
				this.unlock();
	}
}
