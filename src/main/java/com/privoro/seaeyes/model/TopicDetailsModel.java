/*
 * Holds one topic's detail response: code and msg status fields, plus a DataBean with the post's
 * text, media (cover, pictures, video), author info, counters, subjects and comments. Unlike the
 * other models it does not extend NetworkResult, and it keeps code and msg itself. Most DataBean
 * fields can only be read. Setters exist only for the follow, like, share, comment and fan values
 * and userId, so these are the only values callers can change after loading.
 */
package com.privoro.seaeyes.model;

import android.text.TextUtils;

import com.privoro.seaeyes.bean.SubjectBean;

import java.util.Date;
import java.util.List;

import app.util.DateHelper;

public class TopicDetailsModel {

    /**
     * code is a String, so checking it against a status must use string equality.
     */
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Three lists have getters whose names differ from their fields: comment is read by
     * getCommentList, pic by getPicList and subject by getSubjectList. Searching by getter name
     * will not find these fields.
     */
    public static class DataBean {

        private String cover;
        /**
         * width and height are kept as given and never checked, so either may be zero; any ratio
         * taken from them has to allow for that.
         */
        private int width;
        private int height;
        private int goodNum;
        private int sumComment;
        private int sumGood;
        private int sumShare;
        private String userId;
        private int viewNum;
        private int type;
        private String newContent;
        private int isGood;
        /**
         * isTopping and isEssence are strings, while isGood, isFollow and isItFollow are ints, so
         * the two kinds need different comparisons.
         */
        private String isTopping;
        private String isEssence;
        private String isOriginal;
        private String channelName;
        private int isItFollow;
        private String countryPic;
        private String videoLink;
        private String videoPic;
        private int isFollow;
        private List<SubjectBean> subject;
        private String avatar;
        private String firstPic;
        private String channelId;
        private List<CommentModel> comment;
        private String sex;
        private String createdTime;
        private List<String> pic;
        private String provinces;
        private int status;
        private String content;
        private String authIcon;
        private String nickName;
        private String title;
        private String topicId;
        private int fansCount;

        public String getAuthIcon() {
            return authIcon;
        }

        public String getAvatar() {
            return avatar;
        }

        /**
         * Returns the stored list itself, which may be null; getPicList and getSubjectList behave
         * the same way, with no empty-list fallback.
         */
        public List<CommentModel> getCommentList() {
            return comment;
        }

        public String getContent() {
            return content;
        }

        public String getCountryPic() {
            return countryPic;
        }

        public String getCover() {
            return cover;
        }

        /**
         * A null or empty createdTime gives null, and otherwise DateHelper.parse runs on every call.
         * The raw string has no getter of its own.
         */
        public Date getCreatedTime() {
            if (TextUtils.isEmpty(createdTime)) {
                return null;
            }
            return DateHelper.parse(createdTime);
        }

        public int getFansCount() {
            return fansCount;
        }

        public String getFirstPic() {
            return firstPic;
        }

        public int getGoodNum() {
            return goodNum;
        }

        public int getHeight() {
            return height;
        }

        public String getIsEssence() {
            return isEssence;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public int getIsGood() {
            return isGood;
        }

        public int getIsItFollow() {
            return isItFollow;
        }

        public String getIsTopping() {
            return isTopping;
        }

        public String getNewContent() {
            return newContent;
        }

        public String getNickName() {
            return nickName;
        }

        public List<String> getPicList() {
            return pic;
        }

        public String getProvinces() {
            return provinces;
        }

        public String getSex() {
            return sex;
        }

        public int getStatus() {
            return status;
        }

        public List<SubjectBean> getSubjectList() {
            return subject;
        }

        public int getSumComment() {
            return sumComment;
        }

        public int getSumGood() {
            return sumGood;
        }

        public int getSumShare() {
            return sumShare;
        }

        public String getTitle() {
            return title;
        }

        public String getTopicId() {
            return topicId;
        }

        public int getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }

        public String getVideoLink() {
            return videoLink;
        }

        public String getVideoPic() {
            return videoPic;
        }

        public int getViewNum() {
            return viewNum;
        }

        public int getWidth() {
            return width;
        }

        /**
         * Each of these setters overwrites its field with no arithmetic, so any increment is done
         * by the caller; for example, setSumGood(getSumGood() + 1) turns 5 into 6.
         */
        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public void setIsGood(int isGood) {
            this.isGood = isGood;
        }

        public void setIsItFollow(int isItFollow) {
            this.isItFollow = isItFollow;
        }

        public void setSumComment(int sumComment) {
            this.sumComment = sumComment;
        }

        public void setSumGood(int sumGood) {
            this.sumGood = sumGood;
        }

        public void setSumShare(int sumShare) {
            this.sumShare = sumShare;
        }

        /**
         * userId is the only String field in DataBean that has a setter.
         */
        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
