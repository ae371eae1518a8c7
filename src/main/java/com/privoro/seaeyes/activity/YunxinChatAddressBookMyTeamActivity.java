/*
 * Lists the team chats the signed-in account belongs to, as returned by the NetEase IM SDK, and
 * opens the team chat page when a row is tapped. onInitData builds an anonymous adapter over
 * teamList and then calls queryTeams. The SDK's asynchronous success callback replaces teamList
 * and the adapter rows, or shows the empty layout when there are no teams. Rows reuse the
 * follow-row layout, so the view IDs match those of the address-book list. onInitData depends on
 * the views that initViewListeners assigns.
 */
package com.privoro.seaeyes.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerViewHolder;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.UserPrefs;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.yunxin.kit.corekit.route.XKitRouter;

import app.config.UrlConstants;

import java.util.ArrayList;
import java.util.List;

public class YunxinChatAddressBookMyTeamActivity extends AppActivity {
    public RecyclerView recyclerView;
    public LinearLayout noTeamLayout;
    /**
     * Holds the latest query result. The row binder reads its size to decide which row gets no
     * divider.
     */
    public List<Team> teamList = new ArrayList<>();
    public QuickRecyclerAdapter adapter;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_yunxin_chat_address_book_my_team;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        adapter = new QuickRecyclerAdapter<Team>(this, teamList, R.layout.item_chat_address_book_myfollow) {
            @Override
            public void bindItem(QuickRecyclerViewHolder viewHolder, final Team team, int position) {
                ImageView ivUser = (ImageView) viewHolder.getView(R.id.iv_user);
                ImageView ivCoachTag = (ImageView) viewHolder.getView(R.id.iv_coach_tag);
                TextView ivTvUser = (TextView) viewHolder.getView(R.id.tv_user);
                // A null icon becomes an empty string, which fails the host check below and so
                // gets the built-in team icon.
                String avatar = team.getIcon() == null ? "" : team.getIcon();
                Log.i("teamIcon", "getIcon=" +team.getIcon());
                // Only icons whose address contains the fixed host string go through the OSS image
                // loader. Any other address, including an empty one, shows the bundled team chat
                // icon.
                if(avatar.contains("cdn.appmedia.example")){
                    AppUtil.loadImageWithRadius(ivUser, UrlConstants.ossBaseUrl, avatar,true,R.mipmap.icon_yunxin_teamchat);
                }else{
                    ivUser.setImageDrawable(YunxinChatAddressBookMyTeamActivity.this.getResources().getDrawable(R.mipmap.icon_yunxin_teamchat));
                }
                ivTvUser.setText(team.getName());
                UserPrefs userPrefs = UserPrefs.getInstance(context);
                String userId = userPrefs.getUserId();
                // The divider is hidden only on the row at the last position of teamList.
                viewHolder.setVisibility(R.id.v_line, teamList.size() - 1 == position ? View.GONE : View.VISIBLE);
                viewHolder.setChildClickListener(R.id.rl_user_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Navigates through XKitRouter to the team chat page key, passing this
                        // team's ID under chat_account_id.
                        XKitRouter.withKey("imkit://chat/teamChat.page").withParam("chat_account_id", team.getId()).withContext(YunxinChatAddressBookMyTeamActivity.this).navigate();

                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // The query starts only after the adapter is attached, because the success callback fills
        // that adapter.
        queryTeams();
    }

    @Override
    public void initViewListeners(View contentView) {
        super.initViewListeners(contentView);
        noTeamLayout = contentView.findViewById(R.id.ll_no_user);
        recyclerView = findViewById(R.id.recyclerView_team);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    public final void queryTeams() {
        // queryTeamList completes asynchronously, so the callback can run after onInitData has
        // returned.
        NIMClient.getService(TeamService.class).queryTeamList().setCallback(new RequestCallback<List<Team>>() {
            @Override
            public void onSuccess(List<Team> param) {

                Log.i("000queryTeamList:", param.toString());
                Log.i("000queryTeamList:", ""+param.size());
                for (int i = 0; i < param.size(); i++) {
                    Log.i("000queryTeamList:", "" + param.get(i).getName());
                }
                // The adapter and teamList are both cleared before being refilled, so running the
                // query again does not duplicate rows. An empty result only shows the empty layout
                // and leaves the adapter as it was.
                if(param.size()>0){
                    noTeamLayout.setVisibility(View.GONE);
                    if(adapter!=null){
                        adapter.clear();
                    }
                    teamList.clear();
                    teamList.addAll(param);
                    adapter.addItems(teamList);
                }else{
                    noTeamLayout.setVisibility(View.VISIBLE);
                }

            }

            // A failure code or an exception changes nothing on screen; the empty layout keeps
            // whatever visibility it had.
            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });

    }

    @Override
    public void attachPopup(app.titlebar.TitleBar titleBar) {
        // Sets the title bar text to the group-chat string.
        titleBar.setTitle(getString(R.string.yx_group_chat));
    }
}
