/*
 * Connects PayOrderActivity's layout to its fields and click handler in the ButterKnife pattern.
 * The constructor looks up four views into the activity's fields and wires three clickable views
 * to onViewClicked, keeping those three so unbind can detach them. Each lookup throws if its id is
 * missing from source, and the quoted description names the field or method in the error.
 */
package com.privoro.seaeyes.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privoro.seaeyes.R;

public class PayOrderActivity_ViewBinding implements Unbinder {
  public PayOrderActivity target;

  public View wechatPayView;
  public View alipayPayView;
  public View savePayView;

  @UiThread
  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    // With only the activity given, views are searched from its window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
    target.mIvWechatCheck = Utils.findRequiredViewAsType(source, R.id.iv_wechat_check, "field 'mIvWechatCheck'", ImageView.class);
    target.mIvAlipayCheck = Utils.findRequiredViewAsType(source, R.id.iv_alipay_check, "field 'mIvAlipayCheck'", ImageView.class);
    View rl_wechat_pay = Utils.findRequiredView(source, R.id.rl_wechat_pay, "method 'onViewClicked'");
    wechatPayView = rl_wechat_pay;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click's pass
    // through the main thread has finished, so a fast double tap reaches onViewClicked once.
    rl_wechat_pay.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    View rl_alipay_pay = Utils.findRequiredView(source, R.id.rl_alipay_pay, "method 'onViewClicked'");
    alipayPayView = rl_alipay_pay;
    rl_alipay_pay.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    View tv_save = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    savePayView = tv_save;
    tv_save.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOrderActivity target = this.target;
    // A second unbind throws instead of clearing again. Afterwards the activity's bound fields are
    // null, so code that touches them must not run after unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPrice = null;
    target.mTvPayTime = null;
    target.mIvWechatCheck = null;
    target.mIvAlipayCheck = null;

    wechatPayView.setOnClickListener(null);
    wechatPayView = null;
    alipayPayView.setOnClickListener(null);
    alipayPayView = null;
    savePayView.setOnClickListener(null);
    savePayView = null;
  }
}
