/*
 * View binding of contact_activity: the frame that ContactActivity puts its ContactFragment in.
 */
package com.netease.yunxin.kit.contactkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.netease.yunxin.kit.contactkit.ui.R;

/**
 * Wraps the inflated contact_activity layout, whose root is a FrameLayout, and returns it through
 * getRoot().
 */
public final class ContactActivityBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  private ContactActivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's root detached, so the caller must
    // set it as content or add it to a parent.
    View root = inflater.inflate(R.layout.contact_activity, null, false);
    return new ContactActivityBinding((FrameLayout) root);
  }
}
