/*
 * Holds an order response: data is a DataBean with an order serial string, a pay amount, a
 * creation time, payExpirationTime, whatPay and an int orderId. Values pass through the getters
 * and setters unchanged. DataBean.toString prints all six fields in declaration order.
 */
package com.privoro.seaeyes.bean;

public class MallAddOrderV1Result extends NetworkResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String orderSn;
        /**
         * Kept as text, so this class does no arithmetic or rounding on the amount; parse it
         * before comparing or adding.
         */
        private String payAmount;
        private String createTime;
        /**
         * An int whose unit this class doesn't set; it reads 0 when absent.
         */
        private int payExpirationTime;
        private int whatPay;
        /**
         * An int kept beside the string orderSn; the two are stored apart and neither is derived
         * from the other here.
         */
        private int orderId;

        public String getCreateTime() {
            return createTime;
        }

        public int getOrderId() {
            return orderId;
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

        public int getWhatPay() {
            return whatPay;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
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

        public void setWhatPay(int whatPay) {
            this.whatPay = whatPay;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "orderSn='" + orderSn + '\'' +
                    ", payAmount='" + payAmount + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", payExpirationTime=" + payExpirationTime +
                    ", whatPay=" + whatPay +
                    ", orderId=" + orderId +
                    '}';
        }
    }
}
