package com.privoro.seaeyes.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.MainActivity;
import com.privoro.seaeyes.activity.TopicDetailActivity;
import com.privoro.seaeyes.custom.gallery.GalleryAdapter;
import com.privoro.seaeyes.mall.MallTestBase;
import com.privoro.seaeyes.service.MyMqttService;
import com.privoro.seaeyes.utils.UserPrefs;

import app.reflection.Item;

import net.x52im.mobileimsdk.android.demo.service.GeniusService;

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

    /** The text of the newest photo or video post (the recommended feed's kind) that the signed-in user has not hidden. */
    String newestShown() {
        for (JsonObject topic : server.store.table("topic")) {
            boolean hidden = topic.get("type").getAsInt() == 3;
            for (JsonObject screened : server.store.where("screened", "userId", "10001")) {
                String id = screened.get("screenedId").getAsString();
                hidden |= id.equals(topic.get("topicId").getAsString()) || id.equals(topic.get("userId").getAsString());
            }
            if (!hidden) return topic.get("content").getAsString();
        }
        throw new AssertionError("no post");
    }

    @Test
    public void feedsShowTheStoredTopics() {
        View root = root(openMain());
        // the follow tab holds the followed users' posts only; the recommended feed the photo and video posts, newest first
        View follow = root.findViewById(R.id.rv_bottom_follow);
        View recommended = root.findViewById(R.id.rv_hot_topic);
        String newest = newestShown();
        until(() -> shows(follow, "Manta rays at the cleaning station") && shows(recommended, newest));
        assertFalse(shows(follow, "First night dive"));
        // the stand-in's channels follow the three fixed tabs
        TabLayout tabs = root.findViewById(R.id.tab_layout);
        until(() -> tabs.getTabCount() == 5);
        assertEquals("Photography", ((TextView) tabs.getTabAt(4).getCustomView().findViewById(R.id.tv_tab)).getText().toString());
        // a followed post's comment icon opens the post
        tap(tappable(follow, R.id.iv_comment));
        untilShows(next(TopicDetailActivity.class), "Manta rays at the cleaning station");
    }

    @Test
    public void theFollowGallerysItemCallbackAsksItsAdapter() {
        Item item = new Item(0, "Manta", "oss/topic/manta.jpg");
        GalleryAdapter adapter = new GalleryAdapter();
        // the adapter's hooks tell every two items apart
        assertFalse(adapter.diffCallback.areItemsTheSame(item, item));
        assertFalse(adapter.diffCallback.areContentsTheSame(item, item));
    }
}
