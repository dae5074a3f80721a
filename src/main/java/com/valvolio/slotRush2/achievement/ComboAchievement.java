/*
 * Unlocks once the stored combo progress reaches the threshold, checked on each update while still
 * locked. onStart sets the combo progress back to zero, so counting restarts from there.
 */
package com.valvolio.slotRush2.achievement;

import com.valvolio.slotRush2.model.Reward;

public class ComboAchievement extends Achievement {

	private int threshold = 0;

	public ComboAchievement(int level, int points, String name, String description, int threshold, Reward reward, boolean unlocked) {
		super(level, points, name, description, reward, unlocked);
		this.threshold = threshold;
	}

	@Override
	public void onStart() {
		settings.setComboProgress(0L);
	}

	@Override
	public void onUpdate() {
		if (!this.unlocked) 
			if (settings.getComboProgress() >= threshold) 
				this.unlock();
	}
}
