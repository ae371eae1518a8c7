/*
 * Holds one diving shop entry as a plain data object: cover, name, id, an int type, location text
 * split into country, province, city and address, and two string lists. Every getter returns its
 * field unchanged. Any string or list can therefore come back null, and type comes back 0, when it
 * was never filled, so callers must check. The lists are stored by reference, so changes to a list
 * passed in or returned show up in this object.
 */
package com.privoro.seaeyes.bean;

import java.util.List;

public class DiveShopListBean {

    private String divingShopCover;
    private String divingShopName;
    private String divingShopId;
    private int type;
    private String city;
    private String country;
    private String address;
    private String province;
    /**
     * Reached through getOrganList and setOrganList, whose names differ from the field name, so
     * search for both when renaming or tracing uses.
     */
    private List<String> organ;
    private List<String> language;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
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

    public String getProvince() {
        return province;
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

    public void setProvince(String province) {
        this.province = province;
    }

    public void setType(int type) {
        this.type = type;
    }
}
