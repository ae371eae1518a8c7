/*
 * Stand-in for the skin library's colour lookup (skin-support, not served): the colour of a
 * resource in the skin that the context currently shows (the night skin's values live in the
 * -night resource folders, which SkinManager selects).
 */
package skinres;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ColorResolver {
    private ColorResolver() {
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }
}
