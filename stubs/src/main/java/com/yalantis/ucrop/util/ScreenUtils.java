// Stand-in for uCrop's com.yalantis.ucrop.util.ScreenUtils (from PictureSelector's uCrop fork, which no
// registry serves). Only the members that the app calls.
package com.yalantis.ucrop.util;

import android.content.Context;

public class ScreenUtils {
    /** Density-independent pixels to pixels, rounded. */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
