/*
 * Holds one article as returned in ArticleResult: author name, avatar and sex, channel and topic
 * ids, counters for likes, views, comments and shares, status flags, plus the paragraph list,
 * subjects and a nested ArticleDetail. Except for getAuthIcon, every accessor passes its field
 * through unchanged, so unset strings read as null and unset ints as 0. The paragraph list field
 * is named article but is read and written through getArticleList and setArticleList.
 */
package com.privoro.seaeyes.bean;

import java.util.List;

import app.util.StringUtils2;

public class ArticleBean {

    private String authIcon;
    private String avatar;
    private String channelId;
    private String channelName;
    private String cover;
    /**
     * Kept as the string it was delivered as; nothing here parses or formats it.
     */
    private String createdTime;
    /**
     * Counters are plain ints that a setter replaces; a local change after a like is built by the
     * caller, e.g. setGoodNum(getGoodNum() + 1) turns 41 into 42.
     */
    private int goodNum;
    /**
     * Flags use mixed types: isEssence, isOriginal and isTopping are strings, while isFollow,
     * isGood and isItFollow are ints.
     */
    private String isEssence;
    private int isFollow;
    private int isGood;
    private int isItFollow;
    private String isOriginal;
    private String isTopping;
    private String nickName;
    private int sex;
    private int status;
    private int sumComment;
    private int sumShare;
    private String title;
    private String topicId;
    private String userId;
    private int viewNum;

    /**
     * Separate copy of the article's summary fields; the setters on this class do not update it,
     * and its setters do not update the top-level fields.
     */
    private ArticleDetail articleMap;
    /**
     * Paragraphs in the order they were delivered or set.
     */
    private List<ParagraphBean> article;
    private List<SubjectBean> subject;

    public String getAuthIcon() {
        // Returns null for an empty icon, so callers need only a null check before showing it;
        // what counts as empty is decided by StringUtils2.isEmpty.
        if (StringUtils2.isEmpty(authIcon)) {
            return null;
        } else {
            return authIcon;
        }
    }

    public void setAuthIcon(String authIcon) {
        this.authIcon = authIcon;
    }

    public String getAvatar() {

        // Returned as stored, unlike the author icon, so an empty avatar string is passed on
        // rather than turned into null.
        return avatar;
    }


    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public int getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(int goodNum) {
        this.goodNum = goodNum;
    }

    public String getIsEssence() {
        return isEssence;
    }

    public void setIsEssence(String isEssence) {
        this.isEssence = isEssence;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getIsGood() {
        return isGood;
    }

    public void setIsGood(int isGood) {
        this.isGood = isGood;
    }

    public int getIsItFollow() {
        return isItFollow;
    }

    public void setIsItFollow(int isItFollow) {
        this.isItFollow = isItFollow;
    }

    public String getIsOriginal() {
        return isOriginal;
    }

    public void setIsOriginal(String isOriginal) {
        this.isOriginal = isOriginal;
    }

    public String getIsTopping() {
        return isTopping;
    }

    public void setIsTopping(String isTopping) {
        this.isTopping = isTopping;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSumComment() {
        return sumComment;
    }

    public void setSumComment(int sumComment) {
        this.sumComment = sumComment;
    }

    public int getSumShare() {
        return sumShare;
    }

    public void setSumShare(int sumShare) {
        this.sumShare = sumShare;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getViewNum() {
        return viewNum;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }


    public List<ParagraphBean> getArticleList() {
        // Returns the stored list itself, so changes made by a caller are visible through this
        // bean.
        return article;
    }

    public void setArticleList(List<ParagraphBean> article) {
        this.article = article;
    }

    public List<SubjectBean> getSubject() {
        // Returns the stored subject list itself, possibly null if never set.
        return subject;
    }

    public void setSubject(List<SubjectBean> subject) {
        this.subject = subject;
    }

    public ArticleDetail getArticleMap() {
        return articleMap;
    }

    public void setArticleMap(ArticleDetail articleMap) {
        this.articleMap = articleMap;
    }
    /**
     * Summary of the article that has no author icon, follow, like or original flags, and no
     * comment or share counters; every getter returns its field unchanged.
     */
    public static class ArticleDetail {
        private String avatar;
        private String channelId;
        private String channelName;
        private String cover;
        private String createdTime;
        private int goodNum;
        private String isEssence;
        private String isTopping;
        private String nickName;
        private int sex;
        private int status;
        private String title;
        private String topicId;
        private String userId;
        private int viewNum;


        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public int getGoodNum() {
            return goodNum;
        }

        public void setGoodNum(int goodNum) {
            this.goodNum = goodNum;
        }

        public String getIsEssence() {
            return isEssence;
        }

        public void setIsEssence(String isEssence) {
            this.isEssence = isEssence;
        }

        public String getIsTopping() {
            return isTopping;
        }

        public void setIsTopping(String isTopping) {
            this.isTopping = isTopping;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTopicId() {
            return topicId;
        }

        public void setTopicId(String topicId) {
            this.topicId = topicId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getViewNum() {
            return viewNum;
        }

        public void setViewNum(int viewNum) {
            this.viewNum = viewNum;
        }


    }




}
