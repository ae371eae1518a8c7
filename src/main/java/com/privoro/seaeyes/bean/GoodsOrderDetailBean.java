/*
 * Holds one goods order's details and rewrites its creation time on every read. getCreatedTime
 * passes the stored text to getCurrentPhoneTime, which parses it, shifts it to the device's zone
 * through DateHelper and formats it again. All other getters return their fields as stored.
 */
package com.privoro.seaeyes.bean;

import app.util.DateHelper;

public class GoodsOrderDetailBean {

    private int score;
    private int status;
    /**
     * Keeps the server text untouched, because the conversion happens only in getCreatedTime.
     * Feeding that getter's result back into setCreatedTime would convert the time a second time.
     */
    private String createdTime;
    private String productName;
    private String productCover;
    private String orderId;
    private String logisticsNo;
    private String logisticsName;

    public String getCreatedTime() {
        return getCurrentPhoneTime(createdTime);
    }

    // Converts a GMT+08:00 server time into the device's time zone.
    public String getCurrentPhoneTime(String time){
        String deviceTimeZone = DateHelper.getDeviceTimeZoneId();
        // Parsing and formatting share the pattern yyyy-MM-dd HH:mm:ss, so the input must use that
        // layout and the output keeps it, with only the zone of the clock time changed.
        return DateHelper.formatDate(DateHelper.convertTimeZone(DateHelper.parseDate(time, "yyyy-MM-dd HH:mm:ss"), "GMT+08:00",
                deviceTimeZone), "yyyy-MM-dd HH:mm:ss");
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public String getLogisticsNo() {
        return logisticsNo;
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

    public int getScore() {
        return score;
    }

    public int getStatus() {
        return status;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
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

    public void setScore(int score) {
        this.score = score;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
