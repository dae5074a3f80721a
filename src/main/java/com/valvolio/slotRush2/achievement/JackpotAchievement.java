/*
 * Unlocks once the stored jackpot progress reaches the threshold, checked on each update while
 * still locked. onStart resets the jackpot progress to zero, so earlier counts do not carry over.
 */
package com.valvolio.slotRush2.achievement;

import com.valvolio.slotRush2.model.Reward;

public class JackpotAchievement extends Achievement {

	private int threshold = 0;

	public JackpotAchievement(int level, int points, String name, String description, int threshold, Reward reward, boolean unlocked) {
		super(level, points, name, description, reward, unlocked);
		this.threshold = threshold;
	}

	@Override
	public void onStart() {
		settings.setJackpotProgress(0);
	}

	@Override
	public void onUpdate() {
		if (!this.unlocked) 
			if (settings.getJackpotProgress() >= threshold) 
				this.unlock();
	}
}
