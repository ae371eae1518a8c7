package com.privoro.seaeyes.community;


import android.app.Activity;
import android.content.Intent;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.FollowAndFansActivity;
import com.privoro.seaeyes.activity.PersonalHomeActivity;
import com.privoro.seaeyes.activity.PersonalHomePageActivity;
import com.privoro.seaeyes.mall.MallTestBase;
import com.privoro.seaeyes.utils.PageNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A user's pages and following them. */
@RunWith(RobolectricTestRunner.class)
public class CommunityUserTest extends MallTestBase {

    static void dump(android.view.View v, String in) {
        String id; try { id = v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { id = ""; }
        System.out.println("DUMP" + in + v.getClass().getSimpleName() + " #" + id + " vis=" + v.getVisibility() + " h=" + v.getHeight() + (v instanceof androidx.recyclerview.widget.RecyclerView && ((androidx.recyclerview.widget.RecyclerView) v).getAdapter() != null ? " items=" + ((androidx.recyclerview.widget.RecyclerView) v).getAdapter().getItemCount() : "") + (v instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) v).getText() + "\"" : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), in + "  ");
    }

    @Test
    public void followingAUserFromTheirPageListsThemAmongTheFollowed() {
        PageNavigator.openPersonalHome(host(), "10003");
        PersonalHomePageActivity page = next(PersonalHomePageActivity.class);
        try { until(() -> shows(root(page), "Coral Watcher") && shows(root(page), "Staghorn coral is spawning")); } catch (AssertionError e) { dump(root(page), ""); throw e; }
        tap(page.findViewById(R.id.tv_follow));
        until(() -> !server.store.where("follow", "followUserId", "10003").isEmpty());

        PageNavigator.openFollowAndFans(host(), "1", "Reef Diver", 0);
        FollowAndFansActivity follows = next(FollowAndFansActivity.class);
        until(() -> shows(root(follows), "Coral Watcher") && shows(root(follows), "Dive Buddy"));
    }

    @Test
    public void theAuthorsHomeListsTheirTopicsAndArticles() {
        Activity host = host();
        // as the feed's avatar opens it
        host.startActivity(new Intent(host, PersonalHomeActivity.class).putExtra("followUserId", "10001"));
        PersonalHomeActivity home = next(PersonalHomeActivity.class);
        try { until(() -> shows(root(home), "First night dive, saw a sleeping turtle") && shows(root(home), "Planning a wreck dive")); } catch (AssertionError e) { dump(root(home), ""); throw e; }
    }
}
