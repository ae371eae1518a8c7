/*
 * Carries the home follow reply: data holds the followed topics as TopicListModel, a list of
 * recommended users as RecommendListBean, and isEnd, which hasMoreData reads to tell the caller
 * whether another page exists. Only isFollow on a recommended user can be changed after parsing.
 */
package com.privoro.seaeyes.model;

import com.privoro.seaeyes.bean.NetworkResult;
import java.util.List;

/**
 * A reply of the server as its screens read it: code and msg (NetworkResult) and data,
 * parsed by JsonUtil, with the fields that the callers read.
 */
public class HomeFollowModel extends NetworkResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TopicListModel> followList;
        private List<RecommendListBean> recommendList;
        private String isEnd;

        public List<TopicListModel> getFollowList() {
            return followList;
        }

        public List<RecommendListBean> getRecommendList() {
            return recommendList;
        }

        /**
         * True only when isEnd equals "N" exactly, as in MyTopicModel.
         */
        public boolean hasMoreData() {
            // equals is called on isEnd itself, so a missing isEnd (null) throws
            // NullPointerException here rather than returning false as MyTopicModel's
            // "N".equals(isEnd) does; "n" or "Y" give false.
            return isEnd.equals("N");
        }

        public static class RecommendListBean {
            private String userId;
            /**
             * A String here, with a setter, whereas MyFansListModel and MyFollowListModel keep
             * isFollow as an int, so values are compared with equals, not ==.
             */
            private String isFollow;
            private String avatar;
            private String nickName;
            private String topicCount;
            private String fansCount;
            private String sex;
            private String authIcon;
            private String backgroupUrl;
            private List<String> cover;
            /**
             * Stored apart from isFollow and has no setter, so changing isFollow leaves it as
             * received.
             */
            private String isItFollow;
            private String introduction;

            public String getUserId() {
                return userId;
            }

            public String getIsFollow() {
                return isFollow;
            }

            public void setIsFollow(String isFollow) {
                this.isFollow = isFollow;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickName() {
                return nickName;
            }

            public String getTopicCount() {
                return topicCount;
            }

            public String getFansCount() {
                return fansCount;
            }

            public String getSex() {
                return sex;
            }

            public String getAuthIcon() {
                return authIcon;
            }

            public String getBackgroupUrl() {
                return backgroupUrl;
            }

            public List<String> getCover() {
                return cover;
            }

            public String getIsItFollow() {
                return isItFollow;
            }

            public String getIntroduction() {
                return introduction;
            }
        }
    }
}
