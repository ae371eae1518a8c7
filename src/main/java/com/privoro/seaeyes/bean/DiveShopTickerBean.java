/*
 * Holds one entry that mixes diving shop fields with shop fields (shopCover, shopName, shopId) and
 * a productPrice. Five text getters (address, city, country, province and shopName) turn null into
 * an empty string, so their results can be joined into display text without checks. The other
 * getters return the raw field and may give null: both ids, both covers, divingShopName and the
 * two lists. Setters store values as given, so a null set through them is still read back as "" by
 * those five getters.
 */
package com.privoro.seaeyes.bean;

import java.util.List;

public class DiveShopTickerBean {
    private String divingShopCover;
    private String divingShopName;
    private String divingShopId;
    private int type;
    private String city;
    private String country;
    private String address;
    private String province;
    private List<String> organ;
    /**
     * Like organ, it is reached only through getLanguageList and setLanguageList, is stored by
     * reference, and has no empty-list default.
     */
    private List<String> language;
    private String shopCover;
    private String shopName;
    private String shopId;
    /**
     * Defaults to 0.0 when never set, so a zero price and a missing one read the same.
     */
    private double productPrice;

    public String getAddress() {
        // Null becomes "" here, but an empty string stored by the setter comes back as is, so
        // callers can't tell a missing address from a blank one.
        if (address == null) {
            return "";
        }
        return address;
    }

    public String getCity() {
        if (city == null) {
            return "";
        }
        return city;
    }

    public String getCountry() {
        if (country == null) {
            return "";
        }
        return country;
    }

    public String getDivingShopCover() {
        return divingShopCover;
    }

    public String getDivingShopId() {
        return divingShopId;
    }

    public String getDivingShopName() {
        return divingShopName;
    }

    public List<String> getLanguageList() {
        return language;
    }

    public List<String> getOrganList() {
        return organ;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public String getProvince() {
        if (province == null) {
            return "";
        }
        return province;
    }

    public String getShopCover() {
        return shopCover;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        if (shopName == null){
            return "";
        }
        return shopName;
    }

    public int getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDivingShopCover(String divingShopCover) {
        this.divingShopCover = divingShopCover;
    }

    public void setDivingShopId(String divingShopId) {
        this.divingShopId = divingShopId;
    }

    public void setDivingShopName(String divingShopName) {
        this.divingShopName = divingShopName;
    }

    public void setLanguageList(List<String> language) {
        this.language = language;
    }

    public void setOrganList(List<String> organ) {
        this.organ = organ;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public void setProvince(String province) {
        this.province = province;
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

    public void setType(int type) {
        this.type = type;
    }
}
