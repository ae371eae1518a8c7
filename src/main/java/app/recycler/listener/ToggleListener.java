package app.recycler.listener;

/**
 * 下拉刷新和上拉加载更多
 */
public interface ToggleListener {
    /**
     * 下拉刷新是否可用
     */
    void onRefreshStateChanged(boolean enable);

    /**
     * 上拉加载更多是否可用
     */
    void onLoadMoreStateChanged(boolean enable);
}
