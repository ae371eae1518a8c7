/*
 * Defaults reject every item and report view type 0; subclasses still supply getLayoutId.
 */
package app.adapter.multitype;

/**
 * Default implementation of ItemTypeSelector
 */
public abstract class DefaultItemTypeSelector<T> implements ItemTypeSelector<T> {

    @Override
    public boolean isForViewType(T item) {
        return false;
    }

    @Override
    public int getViewType(T item) {
        return 0;
    }
}
