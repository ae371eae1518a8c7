/*
 * Binds WXPayEntryActivity's views for ButterKnife: the constructor finds the QR-code image, the
 * code text and the success and fail layouts by resource id and stores them in the activity's
 * fields, then wires three clickable views to the activity's onViewClicked. It keeps those three
 * views so that unbind() can remove their listeners. unbind() may run once; afterwards the
 * activity fields and kept views are null.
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

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  public WXPayEntryActivity activity;

  public View selectOrderView;

  public View returnHomeView;

  public View returnView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  @UiThread
  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public WXPayEntryActivity_ViewBinding(final WXPayEntryActivity activity, View source) {
    this.activity = activity;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    activity.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvQrCode'", SimpleDraweeView.class);
    activity.mTvCodeContent = Utils.findRequiredViewAsType(source, R.id.tv_code_content, "field 'mTvCodeContent'", TextView.class);
    activity.mLlPaySuccess = Utils.findRequiredViewAsType(source, R.id.ll_pay_success, "field 'mLlPaySuccess'", LinearLayout.class);
    activity.mLlPayFail = Utils.findRequiredViewAsType(source, R.id.ll_pay_fail, "field 'mLlPayFail'", LinearLayout.class);
    // One local is reused for each clickable view, and each is also kept in a field so unbind()
    // can reach it.
    view = Utils.findRequiredView(source, R.id.tv_select_order, "method 'onViewClicked'");
    selectOrderView = view;
    // Each listener passes the clicked view itself, so a single onViewClicked handler serves all
    // three views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return_home, "method 'onViewClicked'");
    returnHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return, "method 'onViewClicked'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WXPayEntryActivity target = activity;
    // A second unbind() finds activity already null and throws, so bindings are cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mIvQrCode = null;
    target.mTvCodeContent = null;
    target.mLlPaySuccess = null;
    target.mLlPayFail = null;

    // Clearing the listeners drops their references to the activity, and nulling the fields leaves
    // the binding holding no views.
    selectOrderView.setOnClickListener(null);
    selectOrderView = null;
    returnHomeView.setOnClickListener(null);
    returnHomeView = null;
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
