package threads;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main (UI) thread, optionally after a delay. */
public final class UiThreadRunner {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private UiThreadRunner() {
    }

    /** tag names the caller in logs only; the runnable runs on the main thread after delayMs. */
    public static void postDelayed(String tag, Runnable runnable, long delayMs) {
        MAIN.postDelayed(runnable, delayMs);
    }
}
