/*
 * Carries a fans list reply: data holds resultList, one ResultListBean per fan, and
 * followUserList, a shorter FollowUserListBean list with only avatar, authIcon and nickName. Only
 * isFollow on a fan entry can be changed after parsing; every other field is read-only.
 */
package com.privoro.seaeyes.model;

import com.privoro.seaeyes.bean.NetworkResult;
import java.util.List;

/**
 * A reply of the server as its screens read it: code and msg (NetworkResult) and data,
 * parsed by JsonUtil, with the fields that the callers read.
 */
public class MyFansListModel extends NetworkResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ResultListBean> resultList;
        private List<FollowUserListBean> followUserList;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public List<FollowUserListBean> getFollowUserList() {
            return followUserList;
        }

        public static class FollowUserListBean {
            private String avatar;
            private String authIcon;
            private String nickName;

            public String getAvatar() {
                return avatar;
            }

            public String getAuthIcon() {
                return authIcon;
            }

            public String getNickName() {
                return nickName;
            }
        }

        public static class ResultListBean {
            /**
             * A fan entry has both followUserId and userId, kept as separate fields with separate
             * getters.
             */
            private String followUserId;
            private String nickName;
            private String avatar;
            /**
             * isFollow and isItFollow are ints that stay 0 when absent; only isFollow has a
             * setter, so updating it leaves isItFollow as received.
             */
            private int isFollow;
            private int isItFollow;
            private String userId;
            private String authIcon;
            /**
             * Uses MyFollowListModel.AuthListBean (orgName and levelName), so changing that class
             * changes what this list parses into; it is not the AuthListBean nested in
             * MyTopicModel.
             */
            private List<MyFollowListModel.AuthListBean> auth;
            private String introduction;

            public String getFollowUserId() {
                return followUserId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getIsFollow() {
                return isFollow;
            }

            public void setIsFollow(int isFollow) {
                this.isFollow = isFollow;
            }

            public int getIsItFollow() {
                return isItFollow;
            }

            public String getUserId() {
                return userId;
            }

            public String getAuthIcon() {
                return authIcon;
            }

            public List<MyFollowListModel.AuthListBean> getAuth() {
                return auth;
            }

            public String getIntroduction() {
                return introduction;
            }
        }
    }
}
