package app.adapter.multitype;

/**
 * Selector for item types in multi-type adapter
 */
public interface ItemTypeSelector<T> {

    /**
     * Check if this selector handles the given item
     */
    boolean isForViewType(T item);

    /**
     * Get the view type for the item
     */
    int getViewType(T item);

    /**
     * Get the layout ID for the item
     */
    int getLayoutId(T item);
}
