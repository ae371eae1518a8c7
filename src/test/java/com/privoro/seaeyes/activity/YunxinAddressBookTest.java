/*
 * Checks the IM address book screens over the NIMClient static team and member stores, with two
 * accounts: 10001 signed in, and 10002, shown as Dive Buddy. Before each test 10002 creates Reef
 * team with 10001 as a member, then 10001 logs back in, so the signed-in user does not own the
 * team; after each test both stores are cleared. Screens are opened through PageNavigator from the
 * MallTestBase host and taken with next(). Helpers wait for a list's row count, lay the list out
 * so its rows get view holders, and press the confirm button of the latest dialog. The tests cover
 * the lists, the searches, team creation, blacklisting a P2P peer and quitting a team.
 */
package com.privoro.seaeyes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.yunxin.kit.chatkit.ui.page.ChatTeamActivity;
import com.netease.yunxin.kit.corekit.im.IMKitClient;
import com.netease.yunxin.kit.teamkit.ui.activity.TeamMemberListActivity;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.mall.MallTestBase;
import com.privoro.seaeyes.utils.PageNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** The IM address book, its searches, the user's teams, team creation, the two chat settings screens and the kit's member list. */
@RunWith(RobolectricTestRunner.class)
public class YunxinAddressBookTest extends MallTestBase {
    /**
     * The team made in teamOfBuddy; tests compare it with what a screen shows and dismiss it by
     * its id.
     */
    private Team reef;

    /**
     * Logs the kit in with a fixed token and no callback; whichever account logged in last is the
     * one the screens act as.
     */
    private static void login(String account) {
        IMKitClient.loginIM(LoginInfo.LoginInfoBuilder.loginInfoDefault(account, "t").build(), null);
    }

    /**
     * Polls until the adapter holds exactly the given number of items, then measures the list and
     * lays it out at 1080 by 1920 so its rows are bound and findViewHolderForAdapterPosition can
     * return them.
     */
    private static RecyclerView shown(Activity screen, int id, int rows) {
        RecyclerView list = screen.findViewById(id);
        until(() -> list.getAdapter().getItemCount() == rows);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Presses the positive button of the most recent dialog, so it must come after the tap that
     * opens that dialog.
     */
    private static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_positive).performClick();
    }

    @After
    public void noTeams() {
        // Teams and members are kept in static collections, so clearing them keeps one test's
        // teams out of the next.
        NIMClient.teams.clear();
        NIMClient.members.clear();
    }

    @Before
    public void teamOfBuddy() {
        // Creating the team as 10002 makes 10002 its creator; switching back to 10001 leaves the
        // signed-in user a plain member.
        login("10002");
        reef = NIMClient.createTeam("Reef team", TeamTypeEnum.Advanced, Collections.singletonList("10001"));
        login("10001");
    }

    @Test
    public void addressBookListsTheFollowedUsersAndTheTeams() {
        PageNavigator.openYunxinAddressBook(host());
        YunxinChatAddressBookActivity book = next(YunxinChatAddressBookActivity.class);
        assertTrue(shows(shown(book, R.id.recyclerView_follow, 1), "Dive Buddy"));

        book.findViewById(R.id.rl_my_teamchat).performClick();
        YunxinChatAddressBookMyTeamActivity teams = next(YunxinChatAddressBookMyTeamActivity.class);
        RecyclerView list = shown(teams, R.id.recyclerView_team, 1);
        assertTrue(shows(list, "Reef team"));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The chat screen opened by the row carries a team equal to Reef team.
        assertEquals(reef, next(ChatTeamActivity.class).team);

        // with no team, the page says so
        NIMClient.dismissTeam(reef.getId());
        // Reopening the page after the dismissal reloads the list, which is now empty.
        PageNavigator.openYunxinAddressBookMyTeam(host());
        untilShows(next(YunxinChatAddressBookMyTeamActivity.class), "No team chats yet");
    }

    @Test
    public void searchShowsMatchingFollowsAndTeamsAsTheUserTypes() {
        PageNavigator.openYunxinAddressBookSearch(host());
        YunxinChatAddressBookSearchActivity search = next(YunxinChatAddressBookSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("Reef");
        assertTrue(shows(shown(search, R.id.recyclerView_team, 1), "Reef team"));
        ((EditText) search.findViewById(R.id.et_search)).setText("Buddy");
        assertTrue(shows(shown(search, R.id.recyclerView_p2p, 1), "Dive Buddy"));
        // Each new query replaces the earlier results, so the team list empties when only a follow
        // matches.
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.recyclerView_team)).getAdapter().getItemCount());
        // the team list goes with its hidden section; no match says so
        assertFalse(search.findViewById(R.id.recyclerView_team).isShown());
        ((EditText) search.findViewById(R.id.et_search)).setText("zzz");
        untilShows(search, "No results");
    }

    @Test
    public void searchPassesOverATeamWithNoName() {
        // A nameless team with 10002 is added, and the name search must pass over it while still
        // finding Reef team alone.
        NIMClient.createTeam(null, TeamTypeEnum.Advanced, Collections.singletonList("10002"));
        PageNavigator.openYunxinAddressBookSearch(host());
        YunxinChatAddressBookSearchActivity search = next(YunxinChatAddressBookSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("Reef");
        assertTrue(shows(shown(search, R.id.recyclerView_team, 1), "Reef team"));
    }

    @Test
    public void fullSearchResultsListTheMatchingFollowsAndTeams() {
        PageNavigator.openYunxinAddressBookSearchAttention(host(), "Buddy");
        YunxinChatAddressBookSearchAttentionActivity follows = next(YunxinChatAddressBookSearchAttentionActivity.class);
        assertTrue(shows(shown(follows, R.id.recyclerView_follow, 1), "Dive Buddy"));
        ((EditText) follows.findViewById(R.id.et_search)).setText("zzz");
        untilShows(follows, "No one found");
        PageNavigator.openYunxinAddressBookSearchTeam(host(), "Reef");
        YunxinChatAddressBookSearchTeamActivity teams = next(YunxinChatAddressBookSearchTeamActivity.class);
        assertTrue(shows(shown(teams, R.id.recyclerView_team, 1), "Reef team"));
        ((EditText) teams.findViewById(R.id.et_search)).setText("zzz");
        untilShows(teams, "No results");
    }

    @Test
    public void createdTeamHoldsThePickedUser() throws InterruptedException {
        PageNavigator.openYunxinCustomCreateTeamChat(host(), 0, "");
        YunxinCustomCreateTeamChatActivity create = next(YunxinCustomCreateTeamChatActivity.class);
        RecyclerView follows = create.findViewById(R.id.recyclerView_follow);
        untilShows(create, "Dive Buddy");
        // the follow list fills the page; the search list stays hidden until the search box is touched
        assertTrue(follows.getHeight() > root(create).getHeight() / 2);
        assertFalse(create.findViewById(R.id.ll_search_follow).isShown());
        // Taps the first follow's row, which picks 10002 for the new team.
        follows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_user_item).performClick();
        // confirm takes no tap within 600 ms of the last one
        Thread.sleep(700);
        // Both the wall clock and the main looper's clock are moved past 600 ms, so the confirm's
        // guard has passed whichever clock it reads.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(700, java.util.concurrent.TimeUnit.MILLISECONDS);
        create.findViewById(R.id.tv_confirm).performClick();
        until(create::isFinishing);
        // Confirming finishes the picker and opens the chat for the new team, which is named after
        // the picked user and created by the signed-in 10001.
        Team created = next(ChatTeamActivity.class).team;

        assertEquals("Dive Buddy", created.getName());
        assertNotNull(NIMClient.findMember(created.getId(), "10002"));
        assertEquals("10001", created.getCreator());
    }

    @Test
    public void p2pSettingPutsThePeerOnTheBlacklist() {
        PageNavigator.openYunxinP2PChatSetting(host(), "10002");
        YunxinP2PChatSettingActivity settings = next(YunxinP2PChatSettingActivity.class);
        // The switch's image is set only once the blacklist check answers, so the test waits for
        // it before tapping.
        until(() -> ((android.widget.ImageView) settings.findViewById(R.id.swTeamMute)).getDrawable() != null);
        settings.findViewById(R.id.swTeamMute).performClick();
        confirmDialog();
        // The blacklist row is written on the server asynchronously; it is deleted at the end so
        // later tests find no block.
        until(() -> server.store.find("blacklist", "blackUserId", "10002") != null);
        assertEquals("10001", server.store.find("blacklist", "blackUserId", "10002").get("userId").getAsString());
        server.store.delete("blacklist", "blackUserId", "10002");
    }

    @Test
    public void teamSettingShowsTheMembersAndQuitLeavesTheTeam() {
        PageNavigator.openYunxinTeamChatSetting(host(), reef.getId());
        YunxinTeamChatSettingActivity settings = next(YunxinTeamChatSettingActivity.class);
        // The grid settles at two cells for this member's view, one of them Dive Buddy.
        assertTrue(shows(shown(settings, R.id.rvMemberList, 2), "Dive Buddy"));
        // the kit's full member list
        settings.findViewById(R.id.llTeamMoreList).performClick();
        assertTrue(shows(shown(next(TeamMemberListActivity.class), R.id.rvMemberList, 2), "Dive Buddy"));
        // For a member the quit button leaves the team; after the confirm, 10001 is no longer
        // among its members.
        settings.findViewById(R.id.tvQuit).performClick();
        confirmDialog();
        until(settings::isFinishing);
        assertNull(NIMClient.findMember(reef.getId(), "10001"));
    }
}
