/*
 * Holds one user's profile: avatar and nickname, level and scores, social and draft counts,
 * personal details, country, introduction, a merchant flag and a list of auth entries. Numeric
 * fields are ints that read 0 until set, and string fields read null, except authIcon, which the
 * accessor pair turns into an empty string, and the auth list, whose getter substitutes an empty
 * list. Most fields have a matching setter; levelScore does not, so only code that writes the
 * field directly can fill it.
 */
package com.privoro.seaeyes.bean;

import java.util.ArrayList;
import java.util.List;

public class UserInfoBean {

    private String avatar;

    private String nickName;
    private int level;
    /**
     * levelScore and nextLevelScore are plain ints; nothing here checks that one does not exceed
     * the other.
     */
    private int levelScore;
    private int nextLevelScore;
    private String levelName;
    /**
     * Counters such as topicCount, followCount and fansCount are plain ints with no lower bound;
     * their setters accept negative values unchanged.
     */
    private int topicCount;
    private int followCount;
    private int fansCount;
    private int goodSum;
    private int collectCount;
    private int draftsCount;

    private String authIcon;
    private int sex;
    private String birth;
    private int addDays;

    private String backgroupUrl;

    private int msgCount;

    private String userCountryPic;
    private String userCountryName;
    private String userCountryEnglish;
    private String introduction;

    private int fansTips;

    private List<AuthListBean> auth;

    /**
     * sumScore and signScore are independent ints; nothing here derives one from the other or from
     * levelScore.
     */
    private int sumScore;
    private int signScore;

    /**
     * An int flag read through getIsMerchant; no values are defined or checked here.
     */
    private int isMerchant;

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public int getLevel() {
        return level;
    }

    public int getLevelScore() {
        return levelScore;
    }

    public int getNextLevelScore() {
        return nextLevelScore;
    }

    public int getTopicCount() {
        return topicCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getGoodSum() {
        return goodSum;
    }

    public int getCollectCount() {
        return collectCount;
    }

    /**
     * Guards on read as well as on write, because the field starts null if setAuthIcon is never
     * called; a fresh bean therefore returns "" here.
     */
    public String getAuthIcon() {
        if (authIcon == null) {
            return "";
        }
        return authIcon;
    }

    /**
     * Turns null into "", so after setAuthIcon(null) the field itself holds the empty string.
     */
    public void setAuthIcon(String value) {
        if (value == null) {
            value = "";
        }
        this.authIcon = value;
    }

    public int getSex() {
        return sex;
    }

    public String getBirth() {
        return birth;
    }

    public int getAddDays() {
        return addDays;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getBackgroupUrl() {
        return backgroupUrl;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public String getUserCountryPic() {
        return userCountryPic;
    }

    public String getUserCountryName() {
        return userCountryName;
    }

    public String getUserCountryEnglish() {
        return userCountryEnglish;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getFansTips() {
        return fansTips;
    }

    /**
     * Named getAuthList though the field is auth; returns a fresh, unstored empty ArrayList when
     * auth is null, so additions to it never reach the bean.
     */
    public List<AuthListBean> getAuthList() {
        if (auth == null)
            return new ArrayList<>();
        return auth;
    }

    public int getSumScore() {
        return sumScore;
    }

    public int getSignScore() {
        return signScore;
    }

    public int getIsMerchant() {
        return isMerchant;
    }

    public int getDraftsCount() {
        return draftsCount;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNextLevelScore(int nextLevelScore) {
        this.nextLevelScore = nextLevelScore;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setTopicCount(int topicCount) {
        this.topicCount = topicCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public void setGoodSum(int goodSum) {
        this.goodSum = goodSum;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setAddDays(int addDays) {
        this.addDays = addDays;
    }

    public void setBackgroupUrl(String backgroupUrl) {
        this.backgroupUrl = backgroupUrl;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public void setUserCountryPic(String userCountryPic) {
        this.userCountryPic = userCountryPic;
    }

    public void setUserCountryName(String userCountryName) {
        this.userCountryName = userCountryName;
    }

    public void setUserCountryEnglish(String userCountryEnglish) {
        this.userCountryEnglish = userCountryEnglish;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setFansTips(int fansTips) {
        this.fansTips = fansTips;
    }

    /**
     * Stores the given list as is, null included, which getAuthList then masks as empty.
     */
    public void setAuthList(List<AuthListBean> auth) {
        this.auth = auth;
    }

    public void setSumScore(int sumScore) {
        this.sumScore = sumScore;
    }

    public void setSignScore(int signScore) {
        this.signScore = signScore;
    }

    public void setDraftsCount(int draftsCount) {
        this.draftsCount = draftsCount;
    }

    public void setIsMerchant(int isMerchant) {
        this.isMerchant = isMerchant;
    }

    /**
     * One auth entry: an organisation name and a level name, both plain strings that default to
     * null.
     */
    public static class AuthListBean {

        private String orgName;
        private String levelName;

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
