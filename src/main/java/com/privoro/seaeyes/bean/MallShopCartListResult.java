/*
 * Holds the cart rows under data.cartArray, each with a cart id, a sku id, a product id, a
 * quantity, spec text, a name, a picture and two price strings. No field has a setter, so no value
 * in a row, chooise included, can be changed through these classes.
 */
package com.privoro.seaeyes.bean;

import java.util.List;

/**
 * A reply of the server as its screens read it: code and msg (NetworkResult) and data,
 * parsed by JsonUtil, with the fields that the callers read.
 */
public class MallShopCartListResult extends NetworkResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class CartArray {
        /**
         * Raw int flag with no constants here; it reads 0 when the key is absent.
         */
        private int chooise;
        private int cartId;
        private String spData;
        private int quantity;
        private String pic;
        private String productName;
        private String price;
        private int skuId;
        private String promotionPrice;
        /**
         * productId is a String here, unlike the int productId in the other mall beans.
         */
        private String productId;

        public int getChooise() {
            return chooise;
        }

        public int getCartId() {
            return cartId;
        }

        public String getSpData() {
            return spData;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getPic() {
            return pic;
        }

        public String getProductName() {
            return productName;
        }

        public String getPrice() {
            return price;
        }

        public int getSkuId() {
            return skuId;
        }

        public String getPromotionPrice() {
            return promotionPrice;
        }

        public String getProductId() {
            return productId;
        }
    }

    public static class DataBean {
        private List<CartArray> cartArray;

        public List<CartArray> getCartArray() {
            return cartArray;
        }
    }
}
