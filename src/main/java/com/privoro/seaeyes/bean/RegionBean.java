/*
 * Represents one place in a country, province, city and area hierarchy, with a code and a name at
 * each level. It is also reused for equipment entries through divingProductId and
 * divingProductName, plus two selection flags. Two pairs of fallback getters pick whichever level
 * is filled: getCode and getName start at country, while getAddressCode and getAddressName start
 * at province and can fall through to area. TextUtils.isEmpty treats null and "" alike, so an
 * empty string counts as absent.
 */
package com.privoro.seaeyes.bean;

import android.text.TextUtils;

public class RegionBean {

    private String areaCode;
    private String areaName;

    /**
     * Stored and returned unchanged; nothing here computes it from the names.
     */
    private String firstHanziCode;

    private String cityCode;
    private String cityName;

    private String countryCode;
    private String countryName;

    private String provinceCode;
    private String provinceName;

    private String divingProductId;
    /**
     * 器材名
     */
    private String divingProductName;

    /**
     * 是否选中
     */
    private boolean isSelect;
    /**
     * Separate from isSelect; the two booleans are set and read independently.
     */
    private boolean flag;


    /**
     * Fills only the equipment fields and leaves every region code and name null, so getCode and
     * getAddressCode return null for beans built this way.
     */
    public RegionBean(String divingProductName, String divingProductId) {
        this.divingProductName = divingProductName;
        this.divingProductId = divingProductId;
    }

    public String getAddressCode() {
        // Checks province first, then city, and otherwise returns area without a further check.
        // With provinceCode "" and cityCode "C1" the result is "C1". If all three are empty,
        // areaCode is returned as it is, possibly null.
        if (!TextUtils.isEmpty(provinceCode))
            return provinceCode;
        else if (!TextUtils.isEmpty(cityCode))
            return cityCode;
        else
            return areaCode;
    }

    public String getAddressName() {
        if (!TextUtils.isEmpty(provinceName))
            return provinceName;
        else if (!TextUtils.isEmpty(cityName))
            return cityName;
        else
            return areaName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCode() {
        // The same fallback moved up one level: country, then province, otherwise city. Area is
        // never consulted here, and getName mirrors this for names.
        if (!TextUtils.isEmpty(countryCode))
            return countryCode;
        else if (!TextUtils.isEmpty(provinceCode))
            return provinceCode;
        else
            return cityCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getDivingProductId() {
        return divingProductId;
    }

    public String getDivingProductName() {
        return divingProductName;
    }

    public String getFirstHanziCode() {
        return firstHanziCode;
    }

    public String getName() {
        if (!TextUtils.isEmpty(countryName))
            return countryName;
        else if (!TextUtils.isEmpty(provinceName))
            return provinceName;
        else
            return cityName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public boolean isFlag() {
        return flag;
    }

    public boolean isSelect() {
        return isSelect;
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

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setDivingProductId(String divingProductId) {
        this.divingProductId = divingProductId;
    }

    public void setDivingProductName(String divingProductName) {
        this.divingProductName = divingProductName;
    }

    public void setFirstHanziCode(String firstHanziCode) {
        this.firstHanziCode = firstHanziCode;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

}
