/*
 * Holds the detail of one order in a subclass of NetworkResult. The outer class keeps one
 * DataBean, which carries the order-level fields (numbers, amounts, times, receiver, delivery,
 * status codes) and a list of per-item entries of the nested OrderItemArray type. Nothing here
 * computes or checks values: every getter returns the stored field as is and every setter
 * overwrites it, so the content depends entirely on whatever fills the object. The only value that
 * starts non-default is each item's overdue flag, which begins false and changes only through
 * setOverdue.
 */
package com.privoro.seaeyes.bean;

import java.util.List;

public class MallMyShopOrderInfoV1Result extends NetworkResult {

    /**
     * Stays null until setData is called, so a caller chaining getData().getStatus() must handle a
     * result that carried no data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Order-level record with only the implicit no-argument constructor. Int fields default to 0
     * and String fields to null when not filled, so this class alone cannot tell a status of 0 or
     * a payExpirationTime of 0 apart from a missing value.
     */
    public static class DataBean {

        /**
         * Kept as an int, unlike the String times below. The unit is not fixed anywhere in this
         * class, so any countdown built from it must take its unit from whatever produced the
         * data.
         */
        private int autoConfirmTime;
        private String cancelMsg;
        private int confirmStatus;
        private String createTime;
        private String deliveryCompany;
        private String deliverySn;
        private String deliveryTime;
        /**
         * Money values (freightAmount, payAmount, totalAmount) are held as text, so no rounding or
         * arithmetic happens here. A caller that sums or compares them must parse them first, and
         * a null or non-numeric string fails at that parse, not here.
         */
        private String freightAmount;
        private String note;
        /**
         * Uses the OrderItemArray declared in this file, not the same-named class in
         * MallMyShopOrderV1Result. They have different fields, so code that imports the wrong one
         * fails wherever itemId, realAmount, services or the overdue flag are used.
         */
        private List<OrderItemArray> orderItemArray;
        private String orderSn;
        private String payAmount;
        private int payExpirationTime;
        /**
         * payType and whatPay are two separate int codes, and nothing here links or validates
         * them.
         */
        private int payType;
        private String paymentTime;
        private String receiveTime;
        private String receiverCity;
        private String receiverDetailAddress;
        private String receiverName;
        private String receiverPhone;
        private String receiverProvince;
        private String receiverRegion;
        /**
         * Plain int code with no range check; each value's meaning is settled by the code that
         * reads it.
         */
        private int status;
        private String totalAmount;
        private int whatPay;

        public int getAutoConfirmTime() {
            return autoConfirmTime;
        }

        public String getCancelMsg() {
            return cancelMsg;
        }

        public int getConfirmStatus() {
            return confirmStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDeliveryCompany() {
            return deliveryCompany;
        }

        public String getDeliverySn() {
            return deliverySn;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public String getFreightAmount() {
            return freightAmount;
        }

        public String getNote() {
            return note;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it show up in this
         * bean. It is null when the list was never set.
         */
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

        public int getPayType() {
            return payType;
        }

        public String getPaymentTime() {
            return paymentTime;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public String getReceiverCity() {
            return receiverCity;
        }

        public String getReceiverDetailAddress() {
            return receiverDetailAddress;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public String getReceiverProvince() {
            return receiverProvince;
        }

        public String getReceiverRegion() {
            return receiverRegion;
        }

        public int getStatus() {
            return status;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public int getWhatPay() {
            return whatPay;
        }

        public void setAutoConfirmTime(int autoConfirmTime) {
            this.autoConfirmTime = autoConfirmTime;
        }

        public void setCancelMsg(String cancelMsg) {
            this.cancelMsg = cancelMsg;
        }

        public void setConfirmStatus(int confirmStatus) {
            this.confirmStatus = confirmStatus;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeliveryCompany(String deliveryCompany) {
            this.deliveryCompany = deliveryCompany;
        }

        public void setDeliverySn(String deliverySn) {
            this.deliverySn = deliverySn;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public void setFreightAmount(String freightAmount) {
            this.freightAmount = freightAmount;
        }

        public void setNote(String note) {
            this.note = note;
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

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setPaymentTime(String paymentTime) {
            this.paymentTime = paymentTime;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }

        public void setReceiverCity(String receiverCity) {
            this.receiverCity = receiverCity;
        }

        public void setReceiverDetailAddress(String receiverDetailAddress) {
            this.receiverDetailAddress = receiverDetailAddress;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public void setReceiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone;
        }

        public void setReceiverProvince(String receiverProvince) {
            this.receiverProvince = receiverProvince;
        }

        public void setReceiverRegion(String receiverRegion) {
            this.receiverRegion = receiverRegion;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setWhatPay(int whatPay) {
            this.whatPay = whatPay;
        }
    }

    /**
     * One line item of the order. It is declared at the outer level, not inside DataBean, so other
     * files refer to it as MallMyShopOrderInfoV1Result.OrderItemArray.
     */
    public static class OrderItemArray {
        private int baoxiuqi;
        private int isAfterSales;
        private int itemId;
        private String pic;
        /**
         * price and realAmount are both text, and nothing here relates them to quantity; any
         * per-line total is left to the caller.
         */
        private String price;
        private int productId;
        private String productName;
        private int productSkuId;
        private int quantity;
        private String realAmount;
        private String services;
        private String spData;
        /**
         * Starts false for every new item. Only setOverdue changes it, and nothing in this class
         * derives it from the other fields.
         */
        private boolean isOverdue =false;

        public int getBaoxiuqi() {
            return baoxiuqi;
        }

        public int getIsAfterSales() {
            return isAfterSales;
        }

        public int getItemId() {
            return itemId;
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

        public int getProductSkuId() {
            return productSkuId;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getRealAmount() {
            return realAmount;
        }

        public String getServices() {
            return services;
        }

        public String getSpData() {
            return spData;
        }

        /**
         * The getter and setter use the name overdue while the field keeps the is prefix. Code
         * that looks up this property by accessor therefore sees overdue, while code that goes by
         * field name sees isOverdue.
         */
        public boolean isOverdue() {
            return isOverdue;
        }

        public void setBaoxiuqi(int baoxiuqi) {
            this.baoxiuqi = baoxiuqi;
        }

        public void setIsAfterSales(int isAfterSales) {
            this.isAfterSales = isAfterSales;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        /**
         * Assigns without this. because the parameter overdue does not shadow the field isOverdue.
         */
        public void setOverdue(boolean overdue) {
            isOverdue = overdue;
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

        public void setProductSkuId(int productSkuId) {
            this.productSkuId = productSkuId;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setRealAmount(String realAmount) {
            this.realAmount = realAmount;
        }

        public void setServices(String services) {
            this.services = services;
        }

        public void setSpData(String spData) {
            this.spData = spData;
        }
    }
}
