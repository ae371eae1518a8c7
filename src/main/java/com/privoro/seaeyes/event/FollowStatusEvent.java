/*
 * Immutable event carrying a follow state as an int and the id it applies to, both set only by the
 * constructor.
 */
package com.privoro.seaeyes.event;

/**
 * The type Follow Status Event.
 */
public class FollowStatusEvent {

    private int isFollow;

    private String followId;

    public FollowStatusEvent(int isFollow, String followId) {
        this.isFollow = isFollow;
        this.followId = followId;
    }

    public String getFollowId() {
        return this.followId;
    }

    public int isFollow() {
        return this.isFollow;
    }

}
