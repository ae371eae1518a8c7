package executor;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Runs work on the main thread after a delay, under a tag that cancelTag can withdraw while it
 * still waits.
 */
public class ThreadHelper {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void postTask(String tag, Runnable task, long delayMillis) {
        MAIN.postAtTime(task, tag, SystemClock.uptimeMillis() + delayMillis);
    }

    public static void cancelTag(String tag) {
        MAIN.removeCallbacksAndMessages(tag);
    }
}
