/*
 * Holds one message's fields as plain values: topic, user id, use count and event, with getters
 * and setters and no checks.
 */
package com.privoro.seaeyes.bean;

public class MqttBean {

    private String topic;
    private String userId;
    /**
     * useCount reads 0 until setUseCount runs.
     */
    private int useCount;
    private String event;

    public String getEvent() {
        return event;
    }

    public String getTopic() {
        return topic;
    }

    public int getUseCount() {
        return useCount;
    }

    public String getUserId() {
        return userId;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setUseCount(int useCount) {
        this.useCount = useCount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
