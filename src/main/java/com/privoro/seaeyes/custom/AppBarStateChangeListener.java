/*
 * Turns AppBarLayout offsets into three states (expanded, collapsed, in between). The last state
 * is kept in currentState, and the subclass's onStateChanged is called only when the state
 * actually changes.
 */
package com.privoro.seaeyes.custom;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * 展开状态
     */
    public enum State {
        EXPANDED, // 展开
        COLLAPSED, // 折叠
        IDLE    // 中间状态
    }

    /**
     * Starts as IDLE, so a first offset of 0 or of the full range fires a callback, while a first
     * partial offset does not.
     */
    public State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Offset 0 means fully expanded; otherwise the offset's magnitude is compared with the
        // total scroll range. With a range of 300, an offset of -150 gives IDLE and -300 gives
        // COLLAPSED.
        if (i == 0) {
            //完全展开状态
            if (currentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            currentState = State.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            //完全收起状态
            if (currentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            currentState = State.COLLAPSED;
        } else {
            //滑动中
            if (currentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            currentState = State.IDLE;
        }
    }

    /**
     * 展开状态改变回调
     * @param appBarLayout 发生偏移的 AppBarLayout
     * @param stateStatus  新的展开状态
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State stateStatus);
}
