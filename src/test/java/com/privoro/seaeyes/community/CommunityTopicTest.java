/*
 * Robolectric tests that open topic and article screens through PageNavigator, wait with until()
 * for their content to load, tap through detail pages, dialogs and popups, and then check both
 * what is shown and what was written to server.store. Each test must wait for the title text
 * before tapping, since the views and data arrive asynchronously. The static helpers search the
 * dialogs Robolectric has recorded, counting only those still showing, and walk view trees depth
 * first. Several helpers are package-static so other community tests can reuse them.
 */
package com.privoro.seaeyes.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.ArticleDetailActivity;
import com.privoro.seaeyes.activity.TopicDetailActivity;
import com.privoro.seaeyes.custom.CommentListDialog;
import com.privoro.seaeyes.custom.viewpager.AHViewPager2;
import com.privoro.seaeyes.mall.MallTestBase;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.UserPrefs;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A topic's and an article's details, liking, reporting, and comments posted from the comment sheet. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTopicTest extends MallTestBase {

    /** Whether one of the shown dialogs carries the text. */
    static boolean dialogShows(String text) {
        // ShadowDialog keeps every dialog ever shown, so the isShowing check skips ones already
        // dismissed, such as a sheet left over from an earlier step.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && shows(d.getWindow().getDecorView(), text)) return true;
        }
        return false;
    }

    /** Whether the view has a size and lies within the 1080x1920 screen that root() lays out. */
    static boolean onScreen(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // at[1] is the view's top in the window; a view whose top is at 1800 with height 200
        // reaches 2000, past 1920, so it counts as off screen.
        return v.isShown() && v.getHeight() > 0 && at[1] >= 0 && at[1] + v.getHeight() <= 1920;
    }

    /** The view of that id in the shown dialogs, one that reacts to a tap first (list rows repeat some ids). */
    static View inDialogs(int id) {
        // The first pass prefers a view that reacts to taps; the second falls back to any view
        // with the id, such as an input field.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View v = d.isShowing() ? tappable(d.getWindow().getDecorView(), id) : null;
            if (v != null) return v;
        }
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View v = d.isShowing() ? d.getWindow().getDecorView().findViewById(id) : null;
            if (v != null) return v;
        }
        // Throwing instead of returning null means a caller that polls for a view must catch the
        // error, as the share test does.
        throw new AssertionError("no view " + id);
    }

    @Test
    public void aCommentPostedOnATopicIsStoredAndShown() {
        // The comment flow is exercised with the bound-phone flag set before the screen opens.
        UserPrefs.getInstance(MyApplication.getContext()).setBindPhoneNum(true);
        PageNavigator.openTopicDetail(host(), "1002");
        TopicDetailActivity detail = next(TopicDetailActivity.class);
        until(() -> shows(root(detail), "Manta rays at the cleaning station"));
        // the post's own like count, and its bar on the screen (not pushed off it by the player)
        View likes = detail.findViewById(R.id.viewpager2).findViewById(R.id.tv_point_praise_counts);
        // The count is looked up inside the pager so a like counter elsewhere on the screen is not
        // read instead.
        assertEquals("12", ((TextView) likes).getText().toString());
        assertTrue(onScreen(likes));

        // the comment count under the shown post opens the comment sheet
        tap(detail.findViewById(R.id.viewpager2).findViewById(R.id.tv_comment_counts));
        until(() -> dialogShows("Lucky you!"));
        // Tapping Comment in the sheet is what brings up the input field that et_content and
        // tv_send are found in.
        tap(inDialogs(R.id.tv_comment));
        ((TextView) inDialogs(R.id.et_content)).setText("Great shot");
        tap(inDialogs(R.id.tv_send));
        until(() -> dialogShows("Great shot"));
        // with two comments the Comment bar still lies within the sheet
        View bar = inDialogs(R.id.tv_comment);
        until(() -> bar.getHeight() > 0 && bar.getBottom() <= ((View) bar.getParent()).getHeight());
        // Index 1 is the second comment of topic 1002, the one just posted; index 0 is the comment
        // that was already shown, "Lucky you!".
        JsonObject stored = server.store.where("comment", "topicId", "1002").get(1);
        assertEquals("Great shot", stored.get("comment").getAsString());
        assertEquals("10001", stored.get("userId").getAsString());

        // a reply to that comment hangs under it
        View row = null;
        // The row == null check keeps the first match found across the showing dialogs.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && row == null) row = containing(d.getWindow().getDecorView(), "Great shot");
        }
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The loop above climbs to the row's direct child of the RecyclerView, so the reply button
        // found is the one in that comment's own row, not another row's with the same id.
        tap(tappable(row, R.id.tv_reply));
        ((TextView) inDialogs(R.id.et_content)).setText("Thanks!");
        tap(inDialogs(R.id.tv_send));
        until(() -> dialogShows("Thanks!"));
        JsonObject reply = server.store.find("comment", "comment", "Thanks!");
        // The reply points at its parent through nodeId, and toUserId names the author of the
        // comment being answered.
        assertEquals(stored.get("id").getAsString(), reply.get("nodeId").getAsString());
        assertEquals("10001", reply.get("toUserId").getAsString());
    }

    @Test
    public void aCommentsMenuActsOnTheCommentItWasOpenedOn() {
        // a new process, without the sheet that an earlier test's screen still holds
        CommentListDialog.instance = null;
        // deepCopy gives the new row its own JsonObject; without it, changing id and text would
        // also change the comment already stored.
        JsonObject second = server.store.find("comment", "id", "1").deepCopy();
        second.addProperty("id", "2");
        second.addProperty("comment", "Which site was it?");
        // The row is added before the screen opens so the sheet loads both comments.
        server.store.table("comment").add(second);
        PageNavigator.openTopicDetail(host(), "1002");
        TopicDetailActivity detail = next(TopicDetailActivity.class);
        until(() -> shows(root(detail), "Manta rays at the cleaning station"));
        tap(detail.findViewById(R.id.viewpager2).findViewById(R.id.tv_comment_counts));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // the menu of one comment, then of the other
        for (String text : new String[]{"Lucky you!", "Which site was it?"}) {
            until(() -> dialogShows(text));
            View row = null;
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && row == null) row = containing(d.getWindow().getDecorView(), text);
            }
            while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            // Tapping a row opens its menu; checking the clipboard for each row's own text catches
            // a menu that still acts on the comment it was first opened on.
            tap(row);
            tapInDialogs("Copy");
            assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        }
    }

    @Test
    public void aSignedOutReaderSentToLoginFromFollowCanTapFollowAgain() {
        // An empty user id makes the reader signed out, so tapping Follow sends them to login.
        UserPrefs.getInstance(MyApplication.getContext()).setUserId("");
        PageNavigator.openTopicDetail(host(), "1002");
        TopicDetailActivity detail = next(TopicDetailActivity.class);
        until(() -> shows(root(detail), "Manta rays at the cleaning station") && detail.detailsModel != null);
        View follow = detail.findViewById(R.id.viewpager2).findViewById(R.id.tv_follow);
        tap(follow);
        // Clearing the flag stands for the login page having closed; Follow must then be tappable
        // again.
        app.config.AppConstants.isLoginPageShowing = false;
        assertTrue(follow.isEnabled());
    }

    /** The shown text view under root whose text holds the given one, or null. */
    static View containing(View root, String text) {
        // A subtree that is not VISIBLE is skipped whole; the search returns the first match in
        // child order.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = containing(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the row of the shown dialogs that shows the text. */
    static void tapInDialogs(String text) {
        // Waiting first means the loop only runs once the text is present; it taps in the first
        // showing dialog that holds it.
        until(() -> dialogShows(text));
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && withText(d.getWindow().getDecorView(), text) != null) {
                tapText(d.getWindow().getDecorView(), text);
                return;
            }
        }
    }

    @Test
    public void aTopicReportedFromItsMoreMenuIsStored() {
        PageNavigator.openTopicDetail(host(), "1002");
        TopicDetailActivity detail = next(TopicDetailActivity.class);
        until(() -> shows(root(detail), "Manta rays at the cleaning station"));
        tap(tappable(root(detail), R.id.iv_more));
        tapInDialogs("Report");
        tapInDialogs("Political content");
        // The report reaches the store asynchronously, so the test waits before reading it.
        until(() -> server.store.find("report", "reportId", "1002") != null);
        JsonObject report = server.store.find("report", "reportId", "1002");
        assertEquals("10001", report.get("userId").getAsString());
        assertEquals("Political content", report.get("content").getAsString());
    }

    /** The more menu, open while the screen is re-created (turned), closes instead of crashing the screen. */
    @Test
    public void theMoreMenuClosesWhenTheScreenIsRecreated() {
        PageNavigator.openTopicDetail(host(), "1002");
        TopicDetailActivity detail = next(TopicDetailActivity.class);
        until(() -> shows(root(detail), "Manta rays at the cleaning station"));
        tap(tappable(root(detail), R.id.iv_more));
        until(() -> dialogShows("Report"));
        // recreate() destroys and rebuilds the screen; the check waits until the old instance is
        // destroyed before looking for its dialog.
        detail.recreate();
        until(detail::isDestroyed);
        assertFalse(dialogShows("Report"));
    }

    /** So does the comment sheet. */
    @Test
    public void theCommentSheetClosesWhenTheScreenIsRecreated() {
        PageNavigator.openTopicDetail(host(), "1002");
        TopicDetailActivity detail = next(TopicDetailActivity.class);
        until(() -> shows(root(detail), "Manta rays at the cleaning station"));
        tap(detail.findViewById(R.id.viewpager2).findViewById(R.id.tv_comment_counts));
        until(() -> dialogShows("Lucky you!"));
        detail.recreate();
        // As with the menu, waiting for destruction comes before the check, so a sheet still
        // closing is not mistaken for one left open.
        until(detail::isDestroyed);
        assertFalse(dialogShows("Lucky you!"));
    }

    @Test
    public void aTopicsLinkIsCopiedFromTheShareSheet() {
        PageNavigator.openTopicDetail(host(), "1002");
        TopicDetailActivity detail = next(TopicDetailActivity.class);
        until(() -> shows(root(detail), "Manta rays at the cleaning station"));
        tap(tappable(detail.findViewById(R.id.viewpager2), R.id.tv_share));
        // inDialogs throws while the share sheet is not yet showing; turning that into false lets
        // until() keep polling.
        until(() -> { try { return inDialogs(R.id.rl_link) != null; } catch (AssertionError e) { return false; } });
        tap(inDialogs(R.id.rl_link));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link must carry the topic id, 1002.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("1002"));
    }

    @Test
    public void anArticleShowsItsParagraphsAndALikeIsCounted() {
        PageNavigator.openArticleDetail(host(), "1003", 0);
        ArticleDetailActivity article = next(ArticleDetailActivity.class);
        // the title, and the paragraphs from the first one (a heading) on
        until(() -> shows(root(article), "Planning a wreck dive") && shows(root(article), "Before the dive"));
        assertTrue(onScreen(withText(root(article), "Before the dive")));
        // the headings drawer opens from Contents
        tap(article.findViewById(R.id.tv_paragraph_list));
        // laid out as the start command's screen, Comment scrolls to the comments, where a hint beside the like asks for one
        View decor = article.getWindow().getDecorView();
        // Measuring and laying out the decor view at 360x640 gives the views real sizes, so
        // scrolling to the comments has somewhere to go.
        decor.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 360, 640);
        tap(article.findViewById(R.id.tv_comment));
        // The hint appears in a popup window, so the latest one the application recorded is
        // checked.
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        assertTrue(shows(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), article.getString(R.string.article_like_hint)));
        // The count is read before the tap so the expectation is relative: a stored goodNum of 5
        // must become 6.
        int likes = server.store.find("topic", "topicId", "1003").get("goodNum").getAsInt();
        tap(article.findViewById(R.id.tv_transparent_click));
        until(() -> server.store.find("topic", "topicId", "1003").get("goodNum").getAsInt() == likes + 1);
        // The like also leaves a good row for user 10001.
        assertTrue(server.store.where("good", "userId", "10001").size() > 0);
    }

    @Test
    public void aPicturePagerWithoutLoopingHasNoPaddingPages() {
        // turned off before the images are given, and after
        AHViewPager2 before = new AHViewPager2(RuntimeEnvironment.getApplication());
        // Looping is turned off before the images are given here, and after them for the second
        // pager.
        before.setInfiniteLoop(false);
        before.setImages(Arrays.asList("a.jpg", "b.jpg", "c.jpg"), null);
        AHViewPager2 after = new AHViewPager2(RuntimeEnvironment.getApplication());
        after.setImages(Arrays.asList("a.jpg", "b.jpg", "c.jpg"), null);
        after.setInfiniteLoop(false);
        for (AHViewPager2 pager : Arrays.asList(before, after)) {
            // Three images must make exactly three pages starting at page 0, in both call orders.
            assertEquals(3, pager.getAdapter().getCount());
            assertEquals(0, pager.getCurrentItem());
        }
    }
}
