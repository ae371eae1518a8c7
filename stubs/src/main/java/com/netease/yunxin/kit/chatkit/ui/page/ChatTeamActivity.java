/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): the kit's team chat page, not rebuilt; it shows the team's name and the texts of its session. */
package com.netease.yunxin.kit.chatkit.ui.page;

import android.os.Bundle;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.yunxin.kit.common.ui.activities.BaseActivity;

public class ChatTeamActivity extends BaseActivity {
    /** The team: the "chat_account" extra, or the one whose id the "chat_account_id" extra names. */
    public Team team;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        team = (Team) getIntent().getSerializableExtra("chat_account");
        if (team == null) {
            team = NIMClient.teams.get(getIntent().getStringExtra("chat_account_id"));
        }
        StringBuilder text = new StringBuilder(team == null ? "" : team.getName());
        for (IMMessage message : NIMClient.history(team == null ? "" : team.getId())) {
            text.append('\n').append(message.getContent());
        }
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }
}
