/*
 * Holds a list of after-sale entries under data.afterSalesV2Array, each with order, product,
 * price, quantity and state fields. overdue is the only field with a setter, so it alone can
 * change after the entries are filled; every other value is read as stored.
 */
package com.privoro.seaeyes.bean;

import java.util.List;

/**
 * A reply of the server as its screens read it: code and msg (NetworkResult) and data,
 * parsed by JsonUtil, with the fields that the callers read.
 */
public class MallAfterSalesListResult extends NetworkResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class AfterSalesV2Array {
        private String orderSn;
        private String pic;
        private String name;
        private String spData;
        private String price;
        /**
         * quantity is a String here while orderId, itemId and productId are ints, so a caller must
         * parse it before doing any count arithmetic.
         */
        private String quantity;
        private String receiveTime;
        private int baoxiuqi;
        /**
         * Starts false when the key is absent and then holds whatever setOverdue last stored.
         */
        private boolean overdue;
        /**
         * Raw int code; this class defines no meanings for it.
         */
        private int status;
        private int productId;
        private int orderId;
        private int itemId;
        private String payAmount;

        public String getOrderSn() {
            return orderSn;
        }

        public String getPic() {
            return pic;
        }

        public String getName() {
            return name;
        }

        public String getSpData() {
            return spData;
        }

        public String getPrice() {
            return price;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public int getBaoxiuqi() {
            return baoxiuqi;
        }

        public boolean isOverdue() {
            return overdue;
        }

        public void setOverdue(boolean overdue) {
            this.overdue = overdue;
        }

        public int getStatus() {
            return status;
        }

        public int getProductId() {
            return productId;
        }

        public int getOrderId() {
            return orderId;
        }

        public int getItemId() {
            return itemId;
        }

        public String getPayAmount() {
            return payAmount;
        }
    }

    public static class DataBean {
        /**
         * Null when the key is absent.
         */
        private List<AfterSalesV2Array> afterSalesV2Array;

        public List<AfterSalesV2Array> getAfterSalesV2Array() {
            return afterSalesV2Array;
        }
    }
}
