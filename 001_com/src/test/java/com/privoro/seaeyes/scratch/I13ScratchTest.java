package com.privoro.seaeyes.scratch;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.privoro.seaeyes.utils.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Scratch triage of issue 13 (to be deleted). */
@RunWith(RobolectricTestRunner.class)
public class I13ScratchTest {
    static void dump(android.view.View v, StringBuilder b) {
        if (System.getProperty("i13ids") != null) { String n = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; b.append("\n  " + v.getClass().getSimpleName() + "#" + n + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight()); }
        if (v.getVisibility() != android.view.View.VISIBLE) return;
        if (v instanceof androidx.recyclerview.widget.RecyclerView) { androidx.recyclerview.widget.RecyclerView r = (androidx.recyclerview.widget.RecyclerView) v; b.append(" | RV[" + (r.getAdapter() == null ? -1 : r.getAdapter().getItemCount()) + "/" + r.getChildCount() + " h=" + r.getHeight() + "]"); }
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().length() > 0) b.append(" | ").append(((android.widget.TextView) v).getText());
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), b);
    }

    @Test
    public void openAll() throws Exception {
        if (System.getProperty("i13log") != null) org.robolectric.shadows.ShadowLog.stream = System.out;
        
        stubs.server.BackendServer s = stubs.server.BackendServer.start();
        s.store.find("user", "userId", "10001").addProperty("token", "t1");
        UserPrefs.getInstance(RuntimeEnvironment.getApplication()).setToken("t1");
        System.setProperty("seaeyes.mqtt", "tcp://127.0.0.1:1");
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent mqtt = new Intent(app, com.privoro.seaeyes.service.MyMqttService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(mqtt, mqtt.getComponent(),
                Robolectric.buildService(com.privoro.seaeyes.service.MyMqttService.class, mqtt).create().get().onBind(mqtt));
        String list = System.getProperty("i13", "");
        for (String spec : list.split(";")) {
            spec = spec.trim();
            if (spec.isEmpty()) continue;
            String[] w = spec.split("\\s+");
            String name = w[0].contains(".") ? w[0] : "com.privoro.seaeyes.activity." + w[0];
            System.out.println("\n######## " + spec);
            try {
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
                for (int i = 1; i < w.length; i++) {
                    int eq = w[i].indexOf('=');
                    intent.putExtra(w[i].substring(0, eq), w[i].substring(eq + 1));
                }
                Activity a = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), intent).setup().get();
                if (a instanceof com.privoro.seaeyes.activity.MainActivity) ((com.privoro.seaeyes.activity.MainActivity) a).onTabSelect(1);
                for (int i = 0; i < 300; i++) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); }
                System.out.println("######## OK " + spec + " finishing=" + a.isFinishing());
                try { java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("seaeyes.server") + "diveProto/shop/country").openConnection(); c.setRequestMethod("POST"); c.setDoOutput(true); c.getOutputStream().close(); System.out.println("RAW " + c.getResponseCode()); } catch (Exception e) { System.out.println("RAW " + e); }
                StringBuilder b = new StringBuilder();
                dump(a.getWindow().getDecorView(), b);
                System.out.println("TEXTS " + b);
                android.content.Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                while (next != null) { System.out.println("STARTED " + next); next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); }
            } catch (Throwable t) {
                System.out.println("######## FAIL " + spec);
                t.printStackTrace(System.out);
            }
        }
    }
}
