/*
 * Drives the message-centre screens against the msgList rows in server.store, and checks both what
 * the screens show and the isReady flags the server ends up holding. A @Before step sets every row
 * of user 10001 to unread, so each test starts from the same state. Each test then opens the
 * summary or one category's list, taps, and waits on the row that the tap should have changed.
 */
package com.privoro.seaeyes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.mall.MallTestBase;
import com.privoro.seaeyes.utils.PageNavigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The message centre: its summary, mark-all-read, a category's list and a system message's details. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest extends MallTestBase {

    /**
     * Runs before each test. Earlier tests mark rows read in the shared store, so without this
     * reset the bubble and read checks below would depend on the order the tests run in.
     */
    @Before
    public void allUnread() {
        for (JsonObject row : server.store.where("msgList", "userId", "10001")) {
            row.addProperty("isReady", 0);
        }
    }

    @Test
    public void summaryShowsUnreadCountsUntilAllAreMarkedRead() {
        MyMessageActivity centre = org.robolectric.Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        until(() -> shows(centre.findViewById(R.id.ll_point_praise_msg_parent), "Dive Buddy liked your post"));
        assertTrue(shows(centre.findViewById(R.id.ll_comment_msg_parent), "great photo!"));
        View bubble = centre.findViewById(R.id.bubble_view_comment_msg);
        assertEquals(View.VISIBLE, bubble.getVisibility());

        // The title bar's right-hand action marks everything read. The bubble going to GONE shows
        // the reply reached the screen, and only after that is every row checked for 1.
        centre.findViewById(R.id.m_bar_tv_right).performClick();
        until(() -> bubble.getVisibility() == View.GONE);
        for (JsonObject row : server.store.where("msgList", "userId", "10001")) {
            assertEquals(1, row.get("isReady").getAsInt());
        }
    }

    @Test
    public void systemMessageOpensItsDetailsAndIsReportedRead() {
        PageNavigator.openMessageList(host(), 3);
        MessageListActivity list = next(MessageListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_bottom_follow);
        until(() -> rows.getAdapter().getItemCount() == 1);
        assertTrue(shows(root(list), "Welcome aboard"));

        // A RecyclerView creates its row views only on layout, so without measure and layout
        // findViewHolderForAdapterPosition(0) would return null; a spec of 0 is UNSPECIFIED with
        // size 0.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        MessageDetailsActivity details = next(MessageDetailsActivity.class);
        assertTrue(shows(root(details), "Welcome aboard"));
        until(() -> server.store.find("msgList", "id", "3").get("isReady").getAsInt() == 1);
    }

    @Test
    public void commentTapIsReportedReadAndOpensItsTopic() {
        PageNavigator.openMessageList(host(), 1);
        MessageListActivity list = next(MessageListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_bottom_follow);
        until(() -> rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertTrue(shows(rows, "great photo!"));

        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent topic = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("1001", topic.getStringExtra("topicId"));
        until(() -> server.store.find("msgList", "id", "2").get("isReady").getAsInt() == 1);
        // Row 1 was not tapped and must stay 0, so only the tapped row is reported read, not the
        // whole category.
        assertEquals(0, server.store.find("msgList", "id", "1").get("isReady").getAsInt());
    }
}
