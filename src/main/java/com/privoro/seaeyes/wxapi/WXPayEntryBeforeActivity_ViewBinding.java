/*
 * Connects the payment result screen to its layout. The constructor looks up four views into the
 * activity's fields, and wires three buttons whose debounced click listeners all call
 * onViewClicked. unbind undoes this by clearing the fields and detaching the listeners.
 */
package com.privoro.seaeyes.wxapi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.privoro.seaeyes.R;

public class WXPayEntryBeforeActivity_ViewBinding implements Unbinder {
  public WXPayEntryBeforeActivity target;

  public View selectOrderView;

  public View returnHomeView;

  public View returnView;

  @UiThread
  public WXPayEntryBeforeActivity_ViewBinding(WXPayEntryBeforeActivity target) {
    // With no source given, the window's decor view is used as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXPayEntryBeforeActivity_ViewBinding(final WXPayEntryBeforeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so a layout
    // mismatch fails here rather than later.
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvQrCode'", SimpleDraweeView.class);
    target.mTvCodeContent = Utils.findRequiredViewAsType(source, R.id.tv_code_content, "field 'mTvCodeContent'", TextView.class);
    target.mLlPaySuccess = Utils.findRequiredViewAsType(source, R.id.ll_pay_success, "field 'mLlPaySuccess'", LinearLayout.class);
    target.mLlPayFail = Utils.findRequiredViewAsType(source, R.id.ll_pay_fail, "field 'mLlPayFail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_order, "method 'onViewClicked'");
    selectOrderView = view;
    // The debouncing listener ignores further clicks until the main loop re-enables clicks. This
    // keeps a double tap from running the navigation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return_home, "method 'onViewClicked'");
    returnHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return, "method 'onViewClicked'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WXPayEntryBeforeActivity target = this.target;
    // A second unbind fails fast instead of dereferencing the views it has already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvQrCode = null;
    target.mTvCodeContent = null;
    target.mLlPaySuccess = null;
    target.mLlPayFail = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    selectOrderView.setOnClickListener(null);
    selectOrderView = null;
    returnHomeView.setOnClickListener(null);
    returnHomeView = null;
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
