/*
 * Pairs a DiveShopTickerBean with an item type, TYPE_TICKER or TYPE_SHOP, for a multi-type list.
 * Unlike ChatMultiItem, the type can be changed after construction.
 */
package com.privoro.seaeyes.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DiveMultiItem implements MultiItemEntity {

    public static final int TYPE_TICKER    = 1;
    public static final int TYPE_SHOP      = 2;

    private int itemType;
    private DiveShopTickerBean data;

    public DiveMultiItem(int itemType, DiveShopTickerBean data) {
        this.itemType = itemType;
        this.data = data;
    }

    public DiveShopTickerBean getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Any int is stored; it is not checked against the two constants.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
