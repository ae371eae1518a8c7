/*
 * Converts dp to whole pixels, using a density of 1.5 when no Context is given.
 */
package ui.tick;

import android.content.Context;

public class DensityUtils {
    /**
     * dp 转 px
     */
    public static int dpToPx(Context context, float dpValue) {
        float density = (context == null) ? 1.5F : context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10dp at 1.5 gives 15.5, which truncates to 15.
        return (int) (dpValue * density + 0.5F);
    }
}
