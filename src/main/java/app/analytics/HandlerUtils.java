/*
 * Supplies a Handler that passes each message to a Callback reachable only through a weak
 * reference, so the handler does not keep the callback alive.
 */
package app.analytics;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class HandlerUtils {


    public HandlerUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }


    public static class WeakHandler extends Handler {
        public WeakReference<Callback> callbackRef;

        public WeakHandler(Callback callback) {
            callbackRef = new WeakReference<>(callback);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the callback has been collected, messages are silently dropped.
            if (callbackRef != null && callbackRef.get() != null) {
                callbackRef.get().onMessage(msg);
            }
        }
    }

    public interface Callback {
        void onMessage(Message message);
    }
}
