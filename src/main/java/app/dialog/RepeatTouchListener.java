/*
 * Tells single taps from double taps by counting ACTION_DOWN events and reporting the count once
 * repeatDelay ms have passed since the first press.
 */
package app.dialog;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * 重复点击监听
 */
public class RepeatTouchListener implements View.OnTouchListener {
    public int pressCount = 0; // 点击次数
    public Handler handler;
    public Callback callback;

    public RepeatTouchListener(Callback callback) {
        this.callback = callback;
        // The no-argument Handler binds to the looper of the constructing thread, which must have
        // one, and is private to this listener.
        handler = new Handler();
    }

    public static int repeatDelay = 400; // 两次点击间隔

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressCount++;
            // Every press posts a check, but the first one to run decides and clears the rest. For
            // example, presses at 0 and 150 ms give a count of 2 at 400 ms and fire onDoubleTap,
            // while three quick presses fire neither callback.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (pressCount == 1) {
                        // 单击事件
                        callback.onSingleTap();
                    } else if (pressCount == 2) {
                        // 双击事件
                        callback.onDoubleTap();
                    }
                    // 清空handler延时，并重置pressCount
                    handler.removeCallbacksAndMessages(null);
                    pressCount = 0;
                }
            }, repeatDelay);
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

    public interface Callback {
        void onSingleTap();

        void onDoubleTap();
    }
}
