package com.valvolio.slotRush2.achievement;

import com.valvolio.slotRush2.model.Reward;

/**
 * Unlocks once the stored win progress reaches the threshold, checked on each update while still
 * locked. onStart sets the win progress back to zero, so only later wins count.
 */
public class WinAchievement extends Achievement {

	private int threshold = 0;

	public WinAchievement(int level, int points, String name, String description, int threshold, Reward reward, boolean unlocked) {
		super(level, points, name, description, reward, unlocked);
		this.threshold = threshold;
	}

	@Override
	public void onStart() {
		settings.setWinProgress(0L);
	}

	@Override
	public void onUpdate() {
		if (!this.unlocked) {
			if (settings.getWinProgress() >= threshold) {
				this.unlock();
			}
		}
	}
}
