/*
 * Unlocks when, at a level-up, the stored level progress has reached the threshold. onStart resets
 * that progress to zero, and the check runs only while still locked.
 */
package com.valvolio.slotRush2.achievement;

import com.valvolio.slotRush2.model.Reward;

public class LevelAchievement extends Achievement {

	private int threshold = 0;

	public LevelAchievement(int level, int points, String name, String description, int threshold, Reward reward, boolean unlocked) {
		super(level, points, name, description, reward, unlocked);
		this.threshold = threshold;
	}

	@Override
	public void onStart() {
		settings.setLevelProgress(0);
	}

	@Override
	public void onLevelUp() {
		if (!this.unlocked) 
			if (settings.getLevelProgress() >= threshold) 
				this.unlock();
	}
}
