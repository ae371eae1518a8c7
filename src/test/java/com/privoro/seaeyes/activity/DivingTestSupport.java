package com.privoro.seaeyes.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.privoro.seaeyes.utils.UserPrefs;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.BackendServer;

/** The diving screens' tests: the backend stand-in with a signed-in diver, and a person's waiting, reading and tapping. */
final class DivingTestSupport {
    private DivingTestSupport() {
    }

    /** Starts the backend stand-in and signs the seeded diver in, as the login screen leaves it. */
    static BackendServer signedIn() throws Exception {
        BackendServer server = BackendServer.start();
        JsonObject diver = server.store.find("user", "userId", "10001");
        diver.addProperty("token", "diver-token");
        UserPrefs prefs = UserPrefs.getInstance(RuntimeEnvironment.getApplication());
        prefs.setToken("diver-token");
        prefs.setUserId("10001");
        prefs.setLogin(true);
        return server;
    }

    /** Lets the main looper run (and the stand-in answer) until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The main screen: the services that it binds at start hand over their own binders, as the system would. */
    static MainActivity openMain() {
        for (Class<? extends android.app.Service> service : java.util.Arrays.asList(com.privoro.seaeyes.service.MyMqttService.class,
                net.x52im.mobileimsdk.android.demo.service.GeniusService.class)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), service);
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(),
                    Robolectric.buildService(service, intent).create().get().onBind(intent));
        }
        return open(MainActivity.class);
    }

    /** A person's tap, and the second before the next one (the screens ignore taps that come too fast). */
    static void tap(View view) {
        com.privoro.seaeyes.utils.AppUtil.lastClickTime = 0; // the last tap was long ago (the guard reads the real clock)
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** A finger's tap on the view's middle (pressed, then released), as the start command's click: a view that takes the focus on touch takes it first. */
    static void press(View view) {
        com.privoro.seaeyes.utils.AppUtil.lastClickTime = 0;
        long down = android.os.SystemClock.uptimeMillis();
        com.privoro.seaeyes.AppRunner.press(view, down, MotionEvent.ACTION_DOWN);
        com.privoro.seaeyes.AppRunner.press(view, down, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** A second for the replies that are still on their way, as a person looks at the screen before the next step. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return open(type, intent);
    }

    /** Opens the screen of that type that the app starts (once it has started it), as the system would. */
    static <T extends Activity> T follow(Class<T> type) throws InterruptedException {
        Intent[] found = {null};
        await(() -> {
            for (Intent next; found[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent().getClassName().equals(type.getName())) found[0] = next;
                else System.out.println("started " + next.getComponent().getClassName());
            }
            return found[0] != null;
        });
        return open(type, found[0]);
    }

    /** The texts that a person sees on the view, in screen order. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The screen laid out and drawn on a phone-sized window, as the start command draws it. */
    static void drawn(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888)));
    }

    /** The row at the adapter position, laid out as on screen. */
    static View row(RecyclerView list, int position) {
        list.forceLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
