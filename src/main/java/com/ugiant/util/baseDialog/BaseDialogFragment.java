/*
 * Builds and shows one dialog per Builder. The constructor creates the BaseDialog and
 * setContentView inflates the layout into it. The placement setters only record gravity, size and
 * animation; show() copies them onto the window just before opening it. So placement set after
 * show() takes effect only when show() runs again. findViewById works only after setContentView
 * has run.
 */
package com.ugiant.util.baseDialog;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's builder dialogs (the refund reasons, the ticket code): a subclass of Builder
 * sets the layout and window placement in its constructor, finds and binds its views, and show()
 * opens the dialog with that placement.
 */
public class BaseDialogFragment {

    /**
     * B is the subclass's own type, so chained setters keep returning it; the cast of this to B is
     * unchecked and holds only when a subclass names itself as B.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder> {

        public final FragmentActivity activity;
        public final BaseDialog dialog;
        public View contentView;
        public int gravity = Gravity.CENTER;
        public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int animStyle = BaseDialog.AnimStyle.DEFAULT;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
            this.dialog = new BaseDialog(activity);
        }

        public B setContentView(int layoutId) {
            // The throwaway FrameLayout lets the layout's root keep its own layout parameters, and
            // false keeps the view out of that frame.
            contentView = LayoutInflater.from(activity).inflate(layoutId, new FrameLayout(activity), false);
            dialog.setContentView(contentView);
            return (B) this;
        }

        public B setGravity(int gravity) {
            this.gravity = gravity;
            return (B) this;
        }

        public B setWidth(int width) {
            this.width = width;
            return (B) this;
        }

        public B setHeight(int height) {
            this.height = height;
            return (B) this;
        }

        public B setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return (B) this;
        }

        public B setOnKeyListener(DialogInterface.OnKeyListener listener) {
            dialog.setOnKeyListener(listener);
            return (B) this;
        }

        /**
         * Reads from contentView, which is null until setContentView runs.
         */
        public <V extends View> V findViewById(int id) {
            return contentView.findViewById(id);
        }

        public String getString(int resId) {
            return activity.getString(resId);
        }

        /** Places the window as set and shows the dialog. */
        public BaseDialog show() {
            Window window = dialog.getWindow();
            window.setGravity(gravity);
            // DEFAULT (0) leaves the theme's window animation in place.
            if (animStyle != BaseDialog.AnimStyle.DEFAULT) {
                window.setWindowAnimations(animStyle);
            }
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            params.height = height;
            window.setAttributes(params);
            dialog.show();
            return dialog;
        }

        public void dismiss() {
            dialog.dismiss();
        }
    }
}
