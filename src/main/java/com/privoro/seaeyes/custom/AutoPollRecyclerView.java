/*
 * Auto-scrolls a RecyclerView by posting a runnable that moves it 2 pixels on both axes every 50
 * ms and then re-posts itself, and pauses while the user touches it. isPolling gates each step.
 * isAutoResumeEnabled is set by startPolling and never cleared here, and it lets a finished touch
 * restart polling. startPolling must be called once before a touch can resume anything.
 */
package com.privoro.seaeyes.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class AutoPollRecyclerView extends RecyclerView {

    /* Interval in ms */
    public static final long POLL_INTERVAL_MS = 50;
    /**
     * The runnable checks this on each step, so clearing it stops the loop even when a post is
     * already queued.
     */
    public boolean isPolling;
    public boolean isAutoResumeEnabled;
    public PollRunnable pollRunnable;

    public AutoPollRecyclerView(Context context) {
        super(context);

        pollRunnable = new PollRunnable(this);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        pollRunnable = new PollRunnable(this);
    }

    public void startPolling() {
        // Stopping first removes any queued runnable, so a second call doesn't leave two loops
        // posting at once and doubling the speed.
        if (isPolling) stopPolling();

        isAutoResumeEnabled = true;
        isPolling = true;
        this.postDelayed(pollRunnable, POLL_INTERVAL_MS);
    }

    public void stopPolling() {

        /* Mark polling as stopped and drop the queued runnable */
        isPolling = false;
        removeCallbacks(pollRunnable);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {

            /* User touches view. Stop polling */
            case MotionEvent.ACTION_DOWN:
                if (isPolling) stopPolling();
                break;

            /* User lets go of view. Resume auto poll */
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                // stopPolling leaves isAutoResumeEnabled true, so lifting the finger after
                // ACTION_DOWN restarts the loop.
                if (isAutoResumeEnabled) startPolling();
                break;
        }

        /* No matter what, let the View do what it wants after we handled the event */
        return super.onTouchEvent(event);
    }

    /** Runnable to auto-increment view scrolling */
    public static class PollRunnable implements Runnable {

        /**
         * Held weakly so that a queued post doesn't keep a detached view from being collected; run
         * exits once the view is gone.
         */
        public final WeakReference<AutoPollRecyclerView> viewRef;

        public PollRunnable(AutoPollRecyclerView view) {
            this.viewRef = new WeakReference<>(view);
        }

        /**
         * At 2 pixels per step and 50 ms between posts, the view moves at most about 40 pixels per
         * second on each axis.
         */
        @Override
        public void run() {

            /* Get a non-weak reference */
            AutoPollRecyclerView view = viewRef.get();

            /* Verify it exists and we're still auto-incrementing */
            if (view == null || !view.isPolling || !view.isAutoResumeEnabled) return;

            /* Increment the scrolling by 2 pixels on each axis */
            view.scrollBy(2, 2);
            /* Re-queue for the next step */
            view.postDelayed(view.pollRunnable, POLL_INTERVAL_MS);
        }
    }
}
