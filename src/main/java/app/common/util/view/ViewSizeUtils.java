/*
 * Sizes of shared views worked out from the screen.
 */
package app.common.util.view;

import android.content.res.Resources;

public class ViewSizeUtils {

    /**
     * Height of a topic's picture pager: as tall as the screen is wide, so each page is a square.
     */
    public static int getPagerHeight() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
