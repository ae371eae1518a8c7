/*
 * Stand-in for the skin library's background helper (skin-support, not served). It remembers the
 * background resource of its view (from the layout's android:background or a later
 * setBackgroundResource) and sets it again from the current skin's resources on applySkin.
 */
package skin;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

public class SkinCompatHelper {

    public final View view;
    public int backgroundRes;

    public SkinCompatHelper(View view) {
        this.view = view;
        SkinManager.getInstance().track(view);
    }

    public void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.background}, defStyleAttr, 0);
        try {
            backgroundRes = a.getResourceId(0, 0);
        } finally {
            a.recycle();
        }
        applySkin();
    }

    public void setBackgroundRes(int resId) {
        backgroundRes = resId;
        applySkin();
    }

    public void applySkin() {
        backgroundRes = SkinResolver.checkResourceId(backgroundRes);
        if (backgroundRes != 0) {
            // setBackground (not setBackgroundResource) so that the view's override does not call back here.
            view.setBackground(ContextCompat.getDrawable(view.getContext(), backgroundRes));
        }
    }
}
