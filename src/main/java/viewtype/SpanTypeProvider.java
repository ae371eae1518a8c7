package viewtype;

/**
 * Chooses each item's layout for QuickRecyclerAdapter (the layout id is also the view type) and
 * how many grid spans the item takes.
 */
public interface SpanTypeProvider<T> {

    int getLayoutId(T item);

    /** Zero or less keeps the grid's own span size. */
    int getSpanSize(T item);

    boolean isFullSpan(T item);
}
