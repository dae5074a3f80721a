/*
 * Holds what one purchase request needs: sku, price, type ("inapp" or "subs"), developer payload
 * and request code. GoogleBilling.loadUrl reads it through the listener's getPaymentInfo. There is
 * no validation, so requestCode stays 0 and the strings stay null until set.
 */
package com.pay.geeksoftpay.model;

/**
 * 支付信息
 *
 */
public class PaymentInfo {

    /** 计费点 */
    private String sku;

    /** 价格 */
    private double price;

    /**
     * 内购/订阅
     * inapp 内购
     * subs 订阅
     */
    private String type;

    public String getType() {
        return type;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    private String payload;

    /** 请求码 */
    private int requestCode;

    public int getRequestCode() {
        return requestCode;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
