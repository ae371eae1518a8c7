/*
 * Event for either a message summary or a source flag, built through one of two constructors that
 * fill different fields. The four-argument form leaves fromFlag at 0, which matches none of the
 * FROM_ constants. The two-argument form leaves createTime and msgContent null and unRead at 0.
 */
package com.privoro.seaeyes.event;

public class ResultEvent {

    private String createTime;
    //消息内容
    private String msgContent;
    //消息类型
    private int type;
    //未读消息数量
    private int unRead;

    /**
     * Values for fromFlag, which is set only through ResultEvent(int, int).
     */
    public static final int FROM_MESSAGE = 1;
    public static final int FROM_ORDER = 2;
    public static final int FROM_PUBLISH = 3;
    public static final int FROM_TOPIC = 4;

    private int fromFlag;

    public ResultEvent(String createTime, String msgContent, int unRead, int type) {
        this.createTime = createTime;
        this.msgContent = msgContent;
        this.unRead = unRead;
        this.type = type;

    }

    public String getCreateTime() {
        return this.createTime;
    }

    public int getFromFlag() {
        return this.fromFlag;
    }

    public String getMsgContent() {
        return this.msgContent;
    }

    public int getType() {
        return this.type;
    }

    public int getUnRead() {
        return this.unRead;
    }

    public ResultEvent(int type, int fromFlag) {
        this.type = type;
        this.fromFlag = fromFlag;
    }
}
