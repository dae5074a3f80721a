/*
 * Overrides no hook, so it never unlocks itself; only the constructor flag or code outside this
 * class changes its status.
 */
package com.valvolio.slotRush2.achievement;

import com.valvolio.slotRush2.model.Reward;

public class BasicAchievement extends Achievement {

	public BasicAchievement(int level, int points, String name, String description, Reward reward, boolean unlocked) {
		super(level, points, name, description, reward, unlocked);		
	}
}
