/*
 * ButterKnife binding for ForgetPasswordActivity that connects the close, next and clear views to
 * its click method. The constructor finds each required view in the source, keeps a reference to
 * it and sets a debouncing click listener that calls target.click. unbind removes those listeners
 * and drops the references, and it can run only once.
 */
package com.privoro.seaeyes.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privoro.seaeyes.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    public ForgetPasswordActivity target;

    @UiThread
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        // With no source view given, the activity window's decor view is used as the root for the
        // lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout. The string names the
        // click method for that error message.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'click'");
        this.closeView = view;
        // DebouncingOnClickListener drops taps that come in quick succession, so a double tap on
        // next sends only one code request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_next, "method 'click'");
        this.nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear_input, "method 'click'");
        this.clearInputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Listeners are removed before the references are cleared, so the views no longer hold a
        // reference to the activity.
        closeView.setOnClickListener(null);
        this.closeView = null;
        nextView.setOnClickListener(null);
        this.nextView = null;
        clearInputView.setOnClickListener(null);
        this.clearInputView = null;
    }

    public View closeView;
    public View nextView;
    public View clearInputView;
}
