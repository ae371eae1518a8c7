// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any registry:
// the states that the refresh layout passes through, with only the members the app uses.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, ReleaseToRefresh, ReleaseToLoad, Refreshing, Loading, RefreshFinish, LoadFinish;

    public boolean isHeader() {
        return this == PullDownToRefresh || this == ReleaseToRefresh || this == Refreshing || this == RefreshFinish;
    }

    public boolean isFooter() {
        return this == PullUpToLoad || this == ReleaseToLoad || this == Loading || this == LoadFinish;
    }
}
