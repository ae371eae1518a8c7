/*
 * Holds a set of orders in a subclass of NetworkResult. The outer class keeps one DataBean, whose
 * single list holds ShopOrderArray entries. Each entry is an order summary with its own list of
 * OrderItemArray product lines. All members are plain stored values with getters and setters, and
 * nothing is computed or checked. Each order also has a cancel-handler flag that is not derived
 * from the other fields and starts false.
 */
package com.privoro.seaeyes.bean;

import java.util.List;

public class MallMyShopOrderV1Result extends NetworkResult {

    /**
     * Null until setData runs, so a result without data leaves the whole chain unreachable.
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
         * Returned as the stored reference, so adding or removing orders through the getter
         * changes this bean. It is null if never set.
         */
        private List<ShopOrderArray> shopOrderArray;

        public List<ShopOrderArray> getShopOrderArray() {
            return shopOrderArray;
        }

        public void setShopOrderArray(List<ShopOrderArray> shopOrderArray) {
            this.shopOrderArray = shopOrderArray;
        }
    }

    /**
     * Summary of one order. Unlike the detail type in MallMyShopOrderInfoV1Result, it carries
     * orderId and countTime but no receiver or delivery fields.
     */
    public static class ShopOrderArray {
        /**
         * Defaults to false for every order and changes only through setCancelHandler. The getter
         * and setter drop the is prefix, so accessor-based code sees the property as
         * cancelHandler.
         */
        private boolean isCancelHandler =false;
        /**
         * countTime and payExpirationTime are separate ints. Nothing here relates one to the other
         * or changes either over time.
         */
        private int countTime;
        private String createTime;
        private int isAfterSales;
        private int orderId;
        private List<OrderItemArray> orderItemArray;
        private String orderSn;
        /**
         * Text, as in the detail type, so it must be parsed before any arithmetic.
         */
        private String payAmount;
        private int payExpirationTime;
        private String receiveTime;
        private int status;
        private int whatPay;

        public int getCountTime() {
            return countTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getIsAfterSales() {
            return isAfterSales;
        }

        public int getOrderId() {
            return orderId;
        }

        public List<OrderItemArray> getOrderItemArray() {
            return orderItemArray;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public int getPayExpirationTime() {
            return payExpirationTime;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public int getStatus() {
            return status;
        }

        public int getWhatPay() {
            return whatPay;
        }

        public boolean isCancelHandler() {
            return isCancelHandler;
        }

        public void setCancelHandler(boolean cancelHandler) {
            isCancelHandler = cancelHandler;
        }

        public void setCountTime(int countTime) {
            this.countTime = countTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setIsAfterSales(int isAfterSales) {
            this.isAfterSales = isAfterSales;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setOrderItemArray(List<OrderItemArray> orderItemArray) {
            this.orderItemArray = orderItemArray;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public void setPayExpirationTime(int payExpirationTime) {
            this.payExpirationTime = payExpirationTime;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setWhatPay(int whatPay) {
            this.whatPay = whatPay;
        }
    }

    /**
     * Shares its simple name with MallMyShopOrderInfoV1Result.OrderItemArray but is a different
     * class with fewer fields (no itemId, realAmount, services or overdue flag). The two are not
     * interchangeable in lists or casts.
     */
    public static class OrderItemArray {
        private int baoxiuqi;
        private String pic;
        private String price;
        private int productId;
        private String productName;
        private int quantity;
        private String spData;

        public int getBaoxiuqi() {
            return baoxiuqi;
        }

        public String getPic() {
            return pic;
        }

        public String getPrice() {
            return price;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getSpData() {
            return spData;
        }

        public void setBaoxiuqi(int baoxiuqi) {
            this.baoxiuqi = baoxiuqi;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setSpData(String spData) {
            this.spData = spData;
        }
    }
}
