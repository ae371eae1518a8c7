package com.privoro.seaeyes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: runs the app under Robolectric as a person would use a phone. Not part of `mvn test`
 * (its name matches no test pattern); run it with
 * {@code mvn -q -o test -Dtest=AppRunner -Dsurefire.failIfNoSpecifiedTests=false -Drun="..."}.
 * The script in -Drun is a list of steps split by ';':
 * {@code open CLASS [key=value ...]} (default: the launcher activity), {@code wait MS}, {@code click ID},
 * {@code type ID TEXT}, {@code back}, {@code show}. After each step, activities that were started are followed,
 * and each new screen is printed (view tree with ids, texts, visibility) and saved as a PNG in target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppRunner {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private int shots;
    private File outDir;

    @Test
    public void run() throws Exception {
        // the backend stand-in, on the loopback port that the seaeyes.server setting names
        stubs.server.BackendServer.start();
        // an MQTT broker (Moquette) on the loopback port that the seaeyes.mqtt setting names
        java.util.Properties mqttConfig = new java.util.Properties();
        mqttConfig.setProperty("host", "127.0.0.1");
        mqttConfig.setProperty("port", String.valueOf(java.net.URI.create(System.getProperty("seaeyes.mqtt")).getPort()));
        mqttConfig.setProperty("persistence_enabled", "false");
        mqttConfig.setProperty("allow_anonymous", "true");
        new io.moquette.broker.Server().startServer(new io.moquette.broker.config.MemoryConfig(mqttConfig));
        // binding MyMqttService or the IM client's GeniusService hands over the service's own binder, as the system would
        android.app.Application app = RuntimeEnvironment.getApplication();
        for (Class<? extends android.app.Service> service : java.util.Arrays.asList(com.privoro.seaeyes.service.MyMqttService.class,
                net.x52im.mobileimsdk.android.demo.service.GeniusService.class)) {
            Intent intent = new Intent(app, service);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(),
                    Robolectric.buildService(service, intent).create().get().onBind(intent));
        }
        outDir = new File(System.getProperty("run.out", "target/screens"));
        outDir.mkdirs();
        String script = System.getProperty("run", "open com.privoro.seaeyes.activity.LauncherActivity; wait 3000");
        for (String raw : script.split(";")) {
            String step = raw.trim();
            if (step.isEmpty()) continue;
            System.out.println("\n>>> " + step);
            String[] w = step.split("\\s+", 3);
            switch (w[0]) {
                case "open": open(w.length > 1 ? w[1] : "com.privoro.seaeyes.activity.LauncherActivity",
                        w.length > 2 ? w[2] : ""); break;
                case "wait": idle(Long.parseLong(w[1])); break;
                case "click": find(w[1]).performClick(); break;
                case "type": ((TextView) find(w[1])).setText(w.length > 2 ? w[2] : ""); break;
                case "back": current().onBackPressed(); break;
                case "show": show(); break;
                default: throw new IllegalArgumentException("unknown step: " + step);
            }
            idle(0);
            follow();
        }
        show();
    }

    private void open(String name, String extras) throws ClassNotFoundException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
        for (String kv : extras.split("\\s+")) {
            int eq = kv.indexOf('=');
            if (eq > 0) intent.putExtra(kv.substring(0, eq), kv.substring(eq + 1));
        }
        start(intent);
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.push(Robolectric.buildActivity(cls, intent).setup());
            show();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the app's clock run; a fifth of it also passes in real time, for the network and worker threads. */
    private void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, ms - t)));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    /** Follows started activities and drops finished ones, showing each screen that comes to the front. */
    private void follow() {
        boolean changed = true;
        while (changed) {
            changed = false;
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                System.out.println("--- started " + next.getComponent().getShortClassName());
                start(next);
                changed = true;
            }
            for (ActivityController<? extends Activity> c : stack.toArray(new ActivityController[0])) {
                if (c.get().isFinishing()) {
                    stack.remove(c);
                    c.pause().stop().destroy();
                    System.out.println("--- finished " + c.get().getClass().getSimpleName());
                    changed = true;
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Activity current() {
        if (stack.isEmpty()) throw new IllegalStateException("no screen is open");
        return stack.peek().get();
    }

    private View root() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && d.getWindow() != null) return d.getWindow().getDecorView();
        return current().getWindow().getDecorView();
    }

    private View find(String idName) {
        int id = current().getResources().getIdentifier(idName, "id", current().getPackageName());
        View v = id == 0 ? null : shown(root(), id);
        if (v == null && id != 0) v = root().findViewById(id);
        if (v == null) v = current().findViewById(id);
        if (v == null) throw new IllegalArgumentException("no view with id " + idName + " on screen");
        return v;
    }

    /** The first view with this id that is shown and lies on the screen (a pager's side pages lie off it). */
    private View shown(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id && v.getGlobalVisibleRect(new android.graphics.Rect())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = shown(((ViewGroup) v).getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }

    private void show() {
        if (stack.isEmpty()) return;
        System.out.println("=== screen " + current().getClass().getSimpleName());
        save(current().getWindow().getDecorView(), current().getClass().getSimpleName());
        View root = root();
        if (root != current().getWindow().getDecorView()) {
            System.out.println("=== dialog over " + current().getClass().getSimpleName());
            save(root, current().getClass().getSimpleName() + "-dialog");
        }
    }

    private void save(View root, String name) {
        dump(root, "");
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.WHITE);
        root.draw(new Canvas(bmp));
        File f = new File(outDir, String.format("%02d-%s.png", ++shots, name));
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        System.out.println("=== saved " + f);
    }

    private void dump(View v, String indent) {
        if (v.getVisibility() == View.GONE) return;
        StringBuilder s = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                s.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                s.append(" #").append(v.getId());
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) s.append(" \"").append(((TextView) v).getText()).append('"');
        if (v.getVisibility() == View.INVISIBLE) s.append(" (invisible)");
        System.out.println(s);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
