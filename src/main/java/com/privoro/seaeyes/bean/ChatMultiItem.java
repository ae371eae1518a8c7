/*
 * Pairs a stored Message with a list item type, TYPE_MINE or TYPE_YOURSELF, so a multi-type list
 * can tell the two apart; it also carries a separately set flag.
 */
package com.privoro.seaeyes.bean;

import com.privoro.seaeyes.bean.db.Message;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ChatMultiItem implements MultiItemEntity {
    public static final int TYPE_MINE      = 1;//自己
    public static final int TYPE_YOURSELF  = 2;//别人

    private int itemType;
    private Message data;

    /**
     * Defaults to false; only setCreateTimeArray changes it.
     */
    private boolean mIsCreateTimeArray;

    public ChatMultiItem(int itemType, Message data) {
        this.itemType = itemType;
        this.data = data;
    }

    public Message getData() { return data; }

    @Override
    public int getItemType() {
        return itemType;
    }

    public boolean isCreateTimeArray() {
        return mIsCreateTimeArray;
    }

    public void setCreateTimeArray(boolean createTimeArray) {
        this.mIsCreateTimeArray = createTimeArray;
    }
}
