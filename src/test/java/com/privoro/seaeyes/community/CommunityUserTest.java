/*
 * Tests a user's profile and home pages against the records kept in the test server's store. The
 * follow test taps follow on user 10003's page, then checks the new follow record, the header's
 * fan count, the opening of a post from the topic list, and the follow and fans lists of the
 * signed-in user. The home test compares the topic grid with the user's topic records and the
 * articles tab with the title of their first type-3 record. The deletion test posts a TopicEvent
 * on the default EventBus and expects the page's adapter to drop that topic at once.
 */
package com.privoro.seaeyes.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.FollowAndFansActivity;
import com.privoro.seaeyes.activity.PersonalHomeActivity;
import com.privoro.seaeyes.activity.PersonalHomePageActivity;
import com.privoro.seaeyes.activity.TopicDetailActivity;
import com.privoro.seaeyes.bean.TopicMultiItem;
import com.privoro.seaeyes.event.TopicEvent;
import com.privoro.seaeyes.mall.MallTestBase;
import com.privoro.seaeyes.utils.PageNavigator;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A user's pages and following them. */
@RunWith(RobolectricTestRunner.class)
public class CommunityUserTest extends MallTestBase {

    @Test
    public void followingAUserFromTheirPageListsThemAmongTheFollowed() {
        PageNavigator.openPersonalHome(host(), "10003");
        PersonalHomePageActivity page = next(PersonalHomePageActivity.class);
        RecyclerView topics = page.findViewById(R.id.rv_topic);
        // Both the header name and at least one topic row are required before going on, because
        // the later scroll targets getItemCount() - 1, which would be -1 on an empty list.
        until(() -> shows(root(page), "Coral Watcher") && topics.getAdapter().getItemCount() > 0);
        // the follow button of the profile header
        View follow = tappable(root(page), R.id.tv_follow);
        // Being tappable is not enough; the button must also pass the on-screen check shared with
        // CommunityTopicTest.
        assertTrue(CommunityTopicTest.onScreen(follow));
        tap(follow);
        // The follow is proven by the server's store holding a follow record whose followUserId is
        // 10003.
        until(() -> !server.store.where("follow", "followUserId", "10003").isEmpty());
        // the header counts the new fan
        String fanCount = String.valueOf(server.store.where("follow", "followUserId", "10003").size());
        until(() -> fanCount.equals(((android.widget.TextView) page.findViewById(R.id.tv_fans_counts)).getText().toString()));
        // below the header: the user's posts
        topics.scrollToPosition(topics.getAdapter().getItemCount() - 1);
        until(() -> shows(root(page), "Staghorn coral is spawning"));
        // a post's comment icon opens the post
        View post = CommunityTopicTest.containing(root(page), "Staghorn coral is spawning");
        while (post.getParent() != topics) post = (View) post.getParent();
        tap(tappable(post, R.id.iv_comment));
        untilShows(next(TopicDetailActivity.class), "Staghorn coral is spawning");

        // The type "1" opens the list of followed users; "2" below opens the fans list, as the
        // differing assertions on the two screens show.
        PageNavigator.openFollowAndFans(host(), "1", "Reef Diver", 0);
        FollowAndFansActivity follows = next(FollowAndFansActivity.class);
        until(() -> shows(root(follows), "Coral Watcher") && shows(root(follows), "Dive Buddy"));
        // in its pull-to-refresh list, which fills the page
        assertTrue(follows.findViewById(R.id.rv_bottom_follow).getHeight() > root(follows).getHeight() / 2);

        // and the fans page lists who follows the signed-in user
        PageNavigator.openFollowAndFans(host(), "2", "Reef Diver", 0);
        FollowAndFansActivity fans = next(FollowAndFansActivity.class);
        // The search is limited to the fans RecyclerView, so names shown elsewhere on the screen
        // do not count.
        View fanList = root(fans).findViewById(R.id.rv_bottom_fans);
        until(() -> shows(fanList, "Dive Buddy"));
        // Coral Watcher was followed by the user rather than following them, so the name must be
        // absent from the fans list.
        assertFalse(shows(fanList, "Coral Watcher"));
    }

    @Test
    public void theAuthorsHomeListsTheirTopicsAndArticles() {
        Activity host = host();
        // as the feed's avatar opens it
        host.startActivity(new Intent(host, PersonalHomeActivity.class).putExtra("followUserId", "10001"));
        PersonalHomeActivity home = next(PersonalHomeActivity.class);
        until(() -> shows(root(home), "Reef Diver"));
        // the topics tab: a grid of all the author's posts (photo topics and articles)
        RecyclerView grid = home.findViewById(R.id.rv_bottom_follow);
        // Every topic record of user 10001 counts, whatever its type, so the grid's size must
        // equal the number of matching rows.
        int posts = server.store.where("topic", "userId", "10001").size();
        until(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == posts);
        // the articles tab lists the articles, the newest first
        String newest = null;
        // The loop keeps only the first type-3 record in the store's order, and the test treats
        // that one as the newest article.
        for (JsonObject topic : server.store.where("topic", "userId", "10001")) {
            if (newest == null && topic.get("type").getAsInt() == 3) newest = topic.get("title").getAsString();
        }
        // newest is reassigned in the loop, so the lambda below needs this effectively final copy.
        String title = newest;
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(1).select();
        until(() -> shows(root(home), title));
    }

    @Test
    public void aTopicDeletedElsewhereLeavesTheUsersPage() {
        PageNavigator.openPersonalHome(host(), "10003");
        PersonalHomePageActivity page = next(PersonalHomePageActivity.class);
        until(() -> page.topicAdapter != null && !page.topicAdapter.getData().isEmpty());
        int count = page.topicAdapter.getData().size();
        // The id is taken from the adapter's first item, so the event targets a topic the page
        // really shows.
        String id = ((TopicMultiItem) page.topicAdapter.getData().get(0)).getData().getTopicId();
        // as the article screen posts after its author deletes it
        EventBus.getDefault().post(new TopicEvent(id, TopicEvent.TOPIC_DELETE));
        // No until comes before this check, so the page must remove the topic while post itself
        // runs.
        assertEquals(count - 1, page.topicAdapter.getData().size());
    }
}
