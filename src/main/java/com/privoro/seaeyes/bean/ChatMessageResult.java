/*
 * Wraps a chat history response. data holds a ParentBean whose chat list, read through getMsg(),
 * contains DataBean messages with ids, a type code, content and a send time.
 */
package com.privoro.seaeyes.bean;

import java.util.List;

public class ChatMessageResult extends NetworkResult {

    private ParentBean data;

    public ParentBean getData() {
        return data;
    }

    public static class ParentBean {
        private List<DataBean> chat;

        public List<DataBean> getMsg() { return chat; }
    }

    /**
     * Declared as an inner class rather than static, so every instance is tied to an enclosing
     * ChatMessageResult and cannot be created with a plain new outside one.
     */
    public class DataBean {

        private int msgType;
        private String receiveUserId;
        private String sendUserId;
        private String msgContent;
        /**
         * msgId is a String here, while ChatBean keeps an int msgId, so moving a message between
         * them needs a conversion.
         */
        private String msgId;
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
}
