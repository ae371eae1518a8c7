/*
 * Holds one order row: product and shop names and covers, money amounts as doubles, status,
 * quantities and times. Every field is returned as stored except effectiveDate, which is
 * normalized so that null, empty or the literal text "null" all become "". Each field has a
 * matching setter, and no value is validated or derived from another.
 */
package com.privoro.seaeyes.bean;

import android.text.TextUtils;

public class OrderBean {

    private String orderId;
    private String productCover;
    private String productName;
    private String shopName;
    private String shopCover;
    private String company;
    private String effectiveDate;
    /**
     * Kept as the double that was set; no rounding or currency formatting is applied in this
     * class.
     */
    private double orderMoney;
    private double orderSumMoney;
    private String createdTime;
    /**
     * Raw integer status; this class gives its values no meaning and reads 0 when unset.
     */
    private int status;
    private int buyNum;
    private int count;
    private String productId;

    public int getBuyNum() {
        return buyNum;
    }

    public String getCompany() {
        return company;
    }

    public int getCount() {
        return count;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getEffectiveDate() {
        // TextUtils.isEmpty covers null and length zero, then equals catches the four-letter text
        // "null"; e.g. "null" gives "" while any other non-empty text comes back unchanged. The
        // order matters: calling equals first would throw on a null field.
        return !TextUtils.isEmpty(effectiveDate) && !effectiveDate.equals("null") ? effectiveDate : "";
    }

    public String getOrderId() {
        return orderId;
    }

    public double getOrderMoney() {
        return orderMoney;
    }

    public double getOrderSumMoney() {
        return orderSumMoney;
    }

    public String getProductCover() {
        return productCover;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getShopCover() {
        return shopCover;
    }

    public String getShopName() {
        return shopName;
    }

    public int getStatus() {
        return status;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderMoney(double orderMoney) {
        this.orderMoney = orderMoney;
    }

    public void setOrderSumMoney(double orderSumMoney) {
        this.orderSumMoney = orderSumMoney;
    }

    public void setProductCover(String productCover) {
        this.productCover = productCover;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setShopCover(String shopCover) {
        this.shopCover = shopCover;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
