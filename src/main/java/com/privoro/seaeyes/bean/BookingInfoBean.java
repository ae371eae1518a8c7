/*
 * Holds the product details shown on the booking page: the shop's name, cover and id, its
 * province, city, area and street address, and the product price. The constructor fills everything
 * except shopId, and most string getters turn null into an empty string so the values can be
 * joined for display.
 */
package com.privoro.seaeyes.bean;

/**
 * 预约页面商品信息
 *
 */

public class BookingInfoBean {

    /*
     * 地址省市区
     */
    private String address;
    private String area;
    private String province;
    private String city;
    /*
     * 所属店铺
     */
    private String shopName;
    private String shopCover;
    private String shopId;

    /*
     * 价格
     */
    private double productPrice;

    /**
     * The argument order is province, city, area, address, then shop name, cover and price; shopId
     * is not taken and stays null until setShopId is called.
     */
    public BookingInfoBean(String province, String city, String area, String address, String shopName, String shopCover, double productPrice) {
        this.area = area;
        this.address = address;
        this.province = province;
        this.city = city;
        this.shopName = shopName;
        this.shopCover = shopCover;
        this.productPrice = productPrice;
    }

    public String getAddress() {
        // Null becomes an empty string here and in the province, city, area and shop-name getters,
        // so joining them never prints null: province "A" with city null gives "A" + "" = "A".
        return address == null ? "" : address;
    }

    public String getArea() {
        return area == null ? "" : area;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public double getProductPrice() {
        // Kept as a double, so any rounding for display is done by the caller.
        return productPrice;
    }

    public String getProvince() {
        return province == null ? "" : province;
    }

    public String getShopCover() {
        // The cover and shop id are returned unchanged and may be null.
        return shopCover;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName == null ? "" : shopName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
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
}
