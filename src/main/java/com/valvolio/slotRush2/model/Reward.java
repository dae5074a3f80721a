package com.valvolio.slotRush2.model;

/**
 * A mission or item reward; every field is fixed at construction. Items (x2, x3, x5) pass their id
 * 3, 4 or 5 first, then their multiplier fourth and the index of their flash image fifth. A mission
 * (MissionManager) passes its gold first, then its experience and props count, the reward type
 * seventh. So the first value is read as the id, the gold and the coins alike; the sixth and
 * ninth values are read by no caller.
 */
public class Reward {

	private int id;

	private int exp;

	private int count;

	private int multiplier;

	private int flashIndex;

	/**
	 * 0 gives coins, 1 a service item and 2 energy.
	 */
	private int type;

	private int itemType;

	private int energy;
	public Reward(int id, int exp, int count, int multiplier, int flashIndex, int sixth, int type, int itemType, int ninth,
			int energy) {
		this.id = id;
		this.exp = exp;
		this.count = count;
		this.multiplier = multiplier;
		this.flashIndex = flashIndex;
		this.type = type;
		this.itemType = itemType;
		this.energy = energy;
	}
	public int getId() {
		return id;
	}
	public int getGold() {
		return id;
	}
	public int getExp() {
		return exp;
	}
	public int getMultiplier() {
		return multiplier;
	}
	public int getFlashIndex() {
		return flashIndex;
	}
	public int getType() {
		return type;
	}
	public int getCoins() {
		return id;
	}
	public int getItemType() {
		return itemType;
	}
	public int getCount() {
		return count;
	}
	public int getEnergy() {
		return energy;
	}
}
