package com.privoro.seaeyes.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.viewpager2.widget.ViewPager2;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.SearchCommunityResultActivity;
import com.privoro.seaeyes.activity.SearchTagActivity;
import com.privoro.seaeyes.activity.SearchUserActivity;
import com.privoro.seaeyes.fragment.SearchTopicFragment;
import com.privoro.seaeyes.mall.MallTestBase;
import com.privoro.seaeyes.utils.PageNavigator;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import app.config.UrlConstants;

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

    /** The Content tab of a search for "reef", once its first page and the one fetched ahead show. */
    private static SearchTopicFragment reefContent() {
        Intent intent = new Intent(host(), SearchCommunityResultActivity.class).putExtra("keyword", "reef");
        SearchCommunityResultActivity result = Robolectric.buildActivity(SearchCommunityResultActivity.class, intent).setup().get();
        ((ViewPager2) result.findViewById(R.id.viewPager)).setCurrentItem(3, false);
        SearchTopicFragment content = (SearchTopicFragment) result.fragmentList.get(3);
        until(() -> content.adapter != null && content.adapter.getData().size() == 20);
        return content;
    }

    /** Play stops reported again and again while a further page of found posts is on its way bring each page once. */
    @Test
    public void repeatedPlayStopsBringEachFoundPageOnce() {
        CommunityChannelTest.morePosts(server, 37);
        SearchTopicFragment content = reefContent();
        for (int i = 0; i < 3; i++) content.adapter.playStopListener.onPlayStop();
        until(() -> content.adapter.getData().size() >= 40);
        assertTrue(CommunityChannelTest.eachOnceASecondLater(content.adapter.getData()));
        assertEquals(40, content.adapter.getData().size());
    }

    /** A further page of found posts that the network fails to bring is asked for again by the next load-more. */
    @Test
    public void anUnreachableFoundPageIsAskedForAgain() throws Exception {
        CommunityChannelTest.morePosts(server, 27);
        SearchTopicFragment content = reefContent();
        String search = UrlConstants.searchResultUrl;
        UrlConstants.searchResultUrl = unreachable(search);
        try {
            content.refreshLayout.setState(RefreshState.Loading); // as a load-more starts
            content.onLoadMore(content.refreshLayout);
            until(() -> content.refreshLayout.getState() == RefreshState.None);
        } finally {
            UrlConstants.searchResultUrl = search;
        }
        content.refreshLayout.setState(RefreshState.Loading);
        content.onLoadMore(content.refreshLayout);
        until(() -> content.adapter.getData().size() == 30);
        int last = Integer.parseInt(content.adapter.getData().get(19).getContent().replace("Reef post ", ""));
        assertEquals("Reef post " + (last + 1), content.adapter.getData().get(20).getContent());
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
