/*
 * Holds a list of recommended products in a subclass of NetworkResult. The outer class keeps one
 * DataBean, whose list holds ShopRecommendArray entries with name, pictures, prices, status codes,
 * a sales count and a shop id. Values are stored and returned unchanged.
 */
package com.privoro.seaeyes.bean;

import java.util.List;

public class MallShopRecommendResult extends NetworkResult {

    /**
     * Null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Stored reference, returned without copying; null if never set.
         */
        private List<ShopRecommendArray> shopRecommendArray;

        public List<ShopRecommendArray> getShopRecommendArray() {
            return shopRecommendArray;
        }

        public void setShopRecommendArray(List<ShopRecommendArray> shopRecommendArray) {
            this.shopRecommendArray = shopRecommendArray;
        }
    }

    public static class ShopRecommendArray {
        /**
         * albumPics is a single String; any splitting into several pictures is left to the caller.
         */
        private String albumPics;
        private String name;
        /**
         * newStatus and recommandStatus are int codes that read 0 when unset.
         */
        private int newStatus;
        /**
         * price and promotionPrice are text, so comparing them needs parsing first.
         */
        private String price;
        private String promotionPrice;
        private int recommandStatus;
        /**
         * sale is an int count, so 0 means either none or not filled.
         */
        private int sale;
        private int shopId;

        public String getAlbumPics() {
            return albumPics;
        }

        public String getName() {
            return name;
        }

        public int getNewStatus() {
            return newStatus;
        }

        public String getPrice() {
            return price;
        }

        public String getPromotionPrice() {
            return promotionPrice;
        }

        public int getRecommandStatus() {
            return recommandStatus;
        }

        public int getSale() {
            return sale;
        }

        public int getShopId() {
            return shopId;
        }

        public void setAlbumPics(String albumPics) {
            this.albumPics = albumPics;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNewStatus(int newStatus) {
            this.newStatus = newStatus;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setRecommandStatus(int recommandStatus) {
            this.recommandStatus = recommandStatus;
        }

        public void setSale(int sale) {
            this.sale = sale;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }
    }
}
