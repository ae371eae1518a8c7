/*
 * Replaces the refresh layout's fully qualified class name with a skin-aware linear view, passing
 * the context and attributes through unchanged.
 */
package inflater;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.privoro.seaeyes.skin.compat.SkinSmartRefreshLinear;

import skin.SkinLayoutInflater;

public class SmartRefreshInflater implements SkinLayoutInflater {

    @Override
    public View createView(@NonNull Context context, String viewName, @NonNull AttributeSet attrs) {
        switch (viewName) {
            case "com.scwang.smartrefresh.layout.SmartRefreshLayout":
                return new SkinSmartRefreshLinear(context, attrs);
            // All other names, including other classes from the same package, return null.
            default:
                return null;
        }
    }
}
