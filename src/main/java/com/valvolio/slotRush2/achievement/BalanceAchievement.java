/*
 * Unlocks once the player's stored balance progress reaches the threshold. onStart resets that
 * progress to zero, and onUpdate makes the check only while the achievement is still locked.
 */
package com.valvolio.slotRush2.achievement;

import com.valvolio.slotRush2.model.Reward;

public class BalanceAchievement extends Achievement {

	private int threshold;

	public BalanceAchievement(int level, int points, String name, String description, int threshold, Reward reward, boolean unlocked) {
		super(level, points, name, description, reward, unlocked);
		this.threshold = threshold;

	}

	@Override
	public void onStart() {
		settings.setBalanceProgress(0);
	}

	@Override
	public void onUpdate() {
		if (!this.unlocked) {
			if (settings.getBalanceProgress() >= threshold) {
				this.unlock();
			}
		}
	}
}
