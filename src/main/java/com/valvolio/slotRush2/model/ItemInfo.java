package com.valvolio.slotRush2.model;

/**
 * Read-only product entry; every field is fixed at construction.
 */
public class ItemInfo {

	private String productId;

	private String productName;

	private int price;

	private int discount;
	private int count;
	/**
	 * The itemName argument is stored as productName.
	 */
	public ItemInfo(String productId, String itemName,int price, int discount,
			int count) {
		this.productId = productId;
		this.productName = itemName;
		this.price = price;
		this.discount = discount;
		this.count = count;
	}
	public String getProductId() {
		return productId;
	}
	public String getProductName() {
		return productName;
	}
	public int getCount() {
		return count;
	}
	public int getPrice() {
		return price;
	}
	public int getDiscount() {
		return discount;
	}
}
