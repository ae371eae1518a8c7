/*
 * Carries one topic entry, with user details, counters, media links, comments and subjects, and
 * lets Android pass it between components as a Parcelable. writeToParcel writes every field in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order, so the two must always change together. Most accessors just read or write the public
 * fields, which callers may also touch directly. A few getters convert on the way out: the picture
 * and comment lists fall back to a fresh empty list, sex falls back to an empty string, and the
 * creation time is parsed into a Date on each call.
 */
package com.privoro.seaeyes.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.privoro.seaeyes.bean.SubjectBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.DateHelper;

public class TopicListModel implements Parcelable {

    /**
     * Starts as an empty list so the Parcel constructor has a list for readTypedList to fill;
     * setCommentList can still replace it with null, which getCommentList then masks.
     */
    public List<CommentModel> comment = new ArrayList<CommentModel>();
    /**
     * Starts empty for the same reason as comment: the Parcel constructor fills this list in place
     * rather than assigning a new one.
     */
    public List<SubjectBean> subject = new ArrayList<SubjectBean>();
    public String userId;
    public String authIcon;
    public String avatar;
    public String cover;
    /**
     * 标题
     */
    public String title;

    public String countryPic;
    public String nickName;
    public String sex;
    public int type;
    /**
     * Kept as the raw string; getCreatedTime parses it on every call instead of caching a Date.
     */
    public String createdTime;
    public String provinces;

    public int status;

    /**
     * 话题ID
     */
    public String topicId;

    /**
     * 话题内容
     */
    public String content;

    /**
     * 新的话题内容
     */
    public String newContent;

    /**
     * 潜水评论数
     */
    public int sumComment;


    /**
     * 潜水分享数
     */
    public int sumShare;


    /**
     * 话题浏览数
     */
    public int viewNum;


    public int goodNum;
    public int isGood;
    /**
     * Last value in the parcel layout; a new field must be appended at the same position in both
     * writeToParcel and the Parcel constructor, or every value after the mismatch shifts.
     */
    public int bannerPosition;
    /**
     * 视频地址
     */
    public String videoLink;
    public String isEssence;
    public String isOriginal;
    public String channelId;
    public String channelName;
    public String isTopping;
    /**
     * May be null, for example after a null list went through a parcel, since
     * createStringArrayList then yields null; getPicList hides that case from callers.
     */
    public List<String> pic;

    /**
     * 视频的首图
     */
    public String videoPic;

    /**
     * 第一张图
     */
    public String firstPic;
    /**
     * 宽
     */
    public int width;
    /**
     * 高
     */
    public int height;

    public int isFollow;

    public int isItFollow;

    /**
     * Rebuilds an instance from a parcel made by writeToParcel. Each read must match the type and
     * position of its write: reading an int where a string was written, or skipping one value,
     * misaligns every later field. For example isGood is the seventh value and an int on both
     * sides.
     */
    public TopicListModel(Parcel in) {
        isEssence = in.readString();
        isOriginal = in.readString();
        channelId = in.readString();
        channelName = in.readString();
        isTopping = in.readString();
        provinces = in.readString();
        isGood = in.readInt();
        nickName = in.readString();
        sex = in.readString();
        avatar = in.readString();
        type = in.readInt();
        userId = in.readString();
        content = in.readString();
        newContent = in.readString();
        countryPic = in.readString();
        topicId = in.readString();
        viewNum = in.readInt();
        sumComment = in.readInt();
        sumShare = in.readInt();
        width = in.readInt();
        createdTime = in.readString();
        goodNum = in.readInt();
        height = in.readInt();
        status = in.readInt();
        // Fills the list made by the field initializer, which runs before this constructor body,
        // so comment is not null at this point.
        in.readTypedList(comment, CommentModel.CREATOR);
        in.readTypedList(subject, SubjectBean.CREATOR);
        firstPic = in.readString();
        // Unlike the typed lists, this creates a new list, or null when a null list was written.
        pic = in.createStringArrayList();
        videoPic = in.readString();
        videoLink = in.readString();
        authIcon = in.readString();
        isFollow = in.readInt();
        isItFollow = in.readInt();
        cover = in.readString();
        title = in.readString();
        bannerPosition = in.readInt();
    }

    /**
     * Leaves every scalar at its default and both typed lists empty; pic stays null.
     */
    public TopicListModel() {
    }

    /**
     * Sets only status; everything else is as in the no-argument constructor.
     */
    public TopicListModel(int status) {
        this.status = status;
    }

    public int getBannerPosition() {
        return bannerPosition;
    }

    public void setBannerPosition(int bannerPosition) {
        this.bannerPosition = bannerPosition;
    }

    public String getCountryPic() {
        return countryPic;
    }

    public void setCountryPic(String countryPic) {
        this.countryPic = countryPic;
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

    public String getIsOriginal() {
        return isOriginal;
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getIsGood() {
        return isGood;
    }

    public void setIsGood(int isGood) {
        this.isGood = isGood;
    }

    public int getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(int goodNum) {
        this.goodNum = goodNum;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAuthIcon() {
        return authIcon;
    }

    public void setAuthIcon(String authIcon) {
        this.authIcon = authIcon;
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

    public void setIsItFollow(int isItFollow) {
        this.isItFollow = isItFollow;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * Returns a fresh empty list when pic is null; that list is not stored, so items added to it
     * never reach the model.
     */
    public List<String> getPicList() {
        return pic == null ? new ArrayList<>() : pic;
    }

    public void setPicList(List<String> pics) {
        this.pic = pics;
    }

    public String getVideoPic() {
        return videoPic;
    }

    public void setVideoPic(String videoPic) {
        this.videoPic = videoPic;
    }

    public String getFirstPic() {
        return firstPic;
    }

    public void setFirstPic(String firstPic) {
        this.firstPic = firstPic;
    }


    public String getSex() {
        // Maps null to an empty string so callers can compare or display it without a null check.
        return sex == null ? "" : sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Returns null for a null or empty string without calling the parser; otherwise the result is
     * whatever DateHelper.parse gives for the stored text.
     */
    public Date getCreatedTime() {
        if (TextUtils.isEmpty(createdTime))
            return null;
        return DateHelper.parse(createdTime);
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getProvinces() {
        return provinces;
    }

    public void setProvinces(String provinces) {
        this.provinces = provinces;
    }

    /**
     * Boxes the int field into an Integer, so the result is not null; comparing two results with
     * == compares references, not values.
     */
    public Integer getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the live list rather than a copy, so changes through it alter the model and what
     * gets parceled; unlike getCommentList it passes a null field through.
     */
    public List<SubjectBean> getSubjectList() {
        return subject;
    }

    public void setSubjectList(List<SubjectBean> subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNewContent() {
        return newContent;
    }

    public void setNewContent(String newContent) {
        this.newContent = newContent;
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

    public int getViewNum() {
        return viewNum;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    /**
     * Same null fallback as getPicList: the empty list returned for a null field is detached from
     * the model.
     */
    public List<CommentModel> getCommentList() {
        return comment == null ? new ArrayList<>() : comment;
    }

    public void setCommentList(List<CommentModel> comments) {
        this.comment = comments;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // Zero reports that the flattened content holds no file descriptors.
        return 0;
    }

    /**
     * Writes every field in the order the Parcel constructor reads them; flags is not used, and
     * each comment and subject element writes itself as a Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(isEssence);
        dest.writeString(isOriginal);
        dest.writeString(channelId);
        dest.writeString(channelName);
        dest.writeString(isTopping);
        dest.writeString(provinces);
        dest.writeInt(isGood);
        dest.writeString(nickName);
        dest.writeString(sex);
        dest.writeString(avatar);
        dest.writeInt(type);
        dest.writeString(userId);
        dest.writeString(content);
        dest.writeString(newContent);
        dest.writeString(countryPic);
        dest.writeString(topicId);
        dest.writeInt(viewNum);
        dest.writeInt(sumComment);
        dest.writeInt(sumShare);
        dest.writeInt(width);
        dest.writeString(createdTime);
        dest.writeInt(goodNum);
        dest.writeInt(height);
        dest.writeInt(status);
        dest.writeTypedList(comment);
        dest.writeTypedList(subject);
        dest.writeString(firstPic);
        // Paired with createStringArrayList on the reading side, which keeps a null list null.
        dest.writeStringList(pic);
        dest.writeString(videoPic);
        dest.writeString(videoLink);
        dest.writeString(authIcon);
        dest.writeInt(isFollow);
        dest.writeInt(isItFollow);
        dest.writeString(cover);
        dest.writeString(title);
        dest.writeInt(bannerPosition);
    }

    /**
     * Lets Android rebuild single instances and arrays of this type from a parcel; the field must
     * be public, static and named CREATOR for the framework to find it.
     */
    public static final Creator<TopicListModel> CREATOR = new Creator<TopicListModel>() {
        @Override
        public TopicListModel createFromParcel(Parcel in) {
            return new TopicListModel(in);
        }

        @Override
        public TopicListModel[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new TopicListModel[size];
        }
    };
}
