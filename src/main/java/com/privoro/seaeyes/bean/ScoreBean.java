/*
 * One points-history record with a behavior label, a score, a type code and a creation time.
 * getCreatedTime does not return the stored text; it runs it through getCurrentPhoneTime, so the
 * raw value is reachable only through the field.
 */
package com.privoro.seaeyes.bean;

import app.util.DateHelper;

public class ScoreBean {
    private String behavior;
    private String createdTime;
    private int score;
    private int type;

    public String getBehavior() {
        return behavior;
    }

    public String getCreatedTime() {
        return getCurrentPhoneTime(createdTime);
    }

    public String getCurrentPhoneTime(String time) {
        // The same pattern is used for parsing and for formatting, so the result keeps the shape
        // of the input and only the clock values move.
        String format = "yyyy-MM-dd HH:mm:ss";
        //获取本地时区
        String timeZoneId = DateHelper.getDeviceTimeZoneId();
        //解析目标时间，从 GMT+08:00 转换到本地时区后格式化
        return DateHelper.formatDate(DateHelper.convertTimeZone(DateHelper.parseDate(time, format), "GMT+08:00", timeZoneId), format);
    }

    public int getScore() {
        return score;
    }

    public int getType() {
        return type;
    }

    public void setBehavior(String behavior) {
        this.behavior = behavior;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setType(int type) {
        this.type = type;
    }
}
