/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): string checks. */
package com.netease.yunxin.kit.common.utils;

public class StringUtils {
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
