// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any registry:
// a view shown below the content while it is pulled up to load more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** Shows whether the list has no more data; returns whether the footer handles that state. */
    default boolean setNoMoreData(boolean noMoreData) {
        return false;
    }
}
