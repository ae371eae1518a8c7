package com.privoro.seaeyes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

/** The two chat settings screens: a team's owner renames, mutes, adds, removes and dismisses; the P2P switches and report. */
@RunWith(RobolectricTestRunner.class)
public class YunxinChatSettingTest extends MallTestBase {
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
        ChatRepo.setNotify("10002", true, null);
    }

    private YunxinTeamChatSettingActivity teamSettings(String... members) {
        Team team = NIMClient.createTeam("Reef team", TeamTypeEnum.Advanced, Arrays.asList(members));
        PageNavigator.openYunxinTeamChatSetting(host, team.getId());
        YunxinTeamChatSettingActivity settings = next(YunxinTeamChatSettingActivity.class);
        until(() -> settings.memberAdapter.getItemCount() == members.length + 3);
        return settings;
    }

    /** Taps the member grid's cell at the position (the owner's last two cells add and remove). */
    private static void tapCell(YunxinTeamChatSettingActivity settings, int position) {
        RecyclerView grid = settings.findViewById(R.id.rvMemberList);
        root(settings);
        tap(grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cavUserIcon));
    }

    /** Picks the followed user in the picker that the settings opened, confirms, and hands the result back. */
    private void pickAndConfirm(YunxinTeamChatSettingActivity settings) {
        ShadowActivity.IntentForResult opened = shadowOf(settings).getNextStartedActivityForResult();
        YunxinCustomCreateTeamChatActivity picker = org.robolectric.Robolectric.buildActivity(YunxinCustomCreateTeamChatActivity.class, opened.intent).setup().get();
        RecyclerView follows = picker.findViewById(R.id.recyclerView_follow);
        until(() -> follows.getAdapter().getItemCount() == 1);
        root(picker);
        tap(follows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_user_item));
        tap(picker, R.id.tv_confirm);
        until(picker::isFinishing);
        settings.onActivityResult(opened.requestCode, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void ownerRenamesTheTeam() {
        YunxinTeamChatSettingActivity settings = teamSettings("10002");
        tap(settings, R.id.tvName);
        ShadowActivity.IntentForResult opened = shadowOf(settings).getNextStartedActivityForResult();
        TeamUpdateNameActivity rename = org.robolectric.Robolectric.buildActivity(TeamUpdateNameActivity.class, opened.intent).setup().get();
        EditText input = (EditText) ((android.view.ViewGroup) rename.findViewById(android.R.id.content)).getChildAt(0);
        input.setText("Night dive");
        tapText(root(rename), rename.getString(android.R.string.ok));
        settings.onActivityResult(opened.requestCode, shadowOf(rename).getResultCode(), shadowOf(rename).getResultIntent());

        assertEquals("Night dive", ((TextView) settings.findViewById(R.id.tvName)).getText().toString());
        assertEquals("Night dive", NIMClient.teams.get(settings.teamId).getName());
    }

    @Test
    public void ownerSwitchesReachTheTeam() {
        YunxinTeamChatSettingActivity settings = teamSettings("10002");
        Team team = NIMClient.teams.get(settings.teamId);
        tap(settings, R.id.swMessageTip);
        until(() -> team.getMessageNotifyType() == TeamMessageNotifyTypeEnum.Mute);
        tap(settings, R.id.swTeamMute);
        assertTrue(team.isAllMute());

        // opened again, the screen shows what was stored
        PageNavigator.openYunxinTeamChatSetting(host, team.getId());
        YunxinTeamChatSettingActivity again = next(YunxinTeamChatSettingActivity.class);
        until(() -> again.team != null);
        assertTrue(((SwitchCompat) again.findViewById(R.id.swMessageTip)).isChecked());
        assertTrue(((SwitchCompat) again.findViewById(R.id.swTeamMute)).isChecked());
    }

    @Test
    public void ownerAddsAFollowedUser() {
        YunxinTeamChatSettingActivity settings = teamSettings();
        tapCell(settings, 1);
        pickAndConfirm(settings);

        assertNotNull(NIMClient.findMember(settings.teamId, "10002"));
        until(() -> "2".equals(((TextView) settings.findViewById(R.id.tvTeamSum)).getText().toString()));
    }

    @Test
    public void ownerRemovesAMember() {
        YunxinTeamChatSettingActivity settings = teamSettings("10002");
        tapCell(settings, 3);
        pickAndConfirm(settings);

        assertNull(NIMClient.findMember(settings.teamId, "10002"));
        until(() -> "1".equals(((TextView) settings.findViewById(R.id.tvTeamSum)).getText().toString()));
    }

    @Test
    public void ownerDismissesTheTeam() {
        YunxinTeamChatSettingActivity settings = teamSettings("10002");
        assertEquals(settings.getString(R.string.team_advanced_dismiss_out), ((TextView) settings.findViewById(R.id.tvQuit)).getText().toString());
        tap(settings, R.id.tvQuit);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        until(settings::isFinishing);
        assertFalse(NIMClient.teams.containsKey(settings.teamId));
    }

    @Test
    public void p2pMuteSwitchIsStoredAndShownAgain() {
        PageNavigator.openYunxinP2PChatSetting(host, "10002");
        YunxinP2PChatSettingActivity settings = next(YunxinP2PChatSettingActivity.class);
        assertFalse(((SwitchCompat) settings.findViewById(R.id.swMessageTip)).isChecked());
        tap(settings, R.id.swMessageTip);
        assertFalse(ChatRepo.isNeedNotify("10002"));

        PageNavigator.openYunxinP2PChatSetting(host, "10002");
        assertTrue(((SwitchCompat) next(YunxinP2PChatSettingActivity.class).findViewById(R.id.swMessageTip)).isChecked());
    }

    @Test
    public void p2pReportSendsTheChosenReason() {
        PageNavigator.openYunxinP2PChatSetting(host, "10002");
        YunxinP2PChatSettingActivity settings = next(YunxinP2PChatSettingActivity.class);
        tap(settings, R.id.rlReport);
        until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        String reason = settings.getString(R.string.S0192);
        tapText(sheet.getWindow().getDecorView(), reason);
        until(() -> server.store.find("report", "reportId", "10002") != null);
        assertEquals("3", server.store.find("report", "reportId", "10002").get("type").getAsString());
        assertEquals(reason, server.store.find("report", "reportId", "10002").get("content").getAsString());
        server.store.delete("report", "reportId", "10002");
    }
}
