/*
 * Drives the team and P2P chat settings screens over the NIMClient static stores, signed in as
 * 10001 on the MallTestBase host. teamSettings creates a team owned by 10001 with the given
 * members, opens its settings and waits for the member grid to fill. Screens started for a result
 * are built from their intent, and their result is handed back by calling onActivityResult
 * directly, as tapCell, picker and pickAndConfirm do for the member picker. p2pSettings reaches
 * the P2P settings through the chat screen. After each test the team stores are cleared and
 * notifications for 10002 are turned back on.
 */
package com.privoro.seaeyes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.yunxin.kit.chatkit.repo.ChatRepo;
import com.netease.yunxin.kit.corekit.im.IMKitClient;
import com.netease.yunxin.kit.teamkit.ui.activity.TeamUpdateNameActivity;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.mall.MallTestBase;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.SdkInitUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * The two chat settings screens over the IM stand-in: a team's owner renames it, mutes it and all
 * its members, adds a followed user found by the picker's search, removes a member and dismisses
 * it, which a member may not; the P2P chat's settings, opened from the chat, mute, unblock and report.
 */
@RunWith(RobolectricTestRunner.class)
public class YunxinChatSettingTest extends MallTestBase {
    /**
     * The MallTestBase host that PageNavigator launches from, kept so every test opens its screens
     * from the same activity.
     */
    private Activity host;

    @Before
    public void signInIM() {
        IMKitClient.loginIM(LoginInfo.LoginInfoBuilder.loginInfoDefault("10001", "t").build(), null);
        host = host();
    }

    @After
    public void noTeams() {
        NIMClient.teams.clear();
        NIMClient.members.clear();
        // Notifications for 10002 are turned back on because p2pMuteSwitchIsStoredAndShownAgain
        // turns them off and ChatRepo's setting outlives the test.
        ChatRepo.setNotify("10002", true, null);
    }

    private YunxinTeamChatSettingActivity teamSettings(String... members) {
        Team team = NIMClient.createTeam("Reef team", TeamTypeEnum.Advanced, Arrays.asList(members));
        PageNavigator.openYunxinTeamChatSetting(host, team.getId());
        YunxinTeamChatSettingActivity settings = next(YunxinTeamChatSettingActivity.class);
        // With n members the grid holds n + 3 cells: the members, the owner, and the add and
        // remove cells; one member gives 4, which puts add at 2 and remove at 3.
        until(() -> settings.memberAdapter.getItemCount() == members.length + 3);
        return settings;
    }

    /** Taps the member grid's cell at the position (the owner's last two cells add and remove). */
    private static void tapCell(YunxinTeamChatSettingActivity settings, int position) {
        RecyclerView grid = settings.findViewById(R.id.rvMemberList);
        root(settings);
        tap(grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cavUserIcon));
    }

    /** The member picker that the settings opened for a result. */
    private static ShadowActivity.IntentForResult picker(YunxinTeamChatSettingActivity settings) {
        // Takes the next intent started for a result together with its request code, which
        // pickAndConfirm later passes back.
        return shadowOf(settings).getNextStartedActivityForResult();
    }

    /** Picks the user shown first in the picker's list, confirms, and hands the result back to the settings. */
    private static void pickAndConfirm(YunxinTeamChatSettingActivity settings, ShadowActivity.IntentForResult opened,
                                       YunxinCustomCreateTeamChatActivity picker, int listId) {
        RecyclerView list = picker.findViewById(listId);
        // The picker's list must settle at exactly one user before row 0 is tapped.
        until(() -> list.getAdapter().getItemCount() == 1);
        root(picker);
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_user_item));
        tap(picker, R.id.tv_confirm);
        until(picker::isFinishing);
        // Activities built separately are not linked for results, so the picker's result code and
        // intent are handed to the settings by hand under the saved request code.
        settings.onActivityResult(opened.requestCode, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void ownerRenamesTheTeam() {
        YunxinTeamChatSettingActivity settings = teamSettings("10002");
        tap(settings, R.id.tvName);
        ShadowActivity.IntentForResult opened = shadowOf(settings).getNextStartedActivityForResult();
        TeamUpdateNameActivity rename = Robolectric.buildActivity(TeamUpdateNameActivity.class, opened.intent).setup().get();
        // The rename input is reached as the first child of the content view's first child.
        EditText input = (EditText) ((android.view.ViewGroup) ((android.view.ViewGroup) rename.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        input.setText("Night dive");
        tapText(root(rename), rename.getString(android.R.string.ok));
        // As with the picker, the rename result is returned by calling onActivityResult with the
        // saved request code.
        settings.onActivityResult(opened.requestCode, shadowOf(rename).getResultCode(), shadowOf(rename).getResultIntent());

        assertEquals("Night dive", ((TextView) settings.findViewById(R.id.tvName)).getText().toString());
        // The new name reaches both the label and the team stored under teamId.
        assertEquals("Night dive", NIMClient.teams.get(settings.teamId).getName());
    }

    @Test
    public void onlyTheOwnerRenamesAndMutesAll() {
        // 10002 creates the team, so 10001 signs back in as a member who is not the owner.
        IMKitClient.loginIM(LoginInfo.LoginInfoBuilder.loginInfoDefault("10002", "t").build(), null);
        Team team = NIMClient.createTeam("Reef team", TeamTypeEnum.Advanced, Arrays.asList("10001"));
        IMKitClient.loginIM(LoginInfo.LoginInfoBuilder.loginInfoDefault("10001", "t").build(), null);
        PageNavigator.openYunxinTeamChatSetting(host, team.getId());
        YunxinTeamChatSettingActivity settings = next(YunxinTeamChatSettingActivity.class);
        until(() -> settings.team != null);
        // The mute-all switch is hidden from a member.
        assertFalse(settings.findViewById(R.id.swTeamMute).isShown());
        tap(settings, R.id.tvName);
        // A member's tap on the name starts no screen and shows a dialog with the owner-only
        // message instead.
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), settings.getString(R.string.yx_only_owner_modify_name)));
    }

    @Test
    public void ownerSwitchesReachTheTeam() {
        YunxinTeamChatSettingActivity settings = teamSettings("10002");
        Team team = NIMClient.teams.get(settings.teamId);
        tap(settings, R.id.swMessageTip);
        // Muting message tips is applied asynchronously, so the test waits for the notify type;
        // mute-all is already in effect when the tap returns.
        until(() -> team.getMessageNotifyType() == TeamMessageNotifyTypeEnum.Mute);
        tap(settings, R.id.swTeamMute);
        assertTrue(team.isAllMute());

        // opened again, the screen shows what was stored
        PageNavigator.openYunxinTeamChatSetting(host, team.getId());
        YunxinTeamChatSettingActivity again = next(YunxinTeamChatSettingActivity.class);
        // Once team has loaded, the switches have been set from the stored values.
        until(() -> again.team != null);
        assertTrue(((SwitchCompat) again.findViewById(R.id.swMessageTip)).isChecked());
        assertTrue(((SwitchCompat) again.findViewById(R.id.swTeamMute)).isChecked());
    }

    @Test
    public void ownerAddsAFollowedUserFoundBySearch() {
        YunxinTeamChatSettingActivity settings = teamSettings();
        // With the owner as the only member, cell 1 is the add cell.
        tapCell(settings, 1);
        ShadowActivity.IntentForResult opened = picker(settings);
        YunxinCustomCreateTeamChatActivity picker = Robolectric.buildActivity(YunxinCustomCreateTeamChatActivity.class, opened.intent).setup().get();
        EditText search = picker.findViewById(R.id.et_search);
        // An ACTION_UP touch on the search box reveals the picker's search list, which stays
        // hidden until the box is touched.
        search.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        search.setText("Buddy");
        // The match is picked from search_recyclerView_follow, the search list, not from the full
        // follow list.
        pickAndConfirm(settings, opened, picker, R.id.search_recyclerView_follow);

        assertNotNull(NIMClient.findMember(settings.teamId, "10002"));
        // The member count goes from 1, the owner alone, to 2.
        until(() -> "2".equals(((TextView) settings.findViewById(R.id.tvTeamSum)).getText().toString()));
    }

    @Test
    public void ownerRemovesAMember() {
        YunxinTeamChatSettingActivity settings = teamSettings("10002");
        // With one member the cells are the owner, 10002, add and remove, so position 3 opens the
        // picker for removal.
        tapCell(settings, 3);
        ShadowActivity.IntentForResult opened = picker(settings);
        pickAndConfirm(settings, opened, Robolectric.buildActivity(YunxinCustomCreateTeamChatActivity.class, opened.intent).setup().get(), R.id.recyclerView_follow);

        assertNull(NIMClient.findMember(settings.teamId, "10002"));
        // The member count drops from 2 to 1.
        until(() -> "1".equals(((TextView) settings.findViewById(R.id.tvTeamSum)).getText().toString()));
    }

    @Test
    public void ownerDismissesTheTeam() {
        YunxinTeamChatSettingActivity settings = teamSettings("10002");
        // The owner's quit button carries the dismiss label, and confirming it removes the team
        // from the store.
        assertEquals(settings.getString(R.string.team_advanced_dismiss_out), ((TextView) settings.findViewById(R.id.tvQuit)).getText().toString());
        tap(settings, R.id.tvQuit);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        until(settings::isFinishing);
        assertFalse(NIMClient.teams.containsKey(settings.teamId));
    }

    /** The P2P chat with 10002, opened as the program opens it, and its settings behind the title bar's button. */
    private YunxinP2PChatSettingActivity p2pSettings() {
        // The IM SDK is initialised on the host's application before the chat is opened.
        SdkInitUtils.getInstance(host.getApplication()).initImSdk(host.getApplication());
        PageNavigator.openP2PChat(host, "10002");
        tap(next(YunxinCustomChatP2PActivity.class), R.id.chat_setting);
        YunxinP2PChatSettingActivity settings = next(YunxinP2PChatSettingActivity.class);
        // The settings receive the peer's account under p2p_chat_id.
        assertEquals("10002", settings.getIntent().getStringExtra("p2p_chat_id"));
        // the blacklist check answered
        until(() -> ((ImageView) settings.findViewById(R.id.swTeamMute)).getDrawable() != null);
        return settings;
    }

    @Test
    public void p2pMuteSwitchIsStoredAndShownAgain() {
        YunxinP2PChatSettingActivity settings = p2pSettings();
        assertFalse(((SwitchCompat) settings.findViewById(R.id.swMessageTip)).isChecked());
        tap(settings, R.id.swMessageTip);
        // The mute is stored in ChatRepo as soon as the tap returns, and a newly opened settings
        // screen reads it back as checked.
        assertFalse(ChatRepo.isNeedNotify("10002"));

        PageNavigator.openYunxinP2PChatSetting(host, "10002");
        assertTrue(((SwitchCompat) next(YunxinP2PChatSettingActivity.class).findViewById(R.id.swMessageTip)).isChecked());
    }

    @Test
    public void p2pUnblocksWithoutAsking() {
        // A blacklist row of 10001 blocking 10002 is stored before the screen opens, so the check
        // shows the peer as blocked.
        JsonObject row = server.store.insert("blacklist", new JsonObject());
        row.addProperty("userId", "10001");
        row.addProperty("blackUserId", "10002");
        YunxinP2PChatSettingActivity settings = p2pSettings();
        tap(settings, R.id.swTeamMute);
        until(() -> server.store.find("blacklist", "blackUserId", "10002") == null);
        // The unblock went through with no dialog, while blocking is confirmed first.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void p2pReportSendsTheChosenReason() {
        YunxinP2PChatSettingActivity settings = p2pSettings();
        tap(settings, R.id.rlReport);
        until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        String reason = settings.getString(R.string.S0192);
        tapText(sheet.getWindow().getDecorView(), reason);
        until(() -> server.store.find("report", "reportId", "10002") != null);
        // The chosen reason is sent as report type 3, with the reason's text as its content.
        assertEquals("3", server.store.find("report", "reportId", "10002").get("type").getAsString());
        assertEquals(reason, server.store.find("report", "reportId", "10002").get("content").getAsString());
        // The report row is deleted so later tests start with none.
        server.store.delete("report", "reportId", "10002");
    }
}
