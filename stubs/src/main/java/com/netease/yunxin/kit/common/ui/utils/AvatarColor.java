/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): picks an avatar colour from a fixed set by the account's hash, so an account keeps its colour. */
package com.netease.yunxin.kit.common.ui.utils;

public class AvatarColor {
    private static final int[] COLORS = {0xFF60CFA7, 0xFF53C3F3, 0xFF537FF4, 0xFF854FE2, 0xFFBE65D9, 0xFFE9749D, 0xFFF9B751};

    public static int avatarColor(String account) {
        return COLORS[account == null ? 0 : Math.abs(account.hashCode() % COLORS.length)];
    }
}
