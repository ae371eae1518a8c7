// Stand-in for XUI (com.xuexiang.xui.utils.ResUtils), which no registry serves. Only the members that the
// app calls.
package com.xuexiang.xui.utils;

import android.content.res.Resources;

import com.xuexiang.xui.XUI;

public class ResUtils {
    public static Resources getResources() {
        return XUI.getContext().getResources();
    }
}
