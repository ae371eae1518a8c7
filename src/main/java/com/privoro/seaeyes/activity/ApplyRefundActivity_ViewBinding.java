/*
 * Binds ApplyRefundActivity's views and click handlers: the constructor looks up each id under the
 * given root view, stores the results in the activity's fields, and routes clicks on the reason
 * label, commit button and back icon to onViewClicked. The three clickable views are also kept
 * here so that unbind can detach their listeners. unbind reverses all of this, clearing the
 * activity's fields and the listeners, and can run only once per binding.
 */
package com.privoro.seaeyes.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.privoro.seaeyes.R;

public class ApplyRefundActivity_ViewBinding implements Unbinder {
  public ApplyRefundActivity target;

  public View viewRefundReason;

  public View viewCommit;

  public View viewLeft;

  @UiThread
  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or has another type; the quoted text
    // names the field in that error.
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mSimpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'mSimpleDraweeView'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'mTvBuyCount'", TextView.class);
    target.mTvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'mTvRefundPrice'", TextView.class);
    target.mEtRefundShow = Utils.findRequiredViewAsType(source, R.id.et_refund_show, "field 'mEtRefundShow'", EditText.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_refund_reason, "field 'mTvRefundReason' and method 'onViewClicked'");
    target.mTvRefundReason = Utils.castView(view, R.id.tv_refund_reason, "field 'mTvRefundReason'", TextView.class);
    viewRefundReason = view;
    // DebouncingOnClickListener ignores clicks that come too quickly after one another, so a rapid
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back icon has no field in the activity; only its listener is bound, and the view is kept
    // so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    viewLeft = view;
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
    ApplyRefundActivity target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvShopName = null;
    target.mSimpleDraweeView = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvBuyCount = null;
    target.mTvRefundPrice = null;
    target.mEtRefundShow = null;
    target.mRecyclerview = null;
    target.mTvRefundReason = null;
    target.mTvCommit = null;

    viewRefundReason.setOnClickListener(null);
    viewRefundReason = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
  }
}
