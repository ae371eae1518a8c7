/*
 * Looks up every view of the refund progress screen inside a root view and stores each one in the
 * matching field of the given RefundProgressActivity. The three image views and the phone row also
 * get debouncing click listeners, and all of them forward to activity.onViewClicked. Those four
 * views are also kept in this object's own fields so that unbind can detach their listeners later.
 * unbind drops the activity reference, nulls every bound field on the activity and removes the
 * listeners, and a second call throws IllegalStateException. The activity's layout must already be
 * inflated, because every lookup is a required one.
 */
package com.privoro.seaeyes.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.privoro.seaeyes.R;

public class RefundProgressActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind, and null afterwards; unbind uses that null to detect a
   * second call.
   */
  public RefundProgressActivity activity;

  /**
   * Kept only so that unbind can remove the click listener set on this view. The same holds for
   * the three view fields below.
   */
  public View ivOneView;

  public View ivTwoView;

  public View ivThreeView;

  public View llPhoneView;

  @UiThread
  public RefundProgressActivity_ViewBinding(RefundProgressActivity activity) {
    // Uses the window's decor view as the search root, so the content view must already be set, or
    // the required lookups fail.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public RefundProgressActivity_ViewBinding(final RefundProgressActivity activity, View source) {
    this.activity = activity;

    View view;
    // Each required lookup fails with an exception when the id is missing or the view is not the
    // requested class, and the quoted field description names the culprit in the message.
    activity.ivPointOne = Utils.findRequiredViewAsType(source,
        R.id.iv_point_one, "field 'ivPointOne'", ImageView.class);
    activity.tvProgressOne = Utils.findRequiredViewAsType(source,
        R.id.tv_progress_one, "field 'tvProgressOne'", TextView.class);
    activity.ivPointTwo = Utils.findRequiredViewAsType(source,
        R.id.iv_point_two, "field 'ivPointTwo'", ImageView.class);
    activity.tvProgressTwo = Utils.findRequiredViewAsType(source,
        R.id.tv_progress_two, "field 'tvProgressTwo'", TextView.class);
    activity.ivPointThree = Utils.findRequiredViewAsType(source,
        R.id.iv_point_three, "field 'ivPointThree'", ImageView.class);
    activity.tvProgressThree = Utils.findRequiredViewAsType(source,
        R.id.tv_progress_three, "field 'tvProgressThree'", TextView.class);
    activity.ivPointFour = Utils.findRequiredViewAsType(source,
        R.id.iv_point_four, "field 'ivPointFour'", ImageView.class);
    activity.tvCommitApply = Utils.findRequiredViewAsType(source,
        R.id.tv_commit_apply, "field 'tvCommitApply'", TextView.class);
    activity.tvCommitTime = Utils.findRequiredViewAsType(source,
        R.id.tv_commit_time, "field 'tvCommitTime'", TextView.class);
    activity.tvServiceExamine = Utils.findRequiredViewAsType(source,
        R.id.tv_service_examine, "field 'tvServiceExamine'", TextView.class);
    activity.tvServiceTime = Utils.findRequiredViewAsType(source,
        R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    activity.tvRefund = Utils.findRequiredViewAsType(source,
        R.id.tv_refund, "field 'tvRefund'", TextView.class);
    activity.tvRefundTime = Utils.findRequiredViewAsType(source,
        R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    activity.tvComplete = Utils.findRequiredViewAsType(source,
        R.id.tv_complete, "field 'tvComplete'", TextView.class);
    activity.tvCompleteTime = Utils.findRequiredViewAsType(source,
        R.id.tv_complete_time, "field 'tvCompleteTime'", TextView.class);
    activity.mSimpleDraweeView = Utils.findRequiredViewAsType(source,
        R.id.simpleDraweeView, "field 'mSimpleDraweeView'", SimpleDraweeView.class);
    activity.mTvName = Utils.findRequiredViewAsType(source,
        R.id.tv_name, "field 'mTvName'", TextView.class);
    activity.mTvPrice = Utils.findRequiredViewAsType(source,
        R.id.tv_price, "field 'mTvPrice'", TextView.class);
    activity.mTvBuyCount = Utils.findRequiredViewAsType(source,
        R.id.tv_buy_count, "field 'mTvBuyCount'", TextView.class);
    activity.mTvRefundPrice = Utils.findRequiredViewAsType(source,
        R.id.tv_refund_price, "field 'mTvRefundPrice'", TextView.class);
    activity.mTvRefundReason = Utils.findRequiredViewAsType(source,
        R.id.tv_refund_reason, "field 'mTvRefundReason'", TextView.class);
    activity.mTvRefundShow = Utils.findRequiredViewAsType(source,
        R.id.tv_refund_show, "field 'mTvRefundShow'", TextView.class);
    // Views that need a click handler are first found as plain View objects. The same instance can
    // then be cast into the activity field and also receive a listener, and the description string
    // names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_one, "field 'mIvOne' and method 'onViewClicked'");
    activity.mIvOne = Utils.castView(view, R.id.iv_one, "field 'mIvOne'", SimpleDraweeView.class);
    ivOneView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling doClick. All four
    // listeners call the same onViewClicked, which has to tell the views apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_two, "field 'mIvTwo' and method 'onViewClicked'");
    activity.mIvTwo = Utils.castView(view, R.id.iv_two, "field 'mIvTwo'", SimpleDraweeView.class);
    ivTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_three, "field 'mIvThree' and method 'onViewClicked'");
    activity.mIvThree = Utils.castView(view, R.id.iv_three, "field 'mIvThree'", SimpleDraweeView.class);
    ivThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    activity.mTvCount = Utils.findRequiredViewAsType(source,
        R.id.tv_count, "field 'mTvCount'", TextView.class);
    activity.clProductInfo = Utils.findRequiredViewAsType(source,
        R.id.cl_product_info, "field 'clProductInfo'", ConstraintLayout.class);
    activity.tvBuyTips = Utils.findRequiredViewAsType(source,
        R.id.tv_buy_tips, "field 'tvBuyTips'", TextView.class);
    activity.tvRefundPriceTitle = Utils.findRequiredViewAsType(source,
        R.id.tv_refund_price_title, "field 'tvRefundPriceTitle'", TextView.class);
    activity.tvRefundReasonTitle = Utils.findRequiredViewAsType(source,
        R.id.tv_refund_reason_title, "field 'tvRefundReasonTitle'", TextView.class);
    activity.tvRefundExplain = Utils.findRequiredViewAsType(source,
        R.id.tv_refund_explain, "field 'tvRefundExplain'", TextView.class);
    // ll_phone is bound only for its click: no activity field receives it, and it is kept only in
    // llPhoneView so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
    llPhoneView = view;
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
    RefundProgressActivity activity = this.activity;
    // A null activity means unbind already ran, so a repeated call fails here instead of touching
    // views that were already released.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are nulled, so that any later unbind call hits the guard above.
    this.activity = null;

    activity.ivPointOne = null;
    activity.tvProgressOne = null;
    activity.ivPointTwo = null;
    activity.tvProgressTwo = null;
    activity.ivPointThree = null;
    activity.tvProgressThree = null;
    activity.ivPointFour = null;
    activity.tvCommitApply = null;
    activity.tvCommitTime = null;
    activity.tvServiceExamine = null;
    activity.tvServiceTime = null;
    activity.tvRefund = null;
    activity.tvRefundTime = null;
    activity.tvComplete = null;
    activity.tvCompleteTime = null;
    activity.mSimpleDraweeView = null;
    activity.mTvName = null;
    activity.mTvPrice = null;
    activity.mTvBuyCount = null;
    activity.mTvRefundPrice = null;
    activity.mTvRefundReason = null;
    activity.mTvRefundShow = null;
    activity.mIvOne = null;
    activity.mIvTwo = null;
    activity.mIvThree = null;
    activity.mTvCount = null;
    activity.clProductInfo = null;
    activity.tvBuyTips = null;
    activity.tvRefundPriceTitle = null;
    activity.tvRefundReasonTitle = null;
    activity.tvRefundExplain = null;

    // Removing the listeners drops the anonymous listener objects, which each capture the
    // activity, from the retained views. The view fields are then nulled so this binding holds
    // nothing.
    ivOneView.setOnClickListener(null);
    ivOneView = null;
    ivTwoView.setOnClickListener(null);
    ivTwoView = null;
    ivThreeView.setOnClickListener(null);
    ivThreeView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
  }
}
