/*
 * Holds a dive shop detail response: identity, contact and address strings, status and type codes,
 * coordinates, and string lists such as pictures, services and payment options. Eight string
 * getters (address, areaCode, country, divingShopCover, divingShopName, email, introduce,
 * telephone) return an empty literal when StringUtils2.isEmpty reports the field empty. Every
 * other getter returns the raw field. Setters store values as given, so the empty mapping happens
 * at every read rather than once at write.
 */
package com.privoro.seaeyes.bean;

import java.util.List;

import app.util.StringUtils2;

public class DiveShopDetailBean extends NetworkResult {

    /**
     * Null until setData or a deserializer fills it, so callers check getData() before reaching
     * any DataBean field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String userId;
        private String divingShopId;
        private String divingShopCover;
        private String divingShopName;
        private String address;
        /**
         * The language fields addressLanguage, nameLanguage and introduceLanguage get no empty
         * mapping, unlike address and introduce, so callers receive them raw.
         */
        private String addressLanguage;
        private String areaCode;
        private String telephone;
        private String nameLanguage;
        private String email;
        /**
         * examine, status and type are bare int codes that default to 0 when absent; no constants
         * for them are defined here.
         */
        private int examine;
        private int status;
        private int type;
        private String country;
        private String introduce;
        private String introduceLanguage;
        private String city;
        private String province;
        /**
         * Coordinates default to 0.0 when not set, which is also a valid position, so 0.0 alone
         * does not show that a value was missing.
         */
        private double latitude;
        private double longitude;
        /**
         * The six lists are returned and stored by reference and may be null. Getters named
         * get...List read fields without that suffix; for example, getPicList reads pic.
         */
        private List<String> pic;
        private List<String> organ;
        private List<String> facilities;
        private List<String> language;
        private List<String> service;
        private List<String> payment;

        /**
         * Example: with address empty, getAddress() yields the empty literal while the field keeps
         * its stored value until a later setAddress replaces it.
         */
        public String getAddress() {
            return StringUtils2.isEmpty(address)? "" : address;
        }

        public String getAddressLanguage() {
            return addressLanguage;
        }

        public String getAreaCode() {
            return StringUtils2.isEmpty(areaCode)? "" : areaCode;
        }

        /**
         * city and province have no empty mapping, unlike country, so an address line built from
         * all three needs its own checks.
         */
        public String getCity() {
            return city;
        }

        public String getCountry() {
            return StringUtils2.isEmpty(country)? "" : country;
        }

        public String getDivingShopCover() {
            return StringUtils2.isEmpty(divingShopCover)? "" : divingShopCover;
        }

        /**
         * Returned raw; no empty mapping or default id is applied, unlike the "0" channel id in
         * ChannelListBean.
         */
        public String getDivingShopId() {
            return divingShopId;
        }

        public String getDivingShopName() {
            return StringUtils2.isEmpty(divingShopName)? "" : divingShopName;
        }

        /**
         * Same empty mapping as the other contact getters, applied on every call.
         */
        public String getEmail() {
            return StringUtils2.isEmpty(email)? "" : email;
        }

        public int getExamine() {
            return examine;
        }

        /**
         * Returned as stored, so adding to the returned list changes this bean's data.
         */
        public List<String> getFacilitiesList() {
            return facilities;
        }

        public String getIntroduce() {
            return StringUtils2.isEmpty(introduce)? "" : introduce;
        }

        public String getIntroduceLanguage() {
            return introduceLanguage;
        }

        public List<String> getLanguageList() {
            return language;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getNameLanguage() {
            return nameLanguage;
        }

        public List<String> getOrganList() {
            return organ;
        }

        public List<String> getPaymentList() {
            return payment;
        }

        public List<String> getPicList() {
            return pic;
        }

        public String getProvince() {
            return province;
        }

        public List<String> getServiceList() {
            return service;
        }

        public int getStatus() {
            return status;
        }

        public String getTelephone() {
            return StringUtils2.isEmpty(telephone)? "" : telephone;
        }

        public int getType() {
            return type;
        }

        /**
         * userId is returned raw, with no empty mapping.
         */
        public String getUserId() {
            return userId;
        }

        /**
         * No trimming or checks on write; the getter applies the empty mapping later.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public void setAddressLanguage(String addressLanguage) {
            this.addressLanguage = addressLanguage;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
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

        public void setEmail(String email) {
            this.email = email;
        }

        public void setExamine(int examine) {
            this.examine = examine;
        }

        public void setFacilitiesList(List<String> facilities) {
            this.facilities = facilities;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setIntroduceLanguage(String introduceLanguage) {
            this.introduceLanguage = introduceLanguage;
        }

        public void setLanguageList(List<String> language) {
            this.language = language;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setNameLanguage(String nameLanguage) {
            this.nameLanguage = nameLanguage;
        }

        public void setOrganList(List<String> organ) {
            this.organ = organ;
        }

        public void setPaymentList(List<String> payment) {
            this.payment = payment;
        }

        public void setPicList(List<String> pic) {
            this.pic = pic;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setServiceList(List<String> service) {
            this.service = service;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
