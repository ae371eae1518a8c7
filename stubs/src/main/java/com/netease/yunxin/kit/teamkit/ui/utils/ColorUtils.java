/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): the colour that stands for an account. */
package com.netease.yunxin.kit.teamkit.ui.utils;

import com.netease.yunxin.kit.common.ui.utils.AvatarColor;

public class ColorUtils {
    public static int avatarColor(String account) {
        return AvatarColor.avatarColor(account);
    }
}
