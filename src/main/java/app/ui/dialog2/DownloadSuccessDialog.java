/*
 * Shows a full-screen dialog whose round progress bar the caller advances through setProgress. On
 * showSuccess it swaps the bar for an animated tick and closes itself when that animation ends.
 * The views are looked up in onCreate, so setProgress and showSuccess need the dialog to have been
 * shown first; before that progressBar is null.
 */
package app.ui.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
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
     * Must be an Activity, because onStart casts it to get the window manager; any other Context
     * fails with ClassCastException when the dialog starts.
     */
    Context context;
    RoundProgressBar progressBar;
    TickView tickView;
    /**
     * Last value passed to setProgress and returned by getProgress; showSuccess fills the bar to
     * 100 without updating it.
     */
    int progress = 0;

    public DownloadSuccessDialog(Context context) {
        super(context, R.style.dialog_style);
        this.context = context;
    }

    @Override
    public void dismiss() {

        super.dismiss();
    }

    /**
     * Left empty so the back key does not close the dialog.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download_success);
        progressBar = findViewById(R.id.round_progress_bar);
        tickView = findViewById(R.id.tick_view);
        progressBar.setProgress(0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Stretches the window to the default display's full width and height, centred, over a
        // translucent background. If the activity has no window manager, the background is set but
        // the size is left as it was.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.black_alpha_20);
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = ((Activity) context).getWindowManager();
            if (wm == null) return;
            wm.getDefaultDisplay().getMetrics(dm);

            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = wm.getDefaultDisplay().getWidth();
            params.height = wm.getDefaultDisplay().getHeight();
            window.setAttributes(params);
        }
    }

    public void setProgress(int progress) {
        this.progress = progress;
        progressBar.setProgress(progress);

    }

    public int getProgress() {
        return this.progress;
    }

    public void showSuccess() {
        // Fills the bar first, then after 500 ms hides it and shows the checked tick. The dismiss
        // comes from the tick's animation-end callback rather than a timer, so the dialog stays
        // open for the whole tick animation.
        progressBar.setProgress(100);

        progressBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
                tickView.setVisibility(View.VISIBLE);
                tickView.setChecked(true);

                tickView.getConfig().setTickAnimatorListener(new TickAnimationListener() {
                    @Override
                    public void onStart(TickView view) {
                    }

                    @Override
                    public void onEnd(TickView view) {
                        // The dialog closes once the tick animation has ended, so the tick is seen.
                        dismiss();
                    }
                });

            }
        }, 500);
    }


}
