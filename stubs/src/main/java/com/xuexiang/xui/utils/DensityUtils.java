// Stand-in for XUI (com.xuexiang.xui.utils.DensityUtils), which no registry serves. Only the members that the
// app calls.
package com.xuexiang.xui.utils;

import android.content.Context;

public class DensityUtils {
    /** The width of the screen in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
