package com.privoro.seaeyes.mall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.utils.UserPrefs;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubs.server.BackendServer;

/** Signs user 10001 in against the backend stand-in and lets screens run until their replies arrived. */
public abstract class MallTestBase {
    protected BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = BackendServer.start();
        server.store.find("user", "userId", "10001").addProperty("token", "mall-test-token");
        UserPrefs prefs = UserPrefs.getInstance(MyApplication.getContext());
        prefs.setToken("mall-test-token");
        prefs.setUserId("10001");
        prefs.setLogin(true);
    }

    /** Runs the main looper (and the time it posts for) until the condition holds. */
    protected static void until(BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** The activity that the screen started last, opened as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void dump(View v, String indent) {
        StringBuilder s = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() > 0) { try { s.append(" #").append(v.getResources().getResourceEntryName(v.getId())); } catch (RuntimeException e) { } }
        if (v.getVisibility() != View.VISIBLE) s.append(" [" + v.getVisibility() + "]");
        s.append(" " + v.getWidth() + "x" + v.getHeight());
        if (v instanceof androidx.recyclerview.widget.RecyclerView && ((androidx.recyclerview.widget.RecyclerView) v).getAdapter() != null) s.append(" items=" + ((androidx.recyclerview.widget.RecyclerView) v).getAdapter().getItemCount());
        if (v instanceof TextView) s.append(" \"").append(((TextView) v).getText()).append('"');
        System.out.println(s);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    /** Whether a shown view under root carries the text. */
    protected static boolean shows(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return true;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) if (shows(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** A fragment on a screen, for the navigator calls that a fragment (a tab of the main screen) makes. */
    protected static androidx.fragment.app.Fragment hostFragment() {
        androidx.fragment.app.FragmentActivity activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        androidx.fragment.app.Fragment fragment = new androidx.fragment.app.Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "tab").commitNow();
        return fragment;
    }

    /** Waits until the screen shows the text (prints the screen when it does not). */
    protected static void untilShows(Activity a, String text) {
        try {
            until(() -> shows(root(a), text));
        } catch (AssertionError e) {
            dump(root(a), "");
            throw new AssertionError("not shown: " + text);
        }
    }

    /** The shown view under root whose text is the given one, or null. */
    protected static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row (or button) that shows the text, as a finger on the text would. */
    protected static void tapText(View root, String text) {
        View v = withText(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        tap(v);
    }

    /** The view of that id that reacts to a tap (a screen's header can repeat an id of its page). */
    protected static View tappable(View root, int id) {
        if (root.getId() == id && root.hasOnClickListeners()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = tappable(((ViewGroup) root).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A screen to open others from, as the program's callers do. */
    protected static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A tap after a pause, as a person makes it (the screens drop taps that come too fast after the last one). */
    protected static void tap(View view) {
        com.privoro.seaeyes.utils.AppUtil.lastClickTime = 0;
        view.performClick();
    }

    protected static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** The screen's view tree, laid out as the next frame would lay it out. */
    protected static View root(Activity a) {
        View decor = a.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        return decor;
    }

    /** The same address on this machine's port where nothing listens, as when the network is gone. */
    protected static String unreachable(String url) throws Exception {
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            return url.replaceFirst("//[^/]+/", "//127.0.0.1:" + socket.getLocalPort() + "/");
        }
    }
}
