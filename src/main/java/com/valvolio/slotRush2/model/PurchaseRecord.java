/*
 * Holds one purchase order with fields set once; several getters use other names: allInfo is
 * getServerInfo, marketType getPayType, purchaseTime getPayTime and status isSuccess.
 */
package com.valvolio.slotRush2.model;

/**
 * One product_order row, in the table's column order.
 */
public class PurchaseRecord {

	private String orderId;

	private String allInfo;

	private String marketType;

	private String productCode;

	/**
	 * A long passed through unchanged, in whatever unit the caller supplied.
	 */
	private long purchaseTime;

	private boolean status;
	public PurchaseRecord(String orderId, String allInfo, String marketType, String productCode, long purchaseTime,
			boolean status) {
		this.orderId = orderId;
		this.allInfo = allInfo;
		this.marketType = marketType;
		this.productCode = productCode;
		this.purchaseTime = purchaseTime;
		this.status = status;
	}
	public String getOrderId() {
		return orderId;
	}
	public String getServerInfo() {
		return allInfo;
	}
	public String getPayType() {
		return marketType;
	}
	public String getProductCode() {
		return productCode;
	}
	public long getPayTime() {
		return purchaseTime;
	}
	public boolean isSuccess() {
		return status;
	}
}
