/*
 * Holds one chat message: sender and receiver ids, content, an avatar URL, a numeric creation time
 * and a flag set separately from construction.
 */
package com.privoro.seaeyes.bean;

public class ChatBean {
    private String headUrl;
    /**
     * A long, unlike the String sendTime in ChatMessageResult, so converting between the two needs
     * parsing by the caller.
     */
    private long createTime;
    private String content;
    private int msgId;
    private String sendId;
    private String receiveId;
    /**
     * Not set by the constructor, so it is false until setCreateTimeArray is called.
     */
    private boolean isCreateTimeArray;

    /**
     * Takes every field except isCreateTimeArray and stores the arguments as given, with no null
     * or range checks.
     */
    public ChatBean(int msgId, String headUrl, long createTime, String content, String sendId, String receiveId) {
        this.msgId = msgId;
        this.headUrl = headUrl;
        this.createTime = createTime;
        this.content = content;
        this.sendId = sendId;
        this.receiveId = receiveId;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public int getMsgId() {
        return msgId;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public String getSendId() {
        return sendId;
    }

    public boolean isCreateTimeArray() {
        return isCreateTimeArray;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeArray(boolean createTimeArray) {
        isCreateTimeArray = createTimeArray;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }
}
