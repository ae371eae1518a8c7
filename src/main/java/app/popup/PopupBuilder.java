/*
 * Chained setters record popup settings in a PopupParams object for a CustomPopup created up front
 * in the constructor. build hands the params to CustomPopup.apply and returns the same popup each
 * time, so calling build again re-applies the current params to that instance. Showing the popup
 * is left to the caller.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;

public class PopupBuilder
{
    public CustomPopup popupWindow;
    public PopupParams params;


    public PopupBuilder(Context context)
    {
        this.popupWindow = new CustomPopup(context);
        this.params = new PopupParams();
    }

    /**
     * Takes an Activity because CustomPopup dims through the Activity window, while the
     * constructor itself accepts any Context.
     */
    public static PopupBuilder create(Activity activity)
    {
        return new PopupBuilder(activity);
    }

    /**
     * Setting a layout id does not clear a content view, and apply prefers the view when both are
     * set.
     */
    public PopupBuilder setLayoutId(int layoutId)
    {
        params.layoutId = layoutId;
        return this;
    }

    public PopupBuilder setContentView(View view)
    {
        params.contentView = view;
        return this;
    }

    public PopupBuilder setWidth(int width)
    {
        this.params.width = width;
        return this;
    }

    public PopupBuilder setHeight(int height)
    {
        this.params.height = height;
        return this;
    }

    /**
     * Overrides setWidth when apply runs.
     */
    public PopupBuilder setFullWidth()
    {
        params.fullWidth = true;
        return this;
    }

    /**
     * Takes effect only with setDimBackground(true) and a value above 0 and at most 1.
     */
    public PopupBuilder setDimAmount(float dimAmount)
    {
        params.dimAmount = dimAmount;
        return this;
    }

    public PopupBuilder setAnimStyle(int animStyle)
    {
        params.animStyle = animStyle;
        return this;
    }

    public PopupBuilder setText(int viewId, CharSequence text)
    {
        params.setText(viewId, text);
        return this;
    }

    public PopupBuilder setClickListener(int viewId, View.OnClickListener listener)
    {
        params.setClickListener(viewId, listener);
        return this;
    }

    public PopupBuilder setDimBackground(boolean dimBackground)
    {
        params.dimBackground = dimBackground;
        return this;
    }

    public PopupBuilder setOutsideTouchable(boolean outsideTouchable)
    {
        this.params.outsideTouchable = outsideTouchable;
        return this;
    }

    public CustomPopup build()
    {
        popupWindow.apply(params);
        return popupWindow;
    }

    public static class PopupParams
    {
        public int width;
        public int height;
        public boolean fullWidth;
        public View contentView;
        public int layoutId;
        /**
         * Used as the host window alpha, so 0.7 leaves the host activity window at 70 percent
         * opacity.
         */
        public float dimAmount = 0.7f;
        /**
         * False by default, so no dimming happens unless enabled.
         */
        public boolean dimBackground;
        /**
         * Also decides focusability in CustomPopup.apply.
         */
        public boolean outsideTouchable = true;
        public int animStyle;

        /**
         * Keyed by view id, so repeated ids keep the last value.
         */
        public SparseArray<CharSequence> texts = new SparseArray<>();
        public SparseArray<View.OnClickListener> clickListeners = new SparseArray<>();

        public void setText(int viewId, CharSequence text)
        {
            texts.put(viewId, text);
        }

        public void setClickListener(int viewId, View.OnClickListener listener)
        {
            clickListeners.put(viewId, listener);
        }
    }
}
