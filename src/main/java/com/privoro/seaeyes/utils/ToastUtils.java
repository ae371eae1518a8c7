/*
 * Wraps one reusable Toast whose view the caller supplies. Fluent methods change its text,
 * duration or style and then show it. The make* methods reuse the current Toast through setText
 * while no extra views were added via addView. Otherwise they replace it with a standard
 * Toast.makeText instance and drop the custom layout.
 */
package com.privoro.seaeyes.utils;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privoro.seaeyes.R;

public class ToastUtils {

  public Toast toast;

  public LinearLayout layout;

  public ToastUtils(Context context, View v, int duration){
    this.toast = new Toast(context);
    toast.setView(v);
    toast.setDuration(duration);
  }

  public ToastUtils addView(View v,int index) {
    // The toast's view must be a LinearLayout, or the cast throws. The index follows
    // LinearLayout.addView rules.
    layout = (LinearLayout) toast.getView();
    layout.addView(v,index);
    return this;
  }

  public Toast getToast() {
    return toast;
  }

  public ToastUtils makeToast(Context context, CharSequence text, int duration) {
    // Reuse is allowed while layout is unset or holds at most one child. Once it holds more, a
    // plain toast replaces the old one and layout is reset to null.
    if (toast != null && (layout == null || layout.getChildCount() <= 1)) {
      toast.setText(text);
      toast.setDuration(duration);
      return this;
    }
    toast = Toast.makeText(context, text, duration);
    layout = null;
    return this;
  }


  public ToastUtils setTextStyle(int textColor, int textBackgroundDrawable) {
    View view = toast.getView();
    if (view != null) {
      // The toast view must contain a TextView with id message for styling to apply.
      TextView textView = view.findViewById(R.id.message);
      if (textView != null) {
        textView.setBackgroundResource(textBackgroundDrawable);
        textView.setTextColor(textColor);
      }
    }
    return this;
  }

  public ToastUtils show() {
    toast.show();
    return this;
  }

  public ToastUtils makeLongToast(Context context, CharSequence text) {
    if (toast != null && (layout == null || layout.getChildCount() <= 1)) {
      toast.setText(text);
      toast.setDuration(Toast.LENGTH_LONG);
      return this;
    }
    toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
    layout = null;
    return this;
  }

  public ToastUtils makeShortToast(Context context, CharSequence text) {
    if (toast != null && (layout == null || layout.getChildCount() <= 1)) {
      toast.setText(text);
      toast.setDuration(Toast.LENGTH_SHORT);
      return this;
    }
    toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
    layout = null;
    return this;
  }

}
