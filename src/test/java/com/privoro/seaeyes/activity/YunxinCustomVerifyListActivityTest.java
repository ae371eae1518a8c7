/*
 * Checks the verification list with one team invitation. "owner" creates an advanced team, the
 * login then switches to "me", and an invite from the owner is added through
 * SystemMessageProvider, which raises the system unread count. Opening the screen must reset that
 * count to zero. Accepting from the first row must make "me" a team member and show that row's
 * result area.
 */
package com.privoro.seaeyes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.yunxin.kit.corekit.im.IMKitClient;
import com.netease.yunxin.kit.corekit.im.model.SystemMessageInfo;
import com.netease.yunxin.kit.corekit.im.model.SystemMessageInfoType;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.netease.yunxin.kit.corekit.im.provider.SystemMessageProvider;
import com.privoro.seaeyes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The verification messages: opening the list reads them, and accepting a team invitation joins the team. */
@RunWith(RobolectricTestRunner.class)
public class YunxinCustomVerifyListActivityTest {
    @Test
    public void acceptingATeamInvitationJoinsTheTeam() {
        // The team is created while "owner" is logged in, and the login then switches to "me", so
        // the invite goes from the team's creator to an account that is not yet a member.
        IMKitClient.loginIM(LoginInfo.LoginInfoBuilder.loginInfoDefault("owner", "t").build(), null);
        Team team = NIMClient.createTeam("Reef team", TeamTypeEnum.Advanced, new ArrayList<String>());
        IMKitClient.loginIM(LoginInfo.LoginInfoBuilder.loginInfoDefault("me", "t").build(), null);
        SystemMessageProvider.add(new SystemMessageInfo(SystemMessageInfoType.TeamInvite, new UserInfo("owner", "Owner", ""), team, null));
        // Adding the invite raises the unread count to one. The next check after the screen opens
        // expects zero.
        assertEquals(1, NIMClient.systemUnread);

        YunxinCustomVerifyListActivity activity = Robolectric.buildActivity(YunxinCustomVerifyListActivity.class).setup().get();
        assertEquals(0, NIMClient.systemUnread);
        RecyclerView list = activity.findViewById(R.id.verify_list);
        // measure(0, 0) passes UNSPECIFIED specs, and the explicit layout gives the list bounds,
        // so row 0 gets a view holder.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.accept_button).performClick();

        assertNotNull(NIMClient.findMember(team.getId(), "me"));
        // The list is measured and laid out again after the click so that the rebound row shows
        // the accepted state before its result area is checked.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.verify_result_layout).getVisibility());
    }
}
