/*
 * Holds the full detail of one order: product and shop, payment, delivery address, contact
 * numbers, usage counts and timestamps, all set from outside. It implements Serializable and its
 * fields are Strings and primitives, so a whole instance can be written to a stream or put in an
 * Android Intent or Bundle. The address, area, city and province getters turn null, empty or the
 * text "null" into "", while every other getter returns its field untouched. Numeric fields read 0
 * and String fields read null when never set.
 */
package com.privoro.seaeyes.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class OrderDetailBean implements Serializable {
    private String orderId;
    private String shopId;
    private String productId;
    private String productCover;
    private String productName;
    private int count;
    private String company;
    private String effectiveDate;
    private String itemId;
    /**
     * Kept as the double that was set; no rounding or formatting happens here.
     */
    private double orderMoney;
    private String createdTime;
    private String refundStatus;

    private String shopName;
    private String shopCover;


    private int payType;
    private String userId;
    private String updatedTime;
    private String area;
    private String areaCode;
    private String city;
    private String province;
    private String telephone;
    private String address;
    private String mobile;
    private String remark;
    private String ip;
    /**
     * Raw integer status that reads 0 when never set, indistinguishable from an explicit 0.
     */
    private int status;
    /**
     * A String rather than a boolean; nothing here parses or interprets it.
     */
    private String isDel;
    private int usageCount;
    private String payTime;
    private String id;
    private int buyNum;
    /**
     * Kept as text, so any numeric parsing or formatting is the caller's job.
     */
    private String shopBalance;
    private String type;

    /**
     * A long, unlike the String time fields; this class does no conversion between them.
     */
    private long systemDate;

    public String getAddress() {
        // TextUtils.isEmpty rejects null and "" first, then equals rejects the literal "null", so
        // e.g. address = "null" yields "". The null check has to run first or equals would throw
        // on a null field.
        return !TextUtils.isEmpty(address) && !address.equals("null") ? address : "";
    }

    public String getArea() {
        // Normalized like getAddress; a null, empty or "null" area returns "".
        return !TextUtils.isEmpty(area) && !area.equals("null") ? area : "";
    }

    public String getAreaCode() {
        // Returned raw, unlike area, so a null or "null" areaCode reaches the caller unchanged.
        return areaCode;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public String getCity() {
        // Normalized like getAddress, so callers can concatenate city text without null checks.
        return !TextUtils.isEmpty(city) && !city.equals("null") ? city : "";
    }

    public int getCount() {
        return count;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getEffectiveDate() {
        // Raw here, unlike OrderBean.getEffectiveDate, which normalizes its field of the same
        // name.
        return effectiveDate;
    }

    public String getId() {
        return id;
    }

    public String getIp() {
        return ip;
    }

    public String getIsDel() {
        return isDel;
    }

    public String getItemId() {
        return itemId;
    }

    public String getMobile() {
        // Returned raw; no empty or "null" check is applied to contact fields.
        return mobile;
    }

    public String getOrderId() {
        return orderId;
    }

    public double getOrderMoney() {
        return orderMoney;
    }

    public String getPayTime() {
        return payTime;
    }

    public int getPayType() {
        return payType;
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

    public String getProvince() {
        // Normalized like getAddress; "null" or null becomes "".
        return !TextUtils.isEmpty(province) && !province.equals("null") ? province : "";
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public String getRemark() {
        return remark;
    }

    public String getShopBalance() {
        return shopBalance;
    }

    public String getShopCover() {
        return shopCover;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public int getStatus() {
        return status;
    }

    public long getSystemDate() {
        return systemDate;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getType() {
        return type;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public int getUsageCount() {
        return usageCount;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Stores the raw value; normalization happens only on read in getAddress, so the field itself
     * can still hold "null".
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setCity(String city) {
        this.city = city;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIsDel(String isDel) {
        this.isDel = isDel;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderMoney(double orderMoney) {
        this.orderMoney = orderMoney;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPayType(int payType) {
        this.payType = payType;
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

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShopBalance(String shopBalance) {
        this.shopBalance = shopBalance;
    }

    public void setShopCover(String shopCover) {
        this.shopCover = shopCover;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSystemDate(long systemDate) {
        this.systemDate = systemDate;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setUsageCount(int usageCount) {
        this.usageCount = usageCount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
