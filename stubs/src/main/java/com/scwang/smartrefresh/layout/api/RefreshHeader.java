// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any registry:
// a view shown above the content while it is pulled down.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
    /** Called while the header is pulled, before the layout decides to refresh. */
    default void onPulling(float percent, int offset, int height) {
    }
}
