/*
 * Carries a message list reply: data holds msgList, a list of MsgListBean entries, each with text,
 * sender, picture, topic and read fields. Only MsgListBean is Serializable, so single messages can
 * go through Java serialization while the whole reply cannot. Content, createdTime, id, title and
 * isReady have setters; the rest are fixed once parsed.
 */
package com.privoro.seaeyes.model;

import com.privoro.seaeyes.bean.NetworkResult;
import java.io.Serializable;
import java.util.List;

/**
 * A reply of the server as its screens read it: code and msg (NetworkResult) and data,
 * parsed by JsonUtil, with the fields that the callers read.
 */
public class MessageListModel extends NetworkResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MsgListBean> msgList;

        public List<MsgListBean> getMsgList() {
            return msgList;
        }

        /**
         * Every field is a String or int, both serializable, so no extra handling is needed. No
         * serialVersionUID is declared, so the runtime derives one from the class shape, and
         * adding or removing a field makes data serialized before the change unreadable.
         */
        public static class MsgListBean implements Serializable {
            private String content;
            /**
             * Kept as the raw string; nothing here parses it, unlike TopicDetailsModel's
             * getCreatedTime.
             */
            private String createdTime;
            private String id;
            private String title;
            private String otherUserId;
            private String avatar;
            /**
             * type and isReady are ints, so a reply without them leaves 0, which cannot be told
             * apart from a sent 0.
             */
            private int type;
            private String pic;
            private String cover;
            private String authIcon;
            private int isReady;
            private String nickName;
            private String topicId;
            private String userId;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreatedTime() {
                return createdTime;
            }

            public void setCreatedTime(String createdTime) {
                this.createdTime = createdTime;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getOtherUserId() {
                return otherUserId;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getType() {
                return type;
            }

            public String getPic() {
                return pic;
            }

            public String getCover() {
                return cover;
            }

            public String getAuthIcon() {
                return authIcon;
            }

            public int getIsReady() {
                return isReady;
            }

            public void setIsReady(int isReady) {
                this.isReady = isReady;
            }

            public String getNickName() {
                return nickName;
            }

            public String getTopicId() {
                return topicId;
            }

            public String getUserId() {
                return userId;
            }
        }
    }
}
