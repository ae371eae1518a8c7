package app.adapter.delegate;

import android.content.Context;
import android.view.View;

/**
 * Delegate for rendering list items
 */
public interface ItemViewDelegate<T> {

    /**
     * Create the view for this item
     */
    View createView(Context context);

    /**
     * Bind data to the view within the delegate
     */
    void convert(Context context, int position, T data);
}
