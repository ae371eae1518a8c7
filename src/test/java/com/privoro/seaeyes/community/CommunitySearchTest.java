package com.privoro.seaeyes.community;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.viewpager2.widget.ViewPager2;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.SearchCommunityResultActivity;
import com.privoro.seaeyes.activity.SearchTagActivity;
import com.privoro.seaeyes.activity.SearchUserActivity;
import com.privoro.seaeyes.mall.MallTestBase;
import com.privoro.seaeyes.utils.PageNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Searching the community: a typed keyword opens the result tabs, and the keyword is counted. */
@RunWith(RobolectricTestRunner.class)
public class CommunitySearchTest extends MallTestBase {

    @Test
    public void aSearchShowsTheMatchingTopicsUsersAndSubjects() {
        PageNavigator.openSearchTag(host(), "1", "");
        SearchTagActivity search = next(SearchTagActivity.class);
        EditText box = search.findViewById(R.id.et_search);
        box.setText("reef");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchCommunityResultActivity result = next(SearchCommunityResultActivity.class);
        // "Reef Diver" (a user), "Reef life" (a subject) and the topics of both
        until(() -> shows(root(result), "Reef Diver") && shows(root(result), "Reef life"));
        until(() -> server.store.find("keyword", "keyword", "reef") != null);
        assertEquals(1, server.store.find("keyword", "keyword", "reef").get("count").getAsInt());
    }

    @Test
    public void eachResultTabFindsItsKind() {
        Intent intent = new Intent(host(), SearchCommunityResultActivity.class).putExtra("keyword", "div");
        SearchCommunityResultActivity result = Robolectric.buildActivity(SearchCommunityResultActivity.class, intent).setup().get();
        ViewPager2 pages = result.findViewById(R.id.viewPager);
        // Users, Subject, Content
        pages.setCurrentItem(1, false);
        untilShows(result, "Dive Buddy");
        pages.setCurrentItem(2, false);
        untilShows(result, "Wreck diving");
        pages.setCurrentItem(3, false);
        untilShows(result, "Planning a wreck dive");
    }

    @Test
    public void theFollowedUsersAreSearchedByPartOfTheName() {
        // the follow list's search ("1": the users one follows)
        PageNavigator.openSearchUser(host(), "1");
        SearchUserActivity search = next(SearchUserActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("bud");
        untilShows(search, "Dive Buddy");
    }
}
