/*
 * Holds a goods detail response: data is a DataBean describing one product. It has text fields,
 * int status flags, a price string and two lists: SkuStockArray entries and
 * ProductAttributeValueArray key/value pairs. Each SkuStockArray carries its own price,
 * promotionPrice, picture, code, spData and isCollect, separate from the product-level fields. All
 * accessors store and return fields unchanged. Nothing here picks a SKU, totals stock or links the
 * product fields to the SKU fields, so that logic rests with callers.
 */
package com.privoro.seaeyes.bean;

import java.util.List;

public class MallGoodsDetailResult extends NetworkResult {

    private DataBean data;
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class SkuStockArray {

        private int skuId;
        private String pic;
        /**
         * price and promotionPrice are strings, so comparing them or choosing the lower one needs
         * parsing by the caller, and a null promotionPrice is returned as null.
         */
        private String price;
        private String promotionPrice;
        private String skuCode;
        /**
         * Plain text returned as received; this class doesn't split or interpret it.
         * OrderCommentArrayV2 holds a field of the same name in the same way.
         */
        private String spData;
        /**
         * Independent of DataBean.isCollect: changing one through its setter leaves the other as
         * it was.
         */
        private int isCollect;

        public int getIsCollect() {
            return isCollect;
        }

        public String getPic() {
            return pic;
        }

        public String getPrice() {
            return price;
        }

        public String getPromotionPrice() {
            return promotionPrice;
        }

        public String getSkuCode() {
            return skuCode;
        }

        public int getSkuId() {
            return skuId;
        }

        public String getSpData() {
            return spData;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPromotionPrice(String promotionPrice) {
            this.promotionPrice = promotionPrice;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public void setSpData(String spData) {
            this.spData = spData;
        }
    }

    public static class ProductAttributeValueArray {

        /**
         * Stored as given, so duplicate or null keys are kept, and this class does no lookup by
         * key.
         */
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class DataBean {

        private String name;
        /**
         * albumPics and detailPics are each a single string, not a list; any splitting into
         * several pictures is left to callers.
         */
        private String albumPics;
        private String videoLink;
        private String videoPic;
        private int sale;
        private String services;
        /**
         * newStatus, publishStatus and recommandStatus are ints whose values this class doesn't
         * check, so unset ones read as 0.
         */
        private int newStatus;
        private int publishStatus;
        private int recommandStatus;
        /**
         * Product-level price text, held apart from the per-SKU prices with no check that it
         * matches any of them.
         */
        private String price;
        /**
         * An int here, while DiveShopTickerBean keeps its shopId as a String, so comparing across
         * the two needs a conversion.
         */
        private int shopId;
        private String description;
        private int isCollect;
        private String detailPics;
        /**
         * Both lists are returned as stored, possibly null, and share references with whatever
         * list was passed to their setters.
         */
        private List<SkuStockArray> skuStockArray;
        private List<ProductAttributeValueArray> productAttributeValueArray;

        public String getAlbumPics() {
            return albumPics;
        }

        public String getDescription() {
            return description;
        }

        public String getDetailPics() {
            return detailPics;
        }

        public int getIsCollect() {
            return isCollect;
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

        public List<ProductAttributeValueArray> getProductAttributeValueArray() {
            return productAttributeValueArray;
        }

        public int getPublishStatus() {
            return publishStatus;
        }

        public int getRecommandStatus() {
            return recommandStatus;
        }

        public int getSale() {
            return sale;
        }

        public String getServices() {
            return services;
        }

        public int getShopId() {
            return shopId;
        }

        public List<SkuStockArray> getSkuStockArray() {
            return skuStockArray;
        }

        public String getVideoLink() {
            return videoLink;
        }

        public String getVideoPic() {
            return videoPic;
        }

        public void setAlbumPics(String albumPics) {
            this.albumPics = albumPics;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDetailPics(String detailPics) {
            this.detailPics = detailPics;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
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

        public void setProductAttributeValueArray(List<ProductAttributeValueArray> productAttributeValueArray) {
            this.productAttributeValueArray = productAttributeValueArray;
        }

        public void setPublishStatus(int publishStatus) {
            this.publishStatus = publishStatus;
        }

        public void setRecommandStatus(int recommandStatus) {
            this.recommandStatus = recommandStatus;
        }

        public void setSale(int sale) {
            this.sale = sale;
        }

        public void setServices(String services) {
            this.services = services;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public void setSkuStockArray(List<SkuStockArray> skuStockArray) {
            this.skuStockArray = skuStockArray;
        }

        public void setVideoLink(String videoLink) {
            this.videoLink = videoLink;
        }

        public void setVideoPic(String videoPic) {
            this.videoPic = videoPic;
        }
    }
}
