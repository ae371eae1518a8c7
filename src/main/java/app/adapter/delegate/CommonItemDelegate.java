/*
 * Base delegate that inflates one row layout, keeps it as itemView, and caches its child views by
 * id for subclasses binding data in convertItem. createView must run before convert or findView,
 * since lookups go through itemView.
 */
package app.adapter.delegate;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/**
 * Common delegate implementation with view caching
 */
public abstract class CommonItemDelegate<T> implements ItemViewDelegate<T> {

    public View itemView;
    public SparseArray<View> views;

    public CommonItemDelegate() {
        this.views = new SparseArray<>();
    }

    @Override
    public View createView(Context context) {
        // Inflated with no parent, so layout params declared on the root element are not applied.
        this.itemView = LayoutInflater.from(context).inflate(getLayoutId(), null, false);
        return this.itemView;
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * Subclasses implement to return layout resource ID
     */
    public abstract int getLayoutId();

    @Override
    public void convert(Context context, int position, T data) {
        convertItem(this, context, position, data);
    }

    /**
     * Subclasses implement this to bind data to views
     */
    public abstract void convertItem(CommonItemDelegate<T> holder, Context context, int position, T data);

    @SuppressWarnings("unchecked")
    public <V extends View> V findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = this.itemView.findViewById(viewId);
            // Only found views are cached, so a missing id is looked up again on every call.
            if (view != null) {
                views.put(viewId, view);
            }
        }
        return (V) view;
    }

    public CommonItemDelegate setText(int viewId, CharSequence text) {
        TextView tv = findView(viewId);
        // Empty or null text is skipped and the view keeps its previous text, unlike
        // ViewHolder.setText.
        if (tv != null && !TextUtils.isEmpty(text)) {
            tv.setText(text);
        }
        return this;
    }

    public CommonItemDelegate setOnClickListenerAt(int viewId, View.OnClickListener listener) {
        View view = findView(viewId);
        // A null listener is ignored, so an earlier listener stays set.
        if (view != null && listener != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.itemView.setOnClickListener(listener);
    }
}
