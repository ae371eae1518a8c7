/*
 * Holds the data of a published topic: id, type, text content, picture links, a first picture, a
 * video link with its picture, channel, an originality flag and attached subjects. All values are
 * Strings or lists kept without parsing or validation; only the two list getters add behaviour.
 */
package com.privoro.seaeyes.bean;

import java.util.ArrayList;
import java.util.List;

public class TopicPublishBean {

    private String id;
    private String type;
    private String content;
    private String firstPic;
    private String videoPic;
    private String videoLink;
    private List<String> pic;

    /**
     * channelId and channelName are separate fields with separate setters; nothing here keeps them
     * in step.
     */
    private String channelId;
    private String channelName;
    private String isOriginal;
    private List<SubjectBean> subject;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns a new empty ArrayList when pic is null, without storing it, so items added to that
     * returned list are lost and the next call yields another empty list.
     */
    public List<String> getPic() {

        if (pic == null)
            return new ArrayList<>();

        return pic;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public String getVideoPic() {
        return videoPic;
    }

    public String getFirstPic() {
        return firstPic;
    }

    public String getIsOriginal() {
        return isOriginal;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelId() {
        return channelId;
    }

    /**
     * Same null fallback as getPic: the empty list is fresh on each call and never kept in
     * subject.
     */
    public List<SubjectBean> getSubject() {

        if (subject == null)
            return new ArrayList<>();

        return subject;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPic(List<String> pic) {
        this.pic = pic;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    public void setVideoPic(String videoPic) {
        this.videoPic = videoPic;
    }

    public void setFirstPic(String firstPic) {
        this.firstPic = firstPic;
    }

    public void setIsOriginal(String isOriginal) {
        this.isOriginal = isOriginal;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setSubject(List<SubjectBean> subject) {
        this.subject = subject;
    }
}
