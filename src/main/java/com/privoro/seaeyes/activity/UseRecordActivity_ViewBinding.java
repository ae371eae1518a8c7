/*
 * Binds the four annotated view fields of UseRecordActivity and clears them again. The constructor
 * looks each view up by id in a source view, by default the window's decor view, and stores it in
 * the activity. unbind nulls those fields and the stored activity, so it may run only once per
 * binding.
 */
package com.privoro.seaeyes.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privoro.seaeyes.R;

public class UseRecordActivity_ViewBinding implements Unbinder {
    public UseRecordActivity activity;

    @UiThread
    public UseRecordActivity_ViewBinding(UseRecordActivity target) {
        // Uses the decor view so that every view in the activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UseRecordActivity_ViewBinding(UseRecordActivity target, View source) {
        this.activity = target;

        // Utils.findRequiredViewAsType throws if the id is missing or the view has another type;
        // the quoted field name is used in that error message.
        target.mTvRightDate = Utils.findRequiredViewAsType(source, R.id.tv_right_date, "field 'mTvRightDate'", TextView.class);
        target.mTvUseCount = Utils.findRequiredViewAsType(source, R.id.tv_use_count, "field 'mTvUseCount'", TextView.class);
        target.mRecyclerRecord = Utils.findRequiredViewAsType(source, R.id.recycler_record, "field 'mRecyclerRecord'", RecyclerView.class);
        target.mLlUseList = Utils.findRequiredViewAsType(source, R.id.ll_use_list, "field 'mLlUseList'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UseRecordActivity target = this.activity;
        // A second unbind call finds the activity already null and throws, which stops the
        // bindings from being cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.mTvRightDate = null;
        target.mTvUseCount = null;
        target.mRecyclerRecord = null;
        target.mLlUseList = null;
    }
}
