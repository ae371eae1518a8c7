/*
 * Network result whose data is a TopicPublishBean, with no setter for it.
 */
package com.privoro.seaeyes.bean;

public class TopicPublishResult extends NetworkResult {

    private TopicPublishBean data;

    public TopicPublishBean getData() {
        return data;
    }
}
