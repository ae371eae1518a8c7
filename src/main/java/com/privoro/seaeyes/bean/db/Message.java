/*
 * Holds one chat message row for LitePal: conversation, sender and receiver ids, payload data, fp,
 * creation time, and integer status, sync and type codes. The string getters return an empty
 * string in place of empty values, and getUser finds the sender by querying the User table on
 * sendid.
 */
package com.privoro.seaeyes.bean.db;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

import app.util.StringUtils2;

/**
 * 描述: 消息
 */
public class Message extends LitePalSupport {

    private String conversationid;
    private long createTime;
    private String data;
    private String fp;
    private int id;
    private String receiveid;
    private String sendid;
    private int status;
    private int sync;
    private int typeu;
    private User user;

    /**
     * Returns "" whenever StringUtils2.isEmpty judges the stored id empty, so callers can compare
     * or concatenate without their own check. The other string getters follow the same rule.
     */
    public String getConversationId() {
        return !StringUtils2.isEmpty(conversationid) ? conversationid : "";
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getData() {
        return !StringUtils2.isEmpty(data)?data:"";
    }

    public String getFp() {
        return !StringUtils2.isEmpty(fp)?fp:"";
    }

    public int getId() {
        return id;
    }

    public String getReceiveId() {
        return !StringUtils2.isEmpty(receiveid) ? receiveid : "";
    }

    public String getSendId() {
        return !StringUtils2.isEmpty(sendid) ? sendid : "";
    }

    public int getStatus() {
        return status;
    }

    public int getSync() {
        return sync;
    }

    public int getTypeu() {
        return typeu;
    }

    /**
     * 获取用户信息
     */
    public User getUser(){
        // Runs a new LitePal query on every call. It matches User.userid against sendid and takes
        // the first row, so the result is null when no such user is stored. The user field written
        // by setUser is not read here.
        if (sendid == null) {
            return null;
        }
        return LitePal.where("userid = ?", sendid).findFirst(User.class);
    }

    public void setConversationId(String conversationid) {
        this.conversationid = conversationid;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setFp(String fp) {
        this.fp = fp;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReceiveId(String receiveid) {
        this.receiveid = receiveid;
    }

    public void setSendId(String sendid) {
        this.sendid = sendid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public void setTypeu(int typeu) {
        this.typeu = typeu;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
