package app.adapter.delegate;

/**
 * Factory for creating ItemViewDelegate instances
 */
public interface ViewHolderFactory<VH extends ItemViewDelegate> {

    /**
     * Create a new holder (delegate)
     */
    VH createHolder();
}
