/*
 * Holds a follow list payload: an int fansTips, a resultList of ResultListBean users, and a
 * followUserList of FollowUserListBean entries that carry only an avatar and a nickname. The
 * outer class has getters only, so its three fields can't be changed through its own methods once
 * the object is populated. Neither list is defaulted, so either getter may return null.
 */
package com.privoro.seaeyes.bean;

import java.util.List;

public class FollowBean {
    private int fansTips;
    private List<ResultListBean> resultList;
    private List<FollowUserListBean> followUserList;

    public int getFansTips() {
        return fansTips;
    }

    public List<FollowUserListBean> getFollowUserList() {
        return followUserList;
    }

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public static class FollowUserListBean {

        private String avatar;
        private String nickName;

        public String getAvatar() {
            return avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }

    public static class ResultListBean {

        private String avatar;
        private String nickName;
        private String userId;
        /**
         * isItFollow and isFollow are two separate int flags with no link between them in this
         * class, and each getter returns its field as stored.
         */
        private int isItFollow;
        private int isFollow;
        /**
         * Held apart from userId; neither value is derived from the other here.
         */
        private String followUserId;
        private String authIcon;

        public String getAuthIcon() {
            return authIcon;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getFollowUserId() {
            return followUserId;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public int getIsItFollow() {
            return isItFollow;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserId() {
            return userId;
        }

        public void setAuthIcon(String authIcon) {
            this.authIcon = authIcon;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setFollowUserId(String followUserId) {
            this.followUserId = followUserId;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public void setIsItFollow(int isItFollow) {
            this.isItFollow = isItFollow;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
