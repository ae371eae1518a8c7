/*
 * Binds ConfirmOrderActivity to its layout with ButterKnife. The constructor looks up six required
 * views into the activity's fields and puts debounced click listeners on the minus, plus and
 * commit views, all calling onViewClicked. unbind undoes this: it clears the fields, removes the
 * listeners and drops the view references. A binding can be unbound only once.
 */
package com.privoro.seaeyes.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.privoro.seaeyes.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  /**
   * Kept only so unbind can detach the listener, and likewise for the two fields below.
   */
  private View viewIvCut;

  private View viewIvAdd;

  private View viewTvCommit;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Binds against the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // string names the field in that error.
    target.mSimpleDraweeView = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'mSimpleDraweeView'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mEtCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'mEtCount'", EditText.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'mTvAllPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cut, "method 'onViewClicked'");
    viewIvCut = view;
    // All three listeners call the same onViewClicked, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    viewTvCommit = view;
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
    ConfirmOrderActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSimpleDraweeView = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mEtCount = null;
    target.mTvTotalPrice = null;
    target.mTvAllPrice = null;

    // Removing the listeners stops the views from calling into an activity that is no longer
    // bound.
    viewIvCut.setOnClickListener(null);
    viewIvCut = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
