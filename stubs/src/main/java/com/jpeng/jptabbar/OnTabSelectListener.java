// Stand-in for JPTabBar (com.jpeng.jptabbar), which no registry serves: what a tab bar tells its host.
package com.jpeng.jptabbar;

public interface OnTabSelectListener {
    void onTabSelect(int index);

    /** Returns true to keep the current tab instead of selecting this one. */
    boolean onInterruptSelect(int index);

    void onTitleClick(String title);
}
