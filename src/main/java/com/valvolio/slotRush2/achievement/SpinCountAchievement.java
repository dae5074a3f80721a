/*
 * Unlocks when the stored spin count has reached the threshold at a spin-count hook, checked only
 * while still locked. Nothing is reset in onStart.
 */
package com.valvolio.slotRush2.achievement;

import com.valvolio.slotRush2.model.Reward;

public class SpinCountAchievement extends Achievement {

	private int threshold = 0;

	public SpinCountAchievement(int level, int points, String name, String description, int threshold, Reward reward, boolean unlocked) {
		super(level, points, name, description, reward, unlocked);
		this.threshold = threshold;
	}

	@Override
	public void onSpinCount() {
		if (!this.unlocked) 
			if (settings.getSpinCount() >= threshold) 
				this.unlock();
	}
}
