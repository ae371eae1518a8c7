/*
 * Holds one delivery address as listed in AddressResult: receiver, phone and its area code, street
 * text, and province, city and area names and codes, plus an id and a default flag. Being
 * Serializable, it can be passed in an Intent or Bundle.
 */
package com.privoro.seaeyes.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {
    private String address;
    private String areaCode;
    private String areaName;
    private String cityCode;
    private String cityName;
    private String consignee;
    private int id;
    /**
     * Stored as an int; isDefault() counts only 1 as default, so 0, 2 or any other value reads as
     * not default.
     */
    private int isDefault;
    private String mobile;
    private String mobileAreaCode;
    private String provinceCode;
    private String provinceName;

    public String getAddress() {
        return address;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        // Treats both a null field and the literal text "null" as missing and returns an empty
        // string, so the area can be joined into a displayed address; the other getters return
        // their fields unchanged and may return null.
        if (areaName == null || areaName.equals("null")) {
            return "";
        }

        return areaName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getConsignee() {
        return consignee;
    }

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobileAreaCode() {
        return mobileAreaCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public boolean isDefault() {
        return isDefault == 1;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    /**
     * Takes the raw int, so setDefault(1) makes isDefault() return true and any other value makes
     * it false.
     */
    public void setDefault(int aDefault) {
        isDefault = aDefault;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileAreaCode(String mobileAreaCode) {
        this.mobileAreaCode = mobileAreaCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    @Override
    public String toString() {
        // Prints the raw areaName field, not the cleaned getter value, so a missing area shows as
        // null here.
        return "AddressBean{" +
                "consignee='" + consignee + '\'' +
                ", address='" + address + '\'' +
                ", mobile='" + mobile + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", cityName='" + cityName + '\'' +
                ", areaName='" + areaName + '\'' +
                ", areaCode='" + areaCode + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", provinceCode='" + provinceCode + '\'' +
                ", mobileAreaCode='" + mobileAreaCode + '\'' +
                ", id=" + id +
                ", isDefault=" + isDefault +
                '}';
    }

}
