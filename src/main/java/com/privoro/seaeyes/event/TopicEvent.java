/*
 * Event describing a change to one topic, identified by topicId, with type taken from the TOPIC_
 * constants. Each constructor fills only some fields: one sets goodSum and isGood, one sets
 * shareCount, one sets commentCount and commentList, and one sets only the id and type. Fields a
 * constructor skips stay 0 or null, so their getters return those values.
 */
package com.privoro.seaeyes.event;

import com.privoro.seaeyes.model.CommentModel;

import java.util.List;

public class TopicEvent {

    private String topicId;

    private int isGood;

    private int goodSum;

    private int shareCount;

    private int commentCount;

    private int type;

    private List<CommentModel> commentList;

    /**
     * Values for type; no constructor checks that type is one of them or that it matches the
     * fields filled.
     */
    public static final int TOPIC_LIKE=1;

    public static final int TOPIC_SHARE=2;

    public static final int TOPIC_COMMENT=3;

    public static final int TOPIC_DELETE=4;

    public static final int TOPIC_SCREENED=5;

    public TopicEvent(int goodSum, int isGood, String topicId, int type) {
        this.goodSum = goodSum;
        this.isGood = isGood;
        this.topicId = topicId;
        this.type = type;
    }


    public int getCommentCount() {
        return this.commentCount;
    }

    public List<CommentModel> getCommentList() {
        return this.commentList;
    }

    public int getGoodSum() {
        return this.goodSum;
    }

    public int getIsGood() {
        return this.isGood;
    }

    public int getShareCount() {
        return this.shareCount;
    }

    public String getTopicId() {
        return this.topicId;
    }

    public int getType() {
        return this.type;
    }

    public TopicEvent(int shareCount, String topicId, int type) {
        this.shareCount = shareCount;
        this.topicId = topicId;
        this.type = type;
    }

    public TopicEvent(String topicId, int type) {
        this.topicId = topicId;
        this.type = type;
    }

    public TopicEvent(int commentCount, List<CommentModel> commentList, String topicId, int type) {
        this.commentCount = commentCount;
        this.topicId = topicId;
        this.type = type;
        this.commentList = commentList;
    }
}
