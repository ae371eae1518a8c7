/*
 * Wires the tv_cancel and tv_log_off views of a LogoutActivity to its onViewClicked handler
 * through debounced click listeners, and removes that wiring again in unbind. The one-argument
 * constructor searches the activity's window decor view, while the two-argument one does the
 * lookups and keeps each view in a field so unbind can detach its listener later. unbind may be
 * called only once per binding.
 */
package com.privoro.seaeyes.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privoro.seaeyes.R;

public class LogoutActivity_ViewBinding implements Unbinder {
    public LogoutActivity target;
    public View tvCancelView;
    public View tvLogOffView;

    /**
     * Uses the decor view as the search root, so any view in the activity's window can be found by
     * id.
     */
    @UiThread
    public LogoutActivity_ViewBinding(LogoutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogoutActivity_ViewBinding(final LogoutActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception naming the id when the layout lacks it, rather
        // than returning null; the string names the method being bound.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_log_off, "method 'onViewClicked'");
        tvLogOffView = view;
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
        // Clearing target first marks the binding as spent, so a second unbind throws here instead
        // of touching nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Detaching the listeners drops the anonymous classes that hold target, so the views no
        // longer reach the activity.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvLogOffView.setOnClickListener(null);
        tvLogOffView = null;
    }
}
