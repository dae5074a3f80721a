/*
 * Holds the player's profile as a snapshot: each value is set by the constructor and read back
 * through getters, and no setter exists, so the scalar values never change after construction.
 */
package com.valvolio.slotRush2.model;

import java.util.ArrayList;

/**
 * The player's profile as the server's MyInfo answers it; every field is fixed at construction.
 */
public class UserInfo {

	private String name;

	private String token;

	private String userId;

	private int coins;

	private int diamond;

	private int experience;

	private int propsX2;
	private int propsX3;
	private int propsX5;

	/**
	 * The day of the daily prize, 1 to 7.
	 */
	private int days;

	/**
	 * cards and amounts are separate lists; nothing here keeps their lengths equal or pairs them
	 * by index.
	 */
	private ArrayList<String> cards;

	private ArrayList<Integer> amounts;

	private int today;

	private int tradeCount;

	private int firstTradeStatus;
	public UserInfo(String name, String token, String userId, int coins, int diamond, int experience, int propsX2, int propsX3,
			int propsX5, int days, ArrayList<String> cards, ArrayList<Integer> amounts, int today, int tradeCount, int firstTradeStatus) {
		this.name = name;
		this.token = token;
		this.userId = userId;
		this.coins = coins;
		this.diamond = diamond;
		this.experience = experience;
		this.propsX2 = propsX2;
		this.propsX3 = propsX3;
		this.propsX5 = propsX5;
		this.days = days;
		// Both lists are kept as the very objects passed in and returned by their getters without
		// copying, so changes made through the caller's list or a getter's result show up in this
		// UserInfo.
		this.cards = cards;
		this.amounts = amounts;
		this.today = today;
		this.tradeCount = tradeCount;
		this.firstTradeStatus = firstTradeStatus;
	}
	public int getCoins() {
		return coins;
	}
	public int getDiamond() {
		return diamond;
	}
	public int getExperience() {
		return experience;
	}
	public int getPropsX2() {
		return propsX2;
	}
	public int getPropsX3() {
		return propsX3;
	}
	public int getPropsX5() {
		return propsX5;
	}
	public ArrayList<String> getCards() {
		return cards;
	}
	public ArrayList<Integer> getAmounts() {
		return amounts;
	}
	/**
	 * Returns days unchanged, the daily prize day, so a profile built with days 3 reports 3.
	 */
	public int getCurrentLevel() {
		return days;
	}
	public int getTradeCount() {
		return tradeCount;
	}
	public int getFirstTradeStatus() {
		return firstTradeStatus;
	}
}
