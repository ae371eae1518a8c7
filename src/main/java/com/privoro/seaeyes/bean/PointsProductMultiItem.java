/*
 * Pairs one points-shop entry with an integer tag that tells banner rows from product rows in a
 * mixed list, and setItemType can retag the entry later.
 */
package com.privoro.seaeyes.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PointsProductMultiItem implements MultiItemEntity {
    /**
     * The constructor does not check that itemType is one of these two values.
     */
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_POINTS_PRODUCT = 2;

    private int itemType;
    private PointsProductOrBannerMultiBean data;

    public PointsProductMultiItem(int itemType, PointsProductOrBannerMultiBean data) {
        this.itemType = itemType;
        this.data = data;
    }

    public PointsProductOrBannerMultiBean getData() {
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
