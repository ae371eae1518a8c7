/*
 * Looks up three required views (a RecyclerView, a SmartRefreshLayout and a ProgressLinearLayout)
 * under a root view, stores them into BrandListActivity's fields, and clears them again in unbind.
 * The one-argument constructor uses the activity's window decor view as the root.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrandListActivity_ViewBinding implements Unbinder {
    private BrandListActivity activity;

    @UiThread
    public BrandListActivity_ViewBinding(BrandListActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public BrandListActivity_ViewBinding(BrandListActivity activity, View source) {
        this.activity = activity;
        // Each lookup fails at once, naming the field, if the id is missing or the view has
        // another type, so a layout change shows up here rather than as a later null.
        activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        activity.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        activity.mProgressLinearLayout = Utils.findRequiredViewAsType(source, R.id.progressLinearLayout, "field 'mProgressLinearLayout'", ProgressLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrandListActivity activity = this.activity;

        // Nulling the activity reference makes a second unbind throw instead of passing silently.
        if(activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.activity = null;
        activity.mRecyclerView = null;
        activity.mRefreshLayout = null;
        activity.mProgressLinearLayout = null;
    }
}
