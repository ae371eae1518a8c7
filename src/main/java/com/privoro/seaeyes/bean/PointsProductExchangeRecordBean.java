/*
 * Response wrapper for an exchange-record list: data is a ParentBean whose res list holds DataBean
 * rows with an order id, product cover and name, score and created time. getCreatedTime does not
 * return the stored text; on every call it rebuilds it through DateHelper, reading the text as
 * GMT+08:00 and re-expressing it in the device's zone with the same yyyy-MM-dd HH:mm:ss pattern.
 * setCreatedTime stores raw text, and a read never changes the stored field.
 */
package com.privoro.seaeyes.bean;

import java.util.List;

import app.util.DateHelper;

/**
 * describe: 积分商城页面的兑换记录
 */
public class PointsProductExchangeRecordBean extends NetworkResult {

    private ParentBean data;

    public ParentBean getData() {
        return data;
    }

    public static class ParentBean {
        /**
         * Returned as is by getRes, null if the payload had no list.
         */
        private List<DataBean> res;

        public List<DataBean> getRes() {
            return res;
        }
    }

    public static class DataBean {

        private String createdTime;
        private String orderId;
        private String productCover;
        private String productName;
        /**
         * Kept as text, not a number; nothing here parses it.
         */
        private String score;

        public String getCreatedTime() {
            // Converts on each read, so repeated calls repeat the parse and format work and always
            // start from the raw stored text.
            return getCurrentPhoneTime(createdTime);
        }

        /**
         * 将 GMT+08:00 的时间转换为设备所在时区的时间
         */
        public String getCurrentPhoneTime(String time) {
            // Looked up on every call, so a change of the device zone shows up on the next read.
            String deviceZone = DateHelper.getDeviceTimeZoneId();
            // Parses with the pattern, shifts from GMT+08:00 to deviceZone, then formats with the
            // same pattern; the input text must follow yyyy-MM-dd HH:mm:ss for the output to mean
            // anything.
            return DateHelper.formatDate(DateHelper.convertTimeZone(DateHelper.parseDate(time, "yyyy-MM-dd HH:mm:ss"), "GMT+08:00", deviceZone), "yyyy-MM-dd HH:mm:ss");
        }

        public String getOrderId() {
            return orderId;
        }

        public String getProductCover() {
            return productCover;
        }

        public String getProductName() {
            return productName;
        }

        public String getScore() {
            return score;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setProductCover(String productCover) {
            this.productCover = productCover;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
