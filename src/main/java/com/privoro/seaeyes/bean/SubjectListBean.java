package com.privoro.seaeyes.bean;

import com.privoro.seaeyes.model.TopicListModel;

import java.util.List;

/**
 * One page of a subject's topics: cover, name, topic count and the topic list, plus an end marker
 * read through hasMoreData.
 */
public class SubjectListBean {

    private String isEnd;
    private String subjectCover;
    private String subjectName;
    private int topicNum;
    private List<TopicListModel> notes;

    public String getSubjectCover() {
        return subjectCover;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public List<TopicListModel> getTopicList() {
        return notes;
    }

    public int getTopicNum() {
        return topicNum;
    }

    /**
     * True only when isEnd is exactly "N" (case-sensitive), so "Y", "n" or "" all mean no more
     * pages; a null isEnd throws NullPointerException, and the class has no setter for it.
     */
    public boolean hasMoreData() {
        return isEnd.equals("N");
    }

    public void setSubjectCover(String subjectCover) {
        this.subjectCover = subjectCover;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTopicList(List<TopicListModel> notes) {
        this.notes = notes;
    }

    public void setTopicNum(int topicNum) {
        this.topicNum = topicNum;
    }
}
