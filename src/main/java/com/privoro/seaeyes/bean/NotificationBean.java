/*
 * Holds a push notification's fields: a display type, two message ids, an ExtraBean with event,
 * user and topic references, and a BodyBean with the displayed texts. Most String getters pass
 * their field through getNotEmptyValue, so callers get "" instead of any value
 * StringUtils2.isEmpty treats as empty; the nested beans reach the same rule through the public
 * valueOrEmpty. The extra and body getters, ExtraBean.createdTime and the int type are returned as
 * stored, so they can be null or 0. Setters store values raw; normalization happens only on read.
 */
package com.privoro.seaeyes.bean;

import app.util.StringUtils2;

public class NotificationBean {
    /**
     * display_type : notification 展示类型
     */

    private String display_type;
    /**
     * Returned by getExtra without any defaulting, so it stays null until setExtra is called.
     */
    private ExtraBean extra;
    private BodyBean body;
    private String msg_id;
    private String agoo_msg_id;

    /**
     * Public wrapper of getNotEmptyValue; ExtraBean and BodyBean call it for their String getters,
     * so all three classes share one rule for empty text.
     */
    public static String valueOrEmpty(String content) {
        return getNotEmptyValue(content);
    }

    /**
     * Replaces whatever StringUtils2.isEmpty accepts as empty with "", and returns any other
     * content unchanged, so a getter built on it gives callers "" in place of that empty value.
     */
    private static String getNotEmptyValue(String content) {
        return StringUtils2.isEmpty(content) ? "" : content;
    }

    public String getAgoo_msg_id() {
        return getNotEmptyValue(agoo_msg_id);
    }

    /**
     * Returned as stored, so it may be null if never set; check before calling BodyBean getters on
     * it.
     */
    public BodyBean getBody() {
        return body;
    }

    public String getDisplay_type() {
        return getNotEmptyValue(display_type);
    }

    /**
     * Same as getBody: no defaulting, so a null extra reaches the caller.
     */
    public ExtraBean getExtra() {
        return extra;
    }

    public String getMsg_id() {
        return getNotEmptyValue(msg_id);
    }

    public void setAgoo_msg_id(String agoo_msg_id) {
        this.agoo_msg_id = agoo_msg_id;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setDisplay_type(String display_type) {
        this.display_type = display_type;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    /**
     * Prints the raw fields, not the normalized getter values, so an unset field appears as "null"
     * here even though its getter returns "".
     */
    @Override
    public String toString() {
        return "NotificationBean{" +
                "display_type='" + display_type + '\'' +
                ", extra=" + extra +
                ", body=" + body +
                ", msg_id='" + msg_id + '\'' +
                ", agoo_msg_id='" + agoo_msg_id + '\'' +
                '}';
    }

    /**
     * Event details of the notification; every String getter except getCreatedTime goes through
     * valueOrEmpty, and type is a primitive that reads 0 when unset.
     */
    public static class ExtraBean {

        private String createdTime;
        private String event;
        private String id;
        private String otherUserId;
        private String topicId;
        /**
         * Plain int, so an absent value reads as 0 and cannot be told apart from an explicit 0.
         */
        private int type;
        private String userId;

        /**
         * Returned raw, unlike the other strings in this class, so it can still be null or empty.
         */
        public String getCreatedTime() {
            return createdTime;
        }

        public String getEvent() {
            return valueOrEmpty(event);
        }

        public String getId() {
            return valueOrEmpty(id);
        }

        public String getOtherUserId() {
            return valueOrEmpty(otherUserId);
        }

        public String getTopicId() {
            return valueOrEmpty(topicId);
        }

        public int getType() {
            return type;
        }

        public String getUserId() {
            return valueOrEmpty(userId);
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public void setEvent(String event) {
            this.event = event;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOtherUserId(String otherUserId) {
            this.otherUserId = otherUserId;
        }

        public void setTopicId(String topicId) {
            this.topicId = topicId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    /**
     * Texts shown for the notification; every getter normalizes through valueOrEmpty, so none of
     * them hands back a value isEmpty treats as empty.
     */
    public static class BodyBean {

        private String ticker;
        private String title;
        private String text;
        private String after_open;

        public String getAfter_open() {
            return valueOrEmpty(after_open);
        }

        public String getText() {
            return valueOrEmpty(text);
        }

        public String getTicker() {
            return valueOrEmpty(ticker);
        }

        public String getTitle() {
            return valueOrEmpty(title);
        }

        public void setAfter_open(String after_open) {
            this.after_open = after_open;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTicker(String ticker) {
            this.ticker = ticker;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
