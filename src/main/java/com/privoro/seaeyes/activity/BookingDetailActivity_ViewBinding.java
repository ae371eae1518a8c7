/*
 * Connects a BookingDetailActivity to its views. The constructor looks up each required view by id
 * inside the source view, casts it and stores it in the matching activity field. For the two phone
 * labels and the service icon, it also installs a debouncing listener that forwards to
 * onViewClicked, and it keeps those views so unbind can detach the listeners later. unbind clears
 * all the fields and listeners, and it can succeed only once.
 */
package com.privoro.seaeyes.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.custom.ProgressLinearLayout;

public class BookingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  public BookingDetailActivity target;

  /**
   * Kept, like the two fields below, only so unbind can remove the listener.
   */
  public View phoneOneView;

  public View phoneTwoView;

  public View serviceView;

  @UiThread
  public BookingDetailActivity_ViewBinding(BookingDetailActivity target) {
    // Searches the window's whole decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookingDetailActivity_ViewBinding(final BookingDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has a different type; the quoted text names the
    // field in that error.
    target.mSimpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'mSimpleDraweeView'", SimpleDraweeView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);
    // The view is looked up once, then cast, so the field and the click listener share one
    // instance; the description names both uses for error reporting.
    view = Utils.findRequiredView(source, R.id.tv_phone_one, "field 'mTvPhoneOne' and method 'onViewClicked'");
    target.mTvPhoneOne = Utils.castView(view, R.id.tv_phone_one, "field 'mTvPhoneOne'", TextView.class);
    phoneOneView = view;
    // Repeated rapid clicks are suppressed before forwarding, and onViewClicked then branches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_two, "field 'mTvPhoneTwo' and method 'onViewClicked'");
    target.mTvPhoneTwo = Utils.castView(view, R.id.tv_phone_two, "field 'mTvPhoneTwo'", TextView.class);
    phoneTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSpace = Utils.findRequiredViewAsType(source, R.id.tv_space, "field 'mTvSpace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_service, "field 'mIvService' and method 'onViewClicked'");
    target.mIvService = Utils.castView(view, R.id.iv_service, "field 'mIvService'", ImageView.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.progressLinearLayout = Utils.findRequiredViewAsType(source, R.id.progressLinearLayout, "field 'progressLinearLayout'", ProgressLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingDetailActivity target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call always fails at the check above.
    this.target = null;

    target.mSimpleDraweeView = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvLocation = null;
    target.mTvTips = null;
    target.mRecyclerView = null;
    target.mTvIntroduce = null;
    target.mTvPhoneOne = null;
    target.mTvPhoneTwo = null;
    target.mTvSpace = null;
    target.mIvService = null;
    target.progressLinearLayout = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listener objects.
    phoneOneView.setOnClickListener(null);
    phoneOneView = null;
    phoneTwoView.setOnClickListener(null);
    phoneTwoView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
  }
}
