/*
 * Holds one ranking row with fields fixed at construction; getters expose name and currency.
 */
package com.valvolio.slotRush2.model;

/**
 * One row of the global ranking.
 */
public class RankingEntry {

	private String id;

	private String name;

	private int currency;

	private int experience;
	/**
	 * Arguments are stored as given, so a null name comes back null.
	 */
	public RankingEntry(String id, String name, int currency, int experience) {
		this.id = id;
		this.name = name;
		this.currency = currency;
		this.experience = experience;
	}
	public String getName() {
		return name;
	}
	public int getCurrency() {
		return currency;
	}
}
