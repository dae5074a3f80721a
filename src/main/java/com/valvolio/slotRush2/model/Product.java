/*
 * Describes one purchasable pack; the constructor fixes every instance field and the getters
 * return them unchanged, while the static current is shared and written only from outside this
 * class.
 */
package com.valvolio.slotRush2.model;

/**
 * A pack sold through the pay channel. current holds the pack whose payment is in progress.
 */
public class Product {

	/**
	 * Starts null and holds whichever Product was last assigned; nothing here clears it.
	 */
	public static Product current;

	private String productId;

	private float price;

	private int gold;

	private int diamond;

	private int x2;
	private int x3;
	private int x5;
	public Product(String productId, float price, int gold, int diamond, int x2, int x3, int x5) {
		this.productId = productId;
		this.price = price;
		this.gold = gold;
		this.diamond = diamond;
		this.x2 = x2;
		this.x3 = x3;
		this.x5 = x5;
	}
	public String getProductId() {
		return productId;
	}
	public float getPrice() {
		return price;
	}
	public int getGold() {
		return gold;
	}
	public int getDiamond() {
		return diamond;
	}
	public int getX2() {
		return x2;
	}
	public int getX3() {
		return x3;
	}
	public int getX5() {
		return x5;
	}
}
