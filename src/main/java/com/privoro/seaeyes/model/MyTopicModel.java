/*
 * Holds a network response describing one user's profile page. It covers counts (fans, follows,
 * topics, views, likes, messages), level and score progress, status flags for following, blocking
 * and merchant, auth entries, and a page of notes. All values sit in DataBean behind plain getters
 * and setters. Several members come in pairs that share one field: getAuth/getAuthList,
 * getNotes/getHotList and getIsFollow/getIsFolow. Of these, only getAuthList and getHotList put an
 * empty list in place of null. hasMoreData reads isEnd to tell the caller whether another page
 * exists.
 */
package com.privoro.seaeyes.model;

import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

public class MyTopicModel extends NetworkResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * No setter here checks or derives anything. Only getAuthList, getHotList and hasMoreData do
     * more than return a field.
     */
    public static class DataBean {

        private int num;
        private int fansCount;
        /**
         * nextLevelScore and levelScore are stored as received; nothing in this class computes the
         * gap between them.
         */
        private int nextLevelScore;
        private int topicCount;
        private int level;
        private int followCount;
        private String levelName;
        private int levelScore;
        private String sex;
        private String userCountryPic;
        private String nickName;
        private int addDays;
        private int viewSum;
        private int goodSum;
        private int msgCount;
        private String avatar;
        /**
         * Shared by getAuth/setAuth and getAuthList/setAuthList. Its element type is
         * UserInfoBean.AuthListBean, not the AuthListBean nested further down.
         */
        private List<UserInfoBean.AuthListBean> auth;
        /**
         * Shared by getNotes/setNotes and getHotList/setHotList, so writing through either setter
         * changes what both getters return.
         */
        private List<TopicListModel> notes;
        private String backgroupUrl; // 背景图
        private String introduction; // 简介
        private String authIcon; // 认证图标
        private int isItFollow;
        private int status;
        private int blackStatus;
        private int isMerchant;
        private int fansTips;
        /**
         * Paging marker read only by hasMoreData, where the string "N" means more data follows.
         */
        private String isEnd;
        private int isFollow;
        private String userCountryName;
        private int sumScore; // 总积分
        private int screenedStatus;

        public int getAddDays() {
            return addDays;
        }

        /**
         * Returns the field directly, so callers get null when no auth list was set; getAuthList
         * avoids that.
         */
        public List<UserInfoBean.AuthListBean> getAuth() {
            return auth;
        }

        public String getAuthIcon() {
            return authIcon;
        }

        /**
         * On null this returns a fresh empty ArrayList that is not stored, so items added to it
         * are lost and the field stays null. A non-null list is returned itself, so changes to it
         * alter the model.
         */
        public List<UserInfoBean.AuthListBean> getAuthList() {
            return auth == null ? new ArrayList<>() : auth;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBackgroupUrl() {
            return backgroupUrl;
        }

        public int getBlackStatus() {
            return blackStatus;
        }

        public int getFansCount() {
            return fansCount;
        }

        public int getFansTips() {
            return fansTips;
        }

        public int getFollowCount() {
            return followCount;
        }

        public int getGoodSum() {
            return goodSum;
        }

        /**
         * Applies the same null rule as getAuthList to notes; getNotes is the variant that can
         * return null.
         */
        public List<TopicListModel> getHotList() {
            return notes == null ? new ArrayList<>() : notes;
        }

        public String getIntroduction() {
            return introduction;
        }

        public int getIsFollow() {
            return isFollow;
        }

        /**
         * Reads the same isFollow field as getIsFollow, so the two names give the same value.
         */
        public int getIsFolow() {
            return isFollow;
        }

        public int getIsItFollow() {
            return isItFollow;
        }

        public int getIsMerchant() {
            return isMerchant;
        }

        public int getLevel() {
            return level;
        }

        public String getLevelName() {
            return levelName;
        }

        public int getLevelScore() {
            return levelScore;
        }

        public int getMsgCount() {
            return msgCount;
        }

        public int getNextLevelScore() {
            return nextLevelScore;
        }

        public String getNickName() {
            return nickName;
        }

        /**
         * Returns notes with no null check, unlike getHotList.
         */
        public List<TopicListModel> getNotes() {
            return notes;
        }

        public int getNum() {
            return num;
        }

        public int getScreenedStatus() {
            return screenedStatus;
        }

        public String getSex() {
            return sex;
        }

        public int getStatus() {
            return status;
        }

        public int getSumScore() {
            return sumScore;
        }

        public int getTopicCount() {
            return topicCount;
        }

        public String getUserCountryName() {
            return userCountryName;
        }

        public String getUserCountryPic() {
            return userCountryPic;
        }

        public int getViewSum() {
            return viewSum;
        }

        /**
         * True only when isEnd equals "N" exactly. The comparison is case-sensitive, so "n", "Y"
         * or "" all report that there is no more data.
         */
        public boolean hasMoreData() {
            return "N".equals(isEnd);
        }

        public void setAddDays(int addDays) {
            this.addDays = addDays;
        }

        public void setAuth(List<UserInfoBean.AuthListBean> auth) {
            this.auth = auth;
        }

        public void setAuthIcon(String authIcon) {
            this.authIcon = authIcon;
        }

        /**
         * Writes the same auth field as setAuth.
         */
        public void setAuthList(List<UserInfoBean.AuthListBean> auth) {
            this.auth = auth;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBackgroupUrl(String backgroupUrl) {
            this.backgroupUrl = backgroupUrl;
        }

        public void setBlackStatus(int blackStatus) {
            this.blackStatus = blackStatus;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }

        public void setFansTips(int fansTips) {
            this.fansTips = fansTips;
        }

        public void setFollowCount(int followCount) {
            this.followCount = followCount;
        }

        public void setGoodSum(int goodSum) {
            this.goodSum = goodSum;
        }

        /**
         * Writes notes, the same field that setNotes writes.
         */
        public void setHotList(List<TopicListModel> notes) {
            this.notes = notes;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        /**
         * Has the same effect as setIsFollow.
         */
        public void setIsFolow(int isFollow) {
            this.isFollow = isFollow;
        }

        public void setIsItFollow(int isItFollow) {
            this.isItFollow = isItFollow;
        }

        public void setIsMerchant(int isMerchant) {
            this.isMerchant = isMerchant;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public void setMsgCount(int msgCount) {
            this.msgCount = msgCount;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setNotes(List<TopicListModel> notes) {
            this.notes = notes;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setScreenedStatus(int screenedStatus) {
            this.screenedStatus = screenedStatus;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSumScore(int sumScore) {
            this.sumScore = sumScore;
        }

        public void setTopicCount(int topicCount) {
            this.topicCount = topicCount;
        }

        public void setUserCountryName(String userCountryName) {
            this.userCountryName = userCountryName;
        }

        public void setUserCountryPic(String userCountryPic) {
            this.userCountryPic = userCountryPic;
        }

        public void setViewSum(int viewSum) {
            this.viewSum = viewSum;
        }

        /**
         * Carries levelName and orgName. This nested type is separate from
         * UserInfoBean.AuthListBean, which is the type the auth field holds.
         */
        public static class AuthListBean {

            private String levelName;
            private String orgName;

            public String getLevelName() {
                return levelName;
            }

            public String getOrgName() {
                return orgName;
            }

            public void setLevelName(String levelName) {
                this.levelName = levelName;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }
        }
    }
}
