/*
 * Holds one page of topic results with layout, order and type codes, and reports through
 * hasMoreData whether more pages follow.
 */
package com.privoro.seaeyes.bean;

import com.privoro.seaeyes.model.TopicListModel;

import java.util.ArrayList;
import java.util.List;

public class ChannelBean {
    private String isEnd;
    private int layout;
    private int order;
    private List<TopicListModel> res;
    private int type;

    public int getLayout() {
        return layout;
    }

    public int getOrder() {
        return order;
    }

    /**
     * A null list is replaced by a fresh empty ArrayList that is never stored, so items added to
     * it are lost and each call returns a new list.
     */
    public List<TopicListModel> getResList() {
        return res == null ? new ArrayList<>() : res;
    }

    public int getType() {
        return type;
    }

    /**
     * True only when isEnd is exactly "N"; "Y" or "n" both give false. isEnd has no setter, so it
     * must be filled before this call.
     */
    public boolean hasMoreData() {
        return isEnd.equals("N");
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setResList(List<TopicListModel> resList) {
        this.res = resList;
    }

    public void setType(int type) {
        this.type = type;
    }
}
