/*
 * Response wrapper that carries a list of TopicListModel items alongside the inherited message and
 * code; no method here assigns the list.
 */
package com.privoro.seaeyes.bean;

import com.privoro.seaeyes.model.TopicListModel;

import java.util.List;

public class NearbyResult extends NetworkResult {

    private List<TopicListModel> data;

    public List<TopicListModel> getData() {
        return data;
    }

}
