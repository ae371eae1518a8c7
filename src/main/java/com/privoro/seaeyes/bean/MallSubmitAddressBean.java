/*
 * Holds one shop delivery address: contact name, phone with its area code, address text, an id and
 * a flag for whether it is the current address. It implements Serializable, so Java serialization
 * can write its Strings, int and boolean as they stand. toString prints every field.
 */
package com.privoro.seaeyes.bean;

import java.io.Serializable;

/**
 * @Description: 商城地址
 */
public class MallSubmitAddressBean implements Serializable {

    //是否是当前地址
    private boolean isYouAddress;
    private String name;
    private String mobileAreaCode;
    private String phone;
    private String address;

    /**
     * Int id that reads 0 until setAddressId runs.
     */
    private int addressId;

    public String getAddress() {
        return address;
    }

    public int getAddressId() {
        return addressId;
    }

    public String getMobileAreaCode() {
        return mobileAreaCode;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The getter and setter for the flag drop the is prefix, so accessor-based code sees the
     * property as youAddress.
     */
    public boolean isYouAddress() {
        return isYouAddress;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setMobileAreaCode(String mobileAreaCode) {
        this.mobileAreaCode = mobileAreaCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setYouAddress(boolean youAddress) {
        isYouAddress = youAddress;
    }

    /**
     * Includes the name and phone, so any printed or logged form of this bean carries the contact
     * details.
     */
    @Override
    public String toString() {
        return "MallSubmitAddressBean{" +
                "isYouAddress=" + isYouAddress +
                ", name='" + name + '\'' +
                ", mobileAreaCode='" + mobileAreaCode + '\'' +
                ", phone='" + phone + '\'' +
                ", address='" + address + '\'' +
                ", addressId=" + addressId +
                '}';
    }
}
