/*
 * Read-only record of a user id, name, currency, experience and gift count. All five are set in
 * the constructor and only getters follow, so changing one means building a new instance.
 */
package com.valvolio.slotRush2.model;

public class ItemInfo {

	private String userId;

	private String name;

	private int currency;

	private int experience;
	private int giftCount;
	public ItemInfo(String userId, String name,int currency, int experience,
			int giftCount) {
		this.userId = userId;
		this.name = name;
		this.currency = currency;
		this.experience = experience;
		this.giftCount = giftCount;
	}
	public String getUserId() {
		return userId;
	}
	public String getName() {
		return name;
	}
	public int getGiftCount() {
		return giftCount;
	}
	public int getCurrency() {
		return currency;
	}
	public int getExperience() {
		return experience;
	}
}
