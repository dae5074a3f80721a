package com.valvolio.slotRush2.model;

/**
 * A mission or item reward; every field is fixed at construction. Items (x2, x3, x5) use id 3, 4
 * or 5, their multiplier and the index of their flash image.
 */
public class Reward {

	private int id;

	private int gold;

	private int exp;

	private int multiplier;

	private int flashIndex;

	private int coins;

	/**
	 * 0 gives coins, 1 a service item and 2 energy.
	 */
	private int type;

	private int itemType;

	private int count;

	private int energy;
	public Reward(int id, int gold, int exp, int multiplier, int flashIndex, int coins, int type, int itemType, int count,
			int energy) {
		this.id = id;
		this.gold = gold;
		this.exp = exp;
		this.multiplier = multiplier;
		this.flashIndex = flashIndex;
		this.coins = coins;
		this.type = type;
		this.itemType = itemType;
		this.count = count;
		this.energy = energy;
	}
	public int getId() {
		return id;
	}
	public int getGold() {
		return gold;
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
		return coins;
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
