/*
 * Holds a shop's booking detail: its name, location parts, contact numbers, text fields, a list of
 * BusinessTime spans and a list of ProductList items. Each field is private and has a getter that
 * returns it as stored, with no setter, so nothing here changes or checks a value. An absent field
 * keeps its Java default: null for the strings and lists, zero for the numbers.
 */
package com.privoro.seaeyes.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data bean with the fields that its callers read, named as the JSON keys it is parsed from.
 */
public class BookingDetailBean {
    /**
     * Neither list is defaulted to an empty one, so either may be null and a caller should check
     * before iterating.
     */
    private List<BusinessTime> businessTimeList;
    private String introduce;
    private String shopName;
    private String province;
    private String city;
    private String area;
    private String address;
    private String shopCover;
    private String areaCode;
    private String telephone;
    private String mobile;
    private String notice;
    private List<ProductList> productList;

    public List<BusinessTime> getBusinessTimeList() {
        return businessTimeList;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getShopName() {
        return shopName;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getShopCover() {
        return shopCover;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNotice() {
        return notice;
    }

    public List<ProductList> getProductList() {
        return productList;
    }

    /**
     * Dates and times are four separate strings; nothing here parses them or checks that a start
     * comes before its end.
     */
    public static class BusinessTime {
        private String startDate;
        private String endDate;
        private String startTime;
        private String endTime;

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }

    /**
     * Only this nested class is Serializable, not BookingDetailBean. Its fields are all double,
     * int or String, so it serializes with no extra code.
     */
    public static class ProductList implements Serializable {
        /**
         * Both prices are double, unlike the String prices in the mall beans, so they can be
         * compared or summed directly; a missing value reads as 0.0.
         */
        private double marketPrice;
        private double productPrice;
        private String productName;
        private int count;
        private String company;
        private String productCover;
        private String productId;

        public double getMarketPrice() {
            return marketPrice;
        }

        public double getProductPrice() {
            return productPrice;
        }

        public String getProductName() {
            return productName;
        }

        public int getCount() {
            return count;
        }

        public String getCompany() {
            return company;
        }

        public String getProductCover() {
            return productCover;
        }

        public String getProductId() {
            return productId;
        }
    }
}
