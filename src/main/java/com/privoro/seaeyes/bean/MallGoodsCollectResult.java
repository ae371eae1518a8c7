/*
 * Holds the collected items under data.myShopCollect, each with a sku id, a product id, a name,
 * spec text and two price strings. select is the only field with a setter, so it can be toggled on
 * an item after the list is filled; it starts false.
 */
package com.privoro.seaeyes.bean;

import java.util.List;

/**
 * A reply of the server as its screens read it: code and msg (NetworkResult) and data,
 * parsed by JsonUtil, with the fields that the callers read.
 */
public class MallGoodsCollectResult extends NetworkResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class MyShopCollect {
        private boolean select;
        private int skuId;
        private String pic;
        private String productName;
        private String spData;
        /**
         * price and promotionPrice are separate strings; this class neither chooses between them
         * nor parses either one.
         */
        private String price;
        private String promotionPrice;
        private int productId;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getSkuId() {
            return skuId;
        }

        public String getPic() {
            return pic;
        }

        public String getProductName() {
            return productName;
        }

        public String getSpData() {
            return spData;
        }

        public String getPrice() {
            return price;
        }

        public String getPromotionPrice() {
            return promotionPrice;
        }

        public int getProductId() {
            return productId;
        }
    }

    public static class DataBean {
        private List<MyShopCollect> myShopCollect;

        public List<MyShopCollect> getMyShopCollect() {
            return myShopCollect;
        }
    }
}
