/*
 * Runs a countdown on a TextView button: each tick disables it and shows the S0400 string followed
 * by the remaining whole seconds, and onFinish enables it again with the plain S0400 text. The
 * colors, the background resource and inputView are optional. A value of 0 or null makes the
 * callbacks leave that property alone. The three short constructors use a 60-second total with
 * 1-second ticks, while the first one takes both values from the caller.
 */
package app.ui.dialog2;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.privoro.seaeyes.R;

public class CodeCountDownTimer extends CountDownTimer {

    /**
     * 60 * 1000 = 60 000 ms, the total used by the three constructors that tick every 1000 ms.
     */
    public static final int TOTAL_MILLIS = 60 * 1000;
    public TextView button;
    public TextView label;
    public Context context;
    public int enabledColor;
    public int tickTextColor;
    public int finishTextColor;
    public int finishBgRes;
    public EditText inputView;

    public CodeCountDownTimer(Context context, long totalTime, long inteval, TextView button, int enabledColor,
            EditText editText, int finishBg) {
        super(totalTime, inteval);
        this.context = context;
        this.button = button;
        this.enabledColor = enabledColor;
        this.inputView = editText;
        // Skipping 0 leaves finishBgRes at its default 0, which both callbacks read as "no
        // background swap".
        if (finishBg != 0) {
            this.finishBgRes = finishBg;
        }
    }

    public CodeCountDownTimer(Context context, TextView button, int enabledColor) {
        super(TOTAL_MILLIS, 1000);
        this.context = context;
        this.button = button;
        this.enabledColor = enabledColor;
    }

    public CodeCountDownTimer(TextView button) {
        super(TOTAL_MILLIS, 1000);
        this.button = button;
        // The context comes from the button, so onTick and onFinish can load strings without a
        // separate Context argument.
        this.context = button.getContext();
    }

    public CodeCountDownTimer(TextView button, int finishTextColor, int
            tickTextColor) {
        super(TOTAL_MILLIS, 1000);
        this.button = button;
        this.context = button.getContext();
        this.finishTextColor = finishTextColor;
        this.tickTextColor = tickTextColor;
    }

    public void showGreenBackground() {
        button.setBackgroundResource(R.drawable.rectangle_bg_green_no_border);
    }

    @Override
    public void onFinish() {
        // The color is restored only when one was supplied; both branches still end with the
        // button enabled by the call below.
        if (finishTextColor != 0) {
            button.setTextColor(finishTextColor);
        } else {
            button.setEnabled(true);
        }
        button.setText(context.getString(R.string.S0400));
        if (finishBgRes != 0) {
            button.setBackgroundResource(finishBgRes);
        }
        button.setEnabled(true);

    }

    /**
     * Reads context and inputView. The hint is only set when the constructor supplied an
     * inputView.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        if (tickTextColor != 0) {
            button.setTextColor(tickTextColor);
        }
        // Disabled on every tick, so the button stays unclickable until onFinish.
        button.setEnabled(false);
        if (finishBgRes != 0) {
            // The in-progress background is applied only when a finish background exists to swap
            // back to.
            button.setBackgroundResource(R.drawable.shape_bg_afgreen_big);
        }

        // Integer division truncates: 59 999 ms and 59 000 ms left both show 59.
        button.setText(context.getString(R.string.S0400) + "（" + millisUntilFinished / 1000 + ")");

        button.setVisibility(View.VISIBLE);

        if (inputView != null) {
            inputView.setHint(R.string.S0154);
        }
    }
}
