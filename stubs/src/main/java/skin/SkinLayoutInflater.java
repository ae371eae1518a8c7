/*
 * Stand-in for the layout-inflater hook of the skin library (skin-support, not served). An
 * implementation builds the skin-aware view for a class name written in a layout,
 * or returns null when it does not handle that name. SkinManager.addInflater registers one;
 * SkinAppCompatDelegateImpl asks the registered ones while a layout is inflated.
 */
package skin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public interface SkinLayoutInflater {
    View createView(Context context, String viewName, AttributeSet attrs);
}
