/*
 * Describes one refund request: the apply, examine and refund times as raw strings, the amount as
 * a double, a status code, reason and explanation text, and a list of picture strings. The
 * accessors do no conversion.
 */
package com.privoro.seaeyes.bean;

import java.util.ArrayList;

public class RefundBean {
    private String applyTime;
    private String examineTime;
    private String explains;
    private String id;
    /**
     * Held as a double, so format it for display; for example, 0.1 + 0.2 prints as
     * 0.30000000000000004. status stays 0 until set.
     */
    private double money;
    private ArrayList<String> pic;
    private String reason;
    private String refundTime;
    private int status;

    public String getApplyTime() {
        return applyTime;
    }

    public String getExamineTime() {
        return examineTime;
    }

    public String getExplains() {
        return explains;
    }

    public String getId() {
        return id;
    }

    public double getMoney() {
        return money;
    }

    /**
     * Returns the stored ArrayList itself rather than a copy, and returns null if none was set.
     */
    public ArrayList<String> getPicList() {
        return pic;
    }

    public String getReason() {
        return reason;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public int getStatus() {
        return status;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setExamineTime(String examineTime) {
        this.examineTime = examineTime;
    }

    public void setExplains(String explains) {
        this.explains = explains;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setPicList(ArrayList<String> pic) {
        this.pic = pic;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
