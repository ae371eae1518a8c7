/*
 * Response wrapper for a single product, adding a DataBean payload that, unlike several sibling
 * results, also has a setter. DataBean holds the product's id, cover, name, picture list, price
 * and scorePrice, descriptive texts, freight, limits and remaining count. Every getter returns its
 * field as stored with no defaulting, and the picture list lives in the field pic but is reached
 * through getPicList and setPicList. No value is checked against another, such as the remaining
 * count against the limits.
 */
package com.privoro.seaeyes.bean;

import java.util.ArrayList;

public class PointsProductDetailsBean extends NetworkResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer PointsProductDetailsBean instance.
     */
    public static class DataBean {

        /**
         * 商品Id
         */
        private String id;
        /**
         * 商品封面
         */
        private String productCover;
        /**
         * 商品名称
         */
        private String productName;

        /**
         * Reached only through getPicList and setPicList; the list is shared by reference, so
         * edits made by a caller change this bean.
         */
        private ArrayList<String> pic;

        /**
         * price and scorePrice are ints, so no fractional amount can be held here; both read 0
         * when unset.
         */
        private int price;
        private int scorePrice;
        private String explain;
        /**
         * 单位
         */
        private String company;
        /**
         * 运费
         */
        private String freight;
        /**
         * int with no unit or meaning defined here; 0 when unset, like userLimit and
         * userLimitType.
         */
        private int commodityLimit;
        /**
         * 用户限制类别
         */
        private int userLimitType;
        /**
         * 用户限制
         */
        private int userLimit;
        private String introduce;
        /**
         * Raw integer status; no constants or checks for it exist in this class.
         */
        private int status;
        /**
         * 剩余数量
         */
        private int surplusNum;

        public int getCommodityLimit() {
            return commodityLimit;
        }

        public String getCompany() {
            return company;
        }

        public String getExplain() {
            return explain;
        }

        public String getFreight() {
            return freight;
        }

        public String getId() {
            return id;
        }

        public String getIntroduce() {
            return introduce;
        }

        public ArrayList<String> getPicList() {
            // Returns the same ArrayList instance that was stored, or null if none was set.
            return pic;
        }

        public int getPrice() {
            return price;
        }

        public String getProductCover() {
            return productCover;
        }

        public String getProductName() {
            return productName;
        }

        public int getScorePrice() {
            return scorePrice;
        }

        public int getStatus() {
            return status;
        }

        public int getSurplusNum() {
            // Raw count; this class does not compare it with commodityLimit or userLimit.
            return surplusNum;
        }

        public int getUserLimit() {
            return userLimit;
        }

        public int getUserLimitType() {
            return userLimitType;
        }

        public void setCommodityLimit(int commodityLimit) {
            this.commodityLimit = commodityLimit;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        /**
         * Keeps the caller's list by reference rather than copying it.
         */
        public void setPicList(ArrayList<String> pic) {
            this.pic = pic;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setProductCover(String productCover) {
            this.productCover = productCover;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setScorePrice(int scorePrice) {
            this.scorePrice = scorePrice;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSurplusNum(int surplusNum) {
            this.surplusNum = surplusNum;
        }

        public void setUserLimit(int userLimit) {
            this.userLimit = userLimit;
        }

        public void setUserLimitType(int userLimitType) {
            this.userLimitType = userLimitType;
        }


    }
}
