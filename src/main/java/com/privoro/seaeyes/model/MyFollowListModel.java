/*
 * Carries a follow list reply: data holds resultList, one ResultListBean per followed user, and
 * fansTips. AuthListBean sits on the outer class, not in DataBean, so MyFansListModel refers to it
 * as MyFollowListModel.AuthListBean. Only isFollow can be changed after parsing.
 */
package com.privoro.seaeyes.model;

import com.privoro.seaeyes.bean.NetworkResult;
import java.util.List;

/**
 * A reply of the server as its screens read it: code and msg (NetworkResult) and data,
 * parsed by JsonUtil, with the fields that the callers read.
 */
public class MyFollowListModel extends NetworkResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ResultListBean> resultList;
        /**
         * A String here, while MyTopicModel keeps fansTips as an int.
         */
        private String fansTips;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public String getFansTips() {
            return fansTips;
        }

        public static class ResultListBean {
            private String avatar;
            private String nickName;
            private String authIcon;
            private String followUserId;
            private int isFollow;
            private int isItFollow;
            /**
             * Returned by getAuth as the stored list, null when the reply has no auth.
             */
            private List<AuthListBean> auth;
            private String introduction;

            public String getAvatar() {
                return avatar;
            }

            public String getNickName() {
                return nickName;
            }

            public String getAuthIcon() {
                return authIcon;
            }

            public String getFollowUserId() {
                return followUserId;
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

            public List<AuthListBean> getAuth() {
                return auth;
            }

            public String getIntroduction() {
                return introduction;
            }
        }
    }

    /**
     * Shared by this file and MyFansListModel; it is a separate class from
     * MyTopicModel.DataBean.AuthListBean and UserInfoBean.AuthListBean, even though it has the
     * same two fields as the former.
     */
    public static class AuthListBean {
        private String orgName;
        private String levelName;

        public String getOrgName() {
            return orgName;
        }

        public String getLevelName() {
            return levelName;
        }
    }
}
