package com.privoro.seaeyes.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.ChannelDetailsActivity;
import com.privoro.seaeyes.activity.ChannelListActivity;
import com.privoro.seaeyes.activity.SubjectActivity;
import com.privoro.seaeyes.event.TopicEvent;
import com.privoro.seaeyes.fragment.SubjectListFragment;
import com.privoro.seaeyes.mall.MallTestBase;
import com.privoro.seaeyes.model.TopicListModel;
import com.privoro.seaeyes.utils.PageNavigator;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubs.server.BackendServer;

/** A channel's and a subject's topics, picking a channel, and hiding a post through the shield pop-up. */
@RunWith(RobolectricTestRunner.class)
public class CommunityChannelTest extends MallTestBase {

    @Test
    public void aPostHiddenFromAChannelLeavesItAndIsStored() {
        com.privoro.seaeyes.utils.AppUtil.lastClickTime = 0; // the channel opens on a tap
        PageNavigator.openChannelDetails(host(), "1", "Diving");
        ChannelDetailsActivity channel = next(ChannelDetailsActivity.class);
        until(() -> shows(root(channel), "Manta rays at the cleaning station") && shows(root(channel), "Staghorn coral is spawning"));
        // a long press on the post's card shows the shield pop-up
        View card = staghornCard(channel);
        card.performLongClick();
        until(() -> { try { return CommunityTopicTest.inDialogs(R.id.tv_topic) != null; } catch (AssertionError e) { return false; } });
        // the options are drawn in the menu that stands at the pressed point
        View option = CommunityTopicTest.inDialogs(R.id.tv_topic), menu = CommunityTopicTest.inDialogs(R.id.ll_shield_window);
        until(() -> menu.getHeight() > 0);
        int[] at = new int[2], box = new int[2];
        option.getLocationOnScreen(at);
        menu.getLocationOnScreen(box);
        assertTrue(at[1] >= box[1] && at[1] + option.getHeight() <= box[1] + menu.getHeight());
        tap(option);
        until(() -> server.store.find("screened", "screenedId", "1004") != null);
        JsonObject hidden = server.store.find("screened", "screenedId", "1004");
        assertEquals("10001", hidden.get("userId").getAsString());
        until(() -> !shows(root(channel), "Staghorn coral is spawning"));
        assertTrue(shows(root(channel), "Manta rays at the cleaning station"));
    }

    /** The Diving channel, opened as a post's channel name opens it, once its posts show. */
    private static ChannelDetailsActivity openDivingChannel() {
        com.privoro.seaeyes.utils.AppUtil.lastClickTime = 0;
        PageNavigator.openChannelDetails(host(), "1", "Diving");
        ChannelDetailsActivity channel = next(ChannelDetailsActivity.class);
        until(() -> shows(root(channel), "Staghorn coral is spawning"));
        return channel;
    }

    /** The list row of the staghorn coral post. */
    private static View staghornCard(ChannelDetailsActivity channel) {
        View card = withText(root(channel), "Staghorn coral is spawning");
        while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
        return card;
    }

    /** Other divers' posts added after the given ones, in the Diving channel and the Reef life subject, with "Reef post N" as their words. */
    static void morePosts(BackendServer server, int count) {
        for (int i = 0; i < count; i++) {
            JsonObject post = server.store.find("topic", "topicId", "1004").deepCopy();
            post.remove("id");
            post.addProperty("topicId", String.valueOf(2000 + i));
            post.addProperty("content", "Reef post " + i);
            post.addProperty("newContent", "Reef post " + i);
            server.store.insert("topic", post);
        }
    }

    /** Whether the list shows no post twice, once a second has passed for any reply still on its way. */
    static boolean eachOnceASecondLater(List<TopicListModel> posts) {
        long end = System.currentTimeMillis() + 1000;
        until(() -> System.currentTimeMillis() > end);
        Set<String> ids = new HashSet<>();
        for (TopicListModel post : posts) ids.add(post.getTopicId());
        return ids.size() == posts.size();
    }

    /** A load-more, as the list pulled up past its end starts it. */
    private static void loadMore(ChannelDetailsActivity channel) {
        channel.refreshLayout.setState(RefreshState.Loading);
        channel.onLoadMore(channel.refreshLayout);
    }

    /** Play stops reported again and again while a further page is on its way bring each page once. */
    @Test
    public void repeatedPlayStopsBringEachPageOnce() {
        morePosts(server, 37); // four pages
        ChannelDetailsActivity channel = openDivingChannel();
        until(() -> channel.topicAdapter.getData().size() == 20); // the first page and the one fetched ahead
        // the playing card bound again and again as the grid scrolls
        for (int i = 0; i < 3; i++) channel.topicAdapter.playStopListener.onPlayStop();
        until(() -> channel.topicAdapter.getData().size() >= 40);
        assertTrue(eachOnceASecondLater(channel.topicAdapter.getData()));
        assertEquals(40, channel.topicAdapter.getData().size());
    }

    /** The Reef life subject's most liked posts, once the first page and the one fetched ahead show. */
    private static SubjectListFragment openReefLife() {
        PageNavigator.openSubject(host(), "1");
        SubjectListFragment hottest = (SubjectListFragment) next(SubjectActivity.class).fragments.get(0);
        until(() -> hottest.topicAdapter != null && hottest.topicAdapter.getData().size() == 20);
        return hottest;
    }

    /** In a subject as well, play stops reported again and again while a further page is on its way bring each page once. */
    @Test
    public void repeatedPlayStopsInASubjectBringEachPageOnce() {
        morePosts(server, 37);
        SubjectListFragment hottest = openReefLife();
        for (int i = 0; i < 3; i++) hottest.topicAdapter.playStopListener.onPlayStop();
        until(() -> hottest.topicAdapter.getData().size() >= 40);
        assertTrue(eachOnceASecondLater(hottest.topicAdapter.getData()));
        assertEquals(40, hottest.topicAdapter.getData().size());
    }

    /** A further page of a subject that the network fails to bring ends its loading and is asked for again by the next load-more. */
    @Test
    public void anUnreachableSubjectPageIsAskedForAgain() throws Exception {
        morePosts(server, 27);
        SubjectListFragment hottest = openReefLife();
        String topics = app.config.UrlConstants.topicUrl;
        app.config.UrlConstants.topicUrl = unreachable(topics);
        try {
            hottest.refreshLayout.setState(RefreshState.Loading); // as a load-more starts
            hottest.requestData();
            until(() -> hottest.refreshLayout.getState() == RefreshState.None);
        } finally {
            app.config.UrlConstants.topicUrl = topics;
        }
        hottest.refreshLayout.setState(RefreshState.Loading);
        hottest.requestData();
        until(() -> hottest.topicAdapter.getData().size() == 30);
        assertEquals("Reef post 17", hottest.topicAdapter.getData().get(20).getContent());
    }

    /** A further page that the network fails to bring ends its loading, keeps the list and is asked for again by the next load-more. */
    @Test
    public void anUnreachablePageKeepsTheListAndIsAskedForAgain() throws Exception {
        morePosts(server, 27); // three pages
        ChannelDetailsActivity channel = openDivingChannel();
        until(() -> channel.topicAdapter.getData().size() == 20);
        String list = app.config.UrlConstants.channelInfoUrl;
        app.config.UrlConstants.channelInfoUrl = unreachable(list);
        try {
            loadMore(channel);
            until(() -> channel.refreshLayout.getState() == RefreshState.None);
        } finally {
            app.config.UrlConstants.channelInfoUrl = list;
        }
        assertTrue(shows(root(channel), "Staghorn coral is spawning"));
        loadMore(channel);
        until(() -> channel.topicAdapter.getData().size() == 30);
        assertEquals("Reef post 17", channel.topicAdapter.getData().get(20).getContent());
    }

    /** A report that the network fails to send keeps the list and says so. */
    @Test
    public void anUnsentReportKeepsTheList() throws Exception {
        ChannelDetailsActivity channel = openDivingChannel();
        staghornCard(channel).performLongClick();
        until(() -> CommunityTopicTest.dialogShows("Political content"));
        String report = app.config.UrlConstants.reportUrl;
        app.config.UrlConstants.reportUrl = unreachable(report);
        try {
            tap(CommunityTopicTest.inDialogs(R.id.tv_political));
            until(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null
                    && shows(org.robolectric.shadows.ShadowToast.getLatestToast().getView(), "Network error, please try again"));
        } finally {
            app.config.UrlConstants.reportUrl = report;
        }
        assertTrue(shows(root(channel), "Manta rays at the cleaning station"));
    }

    /** The shield pop-up, open while the screen is re-created (turned), closes instead of crashing the screen. */
    @Test
    public void theShieldPopUpClosesWhenTheScreenIsRecreated() {
        ChannelDetailsActivity channel = openDivingChannel();
        View card = staghornCard(channel);
        card.performLongClick();
        until(() -> CommunityTopicTest.dialogShows("Political content"));
        channel.recreate();
        until(channel::isDestroyed);
        assertFalse(CommunityTopicTest.dialogShows("Political content"));
    }

    /** A finger held on a post's card until the shield pop-up opens, then lifted, does not open the post as well. */
    @Test
    public void aLongPressOnAPostOpensOnlyTheShieldPopUp() {
        ChannelDetailsActivity channel = openDivingChannel();
        View card = staghornCard(channel);
        com.privoro.seaeyes.utils.AppUtil.lastClickTime = 0; // a tap would be taken
        long down = android.os.SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout()));
        card.dispatchTouchEvent(MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CommunityTopicTest.dialogShows("Political content"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** What the event bus's subscribers threw. */
    public static class Thrown {
        public final List<Throwable> seen = new ArrayList<>();

        @Subscribe
        public void on(SubscriberExceptionEvent event) {
            seen.add(event.throwable);
        }
    }

    @Test
    public void aShareOfAPostInTheGridIsTakenUp() {
        com.privoro.seaeyes.utils.AppUtil.lastClickTime = 0; // the channel opens on a tap
        PageNavigator.openChannelDetails(host(), "1", "Diving");
        ChannelDetailsActivity channel = next(ChannelDetailsActivity.class);
        until(() -> shows(root(channel), "Staghorn coral is spawning"));
        Thrown thrown = new Thrown();
        EventBus.getDefault().register(thrown);
        // as the detail screen posts it when the post is shared there; the grid's cards show no share count
        EventBus.getDefault().post(new TopicEvent(1, "1004", TopicEvent.TOPIC_SHARE));
        assertEquals(new ArrayList<Throwable>(), thrown.seen);
    }

    @Test
    public void aChannelPickedFromTheListGoesBackToThePublisher() {
        PageNavigator.openChannelList(host(), 7, "", "", "1");
        ChannelListActivity list = next(ChannelListActivity.class);
        until(() -> shows(root(list), "Photography"));
        tapText(root(list), "Photography");
        assertTrue(list.isFinishing());
        Intent picked = shadowOf(list).getResultIntent();
        assertEquals("2", picked.getStringExtra("channelId"));
        assertEquals("Photography", picked.getStringExtra("channelName"));
    }

    @Test
    public void aSubjectListsItsTopics() {
        PageNavigator.openSubject(host(), "2");
        SubjectActivity subject = next(SubjectActivity.class);
        until(() -> shows(root(subject), "Wreck diving") && shows(root(subject), "Planning a wreck dive"));
    }
}
