/*
 * Drives a group-chat settings screen backed by the NetEase IM SDK and the app's own server.
 * onInitData builds a member grid adapter and starts two asynchronous loads: team info with the
 * current member, and the member list. The results fill the shared fields team and teamMember,
 * which decide whether owner-only controls and the add and remove placeholder cells appear.
 * Changes the user makes go through TeamRepo, and several of them are then reported to the app
 * server through teamPresenter.getTeamInfo, with replies arriving in onProtoResponse. A local
 * broadcast reloads everything when the team changes elsewhere.
 */
package com.privoro.seaeyes.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.ChatRequest;
import app.account.UserApiClient;
import app.config.UrlConstants;
import app.util.JsonUtil;
import app.util.StringUtils2;

import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerViewHolder;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.custom.BottomPopWindow;
import com.privoro.seaeyes.custom.DoubleButtonDialog;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamBeInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamUpdateModeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.yunxin.kit.alog.ALog;
import com.netease.yunxin.kit.corekit.event.EventCenter;
import com.netease.yunxin.kit.corekit.im.IMKitClient;
import com.netease.yunxin.kit.corekit.im.custom.TeamEvent;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback;
import com.netease.yunxin.kit.teamkit.model.TeamWithCurrentMember;
import com.netease.yunxin.kit.teamkit.model.UserInfoWithTeam;
import com.netease.yunxin.kit.teamkit.repo.TeamRepo;
import com.netease.yunxin.kit.teamkit.ui.activity.TeamMemberListActivity;
import com.netease.yunxin.kit.teamkit.ui.activity.TeamUpdateNameActivity;
import com.netease.yunxin.kit.teamkit.ui.utils.TeamUtils;

import app.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Member changes come back through onActivityResult with request code 0, and name edits come back
 * through activityResultLauncher. Both lead to a reload and a server sync.
 */
public class YunxinTeamChatSettingActivity extends AppActivity {

    public UserApiClient reportPresenter;
    public ChatRequest teamPresenter;
    /**
     * The adapter is built over this same list, and refreshMemberGrid clears and refills it, so
     * positions in bindItem index into it directly.
     */
    public List<UserInfoWithTeam> memberList = new ArrayList<>();
    // A member list that arrived before teamMember was known; loadTeamInfo lays it out later.
    private List<UserInfoWithTeam> pendingMembers;
    public  QuickRecyclerAdapter     memberAdapter;
    public  RecyclerView             memberRecyclerView;

    public TextView teamCountTxt;
    public TextView nameTxt;
    public String teamId;
    /**
     * Set only in loadTeamInfo's callback; until then it is null, and team.getId() calls in the
     * sync paths depend on that callback having run.
     */
    public Team team;
    /**
     * The current user's own membership. Its type (Owner or not) selects the grid layout and the
     * dismiss or quit controls, and both bindItem and refreshMemberGrid dereference it.
     */
    public TeamMember teamMember;
    public String teamName;
    public TeamBeInviteModeEnum inviteMode;
    public String teamIntroduce;
    public String teamIcon;
    public String teamNick;
    public boolean stickTop; // 会话置顶
    public RelativeLayout bannedLayout;
    public SwitchCompat muteSwitch;
    public TextView quitTxt;
    public LinearLayout moreListLayout;
    /**
     * Created on the first call to showReportPopup and reused afterwards, so its item listener is
     * attached only once.
     */
    public BottomPopWindow reportPopWindow;
    public SwitchCompat messageTipSwitch;
    /**
     * Registered in initViewListeners; AndroidX requires that registration to happen before the
     * activity is started, not later on a click.
     */
    public ActivityResultLauncher<Intent> activityResultLauncher;
    public RelativeLayout reportlayout;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_team_chat_setting;
    }

    /**
     * Reads the team id from the intent, wires the grid adapter and kicks off both loads. It uses
     * memberRecyclerView, so initViewListeners must already have run.
     */
    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);

        teamId = getIntent().getStringExtra("team_chat_id");

        // Binds one grid cell per UserInfoWithTeam. For an owner, the last two entries are the
        // empty placeholders appended by refreshMemberGrid.
        memberAdapter = new QuickRecyclerAdapter<UserInfoWithTeam>(this,memberList,R.layout.item_team_chat_setting) {

            @Override
            public void bindItem(final QuickRecyclerViewHolder holder, final UserInfoWithTeam item, final int position) {
                final ImageView cavUserIcon = (ImageView) holder.getView(R.id.cavUserIcon);
                final TextView tvUserName = (TextView) holder.getView(R.id.tvUserName);
                final ImageView iv_coach_tag = (ImageView) holder.getView(R.id.iv_coach_tag);

                NimUserInfo  userInfo = item.getUserInfo();

                // A null avatar becomes an empty path, so loadImageWithRadius falls back to the
                // image_ava placeholder resource.
                String icon = userInfo.getAvatar()  == null?"": userInfo.getAvatar();
                AppUtil.loadImageWithRadius(cavUserIcon, UrlConstants.ossBaseUrl,icon,true,R.mipmap.image_ava);

                tvUserName.setText(userInfo.getName());
                // The user extension string picks the badge. An empty string hides it; text
                // containing "official" wins over "coach" when both appear; a null extension or
                // one with neither word hides it.
                if (userInfo.getExtension() != null ){
                    String extension = userInfo.getExtension();
                    if (extension.isEmpty()){
                        iv_coach_tag.setVisibility(View.GONE);
                    }else {
                        iv_coach_tag.setVisibility(View.VISIBLE);
                        if (extension.contains("official")){
                            iv_coach_tag.setImageResource(R.drawable.icon_official_tag_12);
                        }else if (extension.contains("coach")){
                            iv_coach_tag.setImageResource(R.drawable.icon_coach_tag_12);
                        }else {
                            iv_coach_tag.setVisibility(View.GONE);
                        }

                    }
                }else {
                    iv_coach_tag.setVisibility(View.GONE);
                }

                // For an owner with 18 items, position 16 (itemCount-2) is drawn as the add cell
                // and position 17 as the remove cell, each with its name cleared and an icon
                // chosen by the changeSkin flag.
                if(teamMember.getType() == TeamMemberType.Owner) {
                    final int itemCount = getItemCount();
                    Log.i("onBindViewHolder:","itemCount="+itemCount);

                    boolean changeSkin = UserPrefs.getInstance(YunxinTeamChatSettingActivity.this).isChangeSkin();
                    if (position == itemCount-2) {
                        AppUtil.loadImageWithRadius(cavUserIcon, UrlConstants.ossBaseUrl,"",true,changeSkin ? R.mipmap.icon_team_setting_add: R.mipmap.icon_team_setting_add_skin);
                        tvUserName.setText("");
                        cavUserIcon.setOnClickListener(view -> addMember(view));
                    }
                    if (position == itemCount-1) {
                        AppUtil.loadImageWithRadius(cavUserIcon, UrlConstants.ossBaseUrl,"",true,changeSkin ? R.mipmap.icon_team_setting_lose: R.mipmap.icon_team_setting_lose_skin);
                        tvUserName.setText("");
                        cavUserIcon.setOnClickListener(view -> removeMember(view));
                    }
                }

                // This listener replaces any set just above, so every cell click goes through here
                // and is routed again by position and owner status.
                cavUserIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("onBindViewHolder:","cavUserIcon");
                        // Mode 1 opens the picker for adding members and mode 2 for removing them.
                        // The chosen accounts return in onActivityResult, where 1 and 2 select the
                        // add_team_user and remove_team_user extras.
                        if(teamMember.getType() == TeamMemberType.Owner) {
                            final int itemCount = getItemCount();
                            if (position == itemCount-2) {
                                PageNavigator.openYunxinCustomCreateTeamChat(YunxinTeamChatSettingActivity.this,1,teamId);
                            } else if (position == itemCount-1) {
                                PageNavigator.openYunxinCustomCreateTeamChat(YunxinTeamChatSettingActivity.this,2,teamId);
                            }else {
                                // Clicks on a real member open that member's profile, but only
                                // when the account string is non-empty.
                                if (!StringUtils2.isEmpty(userInfo.getAccount())){
                                    PageNavigator.openPersonalHome(YunxinTeamChatSettingActivity.this, userInfo.getAccount());
                                }
                            }
                        }else {
                            if (!StringUtils2.isEmpty(userInfo.getAccount())){
                                PageNavigator.openPersonalHome(YunxinTeamChatSettingActivity.this, userInfo.getAccount());
                            }
                        }
                    }
                });


            }

            // Opens the same picker as the mode 1 branch in the click listener.
            private void addMember(View view) {
                Log.i("onBindViewHolder:","onBindViewHolder=添加");
                PageNavigator.openYunxinCustomCreateTeamChat(YunxinTeamChatSettingActivity.this,1,teamId);
            }

            private void removeMember(View view) {
                Log.i("onBindViewHolder:","onBindViewHolder=移除");
                PageNavigator.openYunxinCustomCreateTeamChat(YunxinTeamChatSettingActivity.this,2,teamId);
            }


        };

        // The adapter starts empty. loadTeamMembers fills it later, after loadTeamInfo has
        // supplied teamMember.
        memberRecyclerView.setAdapter(memberAdapter);

        // 加载群资料
        loadTeamInfo(this.teamId);

        // 加载群成员
        loadTeamMembers(this.teamId);
    }


    /**
     * Binds the views, sets up the 6-column grid, creates both request clients and registers the
     * name-result launcher and the team-info broadcast receiver.
     */
    @Override
    public void initViewListeners(View view) {

        super.initViewListeners(view);

        // Both clients take this activity as their callback target, so their replies arrive in
        // onProtoResponse.
        reportPresenter = new UserApiClient(this,this);
        teamPresenter = new ChatRequest(this,this);

        ((ImageView) findViewById(R.id.ivBack)).setOnClickListener((view1) -> this.finish());
        this.teamCountTxt = ((TextView) this.findViewById(R.id.tvTeamSum));
        this.nameTxt = (TextView) this.findViewById(R.id.tvName);
        this.messageTipSwitch = (SwitchCompat) this.findViewById(R.id.swMessageTip);
        this.bannedLayout = (RelativeLayout) this.findViewById(R.id.rlTeamBanned);
        this.muteSwitch = (SwitchCompat) this.findViewById(R.id.swTeamMute);
        this.quitTxt = (TextView) this.findViewById(R.id.tvQuit);
        this.moreListLayout = (LinearLayout) this.findViewById(R.id.llTeamMoreList);
        this.reportlayout = (RelativeLayout) this.findViewById(R.id.rlReport);
        this.memberRecyclerView = (RecyclerView) this.findViewById(R.id.rvMemberList);

        // Six columns mean the 18-cell cap in refreshMemberGrid fills exactly three rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        this.memberRecyclerView.setLayoutManager(gridLayoutManager);

        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                o -> onTeamNameResult(o));


//        举报
        reportlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup carries the team id in its confirm text and the report type "6" in its
                // cancel text; both are read back when a reason is picked.
                showReportPopup(teamId,6+"");
            }
        });
//        更新群信息广播
        IntentFilter intentFilter = new IntentFilter("com.wangyi.team.info");
        // Registered on the base context's LocalBroadcastManager; onDestroy unregisters it through
        // the same instance.
        LocalBroadcastManager.getInstance(getBaseContext()).registerReceiver(teamInfoReceiver,intentFilter);


    }

    /**
     * Fills the name, the notification switch and the name-click rule shared by owners and other
     * members.
     */
    public final void initForCommon(Team team, final TeamMember member) {
        this.nameTxt.setText(team.getName());
        // The switch is on whenever the notify type is anything other than All.
        this.messageTipSwitch.setChecked(team.getMessageNotifyType() != TeamMessageNotifyTypeEnum.All);
        this.messageTipSwitch.setOnClickListener(this::onMuteSwitchClick);

        // Editing is allowed if the team lets everyone update, if the member is neither Normal nor
        // Apply, or if the team type is Normal. For example, a Normal member of a team whose
        // update mode is not All and whose type is not Normal gets false.
        boolean isCanEdit = team.getTeamUpdateMode() == TeamUpdateModeEnum.All || (member.getType() != TeamMemberType.Normal && member.getType() != TeamMemberType.Apply) || team.getType() == TeamTypeEnum.Normal;
        nameTxt.setOnClickListener((view1 -> onTeamNameClick(member,isCanEdit,view1)));
    }

    /**
     * Re-queries the team before acting, because the user may have left or been removed since the
     * screen loaded.
     */
    private void onMuteSwitchClick(View view) {

        // queryTeam returns a future; the actual change runs only inside onSuccess.
        InvocationFuture<Team> data = NIMClient.getService(TeamService.class).queryTeam(teamId);
        if (data != null) {
            data.setCallback(new RequestCallback<Team>() {
                @Override
                public void onSuccess(Team data) {
                    boolean myTeam = data.isMyTeam();
                    Log.i("myTeam","myTeam="+myTeam);
                    // A member passes the switch's new checked state to muteTeam. A non-member
                    // gets a message and the switch is reset to off.
                    if (myTeam) {
                        muteTeam(teamId, messageTipSwitch.isChecked());
                    } else {
                        ToastUtils2.showDialogMessage(getString(R.string.yx_removed_group_chat));
                        messageTipSwitch.setChecked(false);
                    }
                }

                @Override
                public void onFailed(int code) {
                    messageTipSwitch.setChecked(!messageTipSwitch.isChecked());
                }

                @Override
                public void onException(Throwable exception) {
                    messageTipSwitch.setChecked(!messageTipSwitch.isChecked());
                }
            });
        }


    }

    /**
     * Only the owner reaches the rename screen, whatever isCanEdit says. Others see a dialog. The
     * rename result returns through activityResultLauncher to onTeamNameResult.
     */
    private  void  onTeamNameClick(TeamMember member,boolean isCanEdit,View view){
        if(member.getType() == TeamMemberType.Owner) {
            boolean changeSkin = UserPrefs.getInstance(this).isChangeSkin();

            TeamUpdateNameActivity.launch(
                    this,
                    isCanEdit,
                    this.team.getType(),
                    this.teamId,
                    this.teamName,
                    TeamUtils.isTeamGroup(this.team),
                    this.activityResultLauncher,
                    changeSkin);
        }else {
            Log.i("DJAIOJSAJP","仅群主可修改");
            AppUtil.showSimpleDialog(this, new DialogBean().setContentText(getString(R.string.yx_only_owner_modify_name)).setPositiveText(getString(R.string.S0009))
                    , null);
        }
    }

    /**
     * Accepts only RESULT_OK with a non-null "team_teamName" extra, then updates the cached name
     * and label.
     */
    private void onTeamNameResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            String teamName = result.getData().getStringExtra("team_teamName");
            if (teamName != null) {
                this.teamName = teamName;
                this.nameTxt.setText(teamName);

                // Mode 2 pushes the updated team info to the app server; the reply is handled
                // under teamInfoUrl in onProtoResponse.
                teamPresenter.getTeamInfo(team.getId(),2);

            }
        }
    }

    /**
     * Sends the switch's state after the click as the new all-mute value.
     */
    private void onAllMuteClick(View view) {
        muteAllMembers(this.teamId, this.muteSwitch.isChecked());
    }

    /**
     * Owner-only path (set in refreshUI): confirm, then dismiss the whole team.
     */
    private void onDismissClick(View view) {
        AppUtil.showCustomDialog(this, new DialogBean().setContentText(getString(R.string.team_advanced_dismiss)).setContentTextSize(18).setPositiveText(getString(R.string.label_team_dismiss))
                , new DoubleButtonDialog.DoubleButtonListener() {
                    @Override
                    public void onButtonClick(Dialog dialog, boolean positive) {
                        if(positive) {
                            YunxinTeamChatSettingActivity.this.dismissTeam(YunxinTeamChatSettingActivity.this.teamId);
                        }
                    }
                });
    }

    /**
     * Non-owner path: confirm, then leave the team.
     */
    private void onQuitClick(View view) {
        AppUtil.showCustomDialog(this, new DialogBean().setContentText(getString(R.string.team_advanced_quit)).setContentTextSize(18).setPositiveText(getString(R.string.S0393))
                , new DoubleButtonDialog.DoubleButtonListener() {
                    @Override
                    public void onButtonClick(Dialog dialog, boolean positive) {
                        if (positive) {
                            YunxinTeamChatSettingActivity.this.quitTeam(YunxinTeamChatSettingActivity.this.teamId);
                        }
                    }
                });
    }

    /**
     * The two arguments are stored on the popup and later passed to reportPresenter.report as its
     * first two arguments, followed by the chosen reason.
     */
    public final void showReportPopup(String confirmText,String cancelText) {
        if (this.reportPopWindow == null) {
            this.reportPopWindow = new BottomPopWindow(this, getReportReasons());
            this.reportPopWindow.setOnItemClickListener(new BottomPopWindow.ItemSelectListener() {
                public void onClick(String item) {
                    // Reads the texts from the popup at click time, so the values from the latest
                    // show call are used even though the listener was attached on the first call.
                    reportPresenter.report(reportPopWindow.getConfirmText(),reportPopWindow.getCancelText(),item);
                    Log.i("report_log","举报的评论id--请求"+reportPopWindow.getConfirmText()+"=== type"+reportPopWindow.getCancelText());
                    reportPopWindow.dismiss();
                }
            });
        }

        this.reportPopWindow.setConfirmText(confirmText);
        this.reportPopWindow.setCancelText(cancelText);
        Log.i("report_log","举报的评论id---弹窗"+confirmText);
        this.reportPopWindow.show(this.getSupportFragmentManager(), "");
    }

    /**
     * Builds a fresh list of five localized reasons in a fixed order; the popup shows them as its
     * items.
     */
    public final List<String> getReportReasons() {
        List<String> reasons = new ArrayList<>();
        reasons.add(this.getResources().getString(R.string.S0191));
        reasons.add(this.getResources().getString(R.string.S0192));
        reasons.add(this.getResources().getString(R.string.S0193));
        reasons.add(this.getResources().getString(R.string.S0194));
        reasons.add(this.getResources().getString(R.string.S0195));
        return reasons;
    }

//    加载群成员
    public final void refreshMemberGrid(List<UserInfoWithTeam> members) {

            // Waits for teamMember from loadTeamInfo, because both loads run at once and either
            // can finish first; loadTeamInfo hands a waiting list back here.
            if (teamMember == null) {
                pendingMembers = members;
                return;
            }
            if(teamMember.getType() == TeamMemberType.Owner) {
                new ArrayList();
                // An owner's grid holds 16 members plus two placeholders. With 20 members, the
                // first 16 are kept and the "more" row is shown; with 12, all 12 are kept and it
                // is hidden.
                if (members.size() > 16) {
                    members = members.subList(0, 16);
                    this.moreListLayout.setVisibility(View.VISIBLE);
                } else {
                    this.moreListLayout.setVisibility(View.GONE);
                }

                // Two empty UserInfo and TeamMember pairs act as the add and remove cells.
                // bindItem recognises them only by being the last two positions.
                UserInfo userInfo = new UserInfo("","","");
                TeamMember user = new TeamMember() {
                    @Override
                    public String getAccount() {
                        return null;
                    }

                    @Override
                    public String getInvitorAccid() {
                        return null;
                    }

                    @Override
                    public String getTeamNick() {
                        return null;
                    }

                    @Override
                    public TeamMemberType getType() {
                        return null;
                    }

                    @Override
                    public Map<String, Object> getExtension() {
                        return null;
                    }

                    @Override
                    public long getJoinTime() {
                        return 0;
                    }

                    @Override
                    public boolean isMute() {
                        return false;
                    }

                    @Override
                    public boolean isInTeam() {
                        return false;
                    }

                    @Override
                    public String getTid() {
                        return null;
                    }

                };
                UserInfo userInfo1 = new UserInfo("","","");
                TeamMember user1 = new TeamMember() {
                    @Override
                    public String getAccount() {
                        return null;
                    }

                    @Override
                    public String getInvitorAccid() {
                        return null;
                    }

                    @Override
                    public String getTeamNick() {
                        return null;
                    }

                    @Override
                    public TeamMemberType getType() {
                        return null;
                    }

                    @Override
                    public Map<String, Object> getExtension() {
                        return null;
                    }

                    @Override
                    public long getJoinTime() {
                        return 0;
                    }

                    @Override
                    public boolean isMute() {
                        return false;
                    }

                    @Override
                    public boolean isInTeam() {
                        return false;
                    }

                    @Override
                    public String getTid() {
                        return null;
                    }

                };

                // The two placeholders go last, which puts them at itemCount-2 and itemCount-1.
                UserInfoWithTeam userInfoWithTeam = new UserInfoWithTeam(userInfo,user);
                UserInfoWithTeam userInfoWithTeam1 = new UserInfoWithTeam(userInfo1,user1);
                members.add(userInfoWithTeam);
                members.add(userInfoWithTeam1);
                // Both the backing list and the adapter's own items are cleared before the refill,
                // so a repeated load does not pile up duplicates.
                memberList.clear();
                memberAdapter.clear();
                memberList.addAll(members);
                memberAdapter.addItems(memberList);
            }else {

                new ArrayList();
                // Non-owners get no placeholders, so they may see up to 18 real members.
                if (members.size() > 18) {
                    members = members.subList(0, 18);
                    this.moreListLayout.setVisibility(View.VISIBLE);
                } else {
                    this.moreListLayout.setVisibility(View.GONE);
                }

                memberList.clear();
                memberAdapter.clear();
                memberList.addAll(members);
                memberAdapter.addItems(memberList);
            }

        // The "more" row opens the full member list for the cached team, with the current skin
        // flag.
        this.moreListLayout.setOnClickListener(view -> {
            Log.i("onBindViewHolder:","更多群成员");
            boolean changeSkin = UserPrefs.getInstance(YunxinTeamChatSettingActivity.this).isChangeSkin();
            TeamMemberListActivity.launch(YunxinTeamChatSettingActivity.this, YunxinTeamChatSettingActivity.this.team,changeSkin);
        });
    }

    /**
     * Asks the SDK to invite the accounts. On success it tells the app server about the invite
     * using the creator's name, then reloads the grid and syncs team info.
     */
    public void inviteMembers(String teamId, List<String> newAccountList) {
        Log.i("999999999","CreatorName="+newAccountList);

        // The creator's name comes from the local user cache, which holds only users the SDK has
        // already loaded.
        com.netease.nimlib.sdk.uinfo.model.UserInfo creatorName = NIMClient.getService(UserService.class).getUserInfo(team.getCreator());

        Log.i("999999999","CreatorName="+(creatorName == null ? null : creatorName.getName()));

        // Accounts that could not be invited come back as invalidMembers; they are not used here.
        TeamRepo.inviteUser(teamId, newAccountList, new FetchCallback<List<String>>() {
            @Override
            public void onSuccess(@Nullable List<String> invalidMembers) {

                Log.i("999999999:","添加成功");
//        发起人，被邀请者
                notifyInvitedMembers(creatorName, newAccountList);
                loadTeamMembers(YunxinTeamChatSettingActivity.this.teamId);
                teamPresenter.getTeamInfo(team.getId(),2);
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(@Nullable Throwable exception) {

            }
        });
    }

    // Uses the cached creator when present, otherwise fetches the creator's profile first.
    private void notifyInvitedMembers(com.netease.nimlib.sdk.uinfo.model.UserInfo creator, List<String> accounts) {
        if (creator != null) {
            teamPresenter.notifyTeamCreated(creator.getName(), accounts);
            return;
        }
        NIMClient.getService(UserService.class).fetchUserInfo(Collections.singletonList(team.getCreator()))
                .setCallback(new RequestCallback<List<NimUserInfo>>() {
                    @Override
                    public void onSuccess(List<NimUserInfo> users) {
                        if (users != null && !users.isEmpty()) {
                            teamPresenter.notifyTeamCreated(users.get(0).getName(), accounts);
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
    }

    /**
     * Turns team notifications off. quitTeam calls it after leaving.
     */
    public void cancelTeamNotify(String teamId) {
        TeamRepo.setTeamNotify(teamId, false, new FetchCallback<Void>() {
            @Override
            public void onSuccess(@Nullable Void param) {

            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(@Nullable Throwable exception) {

            }
        });
    }

    /**
     * Posts the team_dismiss event before the SDK call, so listeners are told even if the
     * dismissal then fails.
     */
    public void dismissTeam(String teamId) {
        EventCenter.notifyEvent(new TeamEvent(teamId, "team_dismiss"));
        TeamRepo.dismissTeam(teamId, new FetchCallback<Void>() {
            @Override
            public void onSuccess(@Nullable Void param) {
                // Mode 3 tells the app server about the dismissal before the screen closes.
                teamPresenter.getTeamInfo(teamId,3);

                YunxinTeamChatSettingActivity.this.finish();
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(@Nullable Throwable exception) {

            }
        });
    }

    /**
     * Turns the team's notifications off when isMute is set, on otherwise. The switch keeps the
     * state the user gave it unless the change fails.
     */
    public void muteTeam(String teamId, boolean isMute) {
        Log.i("muteTeam", "muteTeam000= "+isMute);
        TeamRepo.setTeamNotify(teamId, !isMute, new FetchCallback<Void>() {
            @Override
            public void onSuccess(@Nullable Void param) {

                Log.i("muteTeam", "muteTeam111= "+messageTipSwitch.isChecked());
                messageTipSwitch.setChecked(messageTipSwitch.isChecked());
            }

            @Override
            public void onFailed(int code) {
                messageTipSwitch.setChecked(!isMute);
            }

            @Override
            public void onException(@Nullable Throwable exception) {
                messageTipSwitch.setChecked(!isMute);
            }
        });
    }

    /**
     * Sets all-mute for the whole team to isMute. The switch keeps the state the user gave it.
     */
    public void muteAllMembers(String teamId, boolean isMute) {
        TeamRepo.muteAllMembers(teamId, isMute, new FetchCallback<Void>() {
            @Override
            public void onSuccess(@Nullable Void param) {

                muteSwitch.setChecked(muteSwitch.isChecked());
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(@Nullable Throwable exception) {


            }
        });
    }

    /**
     * Sends the same team_dismiss event used by dismissTeam, before the SDK call.
     */
    public void quitTeam(String teamId) {
        EventCenter.notifyEvent(new TeamEvent(teamId, "team_dismiss"));
        TeamRepo.quitTeam(teamId, new FetchCallback<Void>() {
            @Override
            public void onSuccess(@Nullable Void param) {
                // After leaving, it turns off notifications and removes the pin, then closes the
                // screen.
                YunxinTeamChatSettingActivity.this.cancelTeamNotify(teamId);
                YunxinTeamChatSettingActivity.this.removeStickTop(teamId);
                YunxinTeamChatSettingActivity.this.finish();
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(@Nullable Throwable exception) {

            }
        });
    }

    /**
     * On success it reloads the grid and pushes team info to the app server, the same as
     * inviteMembers.
     */
    public void removeMembers(String teamId, List<String> memberList1) {
        TeamRepo.removeMembers(teamId, memberList1, new FetchCallback<Void>() {
            @Override
            public void onSuccess(@Nullable Void param) {

                Log.i("onBindViewHolder:","移除成功");

                loadTeamMembers(YunxinTeamChatSettingActivity.this.teamId);
                teamPresenter.getTeamInfo(team.getId(),2);
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(@Nullable Throwable exception) {

            }
        });
    }

    /**
     * Asks the SDK to unpin only when the conversation is currently pinned.
     */
    public void removeStickTop(String teamId) {
        if (TeamRepo.isStickTop(teamId)) {
            TeamRepo.removeStickTop(teamId, new FetchCallback<Void>() {
                @Override
                public void onSuccess(@Nullable Void param) {
                }

                @Override
                public void onFailed(int code) {

                }

                @Override
                public void onException(@Nullable Throwable exception) {

                }
            });
        }

    }

    /**
     * Loads the team and the current user's membership in one call, caches the fields, then
     * refreshUI applies them.
     */
    public void loadTeamInfo(String teamId) {
        // requireNonNull throws at once if no IM account is logged in, instead of sending a null
        // account.
        TeamRepo.queryTeamWithMember(teamId, Objects.requireNonNull(IMKitClient.account()), new FetchCallback<TeamWithCurrentMember>() {
            public void onSuccess(@Nullable TeamWithCurrentMember team) {
                if (team != null) {
                    YunxinTeamChatSettingActivity.this.team = team.getTeam();
                    inviteMode = YunxinTeamChatSettingActivity.this.team.getTeamBeInviteMode();
                    teamName = YunxinTeamChatSettingActivity.this.team.getName();
                    teamIntroduce = YunxinTeamChatSettingActivity.this.team.getIntroduce();
                    teamIcon = YunxinTeamChatSettingActivity.this.team.getIcon();
                    teamMember = team.getTeamMember();
                    stickTop = team.isStickTop();
                    // A null membership skips the nickname and refreshUI, since refreshUI reads
                    // its type.
                    if (teamMember != null) {
                        teamNick = teamMember.getTeamNick();

                        // Uses the cached fields so that later click handlers see the same objects
                        // as the UI.
                        refreshUI(YunxinTeamChatSettingActivity.this.team, YunxinTeamChatSettingActivity.this.teamMember);
                        if (pendingMembers != null) {
                            List<UserInfoWithTeam> members = pendingMembers;
                            pendingMembers = null;
                            refreshMemberGrid(members);
                        }
                    }

                }
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(@Nullable Throwable exception) {
            }
        });
    }

    /**
     * Fetches all members, shows the total count and hands the list to refreshMemberGrid for
     * trimming.
     */
    public void loadTeamMembers(String teamId) {
        ALog.d("LIB_TAG, TAG", "requestTeamMembers:" + teamId);
        TeamRepo.getMemberList(teamId, new FetchCallback<List<UserInfoWithTeam>>() {
            @Override
            public void onSuccess(@Nullable List<UserInfoWithTeam> param) {
                ALog.d("LIB_TAG, TAG", "requestTeamMembers,onSuccess:" + (param == null ? "null" : param.size()));
                // These log lines read the first entry, so this path expects a non-empty list.
                ALog.d("LIB_TAG, TAG", "requestTeamMembers,onSuccess:" +param.get(0).getName());
                ALog.d("LIB_TAG, TAG", "requestTeamMembers,onSuccess:" +param.get(0).getUserInfo().getName());
                // The count shows the full member total, not the trimmed number that appears in
                // the grid.
                YunxinTeamChatSettingActivity.this.teamCountTxt.setText(String.valueOf(param.size()));
                YunxinTeamChatSettingActivity.this.refreshMemberGrid(param);
            }

            @Override
            public void onFailed(int code) {
                ALog.d("LIB_TAG, TAG", "requestTeamMembers,onFailed:" + code);
            }

            @Override
            public void onException(@Nullable Throwable exception) {
                ALog.d("LIB_TAG, TAG", "requestTeamMembers,onException");
            }
        });
    }

    /**
     * The owner gets the all-mute row and a dismiss action; everyone else gets the row hidden and
     * a quit action. Each call replaces the click listeners.
     */
    public final void refreshUI(Team team, TeamMember member) {

        initForCommon(team, member);

        if(member.getType() == TeamMemberType.Owner) {
            this.bannedLayout.setVisibility(View.VISIBLE);
            // Reads all-mute from the cached team field, which loadTeamInfo sets to the same
            // object it passes in.
            this.muteSwitch.setChecked(this.team.isAllMute());
            this.muteSwitch.setOnClickListener(this::onAllMuteClick);
            this.quitTxt.setText(R.string.team_advanced_dismiss_out);
            this.quitTxt.setOnClickListener(this::onDismissClick);

        } else {
            this.bannedLayout.setVisibility(View.GONE);
            this.quitTxt.setText(R.string.team_advanced_quit_out);
            this.quitTxt.setOnClickListener(this::onQuitClick);
        }

    }


    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setVisible(false);
    }

    /**
     * Handles the member picker opened with request code 0. Type defaults to 1 (add) when the
     * extra is missing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
//        添加或移除群成员
        if (requestCode == 0) {
            // Type 1 carries accounts to invite and type 2 accounts to remove; any other value is
            // ignored.
            int type = data.getIntExtra("enter_team_type", 1);
            List<String> list;
            if (type == 1) {
                list = data.getStringArrayListExtra("add_team_user");
                inviteMembers(teamId, list);
            } else if (type == 2) {
                list = data.getStringArrayListExtra("remove_team_user");
                removeMembers(teamId, list);
            }
        }
    }

    /**
     * Unregisters the receiver so a broadcast can no longer reach this finished activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (teamInfoReceiver != null) {
            LocalBroadcastManager.getInstance(getBaseContext()).unregisterReceiver(teamInfoReceiver);
        }
    }

    /**
     * Routes server replies by URL: a report success shows a confirmation, a team-info failure
     * shows the server message, and an invite notice success is only logged.
     */
    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage message) {
        super.onProtoResponse(url, message);

        if (url.equals(UrlConstants.reportUrl)){ //举报
            // Each branch converts the proto reply to JSON and then into NetworkResult before
            // checking success.
            NetworkResult  result = JsonUtil.fromJson(JsonUtil.toJson(message), NetworkResult.class);
            if (result.isSuccess()) {
                ToastUtils2.showWarningDialog(getString(R.string.S0593));
            }
        } else if (url.equals(UrlConstants.teamInfoUrl)){ //获取群信息
            NetworkResult  result = JsonUtil.fromJson(JsonUtil.toJson(message), NetworkResult.class);
            if (result.isSuccess()) {
                Log.i("999999999","更新网易云信群聊信息成功");
            } else {
                ToastUtils2.showDialogMessage(""+result.getMsg());
            }
        } else if (url.equals(UrlConstants.teamCreateNotifyUrl)){ //消息通知各大
            NetworkResult  result = JsonUtil.fromJson(JsonUtil.toJson(message), NetworkResult.class);
            if (result.isSuccess()) {
                Log.i("999999999", "消息通知各大被邀请对象成功");
            }
        }
    }

    /**
     * Listens for the "com.wangyi.team.info" local broadcast and then reloads team info and
     * members and syncs with the app server.
     */
    public BroadcastReceiver teamInfoReceiver = new BroadcastReceiver() {
        // 主要方法,接到广播时调用
        @Override
        public void onReceive(Context context, Intent intent) {

            Log.i("999999999", "更新网易云信群聊信息-通知");
            String action = intent.getAction();
            if (action.equals("com.wangyi.team.info")) {
                // Skips the work when the team id is empty; the sync uses teamId, so it does not
                // wait for loadTeamInfo to set team.
                if (!teamId.isEmpty()) {
                    loadTeamInfo(teamId);
                    loadTeamMembers(teamId);
                    teamPresenter.getTeamInfo(teamId, 2);
                }
            }
        }
    };

}
