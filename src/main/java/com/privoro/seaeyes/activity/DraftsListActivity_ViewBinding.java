/*
 * Finds the two views of DraftsListActivity by id and stores them in its fields, then clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view. unbind
 * can run only once, because a second call throws IllegalStateException.
 */
package com.privoro.seaeyes.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.custom.ProgressLinearLayout;

public class DraftsListActivity_ViewBinding implements Unbinder {
  public DraftsListActivity target;

  @UiThread
  public DraftsListActivity_ViewBinding(DraftsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DraftsListActivity_ViewBinding(DraftsListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressLinearLayout = Utils.findRequiredViewAsType(source, R.id.progressLinearLayout, "field 'mProgressLinearLayout'", ProgressLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DraftsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressLinearLayout = null;
  }
}
