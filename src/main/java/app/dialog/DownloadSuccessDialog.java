/*
 * Full-screen modal dialog that shows download progress on a round bar and then swaps the bar for
 * an animated tick before closing itself. The bar and tick exist only after onCreate has run, so
 * setProgress and showSuccess must be called after the dialog is shown. showSuccess fills the bar
 * to 100 and waits 500 ms. It then hides the bar and shows and checks the tick, and it dismisses
 * the dialog 2000 ms after the tick animation ends.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.custom.RoundProgressBar;
import com.privoro.seaeyes.custom.tick.TickView;

import ui.tick.TickAnimationListener;

public class DownloadSuccessDialog extends Dialog {
    /**
     * Holds the last value passed to setProgress; showSuccess moves the bar to 100 without
     * touching this field, so getProgress keeps returning the earlier value.
     */
    public int progress = 0;
    public RoundProgressBar progressBar;
    /**
     * onStart casts this to Activity, so the dialog must be built with an Activity context or
     * onStart throws ClassCastException.
     */
    public Context context;
    public TickView tickView;

    public DownloadSuccessDialog(Context context) {
        super(context, R.style.dialog_style);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download_success);
        progressBar = findViewById(R.id.round_progress_bar);
        tickView = findViewById(R.id.tick_view);
        progressBar.setProgress(0);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window win = getWindow();
        if (win != null) {
            win.setBackgroundDrawableResource(R.color.black_alpha_20);
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = ((Activity) (context)).getWindowManager();
            if (wm != null) {
                wm.getDefaultDisplay().getMetrics(dm);
                WindowManager.LayoutParams wmlp = win.getAttributes();
                wmlp.gravity = Gravity.CENTER;
                // Width and height are set to the full default display size, so the translucent
                // background covers the whole screen with the content centred by the gravity
                // above.
                wmlp.width = wm.getDefaultDisplay().getWidth();
                wmlp.height = wm.getDefaultDisplay().getHeight();
                win.setAttributes(wmlp);
            }
        }
    }

    /**
     * The empty body never calls super, so the back key never closes this dialog.
     */
    @Override
    public void onBackPressed() {
    }

    public int getProgress() {
        return progress;
    }

    public void showSuccess() {
        progressBar.setProgress(100);
        progressBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
                tickView.setVisibility(View.VISIBLE);
                tickView.setChecked(true);
                tickView.getConfig().setTickAnimatorListener(new TickAnimationListener() {
                    @Override
                    public void onEnd(TickView tickView) {
                        // The no-argument Handler binds to the looper of the thread running this
                        // callback, and the dialog closes 2000 ms after the tick finishes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                DownloadSuccessDialog.this.dismiss();
                            }
                        }, 2000);
                    }

                    @Override
                    public void onStart(TickView tickView) {
                    }
                });
            }
        }, 500);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 更新进度条
     */
    public void setProgress(int progress) {
        this.progress = progress;
        progressBar.setProgress(this.progress);
    }
}
