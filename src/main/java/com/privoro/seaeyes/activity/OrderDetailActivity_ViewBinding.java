/*
 * Binds the views of OrderDetailActivity's layout to its fields and routes the clicks of seven
 * views to its single onViewClicked method, in ButterKnife's binding style. The constructor looks
 * up each required id in the source view, checks its type and assigns it to the target; clickable
 * views are also kept in fields here. unbind reverses this exactly once. It clears the target's
 * fields and removes those click listeners, so the activity and its views can be released.
 */
package com.privoro.seaeyes.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.privoro.seaeyes.R;
import com.ugiant.widget.seekbar.RangeSeekBar;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is the flag unbind uses to detect a second call.
   */
  public OrderDetailActivity target;

  /**
   * Clickable views are held so unbind can remove their listeners; tv_more has only this kind of
   * reference and no field on the target.
   */
  public View phoneOneView;

  public View phoneTwoView;

  public View rightControlView;

  public View leftControlView;

  public View orderStateView;

  public View useCountView;

  public View moreView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be
   * set, otherwise the required lookups fail.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found untyped, cast into the target's field, saved for
    // unbind, then given a click listener.
    View view;
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
    target.mTvCodeContent = Utils.findRequiredViewAsType(source, R.id.tv_code_content, "field 'mTvCodeContent'", TextView.class);
    target.mTvValidTime = Utils.findRequiredViewAsType(source, R.id.tv_valid_time, "field 'mTvValidTime'", TextView.class);
    target.mTvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'mTvOrderState'", TextView.class);
    target.mTvOrderTips = Utils.findRequiredViewAsType(source, R.id.tv_order_tips, "field 'mTvOrderTips'", TextView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mSimpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'mSimpleDraweeView'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'mTvBuyCount'", TextView.class);
    target.mTvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'mTvPayPrice'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_phone_one, "field 'mTvPhoneOne' and method 'onViewClicked'");
    target.mTvPhoneOne = Utils.castView(view, R.id.tv_phone_one, "field 'mTvPhoneOne'", TextView.class);
    phoneOneView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap reaches onViewClicked once. All seven views call the same method, which
    // must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_two, "field 'mTvPhoneTwo' and method 'onViewClicked'");
    target.mTvPhoneTwo = Utils.castView(view, R.id.tv_phone_two, "field 'mTvPhoneTwo'", TextView.class);
    phoneTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSpace = Utils.findRequiredViewAsType(source, R.id.tv_space, "field 'mTvSpace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_control, "field 'mTvRightControl' and method 'onViewClicked'");
    target.mTvRightControl = Utils.castView(view, R.id.tv_right_control, "field 'mTvRightControl'", TextView.class);
    rightControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left_control, "field 'mTvLeftControl' and method 'onViewClicked'");
    target.mTvLeftControl = Utils.castView(view, R.id.tv_left_control, "field 'mTvLeftControl'", TextView.class);
    leftControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlShopDetail = Utils.findRequiredViewAsType(source, R.id.ll_shop_detail, "field 'mLlShopDetail'", LinearLayout.class);
    target.mLlOrderCode = Utils.findRequiredViewAsType(source, R.id.ll_order_code, "field 'mLlOrderCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_order_state, "field 'mLlOrderState' and method 'onViewClicked'");
    target.mLlOrderState = Utils.castView(view, R.id.ll_order_state, "field 'mLlOrderState'", LinearLayout.class);
    orderStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mClRefundDetail = Utils.findRequiredViewAsType(source, R.id.cl_refund_detail, "field 'mClRefundDetail'", ConstraintLayout.class);
    target.mRangeSeekBar = Utils.findRequiredViewAsType(source, R.id.range_seekbar, "field 'mRangeSeekBar'", RangeSeekBar.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    target.mTvPayTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_time_title, "field 'mTvPayTimeTitle'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
    target.mTvPayTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_title, "field 'mTvPayTypeTitle'", TextView.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_use_count, "field 'mTvUseCount' and method 'onViewClicked'");
    target.mTvUseCount = Utils.castView(view, R.id.tv_use_count, "field 'mTvUseCount'", TextView.class);
    useCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_more is wired only to the click handler; no field on the target receives it, and the
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a later unbind fails even if a step below throws.
    this.target = null;

    // Nulling the fields lets the detached views be collected while the activity object is still
    // alive.
    target.mIvQrCode = null;
    target.mTvCodeContent = null;
    target.mTvValidTime = null;
    target.mTvOrderState = null;
    target.mTvOrderTips = null;
    target.mTvShopName = null;
    target.mSimpleDraweeView = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvBuyCount = null;
    target.mTvPayPrice = null;
    target.mTvTitle = null;
    target.mTvLocation = null;
    target.rlBottom = null;
    target.mTvPhoneOne = null;
    target.mTvPhoneTwo = null;
    target.mTvSpace = null;
    target.mTvRightControl = null;
    target.mTvLeftControl = null;
    target.mLlShopDetail = null;
    target.mLlOrderCode = null;
    target.mLlOrderState = null;
    target.mClRefundDetail = null;
    target.mRangeSeekBar = null;
    target.mTvOrderNo = null;
    target.mTvOrderTime = null;
    target.mTvPayTimeTitle = null;
    target.mTvPayTime = null;
    target.mTvPayTypeTitle = null;
    target.mTvPayType = null;
    target.mTvCount = null;
    target.mTvUseCount = null;

    // Listeners are removed because each one captures target; left in place, they would keep the
    // activity reachable from the views.
    phoneOneView.setOnClickListener(null);
    phoneOneView = null;
    phoneTwoView.setOnClickListener(null);
    phoneTwoView = null;
    rightControlView.setOnClickListener(null);
    rightControlView = null;
    leftControlView.setOnClickListener(null);
    leftControlView = null;
    orderStateView.setOnClickListener(null);
    orderStateView = null;
    useCountView.setOnClickListener(null);
    useCountView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
