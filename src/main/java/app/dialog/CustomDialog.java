/*
 * Applies the settings gathered by DialogBuilder to an Android Dialog: it picks the content view,
 * paints a rounded background, wires the listeners, then sizes and positions the window.
 * DialogBuilder creates one CustomDialog and calls apply from build, so apply can run more than
 * once on the same dialog, and each run builds a fresh content holder. The setText,
 * setClickListener and findView helpers act on that holder, so they need apply to have run first.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import app.popup.PopupContentHolder;

public class CustomDialog extends Dialog
{
    public PopupContentHolder contentHolder = null;

    public CustomDialog(@NonNull Context context, @StyleRes int themeResId)
    {
        super(context, themeResId);
    }

    public CustomDialog apply(DialogBuilder builder)
    {
        contentHolder = null;

        if (builder.layoutId != 0)
        {
            contentHolder = new PopupContentHolder(getContext(), builder.layoutId);
        }

        // A custom view wins if both are set, though DialogBuilder's setters clear the other one.
        if (builder.customView != null)
        {
            contentHolder = new PopupContentHolder(builder.customView);
        }

        if(contentHolder == null)
        {
            throw new IllegalArgumentException("请调用setContentView方法设置布局");
        }

        // The radius is stored in dp, so 5 dp at density 2.0 becomes 10 px. The eight values are
        // the x and y radii of the four corners, so all corners match.
        float dpRadius = (float) builder.cornerRadius;
        float radius = dpToPx(dpRadius);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
        drawable.setColor(builder.backgroundColor);
        View view = contentHolder.getView();
        setContentView(view);
        view.setBackgroundDrawable(drawable);
        setCancelable(builder.cancelable);

        if (builder.cancelListener != null)
        {
            setOnCancelListener(builder.cancelListener);
        }
        if (builder.dismissListener != null)
        {
            setOnDismissListener(builder.dismissListener);
        }
        if (builder.keyListener != null)
        {
            setOnKeyListener(builder.keyListener);
        }

        Window window = getWindow();
        window.setGravity(builder.gravity);

        if (builder.animStyle != 0)
        {
            window.setWindowAnimations(builder.animStyle);
        }

        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is a share of builder.screenWidth, which is the display width unless setWidth
        // replaced it: 1080 px times 0.85 gives 918 after the cast.
        lp.width = (int) (builder.screenWidth * builder.widthPercent);
        lp.height = builder.height;
        window.setAttributes(lp);

        // Dimming keeps the theme's value unless it is turned off.
        if (!builder.dimBackground)
        {
            window.setDimAmount(0f);
        }

        // Texts and listeners are applied in key order. The holder skips entries with a null value
        // or an id missing from the content.
        int tc = builder.texts.size();
        for (int i = 0; i < tc; i++)
        {
            contentHolder.setText(builder.texts.keyAt(i), builder.texts.valueAt(i));
        }
        int cc = builder.clickListeners.size();
        for (int i = 0; i < cc; i++)
        {
            contentHolder.setClickListener(builder.clickListeners.keyAt(i), builder.clickListeners.valueAt(i));
        }
        return this;
    }


    /**
     * Uses the current display density, and the int cast drops any fraction, so 1.5 dp at density
     * 1.0 gives 1.
     */
    public int dpToPx(float dp)
    {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getContext().getResources().getDisplayMetrics());
    }

    public void setText(int viewId, CharSequence text)
    {
        contentHolder.setText(viewId, text);
    }

    public void setClickListener(int viewId, View.OnClickListener listener)
    {
        contentHolder.setClickListener(viewId, listener);
    }

    public <T extends View> T findView(int viewId)
    {
        return contentHolder.findView(viewId);
    }
}
