package com.privoro.seaeyes.community;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.SearchCommunityResultActivity;
import com.privoro.seaeyes.activity.SearchTagActivity;
import com.privoro.seaeyes.mall.MallTestBase;
import com.privoro.seaeyes.utils.PageNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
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
}
