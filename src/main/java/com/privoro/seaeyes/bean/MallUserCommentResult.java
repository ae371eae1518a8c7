/*
 * Holds a list of user comments in a subclass of NetworkResult. The outer class keeps one
 * DataBean, whose list holds UserCommentArray entries with text, time, star count, user name and
 * icon, picture and video fields, spec text and the shop's reply. Every getter returns the stored
 * value and every setter replaces it; no parsing happens here.
 */
package com.privoro.seaeyes.bean;

import java.util.List;

public class MallUserCommentResult extends NetworkResult {

    /**
     * Null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The stored list is returned without copying and is null when never set.
         */
        private List<UserCommentArray> userCommentArray;

        public List<UserCommentArray> getUserCommentArray() {
            return userCommentArray;
        }

        public void setUserCommentArray(List<UserCommentArray> userCommentArray) {
            this.userCommentArray = userCommentArray;
        }
    }

    public static class UserCommentArray {
        /**
         * One comment. Every field except star is a String, so times, pictures and links come
         * through exactly as given.
         */
        private String content;
        private String createTime;
        /**
         * pics is one String, not a list; any split into several pictures is left to the caller.
         */
        private String pics;
        /**
         * shopReplay stays null when not filled, which is the same value a comment with no reply
         * would hold.
         */
        private String shopReplay;
        private String spData;
        /**
         * star is an int with no range check, and 0 is also what an unfilled entry holds.
         */
        private int star;
        private String userIcon;
        private String userName;
        /**
         * videoLink and videoPic are separate fields, with no check that one is set when the other
         * is.
         */
        private String videoLink;
        private String videoPic;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPics() {
            return pics;
        }

        public String getShopReplay() {
            return shopReplay;
        }

        public String getSpData() {
            return spData;
        }

        public int getStar() {
            return star;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public String getUserName() {
            return userName;
        }

        public String getVideoLink() {
            return videoLink;
        }

        public String getVideoPic() {
            return videoPic;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setPics(String pics) {
            this.pics = pics;
        }

        public void setShopReplay(String shopReplay) {
            this.shopReplay = shopReplay;
        }

        public void setSpData(String spData) {
            this.spData = spData;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setVideoLink(String videoLink) {
            this.videoLink = videoLink;
        }

        public void setVideoPic(String videoPic) {
            this.videoPic = videoPic;
        }
    }
}
