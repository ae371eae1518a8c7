package pager;

import android.content.Context;
import android.view.View;

/**
 * Makes one page view of QuickPagerAdapter and fills it with the item of a position.
 */
public interface PageViewBinder<T> {

    View createView(Context context);

    void bind(Context context, int position, T item);
}
