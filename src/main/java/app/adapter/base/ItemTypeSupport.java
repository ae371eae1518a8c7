package app.adapter.base;

/**
 * Support for multiple item view types
 */
public interface ItemTypeSupport<T> {

    /**
     * Get the view type for the item
     */
    int getItemViewType(T t);

    /**
     * Get the layout ID for the item
     */
    int getItemViewLayoutId(T t);

    /**
     * Get the total number of view types
     */
    int getViewTypeCount();
}
