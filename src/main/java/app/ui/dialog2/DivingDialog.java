/*
 * Shows a full-screen, undimmed dialog that plays a frame animation in the iv_diving view.
 * onCreate sets the layout and cancelability, then builds a FrameAnimator from
 * AppUtil.getDivingAnimFrames. onStart makes the window transparent, centers it and sizes it from
 * SdkInitUtils.
 */
package app.ui.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.utils.AppUtil;

import com.privoro.seaeyes.utils.SdkInitUtils;

public class DivingDialog extends Dialog {
    public String tag = DivingDialog.class.getSimpleName();
    public String label;
    public FrameAnimator animator;
    public ImageView divingView;
    public boolean cancelable;

    public DivingDialog(final Context context, boolean cancelable) {
        super(context, R.style.dialog);
        this.label = label;
        this.cancelable = cancelable;
    }

    public void startAnimation() {
        // Must run after setContentView, since the view is looked up in the dialog's content;
        // onCreate keeps that order.
        divingView = findViewById(R.id.iv_diving);
        animator = new FrameAnimator(divingView, AppUtil.getDivingAnimFrames(), 80, true);
        animator.step();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // animator stays null if the dialog is dismissed before onCreate has run.
        if (animator != null) {
            animator.start();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_annim_diving);
        // The flag from the constructor decides whether the back key can close the dialog.
        setCancelable(cancelable);
        startAnimation();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // A transparent window background means only the layout content is drawn.
            Drawable drawable = getContext().getResources().getDrawable(cn.dalvevel.base.R.drawable.transparent);
            window.setBackgroundDrawable(drawable);
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager windowManager = window.getWindowManager();
            if (windowManager != null) {
                Display display = windowManager.getDefaultDisplay();
                display.getMetrics(dm);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.CENTER;
                // A value of 0 turns off dimming of the screen behind the dialog.
                lp.dimAmount = 0.0f;
                // The window size comes from the SdkInitUtils values, with the window centered.
                lp.width = SdkInitUtils.screenWidth;
                lp.height = SdkInitUtils.screenHeight;
                window.setAttributes(lp);
            }
        }
    }
}
