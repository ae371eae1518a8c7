/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): how a contact list draws its rows; -1 means unset. */
package com.netease.yunxin.kit.contactkit.ui.view;

public class ContactListViewAttrs {
    private int nameTextColor = -1;
    private int nameTextSize = -1;
    private float avatarCornerRadius = -1;

    public int getNameTextColor() {
        return nameTextColor;
    }

    public int getNameTextSize() {
        return nameTextSize;
    }

    public float getAvatarCornerRadius() {
        return avatarCornerRadius;
    }
}
