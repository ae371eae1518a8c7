package com.privoro.seaeyes.community;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.activity.MainActivity;
import com.privoro.seaeyes.mall.MallTestBase;
import net.x52im.mobileimsdk.android.demo.service.GeniusService;
import com.privoro.seaeyes.service.MyMqttService;
import com.privoro.seaeyes.utils.UserPrefs;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The community tab, MainActivity's first: recommended, followed and channel feeds from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CommunityFeedTest extends MallTestBase {

    static MainActivity openMain() {
        UserPrefs.getInstance(MyApplication.getContext()).setAgreePrivacy(true);
        UserPrefs.getInstance(MyApplication.getContext()).setFirstRun(false);
        // an installed app has a version name
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "1.0.0";
        // no MQTT broker here: the default setting points at the backend stand-in's port, whose one thread would wait for the broker's bytes
        System.setProperty("seaeyes.mqtt", "tcp://127.0.0.1:1");
        // binding a service hands over the service's own binder, as the system would
        android.app.Application app = RuntimeEnvironment.getApplication();
        for (Class<? extends android.app.Service> type : Arrays.asList(MyMqttService.class, GeniusService.class)) {
            Intent bind = new Intent(app, type);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(),
                    Robolectric.buildService(type, bind).create().get().onBind(bind));
        }
        // as the launcher opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putParcelableArrayListExtra("splashList", new ArrayList<>());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static void dump(View v, String in) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id; try { id = v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { id = ""; }
        System.out.println(in + v.getClass().getSimpleName() + " #" + id + (v instanceof androidx.recyclerview.widget.RecyclerView && ((androidx.recyclerview.widget.RecyclerView) v).getAdapter() != null ? " items=" + ((androidx.recyclerview.widget.RecyclerView) v).getAdapter().getItemCount() : "") + " h=" + v.getHeight() + (v instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) v).getText() + "\"" : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), in + "  ");
    }

    @Test
    public void feedsShowTheStoredTopics() {
        View root = root(openMain());
        try { until(() -> shows(root, "Manta rays at the cleaning station")); } catch (AssertionError e) { dump(root, ""); throw e; }
        until(() -> shows(root, "Photography"));
    }
}
