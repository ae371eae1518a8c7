/*
 * Tags a TopicListModel with an int item type, meant to be one of the four TYPE_ constants below,
 * and reports it through getItemType.
 */
package com.privoro.seaeyes.bean;

import com.privoro.seaeyes.model.TopicListModel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TopicMultiItem implements MultiItemEntity {

    public static final int TYPE_PIC = 1;
    public static final int TYPE_MORE_PIC = 2;
    public static final int TYPE_VIDEO = 3;

    public static final int TYPE_ERROR = 4;

    private int itemType;
    private TopicListModel data;

    /**
     * itemType is not checked against the constants; any int is stored, and setItemType can change
     * it later.
     */
    public TopicMultiItem(int itemType, TopicListModel data) {
        this.itemType = itemType;
        this.data = data;
    }

    public TopicListModel getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
