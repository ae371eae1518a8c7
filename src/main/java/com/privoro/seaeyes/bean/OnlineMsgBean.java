/*
 * Plain holder for one chat message: sender and receiver ids, an int message type, the content and
 * the send time. All fields are stored and returned unchanged, with no normalization or
 * validation. msgType is a primitive, so an unset type reads as 0, while the String fields stay
 * null until set; sendTime is kept as text and never parsed here.
 */
package com.privoro.seaeyes.bean;

public class OnlineMsgBean {

    private String msgId;
    private String sendUserId;
    private String receiveUserId;
    private int msgType;
    private String msgContent;
    private String sendTime;

    public String getMsgContent() {
        return msgContent;
    }

    public String getMsgId() {
        return msgId;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getReceiveUserId() {
        return receiveUserId;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setReceiveUserId(String receiveUserId) {
        this.receiveUserId = receiveUserId;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }
}
