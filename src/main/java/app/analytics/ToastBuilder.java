/*
 * Wraps one Toast with chainable setup, text and style calls. A toast built with a custom view
 * keeps that view until addView2 has given its LinearLayout more than one child; after that, the
 * text setters replace it with a plain Toast.makeText toast. setStyle and show act on whichever
 * toast is current.
 */
package app.analytics;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ugiant.R;

public class ToastBuilder {

    public Toast mToast;
    public LinearLayout mLayout;

    public ToastBuilder(Context context, View view, int duration) {
        mToast = new Toast(context);
        mToast.setView(view);
        mToast.setDuration(duration);
    }

    public ToastBuilder addView2(View child, int index) {
        // The toast's view must be a LinearLayout, or this cast throws ClassCastException.
        mLayout = (LinearLayout) mToast.getView();
        mLayout.addView(child, index);
        return this;
    }

    public ToastBuilder setText(Context context, CharSequence text, int duration) {
        // A toast with added children is rebuilt rather than updated. mLayout is then cleared, so
        // the next call updates the new toast in place.
        if (mToast == null || (mLayout != null && mLayout.getChildCount() > 1)) {
            mToast = Toast.makeText(context, text, duration);
            mLayout = null;
        } else {
            mToast.setText(text);
            mToast.setDuration(duration);
        }
        return this;
    }

    public ToastBuilder setShortText(Context context, CharSequence text) {
        if (null == mToast || (mLayout != null && mLayout.getChildCount() > 1)) {
            mToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            mLayout = null;
        } else {
            mToast.setText(text);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        return this;
    }

    public ToastBuilder setLongText(Context context, CharSequence text) {
        if (null == mToast || (mLayout != null && mLayout.getChildCount() > 1)) {
            mToast = Toast.makeText(context, text, Toast.LENGTH_LONG);
            mLayout = null;
        } else {
            mToast.setText(text);
            mToast.setDuration(Toast.LENGTH_LONG);
        }
        return this;
    }

    public ToastBuilder setStyle(int textColor, int bgColor) {
        View v = mToast.getView();
        if (v != null) {
            // bgColor is used as a background resource id, while textColor is a color value. The
            // view must contain a TextView with id message.
            TextView tv = (TextView) v.findViewById(R.id.message);
            tv.setBackgroundResource(bgColor);
            tv.setTextColor(textColor);
        }
        return this;
    }

    public ToastBuilder show() {
        mToast.show();
        return this;
    }

    public Toast getToast() {
        return mToast;
    }
}
