/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): the member list of a team, drawn with the tree's TeamMemberListActivityBinding and TeamMemberListAdapter. */
package com.netease.yunxin.kit.teamkit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.nimlib.sdk.team.model.Team;
import com.netease.yunxin.kit.common.ui.activities.BaseActivity;
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback;
import com.netease.yunxin.kit.teamkit.model.UserInfoWithTeam;
import com.netease.yunxin.kit.teamkit.repo.TeamRepo;
import com.netease.yunxin.kit.teamkit.ui.adapter.TeamMemberListAdapter;
import com.netease.yunxin.kit.teamkit.ui.databinding.TeamMemberListActivityBinding;
import com.netease.yunxin.kit.teamkit.ui.databinding.TeamMemberListItemBinding;

import java.util.List;

public class TeamMemberListActivity extends BaseActivity {
    public static void launch(Context context, Team team, boolean isSkin) {
        context.startActivity(new Intent(context, TeamMemberListActivity.class).putExtra("team", team).putExtra("isSkin", isSkin));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TeamMemberListActivityBinding binding = TeamMemberListActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Team team = (Team) getIntent().getSerializableExtra("team");
        TeamMemberListAdapter adapter = new TeamMemberListAdapter(this, team.getType(), TeamMemberListItemBinding.class, getIntent().getBooleanExtra("isSkin", true));
        binding.rvMemberList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvMemberList.setAdapter(adapter);
        binding.ivBack.setOnClickListener(v -> finish());
        TeamRepo.getMemberList(team.getId(), new FetchCallback<List<UserInfoWithTeam>>() {
            @Override
            public void onSuccess(List<UserInfoWithTeam> param) {
                adapter.addDataList(param, false);
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }
}
