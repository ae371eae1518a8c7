/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): edits a team's name in the in-memory NIMClient and returns it as team_teamName. */
package com.netease.yunxin.kit.teamkit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.yunxin.kit.common.ui.activities.BaseActivity;

public class TeamUpdateNameActivity extends BaseActivity {
    public static void launch(Context context, boolean isCanEdit, TeamTypeEnum type, String teamId, String name,
                              boolean isGroup, ActivityResultLauncher<Intent> launcher, boolean isSkin) {
        launcher.launch(new Intent(context, TeamUpdateNameActivity.class).putExtra("team_teamId", teamId)
                .putExtra("team_teamName", name).putExtra("isCanEdit", isCanEdit));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText input = new EditText(this);
        input.setText(getIntent().getStringExtra("team_teamName"));
        input.setEnabled(getIntent().getBooleanExtra("isCanEdit", false));
        TextView save = new TextView(this);
        save.setText(android.R.string.ok);
        root.addView(input);
        root.addView(save);
        setContentView(root);
        save.setOnClickListener(v -> {
            Team team = NIMClient.teams.get(getIntent().getStringExtra("team_teamId"));
            if (team != null && input.isEnabled()) {
                team.setName(input.getText().toString());
                setResult(RESULT_OK, new Intent().putExtra("team_teamName", team.getName()));
            }
            finish();
        });
    }
}
