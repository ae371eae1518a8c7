/*
 * Collects an activity, an optional container, and texts and click listeners keyed by view
 * resource ID. build then creates a binder and applies them.
 */
package app.ui.builder;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewBuilder<B extends ViewBinder> {

    public ViewGroup container;

    public ViewBuilder(Activity activity) {
        this(activity, null);
    }

    public ViewBuilder(Activity activity, ViewGroup container) {
        this.container = container;
        this.activity = activity;
    }

    public Activity activity;

    public SparseArray<CharSequence> texts = new SparseArray<CharSequence>();
    public SparseArray<View.OnClickListener> clickListeners = new SparseArray<View.OnClickListener>();

    public B build() {
        B b = createBinder();
        // A null binder is returned without apply.
        if (b != null) {
            b.apply();
        }
        return b;
    }

    public void setText(int resId, CharSequence text) {
        // Setting the same ID again replaces the earlier entry, so the last call wins.
        texts.put(resId, text);
    }

    public void setClickListener(int resId, View.OnClickListener listener) {
        clickListeners.put(resId, listener);
    }

    public abstract B createBinder();
}
