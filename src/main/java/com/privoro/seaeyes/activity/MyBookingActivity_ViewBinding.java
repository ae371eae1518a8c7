/*
 * Butter Knife binding for MyBookingActivity. The constructor finds the tab layout and the view
 * pager in the given view (by default the window's decor view) and assigns them to the activity's
 * fields, failing if either is missing or has the wrong type. unbind clears those fields and the
 * target, so a second unbind call throws.
 */
package com.privoro.seaeyes.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.privoro.seaeyes.R;

public class MyBookingActivity_ViewBinding implements Unbinder {
  public MyBookingActivity target;

  @UiThread
  public MyBookingActivity_ViewBinding(MyBookingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBookingActivity_ViewBinding(MyBookingActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBookingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
