/*
 * Search results split into users, subjects and topics, plus a paging marker. Each list getter
 * returns a new empty list when its list is null.
 */
package com.privoro.seaeyes.bean;

import com.privoro.seaeyes.model.TopicListModel;

import java.util.ArrayList;
import java.util.List;

public class SearchBean {

    private String isEnd;
    private List<UserListBean> user;
    private List<SubjectBean> subject;
    private List<TopicListModel> topic;

    public List<SubjectBean> getSubjectList() {
        return subject == null ? new ArrayList<>() : subject;
    }

    public List<TopicListModel> getTopicList() {
        return topic == null ? new ArrayList<>() : topic;
    }

    public List<UserListBean> getUserList() {
        return user == null ? new ArrayList<>() : user;
    }

    public boolean hasMoreData() {
        // Returns true only when isEnd is exactly "N"; "Y" or any other value gives false.
        return isEnd.equals("N");
    }
}
