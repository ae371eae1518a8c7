/*
 * Holds a chat reply. data is one DataBean whose chat list carries entries of the same class, each
 * with a sender id, message text, send time, message id, the sender's display fields and a count.
 * Every per-entry field has a setter, so a caller can edit an entry in place. chat has no setter,
 * so nothing in this class assigns it.
 */
package com.privoro.seaeyes.model;

import com.privoro.seaeyes.bean.NetworkResult;
import java.util.List;

/**
 * A reply of the server as its screens read it: code and msg (NetworkResult) and data,
 * parsed by JsonUtil, with the fields that the callers read.
 */
public class ChatConversationModel extends NetworkResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String sendUserId;
        private String msgContent;
        /**
         * Kept as the raw string from the reply. Unlike the comment beans, no conversion to a Date
         * happens here.
         */
        private String sendTime;
        private String msgId;
        private String avatar;
        private String nickName;
        private String authIcon;
        /**
         * A primitive int, so if it is never set it reads 0, never null.
         */
        private int msgCount;
        /**
         * Nested list of this same class. The top DataBean is read through it to reach the
         * entries, which carry the message fields.
         */
        private List<DataBean> chat;

        public String getSendUserId() {
            return sendUserId;
        }

        public void setSendUserId(String sendUserId) {
            this.sendUserId = sendUserId;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public void setMsgContent(String msgContent) {
            this.msgContent = msgContent;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getMsgId() {
            return msgId;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAuthIcon() {
            return authIcon;
        }

        public void setAuthIcon(String authIcon) {
            this.authIcon = authIcon;
        }

        public int getMsgCount() {
            return msgCount;
        }

        /**
         * Lets a caller change the count on an entry it holds, for example setting it to 0,
         * without a new reply.
         */
        public void setMsgCount(int msgCount) {
            this.msgCount = msgCount;
        }

        public List<DataBean> getChat() {
            return chat;
        }
    }
}
