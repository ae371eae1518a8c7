/*
 * Holds a network response whose data carries three message summaries, each in its own nested
 * bean: a click entry, a comment entry and a notification entry. Callers reach them through
 * getData() and then the matching map getter. Any of the three, and data itself, may be null. Each
 * bean keeps its creation time as a raw string and parses it on each call to getCreatedTime.
 * Several getters adjust text for display, returning an empty string for null or cutting long
 * nicknames.
 */
package com.privoro.seaeyes.model;

import android.text.TextUtils;

import com.privoro.seaeyes.bean.NetworkResult;

import java.util.Date;

import app.util.DateHelper;

public class MyMessageModel extends NetworkResult {

    private DataBean data;

    /**
     * This is the only constructor, so a DataBean, possibly null, must be supplied when creating
     * the model; there is no no-arg constructor in this class.
     */
    public MyMessageModel(DataBean data) {
        this.data = data;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the three message beans. The constructor takes all three at once, while the setters
     * replace each one on its own.
     */
    public static class DataBean {

        private ClickMapBean clickMap;
        private CommentMapBean commentMap;
        private NotifyMapBean notifyMap;

        public DataBean(ClickMapBean clickMap, CommentMapBean commentMap, NotifyMapBean notifyMap) {
            this.clickMap = clickMap;
            this.commentMap = commentMap;
            this.notifyMap = notifyMap;
        }

        public ClickMapBean getClickMap() {
            return clickMap;
        }

        public CommentMapBean getCommentMap() {
            return commentMap;
        }

        public NotifyMapBean getNotifyMap() {
            return notifyMap;
        }

        public void setClickMap(ClickMapBean clickMap) {
            this.clickMap = clickMap;
        }

        public void setCommentMap(CommentMapBean commentMap) {
            this.commentMap = commentMap;
        }

        public void setNotifyMap(NotifyMapBean notifyMap) {
            this.notifyMap = notifyMap;
        }

        public static class ClickMapBean {

            private String content;
            private String createdTime;
            private int goodFlag;
            private String nickName;

            /**
             * Unlike the content getters of the other two beans, this returns the stored value
             * as-is, so it can be null.
             */
            public String getContent() {
                return content;
            }

            /**
             * A null or empty createdTime returns null before DateHelper.parse is reached. Otherwise
             * the string is parsed again on every call, because nothing is cached.
             */
            public Date getCreatedTime() {
                if (TextUtils.isEmpty(createdTime)) {
                    return null;
                }
                return DateHelper.parse(createdTime);
            }

            public int getGoodFlag() {
                return goodFlag;
            }

            /**
             * Null gives an empty string. A name longer than 10 chars keeps its first 10 and gains
             * "...", so "abcdefghijkl" (12) becomes "abcdefghij...". A name of exactly 10 is
             * returned unchanged.
             */
            public String getNickName() {
                if (nickName == null) return "";
                return nickName.length() > 10 ? nickName.substring(0, 10) + "..." : nickName;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreatedTime(String createdTime) {
                this.createdTime = createdTime;
            }

            public void setGoodFlag(int goodFlag) {
                this.goodFlag = goodFlag;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }
        }

        /**
         * Has the same shape as ClickMapBean, but with commentFlag in place of goodFlag and a
         * shorter nickname limit.
         */
        public static class CommentMapBean {

            private int commentFlag;
            private String content;
            private String createdTime;
            private String nickName;

            public int getCommentFlag() {
                return commentFlag;
            }

            /**
             * Null becomes an empty string, so callers can use the result without a null check.
             */
            public String getContent() {
                return content==null ? "" : content;
            }

            /**
             * Uses the same guard as ClickMapBean: null or empty text gives null, and anything
             * else goes through DateHelper.parse each time.
             */
            public Date getCreatedTime() {
                if (TextUtils.isEmpty(createdTime)) {
                    return null;
                }
                return DateHelper.parse(createdTime);
            }

            /**
             * Follows the same rule as ClickMapBean.getNickName, but cuts at 6 chars: "seadiver"
             * (8) becomes "seadiv...", while "diver" (5) stays as it is.
             */
            public String getNickName() {
                if (nickName == null) return "";
                return nickName.length() > 6 ? nickName.substring(0, 6) + "..." : nickName;
            }

            public void setCommentFlag(int commentFlag) {
                this.commentFlag = commentFlag;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreatedTime(String createdTime) {
                this.createdTime = createdTime;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }
        }

        /**
         * Has no nickname, only content, a creation time and notifyFlag.
         */
        public static class NotifyMapBean {

            private String content;
            private String createdTime;
            private int notifyFlag;

            /**
             * Null content is turned into an empty string, as in CommentMapBean.
             */
            public String getContent() {
                return content == null ? "" : content;
            }

            /**
             * Uses the same null or empty guard before parsing as the other two beans.
             */
            public Date getCreatedTime() {
                if (TextUtils.isEmpty(createdTime)) {
                    return null;
                }
                return DateHelper.parse(createdTime);
            }

            public int getNotifyFlag() {
                return notifyFlag;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreatedTime(String createdTime) {
                this.createdTime = createdTime;
            }

            public void setNotifyFlag(int notifyFlag) {
                this.notifyFlag = notifyFlag;
            }
        }
    }
}
