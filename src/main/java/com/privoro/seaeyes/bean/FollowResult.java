/*
 * Response wrapper whose data is a FollowBean, read-only through getData.
 */
package com.privoro.seaeyes.bean;

public class FollowResult extends NetworkResult {

    private FollowBean data;

    public FollowBean getData() {
        return data;
    }
}
