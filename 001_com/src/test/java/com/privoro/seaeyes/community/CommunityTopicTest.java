package com.privoro.seaeyes.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.ArticleDetailActivity;
import com.privoro.seaeyes.activity.TopicDetailActivity;
import com.privoro.seaeyes.mall.MallTestBase;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A topic's and an article's details, liking, and comments posted from the comment sheet. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTopicTest extends MallTestBase {

    /** Whether one of the shown dialogs carries the text. */
    static boolean dialogShows(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && shows(d.getWindow().getDecorView(), text)) return true;
        }
        return false;
    }

    /** The view of that id in the shown dialogs, one that reacts to a tap first (list rows repeat some ids). */
    static View inDialogs(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View v = d.isShowing() ? tappable(d.getWindow().getDecorView(), id) : null;
            if (v != null) return v;
        }
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View v = d.isShowing() ? d.getWindow().getDecorView().findViewById(id) : null;
            if (v != null) return v;
        }
        throw new AssertionError("no view " + id);
    }

    @Test
    public void aCommentPostedOnATopicIsStoredAndShown() {
        UserPrefs.getInstance(MyApplication.getContext()).setBindPhoneNum(true);
        PageNavigator.openTopicDetail(host(), "1002");
        TopicDetailActivity detail = next(TopicDetailActivity.class);
        until(() -> shows(root(detail), "Manta rays at the cleaning station"));

        // the comment count under the shown post opens the comment sheet
        tap(detail.findViewById(R.id.viewpager2).findViewById(R.id.tv_comment_counts));
        until(() -> dialogShows("Lucky you!"));
        tap(inDialogs(R.id.tv_comment));
        ((TextView) inDialogs(R.id.et_content)).setText("Great shot");
        tap(inDialogs(R.id.tv_send));
        until(() -> dialogShows("Great shot"));
        JsonObject stored = server.store.where("comment", "topicId", "1002").get(1);
        assertEquals("Great shot", stored.get("comment").getAsString());
        assertEquals("10001", stored.get("userId").getAsString());
    }

    @Test
    public void anArticleShowsItsParagraphsAndALikeIsCounted() {
        PageNavigator.openArticleDetail(host(), "1003", 0);
        ArticleDetailActivity article = next(ArticleDetailActivity.class);
        // the title, and the paragraphs from the first one (a heading) on
        until(() -> shows(root(article), "Planning a wreck dive") && shows(root(article), "Before the dive"));
        int likes = server.store.find("topic", "topicId", "1003").get("goodNum").getAsInt();
        tap(article.findViewById(R.id.tv_transparent_click));
        until(() -> server.store.find("topic", "topicId", "1003").get("goodNum").getAsInt() == likes + 1);
        assertTrue(server.store.where("good", "userId", "10001").size() > 0);
    }
}
