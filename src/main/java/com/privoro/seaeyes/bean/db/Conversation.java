/*
 * Holds one chat conversation row for LitePal: its id, a sync flag, an unread count, an fp string
 * and a split of the unread messages into synced and unsynced counts. The four-argument
 * constructor seeds that split, the setters change it afterwards, and getLog writes the counters
 * to the chat_log tag.
 */
package com.privoro.seaeyes.bean.db;

import android.util.Log;

import org.litepal.crud.LitePalSupport;

/**
 * 描述: 会话
 */
public class Conversation extends LitePalSupport {

    /**
     * 会话 ID
     */
    private String conversation_id;
    /**
     * 是否同步
     */
    private int is_sync;
    /**
     * 未读数量
     */
    private int unread_count;
    private String fp;
    /**
     * 已同步数量
     */
    private int sync_count;
    /**
     * 未同步数量
     */
    private int un_sync_count;

    /**
     * Starts with nothing synced. sync_count is 0 and un_sync_count copies unread_count, so
     * Conversation("a", 0, 5, fp) begins with 0 synced and 5 unsynced.
     */
    public Conversation(String conversation_id, int is_sync, int unread_count, String fp) {
        this.conversation_id = conversation_id;
        this.is_sync = is_sync;
        this.unread_count = unread_count;
        this.fp = fp;
        this.sync_count = 0;
        this.un_sync_count = unread_count;
    }

    /**
     * Leaves every field at its Java default: null strings and zero counters.
     */
    public Conversation() {
    }

    public String getConversationId() {
        return conversation_id;
    }

    public String getFp() {
        return fp;
    }

    public int getIsSync() {
        return is_sync;
    }

    /**
     * 打印 LOG
     */
    public void getLog(){
        // Logs only the four counters, at info level; conversation_id and fp are not printed.
        Log.i("chat_log","sync_count==>"+ sync_count);
        Log.i("chat_log","un_sync_count==>"+ un_sync_count);
        Log.i("chat_log","unread_count==>"+unread_count);
        Log.i("chat_log","is_sync==>"+ is_sync);
    }

    public int getSyncCount() {
        return sync_count;
    }

    public int getUnSyncCount() {
        return un_sync_count;
    }

    public int getUnreadCount() {
        return unread_count;
    }

    public void setConversationId(String conversation_id) {
        this.conversation_id = conversation_id;
    }

    public void setFp(String fp) {
        this.fp = fp;
    }

    public void setIsSync(int is_sync) {
        this.is_sync = is_sync;
    }

    /**
     * Each counter setter works on its own, so after construction nothing here keeps sync_count
     * plus un_sync_count equal to unread_count.
     */
    public void setSyncCount(int sync_count) {
        this.sync_count = sync_count;
    }

    public void setUnSyncCount(int un_sync_count) {
        this.un_sync_count = un_sync_count;
    }

    public void setUnreadCount(int unread_count) {
        this.unread_count = unread_count;
    }
}
