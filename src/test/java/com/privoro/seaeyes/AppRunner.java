package com.privoro.seaeyes;

import android.app.Activity;
import android.app.Service;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: runs the app under Robolectric as a person would use a phone, and does what the phone's system
 * does for the app. Not part of `mvn test` (its name matches no test pattern); run it with
 * {@code mvn -q -o test -Dtest=AppRunner -Dsurefire.failIfNoSpecifiedTests=false -Drun="..."}.
 * The script in -Drun is a list of steps split by ';' (README lists them):
 * {@code open CLASS [key=value key=int:5 key=long:5 ...]}, {@code wait MS}, {@code click ID}, {@code tap TEXT},
 * {@code nth ID N}, {@code long ID [N]}, {@code swipe ID PAGE}, {@code drag ID [N] DX DY}, {@code type ID[:N] TEXT}, {@code code [ID]}, {@code enter ID}, {@code allow}, {@code deny}, {@code pick FILE...},
 * {@code broadcast ACTION [key=value ...]}, {@code mqtt TOPIC TEXT}, {@code back}, {@code show}.
 * After each step, activities that were started are followed (a screen that starts another is paused and stopped;
 * when a screen finishes, the one below gets its result and resumes), started services run, and each new screen,
 * dialog and popup is printed (view tree with ids, texts, visibility) and saved as a PNG in target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppRunner {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** Screens that are not resumed (paused or stopped), and those that are stopped. */
    private final Map<Activity, Boolean> stopped = new IdentityHashMap<>();
    /** A screen started for a result: who asked, and the request code. */
    private final Map<Activity, Object[]> askedBy = new IdentityHashMap<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /** The open photo/video picker: the screen that asked, the request code and the picker's intent. */
    private Object[] picker;
    /** The system's permission question that waits for an answer: the screen that asked, the request code, the permissions. */
    private Object[] permissions;
    private stubs.server.BackendServer backend;
    private io.moquette.broker.Server broker;
    private List<View> lastShown;
    private int toasts;
    private Bitmap display;
    private int shots;
    private File outDir;

    @Test
    public void run() throws Exception {
        // the backend stand-in, on the loopback port that the seaeyes.server setting names
        backend = stubs.server.BackendServer.start();
        // an MQTT broker (Moquette) on the loopback port that the seaeyes.mqtt setting names
        java.util.Properties mqttConfig = new java.util.Properties();
        mqttConfig.setProperty("host", "127.0.0.1");
        mqttConfig.setProperty("port", String.valueOf(java.net.URI.create(System.getProperty("seaeyes.mqtt")).getPort()));
        mqttConfig.setProperty("persistence_enabled", "false");
        mqttConfig.setProperty("allow_anonymous", "true");
        broker = new io.moquette.broker.Server();
        broker.startServer(new io.moquette.broker.config.MemoryConfig(mqttConfig));
        // binding MyMqttService or the IM client's GeniusService hands over the service's own binder, as the system would
        android.app.Application app = RuntimeEnvironment.getApplication();
        for (Class<? extends Service> service : java.util.Arrays.asList(com.privoro.seaeyes.service.MyMqttService.class,
                net.x52im.mobileimsdk.android.demo.service.GeniusService.class)) {
            Intent intent = new Intent(app, service);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(),
                    Robolectric.buildService(service, intent).create().get().onBind(intent));
        }
        // a phone's main thread never runs until it is empty: Robolectric's lifecycle calls leave its tasks to the steps (run)
        ReflectionHelpers.setField(ReflectionHelpers.getField(shadowOf(Looper.getMainLooper()), "looperControlService"), "state",
                ReflectionHelpers.getStaticField(Class.forName("org.robolectric.shadows.LooperControlService$State"), "UNPAUSED"));
        outDir = new File(System.getProperty("run.out", "target/screens"));
        outDir.mkdirs();
        String last = "";
        String script = System.getProperty("run", "open com.privoro.seaeyes.activity.LauncherActivity; wait 3000");
        for (String raw : script.split(";")) {
            String step = raw.trim();
            if (step.isEmpty()) continue;
            System.out.println("\n>>> " + step);
            String[] w = step.split("\\s+", 3);
            String rest = step.substring(w[0].length()).trim();
            switch (w[0]) {
                case "open": open(w.length > 1 ? w[1] : "com.privoro.seaeyes.activity.LauncherActivity",
                        w.length > 2 ? w[2] : ""); break;
                case "wait": idle(Long.parseLong(w[1])); break;
                case "click": touch(find(w[1], 1)); break;
                case "nth": touch(find(w[1], Integer.parseInt(w[2].trim()))); break;
                case "long": longPress(find(w[1], w.length > 2 ? Integer.parseInt(w[2].trim()) : 1)); break;
                case "tap": tap(rest); break;
                case "swipe": swipe(find(w[1], 1), Integer.parseInt(w[2].trim())); break;
                case "type": {
                    String[] field = w[1].split(":");
                    type((TextView) find(field[0], field.length > 1 ? Integer.parseInt(field[1]) : 1), w.length > 2 ? w[2] : "");
                    break;
                }
                case "drag": {
                    String[] a = rest.split("\\s+");
                    drag(find(a[0], a.length > 3 ? Integer.parseInt(a[1]) : 1), Float.parseFloat(a[a.length - 2]), Float.parseFloat(a[a.length - 1]));
                    break;
                }
                case "code": code(w.length > 1 ? w[1] : null); break;
                case "enter": enter((TextView) find(w[1], 1)); break;
                case "allow": answerPermissions(true); break;
                case "deny": answerPermissions(false); break;
                case "pick": pick(rest.split("\\s+")); break;
                case "broadcast": broadcast(w[1], w.length > 2 ? w[2] : ""); break;
                case "mqtt": mqtt(w[1], w.length > 2 ? w[2] : ""); break;
                case "back": back(); break;
                case "show": show(); break;
                default: throw new IllegalArgumentException("unknown step: " + step);
            }
            idle(0);
            if (w[0].equals("wait") || !stack.isEmpty() && !windows().equals(lastShown)) show();
            last = w[0];
        }
        if (!last.equals("wait") && !last.equals("show")) show();
    }

    private void open(String name, String extras) throws ClassNotFoundException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
        putExtras(intent, extras);
        start(intent, -1);
    }

    /** key=value gives a string extra; key=int:5 and key=long:5 give typed ones. */
    private static void putExtras(Intent intent, String extras) {
        for (String kv : extras.split("\\s+")) {
            int eq = kv.indexOf('=');
            if (eq <= 0) continue;
            String key = kv.substring(0, eq), value = kv.substring(eq + 1);
            if (value.startsWith("int:")) intent.putExtra(key, Integer.parseInt(value.substring(4)));
            else if (value.startsWith("long:")) intent.putExtra(key, Long.parseLong(value.substring(5)));
            else intent.putExtra(key, value);
        }
    }

    /**
     * Starts a screen as the system would: the one in front is paused first; CLEAR_TOP, SINGLE_TOP and the
     * manifest's launch modes bring back a screen that is open (onNewIntent) or finish the screens above it;
     * NEW_TASK with CLEAR_TASK finishes every open screen.
     */
    @SuppressWarnings("unchecked")
    private void start(Intent intent, int requestCode) {
        ActivityController<? extends Activity> asker = stack.peek();
        String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            permissions = new Object[] {asker, intent, intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)};
            if (allGranted((String[]) permissions[2])) {
                answerPermissions(true);
            } else {
                System.out.println("--- the system asks for " + String.join(", ", (String[]) permissions[2]) + ": answer with allow or deny");
                pauseTop(false);
            }
            return;
        }
        if (name == null || name.startsWith("com.luck.picture.lib.")) {
            if (name != null || isPicker(intent.getAction())) {
                picker = new Object[] {asker, requestCode, intent};
                System.out.println("--- the photo/video picker is open: answer it with pick FILE... (or back)");
                pauseTop(true);
            } else {
                System.out.println("--- the system handles " + intent);
            }
            return;
        }
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            System.out.println("--- no such screen in the app: " + name);
            return;
        }
        int flags = intent.getFlags(), mode = launchMode(intent.getComponent());
        if ((flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> c : stack) c.get().finish();
        }
        ActivityController<? extends Activity> open = null;
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get().getClass() == cls && !c.get().isFinishing()) {
                open = c;
                break;
            }
        }
        boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || mode != ActivityInfo.LAUNCH_MULTIPLE;
        if (open != null && ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || mode == ActivityInfo.LAUNCH_SINGLE_TASK
                || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE || (singleTop && open == stack.peek()))) {
            for (ActivityController<? extends Activity> c : stack) {
                if (c == open) break;
                c.get().finish();
            }
            if (singleTop) {
                if (!stopped.containsKey(open.get()) && open == stack.peek()) pauseTop(false);
                open.newIntent(intent);
                return;
            }
            open.get().finish();
        }
        pauseTop(false);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        stack.push(controller);
        if (requestCode >= 0 && asker != null) askedBy.put(controller.get(), new Object[] {asker, requestCode, intent});
    }

    private static boolean isPicker(String action) {
        return Intent.ACTION_PICK.equals(action) || Intent.ACTION_GET_CONTENT.equals(action)
                || Intent.ACTION_OPEN_DOCUMENT.equals(action);
    }

    private static int launchMode(ComponentName component) {
        try {
            return RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(component, 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            return ActivityInfo.LAUNCH_MULTIPLE;
        }
    }

    /** The screen in front is paused (another screen or a system window comes over it). */
    private void pauseTop(boolean andStop) {
        ActivityController<? extends Activity> top = stack.peek();
        if (top == null) return;
        if (!stopped.containsKey(top.get())) {
            top.pause();
            stopped.put(top.get(), false);
        }
        if (andStop && !stopped.get(top.get())) {
            top.stop();
            stopped.put(top.get(), true);
        }
    }

    /** Lets the app's clock run; the same time passes in real time, for the network and worker threads. */
    private void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            run(Math.min(100, ms - t));
            Thread.sleep(Math.min(100, ms - t));
            follow();
            frame();
        }
        run(0);
        follow();
        if (!stack.isEmpty()) surfaces(stack.peek().get().getWindow().getDecorView());
    }

    private final java.util.Set<SurfaceHolder> surfaces = java.util.Collections.newSetFromMap(new IdentityHashMap<>());

    /**
     * The system's part for a shown SurfaceView or TextureView: it creates its surface and tells the holder's callbacks
     * (or the texture's listener) (the phone has a
     * back and a front camera for a camera preview to open); a camera waiting for a preview frame gets one, a plain
     * NV21 frame of its preview size.
     */
    private void surfaces(View v) {
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) surfaces(((ViewGroup) v).getChildAt(i));
        }
        if (v instanceof android.view.TextureView && v.isShown() && v.getWidth() > 0 && !((android.view.TextureView) v).isAvailable()
                && ((android.view.TextureView) v).getSurfaceTextureListener() != null) {
            android.graphics.SurfaceTexture texture = new android.graphics.SurfaceTexture(false);
            ((android.view.TextureView) v).setSurfaceTexture(texture);
            ((android.view.TextureView) v).getSurfaceTextureListener().onSurfaceTextureAvailable(texture, v.getWidth(), v.getHeight());
        }
        if (!(v instanceof SurfaceView) || !v.isShown() || (v.getWidth() == 0 && !(v instanceof android.widget.VideoView))) return;
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) v).getFakeSurfaceHolder();
        if (surfaces.add(holder)) {
            if (Camera.getNumberOfCameras() == 0) {
                for (int facing : new int[] {Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT}) {
                    Camera.CameraInfo info = new Camera.CameraInfo();
                    info.facing = facing;
                    info.orientation = 90;
                    ShadowCamera.addCameraInfo(facing, info);
                }
            }
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) callback.surfaceCreated(holder);
            holder.emitSurfaceChanged(android.graphics.PixelFormat.RGBX_8888, v.getWidth(), v.getHeight());
            if (v instanceof android.widget.VideoView) openVideo((android.widget.VideoView) v);
        }
        for (Class<?> c = v.getClass(); c != SurfaceView.class; c = c.getSuperclass()) {
            for (java.lang.reflect.Field field : c.getDeclaredFields()) {
                if (field.getType() != Camera.class) continue;
                Camera camera = ReflectionHelpers.getField(v, field.getName());
                if (camera == null || !shadowOf(camera).isPreviewing()
                        || ReflectionHelpers.getField(shadowOf(camera), "previewCallback") == null) continue;
                Camera.Size size = camera.getParameters().getPreviewSize();
                byte[] frame = new byte[size.width * size.height * 3 / 2];
                java.util.Arrays.fill(frame, 0, size.width * size.height, (byte) 90);
                for (int i = size.width * size.height; i < frame.length; i += 2) {
                    frame[i] = (byte) 110;
                    frame[i + 1] = (byte) 160;
                }
                shadowOf(camera).invokePreviewCallback(frame);
            }
        }
    }

    /**
     * The phone's VideoView opens its video once its surface is there (the host's VideoView plays none): a media player
     * prepared on the video tells the view's prepared listener, or its error listener when the host knows no such video.
     */
    private static void openVideo(android.widget.VideoView view) {
        org.robolectric.shadows.ShadowVideoView shadow = shadowOf(view);
        String source = shadow.getVideoURIString() != null ? shadow.getVideoURIString() : shadow.getVideoPath();
        if (source == null) return;
        if (source.startsWith("/") || source.startsWith("file:")) ShadowVideoRetriever.read(new File(Uri.parse(source).getPath()));
        android.media.MediaPlayer player = new android.media.MediaPlayer();
        try {
            player.setDataSource(view.getContext(), Uri.parse(source));
            player.prepare();
        } catch (java.io.IOException | RuntimeException e) {
            if (shadow.getOnErrorListener() != null) shadow.getOnErrorListener().onError(player, android.media.MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return;
        }
        shadow.setDuration(player.getDuration());
        MediaMetadataRetriever size = new MediaMetadataRetriever();
        size.setDataSource(view.getContext(), Uri.parse(source));
        String width = size.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String height = size.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        if (width != null && height != null) {
            ReflectionHelpers.setField(shadowOf(player), "videoWidth", Integer.parseInt(width));
            ReflectionHelpers.setField(shadowOf(player), "videoHeight", Integer.parseInt(height));
        }
        if (shadow.getOnPreparedListener() != null) shadow.getOnPreparedListener().onPrepared(player);
    }

    /**
     * Runs the main thread's tasks that fall due in the next ms, as a phone's main thread would in that time: a task
     * that keeps posting itself at once (a progress loop) runs some thousand times, not for ever.
     */
    private static void run(long ms) {
        org.robolectric.shadows.ShadowPausedLooper looper = (org.robolectric.shadows.ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        long until = android.os.SystemClock.uptimeMillis() + ms;
        for (int tasks = 0; tasks < 5000; tasks++) {
            Duration next = looper.getNextScheduledTaskTime();
            if (next.isZero() || next.toMillis() > until) break;
            looper.runOneTask();
        }
        long left = until - android.os.SystemClock.uptimeMillis();
        if (left > 0) org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofMillis(left));
    }

    /** The display draws the windows in front (drawing moves sliding drawers and scrollers on, as frames do). */
    private void frame() {
        if (stack.isEmpty()) return;
        for (View w : windows()) {
            if (w.getWidth() > 0 && w.getHeight() > 0) {
                if (display == null || display.getWidth() < w.getWidth() || display.getHeight() < w.getHeight()) {
                    display = Bitmap.createBitmap(w.getWidth(), w.getHeight(), Bitmap.Config.ARGB_8888);
                }
                w.draw(new Canvas(display));
            }
        }
    }

    /**
     * Does what the system does after the app acted: starts the screens and services it asked for, destroys the
     * screens that finished (the one below gets the result it asked for and resumes), stops the screens that are
     * covered, and tells of a permission request. Each screen that comes to the front is shown.
     */
    private void follow() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Activity front = stack.isEmpty() ? null : stack.peek().get();
        boolean changed = true;
        while (changed) {
            changed = false;
            // Robolectric hands the started screens back last first: they start in the order the app started them
            Object instrumentation = shadowOf(androidx.test.platform.app.InstrumentationRegistry.getInstrumentation());
            List<ShadowActivity.IntentForResult> started = ReflectionHelpers.getField(instrumentation, "startedActivitiesForResults");
            if (!started.isEmpty()) {
                ShadowActivity.IntentForResult next = started.remove(0);
                ((List<?>) ReflectionHelpers.getField(instrumentation, "startedActivities")).remove(0);
                System.out.println("--- started " + next.intent);
                start(next.intent, next.requestCode);
                changed = true;
            }
            Intent service;
            while ((service = shadowOf(app).getNextStartedService()) != null) {
                runService(service);
                changed = true;
            }
            for (ActivityController<? extends Activity> c : stack.toArray(new ActivityController[0])) {
                if (c.get().isFinishing()) {
                    finish(c);
                    changed = true;
                }
            }
            ActivityController<? extends Activity> top = stack.peek();
            if (top != null && picker == null && permissions == null && stopped.containsKey(top.get())) {
                if (stopped.get(top.get())) top.restart();
                top.resume();
                stopped.remove(top.get());
                changed = true;
            }
            for (ActivityController<? extends Activity> c : stack) {
                if (c != top && !Boolean.TRUE.equals(stopped.get(c.get()))) {
                    if (!stopped.containsKey(c.get())) c.pause();
                    c.stop();
                    stopped.put(c.get(), true);
                }
            }
            run(0);
        }
        if (org.robolectric.shadows.ShadowToast.shownToastCount() > toasts) {
            toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
            android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
            StringBuilder text = new StringBuilder(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
            if (toast.getView() != null) collectTexts(toast.getView(), text);
            System.out.println("--- toast: " + text.toString().replace("null", "").trim().replace('\n', ' '));
        }
        if (!stack.isEmpty() && stack.peek().get() != front && !windows().equals(lastShown)) show();
    }

    private void finish(ActivityController<? extends Activity> c) {
        Activity a = c.get();
        boolean wasTop = c == stack.peek();
        if (!stopped.containsKey(a)) c.pause();
        stack.remove(c);
        Object[] asker = askedBy.remove(a);
        if (asker != null && stack.contains(asker[0])) {
            ShadowActivity shadow = shadowOf(a);
            deliverResult((ActivityController<?>) asker[0], (Intent) asker[2], shadow.getResultCode(), shadow.getResultIntent());
        }
        if (wasTop && !stack.isEmpty() && picker == null && permissions == null && !stack.peek().get().isFinishing()) {
            ActivityController<? extends Activity> below = stack.peek();
            if (Boolean.TRUE.equals(stopped.get(below.get()))) below.restart();
            if (stopped.containsKey(below.get())) {
                below.resume();
                stopped.remove(below.get());
            }
        }
        if (!Boolean.TRUE.equals(stopped.get(a))) c.stop();
        c.destroy();
        stopped.remove(a);
        System.out.println("--- finished " + a.getClass().getSimpleName());
    }

    /** Hands a result to the screen (or its fragment) that asked with this intent, as the system does. */
    private static void deliverResult(ActivityController<?> to, Intent request, int resultCode, Intent data) {
        System.out.println("--- result " + resultCode + " to " + to.get().getClass().getSimpleName());
        shadowOf(to.get()).receiveResult(request, resultCode, data);
    }

    /** A started service is created once and gets each start command; it is destroyed when it stops itself. */
    @SuppressWarnings("unchecked")
    private void runService(Intent intent) {
        if (intent.getComponent() == null) return;
        String name = intent.getComponent().getClassName();
        try {
            ServiceController<? extends Service> c = services.get(name);
            if (c == null) {
                c = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                services.put(name, c);
            }
            System.out.println("--- service " + intent.getComponent().getShortClassName() + " started");
            c.withIntent(intent).startCommand(0, services.size());
            if (shadowOf(c.get()).isStoppedBySelf()) {
                c.destroy();
                services.remove(name);
            }
        } catch (ClassNotFoundException e) {
            System.out.println("--- no such service in the app: " + name);
        }
    }

    private static boolean allGranted(String[] names) {
        for (String p : names) {
            if (RuntimeEnvironment.getApplication().checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** allow / deny: the user's answer to the system's permission question, handed back as the system hands it. */
    private void answerPermissions(boolean allow) {
        if (permissions == null) throw new IllegalStateException("no permission request is pending");
        Object[] asked = permissions;
        permissions = null;
        String[] names = (String[]) asked[2];
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        else shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(names);
        int[] results = new int[names.length];
        java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        Intent data = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        ActivityController<?> asker = (ActivityController<?>) asked[0];
        System.out.println("--- permissions " + (allow ? "allowed" : "denied") + " to " + asker.get().getClass().getSimpleName());
        deliverResult(asker, (Intent) asked[1], Activity.RESULT_OK, data);
    }

    /**
     * pick FILE...: the user's choice in the open photo/video picker, handed to the app as the picker hands it:
     * PictureSelector's result listener or its activity result, or the system picker's content result.
     */
    @SuppressWarnings("unchecked")
    private void pick(String[] paths) {
        if (picker == null) throw new IllegalStateException("no picker is open");
        Object[] asked = picker;
        picker = null;
        ActivityController<?> asker = (ActivityController<?>) asked[0];
        int requestCode = (Integer) asked[1];
        Intent intent = (Intent) asked[2];
        if (intent.getComponent() == null) {
            Intent data = new Intent().setData(Uri.fromFile(new File(paths[0])));
            if (paths.length > 1) {
                ClipData clip = ClipData.newRawUri("", Uri.fromFile(new File(paths[0])));
                for (int i = 1; i < paths.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(new File(paths[i]))));
                data.setClipData(clip);
            }
            deliverResult(asker, intent, Activity.RESULT_OK, data);
            return;
        }
        List<LocalMedia> chosen = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path).getAbsoluteFile();
            if (!file.isFile()) throw new IllegalArgumentException("no such file: " + path);
            LocalMedia kept = keptChoice(file);
            if (kept != null) {
                chosen.add(kept);
                continue;
            }
            String mime = URLConnection.guessContentTypeFromName(file.getName());
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setRealPath(file.getPath());
            media.setFileName(file.getName());
            media.setParentFolderName(file.getParentFile().getName());
            media.setSize(file.length());
            media.setMimeType(mime == null ? PictureMimeType.MIME_TYPE_IMAGE : mime);
            media.setChooseModel(mime != null && mime.startsWith("video") ? PictureMimeType.ofVideo() : PictureMimeType.ofImage());
            if (mime != null && mime.startsWith("video")) media.setDuration(ShadowVideoRetriever.read(file));
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), bounds);
            media.setWidth(Math.max(bounds.outWidth, 0));
            media.setHeight(Math.max(bounds.outHeight, 0));
            media.setPosition(chosen.size());
            media.setNum(chosen.size() + 1);
            media.setChecked(true);
            if (PictureSelectionConfig.getInstance().enableCrop && media.getChooseModel() == PictureMimeType.ofImage()) crop(media);
            if (PictureSelectionConfig.getInstance().isCompress && media.getChooseModel() == PictureMimeType.ofImage()
                    && file.length() <= PictureSelectionConfig.getInstance().minimumCompressSize * 1024L) {
                media.setCompressed(true);
                media.setCompressPath(file.getPath());
            }
            chosen.add(media);
        }
        if (requestCode >= 0 || PictureSelectionConfig.listener == null) {
            deliverResult(asker, intent, Activity.RESULT_OK, PictureSelector.putIntentResult(chosen));
        } else {
            PictureSelectionConfig.listener.onResult(chosen);
        }
        PictureSelectionConfig.destroy();
    }

    /** A picture that the app handed the picker as already chosen and that stays ticked comes back as that same item. */
    private static LocalMedia keptChoice(File file) {
        List<LocalMedia> given = PictureSelectionConfig.getInstance().selectionMedias;
        if (given != null) {
            for (LocalMedia media : given) {
                if (file.getPath().equals(new File(media.getPath()).getAbsolutePath())) return media;
            }
        }
        return null;
    }

    /**
     * PictureSelector's crop screen (uCrop), as the user confirms its frame: the middle of the picture at the ratio that
     * the app asked for, no larger than its crop size, saved as JPEG in the picker's cache folder; the media carry its path.
     */
    private static void crop(LocalMedia media) {
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        Bitmap picture = BitmapFactory.decodeFile(media.getPath());
        int w = picture.getWidth(), h = picture.getHeight();
        if (config.aspect_ratio_x > 0 && config.aspect_ratio_y > 0) {
            if ((long) w * config.aspect_ratio_y > (long) h * config.aspect_ratio_x) w = h * config.aspect_ratio_x / config.aspect_ratio_y;
            else h = w * config.aspect_ratio_y / config.aspect_ratio_x;
        }
        int x = (picture.getWidth() - w) / 2, y = (picture.getHeight() - h) / 2;
        Bitmap cut = Bitmap.createBitmap(picture, x, y, w, h);
        if (config.cropWidth > 0 && config.cropHeight > 0 && (w > config.cropWidth || h > config.cropHeight)) {
            float scale = Math.min((float) config.cropWidth / w, (float) config.cropHeight / h);
            cut = Bitmap.createScaledBitmap(cut, Math.max(Math.round(w * scale), 1), Math.max(Math.round(h * scale), 1), true);
        }
        String name = android.text.TextUtils.isEmpty(config.renameCropFileName) ? "IMG_CROP_"
                + com.luck.picture.lib.tools.DateUtils.getCreateFileName("") + media.getMimeType().replace("image/", ".") : config.renameCropFileName;
        File out = new File(com.luck.picture.lib.tools.PictureFileUtils.getDiskCacheDir(RuntimeEnvironment.getApplication()), name);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            cut.compress(Bitmap.CompressFormat.JPEG, config.cropCompressQuality, stream);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        media.setCut(true);
        media.setCutPath(out.getPath());
        media.setCropImageWidth(cut.getWidth());
        media.setCropImageHeight(cut.getHeight());
        media.setCropOffsetX(x);
        media.setCropOffsetY(y);
        media.setCropResultAspectRatio((float) w / h);
        System.out.println("--- cropped to " + cut.getWidth() + "x" + cut.getHeight() + ": " + out);
    }

    /** type ID[:N] TEXT: the field takes the focus, as from a finger's tap, and holds the text, the cursor at its end, as after typing it. */
    private static void type(TextView field, String text) {
        field.requestFocus();
        field.setText(text);
        if (field instanceof android.widget.EditText) ((android.widget.EditText) field).setSelection(field.length());
    }

    /** enter ID: the keyboard's action key (search, send, done) on a field, as its ime options name it. */
    private static void enter(TextView field) {
        int action = field.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION;
        field.onEditorAction(action == android.view.inputmethod.EditorInfo.IME_ACTION_UNSPECIFIED
                ? android.view.inputmethod.EditorInfo.IME_ACTION_DONE : action);
    }

    /** code [ID]: types the last code that the backend stand-in sent to the number or address on screen. */
    private void code(String idName) {
        JsonObject chosen = null;
        String screen = texts();
        for (String table : new String[] {"emailCode", "smsCode"}) {
            for (JsonObject row : backend.store.table(table)) {
                String to = row.has("email") ? row.get("email").getAsString() : row.get("mobile").getAsString();
                if (chosen == null || screen.contains(to)) chosen = row;
            }
        }
        if (chosen == null) throw new IllegalStateException("the backend sent no code");
        View front = windows().get(windows().size() - 1);
        View field = idName != null ? find(idName, 1) : front.findFocus() != null ? front.findFocus() : front;
        if (field instanceof ViewGroup) field = field.findFocus() != null ? field.findFocus() : firstField((ViewGroup) field);
        if (!(field instanceof TextView)) throw new IllegalStateException("no field has the focus");
        ((TextView) field).setText(chosen.get("code").getAsString());
    }

    private static View firstField(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            View f = v instanceof android.widget.EditText ? v : v instanceof ViewGroup ? firstField((ViewGroup) v) : null;
            if (f != null) return f;
        }
        return null;
    }

    /** The texts of the open screens, the one in front first. */
    private String texts() {
        StringBuilder s = new StringBuilder();
        for (ActivityController<? extends Activity> c : stack) collectTexts(c.get().getWindow().getDecorView(), s);
        return s.toString();
    }

    private static void collectTexts(View v, StringBuilder s) {
        if (v instanceof TextView) s.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), s);
        }
    }

    /** broadcast ACTION [key=value ...] [URI]: the system's broadcast, to the receivers that the manifest declares. */
    private void broadcast(String action, String extras) {
        Intent intent = new Intent(action);
        putExtras(intent, extras);
        for (String word : extras.split("\\s+")) {
            if (!word.isEmpty() && !word.contains("=")) intent.setData(Uri.parse(word));
        }
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
    }

    /** mqtt TOPIC TEXT: the server publishes a message on the broker that the app's MQTT client listens to. */
    private void mqtt(String topic, String text) throws InterruptedException {
        broker.internalPublish(io.netty.handler.codec.mqtt.MqttMessageBuilders.publish().topicName(topic).retained(false)
                .qos(io.netty.handler.codec.mqtt.MqttQoS.AT_MOST_ONCE)
                .payload(io.netty.buffer.Unpooled.copiedBuffer(text, StandardCharsets.UTF_8)).build(), "server");
        Thread.sleep(300);
    }

    /** back: closes the popup or dialog in front, cancels the open picker, or goes back from the screen. */
    private void back() {
        if (picker != null) {
            Object[] asked = picker;
            picker = null;
            if ((Integer) asked[1] >= 0) deliverResult((ActivityController<?>) asked[0], (Intent) asked[2], Activity.RESULT_CANCELED, null);
            else if (PictureSelectionConfig.listener != null) PictureSelectionConfig.listener.onCancel();
            PictureSelectionConfig.destroy();
            return;
        }
        List<View> windows = windows();
        View top = windows.get(windows.size() - 1);
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private Activity current() {
        if (stack.isEmpty()) throw new IllegalStateException("no screen is open");
        return stack.peek().get();
    }

    /** The windows of the screen in front: its own, then the dialogs and popups over it, the front one last. */
    private List<View> windows() {
        List<View> all = ReflectionHelpers.getField(android.view.WindowManagerGlobal.getInstance(), "mViews");
        View decor = current().getWindow().getDecorView();
        List<View> shown = new ArrayList<>();
        shown.add(decor);
        for (View w : all) {
            android.content.Context owner = w.getContext();
            while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            }
            // a window made from the application context: a popup anchored on this screen, or one of the app's own
            android.os.IBinder token = ((android.view.WindowManager.LayoutParams) w.getLayoutParams()).token;
            boolean over = owner == current() || token == decor.getWindowToken() || !(owner instanceof Activity) && token == null;
            if (w != decor && over && w.getVisibility() == View.VISIBLE && w.isAttachedToWindow()) shown.add(w);
        }
        return shown;
    }

    /** The lowest window that a finger reaches: a dialog or popup in front takes the touches outside it (it is touch modal). */
    private static int reachable(List<View> windows) {
        for (int i = windows.size() - 1; i > 0; i--) {
            android.view.ViewGroup.LayoutParams lp = windows.get(i).getLayoutParams();
            if (!(lp instanceof android.view.WindowManager.LayoutParams)
                    || (((android.view.WindowManager.LayoutParams) lp).flags & android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0) return i;
        }
        return 0;
    }

    /** swipe ID PAGE: swipes a pager to the given page, as a person's swipes would; the step ends when the page has settled. */
    private void swipe(View pager, int page) throws InterruptedException {
        if (pager instanceof androidx.viewpager.widget.ViewPager) ((androidx.viewpager.widget.ViewPager) pager).setCurrentItem(page, true);
        else ((androidx.viewpager2.widget.ViewPager2) pager).setCurrentItem(page, true);
        for (int t = 0; t < 50 && (pager instanceof androidx.viewpager.widget.ViewPager
                ? (int) ReflectionHelpers.getField(pager, "mScrollState") : ((androidx.viewpager2.widget.ViewPager2) pager).getScrollState())
                != androidx.viewpager.widget.ViewPager.SCROLL_STATE_IDLE; t++) idle(100);
    }

    /** tap TEXT: taps a shown text (the view around it that takes touches acts), scrolling to it as a finger would. */
    private void tap(String text) {
        View v = null;
        for (int tries = 0; v == null && tries < 40; tries++) {
            List<View> windows = windows();
            for (int i = windows.size() - 1; i >= reachable(windows) && v == null; i--) v = byText(windows.get(i), text, true);
            if (v == null && !scrollDown()) break;
        }
        if (v == null) {
            List<View> windows = windows();
            for (int i = windows.size() - 1; i >= reachable(windows) && v == null; i--) v = byText(windows.get(i), text, false);
        }
        if (v == null) throw new IllegalArgumentException("no view shows \"" + text + "\"" + (reachable(windows()) > 0 ? " in the dialog in front" : ""));
        touch(v);
    }

    /**
     * A finger's tap on a view: pressed and released on its middle, and the time a tap takes passes; the view, or the
     * nearest one around it that takes touches (a list for its row), acts as its touch handling says. A disabled one takes none.
     */
    private static void touch(View v) {
        if (!toucher(v).isEnabled()) {
            System.out.println("--- the view is disabled: the tap does nothing");
            return;
        }
        long down = android.os.SystemClock.uptimeMillis();
        press(v, down, MotionEvent.ACTION_DOWN);
        press(v, down, MotionEvent.ACTION_UP);
        run(android.view.ViewConfiguration.getPressedStateDuration());
    }

    /**
     * long ID [N]: a finger held on the first (or N-th) shown view with that id for the long-press time, then lifted; a
     * window that the long press brought to the front takes the focus from the finger's window, whose views drop the press.
     */
    private void longPress(View v) {
        long down = android.os.SystemClock.uptimeMillis();
        press(v, down, MotionEvent.ACTION_DOWN);
        run(android.view.ViewConfiguration.getLongPressTimeout() + android.view.ViewConfiguration.getTapTimeout());
        List<View> windows = windows();
        View front = windows.get(windows.size() - 1);
        if (front != v.getRootView() && (((android.view.WindowManager.LayoutParams) front.getLayoutParams()).flags
                & android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) v.getRootView().dispatchWindowFocusChanged(false);
        press(v, down, MotionEvent.ACTION_UP);
    }

    /**
     * drag ID [N] DX DY: a finger pressed on the middle of the first (or N-th) shown view with that id, moved by DX, DY
     * pixels over ten frames and lifted; the touches go through the window's views, as on a phone.
     */
    public static void drag(View v, float dx, float dy) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View root = v.getRootView();
        long down = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            MotionEvent event = MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), i == 0 ? MotionEvent.ACTION_DOWN
                    : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, at[0] + v.getWidth() / 2f + dx * Math.min(i, 10) / 10,
                    at[1] + v.getHeight() / 2f + dy * Math.min(i, 10) / 10, 0);
            event.setSource(android.view.InputDevice.SOURCE_TOUCHSCREEN);
            root.dispatchTouchEvent(event);
            event.recycle();
            run(16);
        }
    }

    /** The view that takes a finger's touch on this one: itself or the nearest around it that is clickable or long-clickable. */
    private static View toucher(View v) {
        while (!v.isClickable() && !v.isLongClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        return v;
    }

    /** A touch event in the middle of the view, to the view that takes it (a group's children do not take it). */
    public static void press(View v, long downTime, int action) {
        View target = toucher(v);
        int[] at = new int[2], to = new int[2];
        v.getLocationInWindow(at);
        target.getLocationInWindow(to);
        MotionEvent event = MotionEvent.obtain(downTime, android.os.SystemClock.uptimeMillis(), action,
                at[0] - to[0] + v.getWidth() / 2f, at[1] - to[1] + v.getHeight() / 2f, 0);
        if (target instanceof ViewGroup) target.onTouchEvent(event);
        else target.dispatchTouchEvent(event);
        event.recycle();
    }

    private static View byText(View v, String text, boolean exact) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && onScreen(v)) {
            String shown = ((TextView) v).getText().toString().trim();
            if (exact ? shown.equals(text) : shown.contains(text)) return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = byText(((ViewGroup) v).getChildAt(i), text, exact);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static boolean onScreen(View v) {
        return v.isShown() && v.getGlobalVisibleRect(new Rect());
    }

    /**
     * The n-th shown view with this id (rows of a list count in their order, and so does a view that its shown row
     * holds out of sight at its side, as a closed swipe menu's button), in the front window first; a view
     * that lies below the screen is reached by scrolling its list or scroll view, as a finger would.
     */
    private View find(String idName, int n) {
        int id = current().getResources().getIdentifier(idName, "id", current().getPackageName());
        if (id == 0) throw new IllegalArgumentException("no id " + idName + " in the app");
        Map<Object, View> seen = new LinkedHashMap<>();
        for (int tries = 0; tries < 40; tries++) {
            List<View> windows = windows();
            for (int i = windows.size() - 1; i >= reachable(windows); i--) {
                List<View> found = new ArrayList<>();
                collect(windows.get(i), id, found);
                for (View v : found) {
                    seen.putIfAbsent(rowKey(v), v);
                    if (seen.size() < n) continue;
                    View nth = new ArrayList<>(seen.values()).get(n - 1);
                    if (onScreen(nth)) return nth;
                    throw new IllegalArgumentException("the " + n + "th view with id " + idName + " is out of sight in its row: drag the row open first");
                }
                if (!found.isEmpty()) break;
            }
            if (!scrollDown()) break;
        }
        if (n == 1 && reachable(windows()) == 0) {
            View v = current().findViewById(id);
            if (v != null) return v;
        }
        throw new IllegalArgumentException("no " + (n > 1 ? n + "th " : "") + "shown view with id " + idName
                + (reachable(windows()) > 0 ? " in the dialog in front" : ""));
    }

    private static void collect(View v, int id, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id && (onScreen(v) || besideRow(v))) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, found);
        }
    }

    /** A view that its list row, shown there, holds out of sight at its side (a closed swipe menu's button). */
    private static boolean besideRow(View v) {
        for (View row = v; row.getParent() instanceof View; row = (View) row.getParent()) {
            if (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView || row.getParent() instanceof AbsListView)) continue;
            Rect shown = new Rect();
            int[] at = new int[2];
            v.getLocationInWindow(at);
            return row != v && v.isShown() && row.getGlobalVisibleRect(shown) && at[1] < shown.bottom && at[1] + v.getHeight() > shown.top
                    && (at[0] >= shown.right || at[0] + v.getWidth() <= shown.left);
        }
        return false;
    }

    /** A view in a list row is known by its list and row position, so that a row scrolled twice counts once. */
    private static Object rowKey(View v) {
        for (View child = v; child.getParent() instanceof View; child = (View) child.getParent()) {
            View parent = (View) child.getParent();
            if (parent instanceof androidx.recyclerview.widget.RecyclerView) {
                return java.util.Arrays.asList(parent, ((androidx.recyclerview.widget.RecyclerView) parent).getChildAdapterPosition(child), v.getId());
            }
            if (parent instanceof AbsListView) {
                return java.util.Arrays.asList(parent, ((AbsListView) parent).getPositionForView(child), v.getId());
            }
        }
        return v;
    }

    /** Scrolls each list and scroll view of the front window down by half its height; false when none can move. */
    private boolean scrollDown() {
        List<View> scrollable = new ArrayList<>();
        List<View> windows = windows();
        scrollables(windows.get(windows.size() - 1), scrollable);
        if (scrollable.isEmpty() && windows.size() > 1) scrollables(windows.get(0), scrollable);
        for (View v : scrollable) {
            if (v instanceof AbsListView) ((AbsListView) v).scrollListBy(v.getHeight() / 2);
            else v.scrollBy(0, Math.max(v.getHeight() / 2, 1));
        }
        run(100);
        return !scrollable.isEmpty();
    }

    private static void scrollables(View v, List<View> out) {
        if (!v.isShown()) return;
        if ((v instanceof androidx.recyclerview.widget.RecyclerView || v instanceof ScrollView || v instanceof AbsListView
                || v instanceof androidx.core.widget.NestedScrollView) && v.canScrollVertically(1)) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scrollables(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private void show() {
        if (stack.isEmpty()) return;
        String name = current().getClass().getSimpleName();
        System.out.println("=== screen " + name);
        List<View> windows = windows();
        lastShown = windows;
        save(windows.get(0), name);
        for (int i = 1; i < windows.size(); i++) {
            String kind = windows.get(i).getClass().getSimpleName().contains("Popup") ? "popup" : "dialog";
            System.out.println("=== " + kind + " over " + name);
            save(windows.get(i), name + "-" + kind);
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
        if (!v.isEnabled()) s.append(" (disabled)");
        if (v.isSelected()) s.append(" (selected)");
        if (v instanceof android.widget.Checkable && ((android.widget.Checkable) v).isChecked()) s.append(" (checked)");
        if (v.getVisibility() == View.INVISIBLE) s.append(" (invisible)");
        else if (!onScreen(v)) s.append(" (off screen)");
        System.out.println(s);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
