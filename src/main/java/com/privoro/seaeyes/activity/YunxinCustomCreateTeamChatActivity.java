/*
 * Runs one screen where the user picks people they follow, either to create a group chat (mode 0),
 * to add members to a team (mode 1), or to remove members (mode 2); the mode comes from the
 * "enter_team_type" intent extra. initViewListeners finds the views and onInitData then builds
 * three adapters: a grid of picked users, the follow list and the search results. The two lists
 * both read the pick state from selectedAdapter's data. Follow pages requested through
 * followPresenter come back in onProtoResponse, where isSearching sends each page to the follow
 * list or to the search list, and modes 1 and 2 filter them against teamMembers. Pressing confirm
 * in modes 0 and 1 first asks the server for IM accounts, and only that reply calls
 * confirmSelection; mode 2 calls it directly. confirmSelection then either creates the team
 * through XKitRouter and onTeamCreated, or returns the picked ids to the caller with setResult.
 */
package com.privoro.seaeyes.activity;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.ChatRequest;
import app.account.UserApiClient;
import app.config.UrlConstants;
import app.util.JsonUtil;
import app.util.KeyboardUtils;
import app.util.StringUtils2;

import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerViewHolder;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.custom.MaxHeightRecyclerView;
import com.privoro.seaeyes.model.MyFollowListModel;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.netease.yunxin.kit.alog.ALog;
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback;
import com.netease.yunxin.kit.corekit.model.ResultInfo;
import com.netease.yunxin.kit.corekit.route.XKitRouter;
import com.netease.yunxin.kit.teamkit.model.UserInfoWithTeam;
import com.netease.yunxin.kit.teamkit.repo.TeamRepo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 创建、添加、移除群聊界面
 */
public class YunxinCustomCreateTeamChatActivity extends AppActivity implements View.OnClickListener {

    /**
     * Grid adapter for the picked users. Its getData() list is the one record of the selection:
     * both list adapters scan it on every bind to draw their check marks, and onClick and
     * confirmSelection build the id lists from it.
     */
    private QuickRecyclerAdapter selectedAdapter;

    /**
     * Handed to selectedAdapter when it is built. The rest of the class reads the selection
     * through selectedAdapter.getData(), never through this field.
     */
    private ArrayList<MyFollowListModel.DataBean.ResultListBean> selectedList = new ArrayList<>();
    /**
     * Accumulated rows of the main list. In mode 0 it holds every followee loaded so far; in modes
     * 1 and 2 it holds only the followees that pass the team-membership filter in onProtoResponse.
     */
    private ArrayList<MyFollowListModel.DataBean.ResultListBean> followList = new ArrayList<>();
    private QuickRecyclerAdapter followAdapter;

    /**
     * Sends every getMyFollow request, both follow pages and keyword searches. All of their
     * answers arrive in onProtoResponse under the same api key, so only isSearching tells the
     * handler which list a page belongs to.
     */
    private UserApiClient followPresenter;
    /**
     * Sends three requests, createImAccounts, getTeamInfo and notifyTeamCreated, whose answers
     * onProtoResponse tells apart by api key.
     */
    private ChatRequest createTeamPresenter;

    private TextView backView;//返回TextView
    private TextView titleView;//标题TextView
    /**
     * Any value other than 0, 1 or 2 leaves the title unset, and confirm then does nothing,
     * because confirmSelection has no branch for it.
     */
    private int enterTeamType;//进入群聊界面的类型：0创建群聊、1添加群聊成员、2移除群聊成员
    private TextView confirmView;//确定TextView
    /**
     * Wraps the follow list. It is hidden in favour of noUserLayout whenever a response leaves
     * nothing to show.
     */
    private SmartRefreshLayout followRefreshLayout;
    private LinearLayout noUserLayout;
    private TextView noUserText;

    private EditText searchEdit;

    private MaxHeightRecyclerView selectedRecyclerView;

    private RecyclerView followRecyclerView;

    private LinearLayout searchLayout;
    private SmartRefreshLayout searchRefreshLayout;
    private RecyclerView searchRecyclerView;
    private QuickRecyclerAdapter searchAdapter;
    /**
     * Shown in place of searchRefreshLayout when a search returns no rows, a null list or a
     * non-zero code.
     */
    private LinearLayout searchNoUserLayout;
    // 当前群组中的人
    private List<UserInfoWithTeam> teamMembers = new ArrayList<>();
    /**
     * Offset sent with follow requests. It is reset to 0 on the first load and on refresh. In
     * modes 1 and 2 it grows by 20 after each page; on load-more it is set to the number of rows
     * already in the adapter.
     */
    private int followPage = 0;
    private String currentUserId;
    /**
     * True once a load-more has been triggered. It tells onProtoResponse to keep the rows it
     * already has and not to treat an empty page as "no followees". Only a refresh sets it back to
     * false.
     */
    private boolean followLoadingMore = false;
    /**
     * Read once from isChangeSkin in initViewListeners. The click handlers use it to pick the
     * confirm text color whenever the selection becomes empty again.
     */
    private boolean isNightMode;
    private ArrayList<MyFollowListModel.DataBean.ResultListBean> searchList = new ArrayList<>();
    /**
     * Offset for search requests, handled like followPage but reset whenever the search text
     * changes or the search box is touched.
     */
    private int searchPage = 0;
    /**
     * Trimmed search text. It is used as the query and by searchAdapter to highlight the match
     * inside each nickname.
     */
    private String keyword;
    private boolean searchLoadingMore = false;
    /**
     * Set true when a finger lifts off the search box and false after a search result is picked
     * or the overlay is swiped closed.
     * onProtoResponse routes follow/fans responses by this flag only, so a follow page that
     * arrives while the flag is true is treated as search results.
     */
    private boolean isSearching = false;
    /**
     * These four coordinates are written by the searchRecyclerView touch listener: the position at
     * finger down and at finger up. They are compared only while the search list is empty, to
     * detect a vertical swipe.
     */
    public float downX = 0;
    public float upX = 0;
    public float downY = 0;
    public float upY = 0;

    /**
     * 提交创建|添加群聊处理
     */
    private void onTeamCreated(ArrayList selectedFriends, ResultInfo resultInfo) {
        //请求成功
        if (resultInfo.getSuccess() && resultInfo.getValue() instanceof CreateTeamResult) {
            // Reached only when the route reports success and the value is a CreateTeamResult. The
            // team's id is then the key for every step that follows.
            Team team = ((CreateTeamResult) resultInfo.getValue()).getTeam();

            // 创建讨论组成功后发送Tips提示
            Map<String, Object> map = new HashMap<>(1);
            // This one-entry map travels as the remote extension of the tip message, carrying the
            // localized "group created" text under team_createTip.
            map.put("team_createTip", getString(R.string.yx_Successfully_group_chat));
            // The order of steps is fixed. First a tip goes into the new session, then the picked
            // ids are invited, then the team chat page opens. After that the server copy is
            // updated and invitees are notified, and finish() comes last so this picker is not
            // left on the back stack.
            XKitRouter.withKey("imkit://chat/sendTeamTip.action")
                    .withParam("chat_sessionId", team.getId())
                    .withParam("chat_remoteExtension", map)
                    .navigate();

            // selectedFriends is the userIdList built in confirmSelection, that is, the
            // followUserIds of the picked rows, which this screen uses as IM account ids.
            XKitRouter.withKey("imkit://team/inviteJoinTeam.action")
                    .withParam("team_teamId", team.getId())
                    .withParam("selected_friends", selectedFriends)
                    .navigate();

            //跳转到创建成功的群聊界面
            XKitRouter.withKey("imkit://chat/teamChat.page")
                    .withContext(this)
                    .withParam("chat_account", team)
                    .navigate();

            //更新网易云信群聊信息
            createTeamPresenter.getTeamInfo(team.getId(), 1);

            // The creator's name is read from the IM user service's local info. It is passed to
            // notifyTeamCreated together with the same invitee list.
            UserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(team.getCreator());
            String CreatorName = userInfo.getName();
            Log.i("CreatorName", "CreatorName=" + CreatorName);

            //消息通知各大被邀请对象
            createTeamPresenter.notifyTeamCreated(CreatorName, selectedFriends);


            // Closing here, after all navigations are fired, means the new chat page stays on top.
            finish();
        } else {
            // On failure only a log line is written. The selection and the confirm button stay as
            // they were, so the user can press confirm again.
            ALog.e("PopItemFactory", "create team failed.");
        }
    }

    /**
     * xml布局
     */
    @Override
    public Object getContentLayout() {
        // The layout must provide every view id looked up in initViewListeners.
        return R.layout.activity_create_team_chat;
    }

    /**
     * 初始化数据
     */
    @Override
    public void onInitData(Bundle bundle) {
        // Depends on initViewListeners having run first: the adapters are attached to recycler
        // views, and titleView is written, using references found there.
        super.onInitData(bundle);

        // Each grid cell shows a picked user's avatar and badge. Tapping a cell removes that user
        // from the selection and rebinds the follow list, so the matching row loses its check mark
        // there.
        selectedAdapter = new QuickRecyclerAdapter<MyFollowListModel.DataBean.ResultListBean>(this, selectedList, R.layout.item_create_team_chat_selected) {

            @Override
            public void bindItem(QuickRecyclerViewHolder holder, MyFollowListModel.DataBean.ResultListBean item, int position) {

                ImageView iv_user = (ImageView) holder.getView(R.id.iv_user);
                ImageView iv_coach_tag = (ImageView) holder.getView(R.id.iv_coach_tag);

                // A null avatar becomes an empty path, so the loader always gets a string;
                // image_ava is the placeholder it falls back to.
                String avatar = item.getAvatar() == null ? "" : item.getAvatar();

                AppUtil.loadImageWithRadius(iv_user, UrlConstants.ossBaseUrl, avatar, true, R.mipmap.image_ava);

                UserPrefs userPrefs = UserPrefs.getInstance(context);
                String countryAreaCode = userPrefs.getUserId();

                // The badge is shown only when authIcon is non-empty. Because the view is
                // recycled, it must be hidden again explicitly in the other branch.
                if (!StringUtils2.isEmpty(item.getAuthIcon())) {
                    iv_coach_tag.setVisibility(View.VISIBLE);
                    iv_coach_tag.setImageResource(AppUtil.getVipBadgeIcon(item.getAuthIcon(),2));
                } else {
                    iv_coach_tag.setVisibility(View.GONE);
                }

                // The tap removes the item by identity and then calls
                // followAdapter.notifyDataSetChanged(), because follow rows compute their check
                // mark from the selection only when they bind.
                holder.setChildClickListener(R.id.rl_user_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Taps that come too close together are dropped when shouldAcceptClick200
                        // returns false, so a double tap cannot remove two cells.
                        if (!AppUtil.shouldAcceptClick200()) {
                            return;
                        }
                        // 删除焦点在selectedAdapter的item
                        selectedAdapter.removeItem(item);
                        //刷新followAdapter
                        followAdapter.notifyDataSetChanged();

                        //确定选中人数数量
                        if (selectedAdapter.getData().size() > 0) {
                            // The confirm button tracks the selection size: with 3 picks it is
                            // enabled, blue and reads 确定(3). At 0 picks it is disabled and reset
                            // to the plain label in the night or day light color.
                            confirmView.setEnabled(true);

                            confirmView.setTextColor(getResources().getColor(R.color.skin_color_blue));
                            ArrayList selectedData = (ArrayList) selectedAdapter.getData();
                            confirmView.setText("确定(" + selectedData.size() + ")");
                        } else {
                            confirmView.setEnabled(false);
                            confirmView.setTextColor(isNightMode ? getResources().getColor(R.color.text_light_color) : getResources().getColor(R.color.text_light_color_skin));
                            confirmView.setText("确定");
                        }

                    }
                });

            }
        };
        selectedRecyclerView.setAdapter(selectedAdapter);


        // Rows of followList. A row's check state is not stored on the item; each bind recomputes
        // it by matching followUserId against the current selection.
        followAdapter = new QuickRecyclerAdapter<MyFollowListModel.DataBean.ResultListBean>(this, followList, R.layout.item_create_team_chat) {

            @Override
            public void bindItem(QuickRecyclerViewHolder holder, MyFollowListModel.DataBean.ResultListBean item, int position) {

                ImageView iv_check = (ImageView) holder.getView(R.id.iv_check);
                ImageView iv_user = (ImageView) holder.getView(R.id.iv_user);
                ImageView iv_coach_tag = (ImageView) holder.getView(R.id.iv_coach_tag);
                TextView tv_user = (TextView) holder.getView(R.id.tv_user);

                // The avatar and badge are bound the same way as in the grid cells.
                String avatar = item.getAvatar() == null ? "" : item.getAvatar();
                AppUtil.loadImageWithRadius(iv_user, UrlConstants.ossBaseUrl, avatar, true, R.mipmap.image_ava);
                //用户昵称
                tv_user.setText(item.getNickName());

                UserPrefs userPrefs = UserPrefs.getInstance(context);
                String countryAreaCode = userPrefs.getUserId();

                if (!StringUtils2.isEmpty(item.getAuthIcon())) {
                    iv_coach_tag.setVisibility(View.VISIBLE);
                    iv_coach_tag.setImageResource(AppUtil.getVipBadgeIcon(item.getAuthIcon(),2));
                } else {
                    iv_coach_tag.setVisibility(View.GONE);
                }

                //被关注人的id
                String followUserId = item.getFollowUserId();
                // This is a linear scan of the selection on every bind: with 500 picks, each row
                // binding does 500 comparisons. A match on followUserId marks the row as checked,
                // even when the selected entry is a different object, for example one picked from
                // search.
                ArrayList<MyFollowListModel.DataBean.ResultListBean> selectedData = (ArrayList<MyFollowListModel.DataBean.ResultListBean>) selectedAdapter.getData();
                Log.i("000000userid:", "selectedData=" + selectedData.size());

                Log.i("isRemoveItem:", "mySelectedFollowAdapter=" + selectedData.size());
                boolean isRemoveItem = false;
                for (int i = 0; i < selectedData.size(); i++) {
                    Log.i("000000userid:", "selectedData=" + selectedData.get(i).getFollowUserId());
                    if (selectedData.get(i).getFollowUserId().equals(followUserId)) {
                        isRemoveItem = true;
                    }

                }

                // The divider after the row is hidden only for the last row of followList, so the
                // list ends without a trailing line.
                iv_check.setSelected(isRemoveItem);

                //修改线条显示
                holder.setVisibility(R.id.v_line, followList.size() - 1 == position ? View.GONE : View.VISIBLE);

                // The tap toggles this row's user in the selection and updates the confirm button
                // to match.
                holder.setChildClickListener(R.id.rl_user_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Rapid repeat taps are dropped before any state changes, which keeps the
                        // selection and the check mark in step.
                        if (!AppUtil.shouldAcceptClick200()) {
                            return;
                        }
                        //判断选择人员
                        if (!iv_check.isSelected()) {
                            // The selection is capped at 500. With 500 already picked, a further
                            // unchecked tap shows the limit message and returns before adding or
                            // flipping the check mark.
                            if (selectedAdapter.getData().size() >= 500) {
                                ToastUtils2.showSuccessDialog(getString(R.string.yx_most_invitees));
                                return;
                            }
                            // The row's own item object is appended to the grid. The selected
                            // entry and the list row therefore share the same instance until the
                            // list is reloaded.
                            selectedAdapter.addItem(item);
                        } else {

                            // 删除焦点在selectedAdapter的item
                            selectedAdapter.removeItem(item);

                            // After the removal by identity, this second pass drops any entry with
                            // the same followUserId. That covers a copy of the user added from
                            // search results, which is a separate object parsed from another
                            // response.
                            String followUserId = item.getFollowUserId();
                            ArrayList<MyFollowListModel.DataBean.ResultListBean> selectedData = (ArrayList<MyFollowListModel.DataBean.ResultListBean>) selectedAdapter.getData();
                            Log.i("000000userid:", "selectedData=" + selectedData.size());
                            for (int i = 0; i < selectedData.size(); i++) {
                                Log.i("000000userid:", "selectedData=" + selectedData.get(i).getFollowUserId());
                                if (selectedData.get(i).getFollowUserId().equals(followUserId)) {
                                    // 删除该索引位置的item
                                    selectedAdapter.removeItemAt(i);
                                }
                            }
                        }

                        // The check mark is flipped directly on the view, so this row updates
                        // without a full rebind; the other adapters learn of the change only when
                        // they next bind.
                        iv_check.setSelected(!iv_check.isSelected());

                        //确定选中人数数量
                        if (selectedAdapter.getData().size() > 0) {
                            // The confirm button is refreshed exactly as in the grid cell handler,
                            // from the selection size after the add or remove.
                            confirmView.setEnabled(true);

                            confirmView.setTextColor(getResources().getColor(R.color.skin_color_blue));
                            ArrayList selectedData = (ArrayList) selectedAdapter.getData();
                            confirmView.setText("确定(" + selectedData.size() + ")");
                        }  else {
                            confirmView.setEnabled(false);
                            confirmView.setTextColor(isNightMode ? getResources().getColor(R.color.text_light_color) : getResources().getColor(R.color.text_light_color_skin));
                            confirmView.setText("确定");
                        }
                    }
                });

            }
        };
        followRecyclerView.setAdapter(followAdapter);

        // Uses the same row layout as the follow list, but with three differences: the keyword is
        // highlighted, every tap rebinds the follow list, and every tap closes the search overlay.
        searchAdapter = new QuickRecyclerAdapter<MyFollowListModel.DataBean.ResultListBean>(this, searchList, R.layout.item_create_team_chat) {

            @Override
            public void bindItem(QuickRecyclerViewHolder holder, MyFollowListModel.DataBean.ResultListBean item, int position) {

                ImageView iv_check = (ImageView) holder.getView(R.id.iv_check);
                ImageView iv_user = (ImageView) holder.getView(R.id.iv_user);
                ImageView iv_coach_tag = (ImageView) holder.getView(R.id.iv_coach_tag);
                TextView tv_user = (TextView) holder.getView(R.id.tv_user);

                String avatar = item.getAvatar() == null ? "" : item.getAvatar();
                AppUtil.loadImageWithRadius(iv_user, UrlConstants.ossBaseUrl, avatar, true, R.mipmap.image_ava);

                // Only the first occurrence of the keyword is colored. For the nickname "abcde"
                // and the keyword "cd", keywordStart is 2 and keywordEnd is 4, so "cd" turns blue.
                // An empty nickname leaves tv_user without new text.
                if (!StringUtils2.isEmpty(item.getNickName())) {
                    if (item.getNickName().indexOf(keyword) != -1) {
                        int keywordStart = item.getNickName().indexOf(keyword);
                        int keywordEnd = keyword.length() + keywordStart;
                        Log.i(tag, "searchAdapter ---> convert() ---> 结果：content=" + item.getNickName() + " 关键词：keyword=" + keyword + " 关键词在结果的开始位置：keywordStart=" + keywordStart + " 关键词在结果的结束位置：keywordEnd=" + keywordEnd);

                        //设置textview_content内容
                        SpannableStringBuilder style = new SpannableStringBuilder(item.getNickName());
                        //设置满足规则的文字颜色
                        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_blue)), keywordStart, keywordEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                        // The span styles only the characters from keywordStart up to keywordEnd;
                        // the rest of the name keeps the default color.
                        holder.setText(R.id.tv_user, style);
                    } else {
                        holder.setText(R.id.tv_user, item.getNickName());
                    }
                }

                UserPrefs userPrefs = UserPrefs.getInstance(context);
                String countryAreaCode = userPrefs.getUserId();

                if (!StringUtils2.isEmpty(item.getAuthIcon())) {
                    iv_coach_tag.setVisibility(View.VISIBLE);
                    iv_coach_tag.setImageResource(AppUtil.getVipBadgeIcon(item.getAuthIcon(),2));
                } else {
                    iv_coach_tag.setVisibility(View.GONE);
                }

                //被关注人的id
                String followUserId = item.getFollowUserId();
                Log.i("000000userid:", "position======" + position);
                Log.i("000000userid:", "followUserId=" + followUserId);
                // Checked state is found the same way as in the follow list: a row is checked when
                // any selected entry has the same followUserId.
                ArrayList<MyFollowListModel.DataBean.ResultListBean> selectedData = (ArrayList<MyFollowListModel.DataBean.ResultListBean>) selectedAdapter.getData();
                Log.i("000000userid:", "selectedData=" + selectedData.size());

                boolean isRemoveItem = false;
                for (int i = 0; i < selectedData.size(); i++) {
                    Log.i("000000userid:", "selectedData=" + selectedData.get(i).getFollowUserId());
                    if (selectedData.get(i).getFollowUserId().equals(followUserId)) {
                        isRemoveItem = true;
                    }

                }

                // Reflects whether this search row's user is already in the selection.
                iv_check.setSelected(isRemoveItem);

                //修改线条显示
                holder.setVisibility(R.id.v_line, searchList.size() - 1 == position ? View.GONE : View.VISIBLE);

                // Picking or unpicking a search result updates the selection, then closes the
                // search overlay and returns to the main list.
                holder.setChildClickListener(R.id.rl_user_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (!AppUtil.shouldAcceptClick200()) {
                            return;
                        }
                        //判断选择人员
                        if (!iv_check.isSelected()) {
                            // The same cap of 500 picks applies here; hitting it shows the message
                            // and leaves the search open.
                            if (selectedAdapter.getData().size() >= 500) {
                                ToastUtils2.showSuccessDialog(getString(R.string.yx_most_invitees));
                                return;
                            }
                            selectedAdapter.addItem(item);
                        } else {
                            // The item is removed by identity, then a second pass removes any
                            // other entry with the same followUserId, such as the row's twin
                            // picked from the follow list.
                            selectedAdapter.removeItem(item);
                            String followUserId = item.getFollowUserId();
                            ArrayList<MyFollowListModel.DataBean.ResultListBean> selectedData = (ArrayList<MyFollowListModel.DataBean.ResultListBean>) selectedAdapter.getData();
                            Log.i("000000userid:", "selectedData=" + selectedData.size());
                            for (int i = 0; i < selectedData.size(); i++) {
                                Log.i("000000userid:", "selectedData=" + selectedData.get(i).getFollowUserId());
                                if (selectedData.get(i).getFollowUserId().equals(followUserId)) {
                                    // 删除该索引位置的item
                                    selectedAdapter.removeItemAt(i);

                                }
                            }
                        }

                        // The follow list is rebound after the change, so its check marks match
                        // the picks made from search before the overlay closes.
                        iv_check.setSelected(!iv_check.isSelected());
                        followAdapter.notifyDataSetChanged();

                        //确定选中人数数量
                        if (selectedAdapter.getData().size() > 0) {
                            // Confirm button state follows the selection size, as in the other two
                            // handlers.
                            confirmView.setEnabled(true);

                            confirmView.setTextColor(getResources().getColor(R.color.skin_color_blue));
                            ArrayList selectedData = (ArrayList) selectedAdapter.getData();
                            confirmView.setText("确定(" + selectedData.size() + ")");
                        } else {
                            confirmView.setEnabled(false);
                            confirmView.setTextColor(isNightMode ? getResources().getColor(R.color.text_light_color) : getResources().getColor(R.color.text_light_color_skin));
                            confirmView.setText("确定");
                        }

                        // Clearing isSearching sends later follow responses to the main list
                        // again. Setting the text to "" also fires afterTextChanged, which clears
                        // the results a second time.
                        isSearching = false;
                        KeyboardUtils.hideKeyboard(YunxinCustomCreateTeamChatActivity.this);
                        searchLayout.setVisibility(View.GONE);
                        searchEdit.setText("");
                        searchAdapter.clear();
                    }
                });

            }
        };
        searchRecyclerView.setAdapter(searchAdapter);
        // The mode defaults to 0 (create) when the caller passes no extra.
        enterTeamType = getIntent().getIntExtra("enter_team_type", 0);
        // The team id is used only in modes 1 and 2, to load the current members.
        String team_chat_id = getIntent().getStringExtra("team_chat_id");
        //0:创建群聊、1:添加群聊成员、2:移除群聊成员
        if (enterTeamType == 0) {
            // The title is chosen by mode; other values keep the layout's default title.
            titleView.setText(getString(R.string.yx_created_group_chat));
        } else if (enterTeamType == 1) {
            titleView.setText(getString(R.string.yx_add_members));
        } else if (enterTeamType == 2) {
            titleView.setText(getString(R.string.yx_remove_members));
        }

        // The current user's id is sent with every follow request except the first search request.
        currentUserId = UserPrefs.getInstance(MyApplication.getContext()).getUserId();

        // In mode 0 the first page, offset 0, is requested here. Modes 1 and 2 request it once the
        // team member load has answered, so their filters see the loaded members.
        followPresenter = new UserApiClient(this, this);
        if (enterTeamType == 0) {
            followPresenter.getMyFollow(followPage, currentUserId, "1", null);
        }

        // All three team requests go through this client; their answers come back to
        // onProtoResponse.
        createTeamPresenter = new ChatRequest(this, this);


        // Both refresh setups must come after the adapters exist, because their load-more handlers
        // read the adapters' sizes.
        setupFollowRefresh();
        setupSearchRefresh();

        // Only modes 1 and 2 need the member list, to hide current members (mode 1) or to show
        // only them (mode 2).
        if (enterTeamType != 0) {
            loadTeamMembers(team_chat_id);

            searchRefreshLayout.setEnableRefresh(false);//是否允许下拉
            searchRefreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * 初始化View、API及设置监听
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initViewListeners(View view) {
        super.initViewListeners(view);

        // This lookup goes through the passed view while the others use the activity; both search
        // the same inflated layout.
        followRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        noUserLayout = (LinearLayout) view.findViewById(R.id.ll_no_user);
        noUserText = (TextView) view.findViewById(R.id.ll_no_user_text);

        backView = (TextView) findViewById(R.id.tv_back);
        titleView = (TextView) findViewById(R.id.tv_title_name);
        confirmView = (TextView) findViewById(R.id.tv_confirm);

        backView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        // Confirm starts disabled. Only the adapters' click handlers enable it, once at least one
        // user is picked.
        confirmView.setEnabled(false);

        searchEdit = (EditText) findViewById(R.id.et_search);
        searchEdit.setOnClickListener(this);

        selectedRecyclerView = (MaxHeightRecyclerView) findViewById(R.id.recyclerView_selected_follow);
        GridLayoutManager gridLayoutManager;
        // Picked users are laid out 8 per row, and the MaxHeightRecyclerView keeps the grid from
        // growing without bound.
        gridLayoutManager = new GridLayoutManager(this, 8);
        selectedRecyclerView.setLayoutManager(gridLayoutManager);

        //页面背景适配
        isNightMode = UserPrefs.getInstance(this).isChangeSkin();
        selectedRecyclerView.setBackgroundColor(isNightMode ? getResources().getColor(R.color.color_theme_bg) : getResources().getColor(R.color.color_black_121212));
        confirmView.setTextColor(isNightMode ? getResources().getColor(R.color.text_light_color) : getResources().getColor(R.color.text_light_color_skin));

        // Nested scrolling is turned off so the list scrolls as part of its parent layout.
        followRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_follow);
        followRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        followRecyclerView.setNestedScrollingEnabled(false);

        // The search overlay has its own refresh layout, list and empty view. It stays hidden
        // until the search box is touched.
        searchLayout = (LinearLayout) findViewById(R.id.ll_search_follow);
        searchRefreshLayout = (SmartRefreshLayout) findViewById(R.id.search_refreshLayout);
        searchRecyclerView = (RecyclerView) findViewById(R.id.search_recyclerView_follow);
        searchNoUserLayout = (LinearLayout) findViewById(R.id.ll_search_no_user);
        searchRefreshLayout.setEnableRefresh(false);//是否允许下拉
        searchRefreshLayout.setEnableLoadMore(false);
        searchRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        searchRecyclerView.setNestedScrollingEnabled(false);

        // Every text change clears the results and, for non-blank text, sends a new request at
        // offset 0. Whitespace-only text counts as empty, so it just clears and shows the empty
        // list.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // This null check guards only the first clear; the notifyDataSetChanged call right
                // after it assumes the adapter exists.
                if (searchAdapter != null) {
                    searchAdapter.clear();
                }

                searchList.clear();
                searchAdapter.notifyDataSetChanged();

                if (s.toString().trim().length() > 0) {
                    searchRefreshLayout.setEnableLoadMore(true);
                    //关键词
                    keyword = searchEdit.getText().toString().trim();
                    Log.i("000keyword", "keyword=" + keyword);
                    searchPage = 0;
                    // The first search request passes null as the user id together with the
                    // keyword. The refresh and load-more search requests pass currentUserId
                    // instead.
                    followPresenter.getMyFollow(searchPage, null, "1", keyword);
                } else {
                    // For blank text the empty view is hidden and the empty list is shown again.
                    searchRefreshLayout.setEnableLoadMore(false);
                    searchRefreshLayout.setVisibility(View.VISIBLE);
                    searchNoUserLayout.setVisibility(View.GONE);

                    if (searchAdapter != null) {
                        searchAdapter.clear();
                    }
                    searchList.clear();
                    searchAdapter.notifyDataSetChanged();
                }
            }
        });
        // When the finger lifts, search mode starts: both offsets reset, the overlay shows and the
        // keyboard opens. Returning true for every event keeps the EditText's own touch handling
        // from running, so focus and the keyboard come only from this code.
        searchEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    isSearching = true;
                    searchLayout.setVisibility(View.VISIBLE);
                    followPage = 0;
                    searchPage = 0;
                    searchEdit.requestFocus();
                    AppUtil.showKeyboard(searchEdit);
                }

                return true;
            }
        });
        // Only onSingleTapUp returns true. This detector therefore reports an event as handled
        // only for the finger-up of a tap.
        GestureDetector detector = new GestureDetector(YunxinCustomCreateTeamChatActivity.this, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
        // Touching the search list always takes focus and hides the keyboard. While there are no
        // results, it also records the swipe.
        searchRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // This only happens while the search list is empty. A vertical move of more than
                // 50 px in either direction closes the overlay: for example, downY 400 and upY 320
                // gives 80, which counts as an upward swipe.
                if (searchAdapter.getData().size() == 0) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                            upX = event.getX();
                            upY = event.getY();
                            //比较手指按下与抬起的Y坐标判断滑动方向
                            if (downY - upY > 50) {
                                Log.i("dadadsadadsad", "向上滑");
                                isSearching = false;
                                KeyboardUtils.hideKeyboard(YunxinCustomCreateTeamChatActivity.this);
                                searchLayout.setVisibility(View.GONE);
                            } else if (upY - downY > 50) {
                                Log.i("dadadsadadsad", "向下滑");
                                isSearching = false;
                                KeyboardUtils.hideKeyboard(YunxinCustomCreateTeamChatActivity.this);
                                searchLayout.setVisibility(View.GONE);
                            }
                            break;
                        // The down position is stored here so the matching up event can measure
                        // the distance moved.
                        case MotionEvent.ACTION_DOWN:
                            downX = event.getX();
                            downY = event.getY();
                            break;
                    }
                }
                // Taking focus here moves it away from the search box, and the following call
                // hides the keyboard for the whole window.
                searchRecyclerView.setFocusableInTouchMode(true);
                searchRecyclerView.requestFocus();
                ((InputMethodManager)
                        getSystemService(YunxinCustomCreateTeamChatActivity.this.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(
                                getActivity().getWindow().getDecorView()
                                        .getWindowToken(), 0);
                // This returns true only for a single tap up. Every other event returns false, so
                // the RecyclerView's own touch handling still runs, for example for scrolling.
                boolean b = detector.onTouchEvent(event);
                return b;
            }
        });

    }

    @Override
    public void attachPopup(app.titlebar.TitleBar popup) {
        popup.setVisible(false);
    }

    /**
     * 控件点击监听
     */
    @Override
    public void onClick(View view) {
        // Only the back and confirm views use this listener.
        switch (view.getId()) {
            case R.id.tv_back://返回
                finish();
                break;
            case R.id.tv_confirm://确定
                // Confirm presses that come too close together are dropped, so one press cannot
                // send the account request twice.
                if (!AppUtil.shouldAcceptClick600()) {
                    return;
                }
                // In modes 0 and 1 the picked followUserIds are sent to createImAccounts;
                // confirmSelection runs only when onProtoResponse sees that request succeed. Mode
                // 2 goes straight to confirmSelection.
                if (enterTeamType == 0 || enterTeamType == 1) {

                    //转化为网易云信用户id
                    ArrayList<String> userIdList = new ArrayList<>();
                    ArrayList selectedData = (ArrayList) selectedAdapter.getData();
                    for (int i = 0; i < selectedData.size(); i++) {
                        userIdList.add(((MyFollowListModel.DataBean.ResultListBean) (selectedData.get(i))).getFollowUserId());
                    }

                    // The list has as many ids as there are picks and keeps the grid's order.
                    createTeamPresenter.createImAccounts(userIdList);
                } else {
                    //操作
                    confirmSelection();
                }
                break;
        }
    }


    /**
     * 根结枚举获取相应数据、标题和确定提交处理
     */
    public final void confirmSelection() {

        // Reads the selection again, so a pick changed after confirm was pressed is included.
        Log.i("000000enter_team_type:", "enter_team_type= " + enterTeamType);
        //根结枚举获取相应数据、标题和确定提交处理
        if (enterTeamType == 0) {
            //1、创建群聊
            ArrayList<String> userIdList = new ArrayList<>();
            // Ids and nicknames are collected in the same order. Only the names go to the create
            // route; the ids reach onTeamCreated through the callback.
            ArrayList<String> nameList = new ArrayList<>();
            ArrayList selectedData = (ArrayList) selectedAdapter.getData();
            for (int i = 0; i < selectedData.size(); i++) {
                userIdList.add(((MyFollowListModel.DataBean.ResultListBean) (selectedData.get(i))).getFollowUserId());
                nameList.add(((MyFollowListModel.DataBean.ResultListBean) (selectedData.get(i))).getNickName());
            }
            Log.i("000000userid:", "userIdList=" + userIdList.toString());
            Log.i("000000userid:", "nameList=" + nameList.toString());
            // The lambda keeps userIdList, so the invite and notify steps use the ids picked at
            // confirm time.
            XKitRouter.withKey("imkit://team/createAdvancedTeam.action")
                    .withParam("contact_select_friends_name", nameList)
                    .navigate(info -> onTeamCreated(userIdList, info));
        } else if (enterTeamType == 1) {
            //2、添加群聊成员
            //转化为网易云信用户id
            ArrayList<String> userIdList = new ArrayList<>();
            // In mode 1 the ids go back under add_team_user together with the mode, and the screen
            // closes; this screen does not add anyone itself.
            ArrayList selectedData = (ArrayList) selectedAdapter.getData();
            for (int i = 0; i < selectedData.size(); i++) {
                userIdList.add(((MyFollowListModel.DataBean.ResultListBean) (selectedData.get(i))).getFollowUserId());
            }
            Intent intent = new Intent();
            intent.putExtra("add_team_user", userIdList);
            intent.putExtra("enter_team_type", 1);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (enterTeamType == 2) {
            //3、移除群聊成员
            //转化为网易云信用户id
            ArrayList<String> userIdList = new ArrayList<>();
            // Mode 2 returns the ids under remove_team_user in the same way, leaving the removal
            // to the caller.
            ArrayList selectedData = (ArrayList) selectedAdapter.getData();
            for (int i = 0; i < selectedData.size(); i++) {
                userIdList.add(((MyFollowListModel.DataBean.ResultListBean) (selectedData.get(i))).getFollowUserId());
            }

            Intent intent = new Intent();
            intent.putExtra("remove_team_user", userIdList);
            intent.putExtra("enter_team_type", 2);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 获取群成员集合
     */
    public void loadTeamMembers(String teamId) {
        // Runs asynchronously; each outcome then requests the first follow page, so the pages are
        // filtered against the loaded list.
        ALog.d("LIB_TAG, TAG", "requestTeamMembers:" + teamId);
        // A successful load replaces teamMembers. A failure or exception only logs before that
        // request, leaving teamMembers empty: mode 1 then keeps every followee and mode 2 keeps
        // none.
        TeamRepo.getMemberList(teamId, new FetchCallback<List<UserInfoWithTeam>>() {
            @Override
            public void onSuccess(@Nullable List<UserInfoWithTeam> param) {
                ALog.d("LIB_TAG, TAG", "requestTeamMembers,onSuccess:" + (param == null ? "null" : param.size()));
                teamMembers.clear();
                teamMembers.addAll(param);
                followPresenter.getMyFollow(followPage, currentUserId, "1", null);
            }

            @Override
            public void onFailed(int code) {
                ALog.d("LIB_TAG, TAG", "requestTeamMembers,onFailed:" + code);
                followPresenter.getMyFollow(followPage, currentUserId, "1", null);
            }

            @Override
            public void onException(@Nullable Throwable exception) {
                ALog.d("LIB_TAG, TAG", "requestTeamMembers,onException");
                followPresenter.getMyFollow(followPage, currentUserId, "1", null);
            }
        });
    }

    @Override
    public void onProtoResponse(String api, ResponseProto.responseMessage response) {
        // The base handling runs first. Then each api key is checked separately, so one response
        // can match only its own block.
        super.onProtoResponse(api, response);

        String decryptStr;
        //获取 【我的关注或粉丝】请求应答
        if (api.equals(UrlConstants.myFollowUrl)) {
            if (!isSearching) {
                Log.i(tag, "showResultView() Constant.URL_MY_FOLLOW_OR_FANS) “获取 【我的关注或粉丝】” 请求 已收到应答！true");
                // The DataBean built from the follow payload is the object used below. The whole
                // response is also turned into JSON and parsed into MyFollowListModel.
                decryptStr = JsonUtil.toJson(response.getMyFollowResponse());

                String responseStr = JsonUtil.toJson(response);

                MyFollowListModel myFollowListModel = JsonUtil.fromJson(responseStr, MyFollowListModel.class);
                MyFollowListModel.DataBean dataBean = JsonUtil.fromJson(decryptStr, MyFollowListModel.DataBean.class);

                // Only code "0" counts as success; any other code shows the "follow users to
                // invite" empty state.
                if (response.getCode().equals("0")) {
                    if (dataBean.getResultList() != null) {
                        if (dataBean.getResultList().size() > 0) {

                            noUserLayout.setVisibility(View.GONE);
                            followRefreshLayout.setVisibility(View.VISIBLE);

                            // A first page or refresh empties the list here only in mode 0. Modes
                            // 1 and 2 depend on the refresh handler's clear.
                            if (!followLoadingMore) {
                                //加载最新数据清空
                                if (enterTeamType == 0) {
                                    if (followList != null) {
                                        followList.clear();
                                    }
                                }
                                // A page shorter than 20 rows is taken as the last page.
                                if (dataBean.getResultList().size() < 20) {
                                    followRefreshLayout.setEnableLoadMore(false);//是否允许加载更多
                                } else {
                                    if (enterTeamType == 0) {
                                        followRefreshLayout.setEnableLoadMore(true);//是否允许加载更多
                                    } else {
                                        followRefreshLayout.setEnableLoadMore(false);//是否允许加载更多
                                    }
                                }
                                followRefreshLayout.finishRefresh();
                            } else {
                                followRefreshLayout.finishLoadMore();
                            }

                            // The adapter is emptied and given the whole accumulated list, so it
                            // mirrors followList rather than appending just the page. For example,
                            // a first page of 20 plus a load-more page of 15 gives followList 35
                            // rows, and the adapter is refilled with all 35.
                            if (followAdapter != null) {
                                followAdapter.clear();
                            }

                            // Mode 0 shows every followee returned.
                            if (enterTeamType == 0) {

                                followList.addAll(dataBean.getResultList());
                                followAdapter.addItems(followList);

                            } else if (enterTeamType == 1) {

                                Log.i("FollowList", "myFollowAdapter=" + followAdapter.getData().size());
                                Log.i("FollowList", "followList=" + followList.size());

                                Log.i("FollowList", "FollowList");
                                Log.i("FollowList", "FollowList=" + dataBean.getResultList().size());
                                Log.i("FollowList", "teamList=" + teamMembers.size());
                                // Mode 1 keeps followees who are not current members, matching
                                // followUserId against each member's account. For example, a page
                                // of A, B and C with B in the team keeps A and C.
                                for (int i = 0; i < dataBean.getResultList().size(); i++) {

                                    String followUserId = dataBean.getResultList().get(i).getFollowUserId();

                                    boolean isNotTeam = true;
                                    for (int j = 0; j < teamMembers.size(); j++) {
                                        if (followUserId.equals(teamMembers.get(j).getUserInfo().getAccount())) {

                                            isNotTeam = false;
                                        }
                                    }
                                    if (isNotTeam) {
                                        followList.add(dataBean.getResultList().get(i));
                                    }
                                }

                                Log.i("FollowList", "followList=" + followList.size());
                                Log.i("FollowList", "=================================");

                                followAdapter.addItems(followList);
                                // The offset grows by 20 however many rows were kept. A full page
                                // at once requests the next one, so mode 1 keeps paging until a
                                // short page arrives, with no pull from the user.
                                followPage = followPage + 20;
                                Log.i("FollowList", "page=" + followPage);
                                // The same short-page check as above decides whether the next page
                                // is requested.
                                if (dataBean.getResultList().size() < 20) {
                                    followRefreshLayout.setEnableLoadMore(false);//是否允许加载更多
                                } else {
                                    if (enterTeamType == 0) {
                                        followRefreshLayout.setEnableLoadMore(true);//是否允许加载更多
                                    } else {
                                        followRefreshLayout.setEnableLoadMore(false);//是否允许加载更多
                                    }
                                    followPresenter.getMyFollow(followPage, currentUserId, "1", null);

                                    followRefreshLayout.finishLoadMore(2000);
                                }
                            } else {

                                // In mode 2 the flag becomes true when the followee is a member,
                                // so only current team members are kept for removal.
                                for (int i = 0; i < dataBean.getResultList().size(); i++) {
                                    String followUserId = dataBean.getResultList().get(i).getFollowUserId();

                                    boolean isNotTeam = false;
                                    for (int j = 0; j < teamMembers.size(); j++) {
                                        if (followUserId.equals(teamMembers.get(j).getUserInfo().getAccount())) {

                                            isNotTeam = true;
                                        }
                                    }
                                    if (isNotTeam) {
                                        followList.add(dataBean.getResultList().get(i));
                                    }
                                }
                                followAdapter.addItems(followList);
                                Log.i("FollowList", "followList=" + followList);

                                // The same automatic paging as in mode 1: the offset grows by 20
                                // and a full page triggers the next request.
                                followPage = followPage + 20;
                                Log.i("FollowList", "page=" + followPage);
                                if (dataBean.getResultList().size() < 20) {
                                    followRefreshLayout.setEnableLoadMore(false);//是否允许加载更多
                                } else {
                                    if (enterTeamType == 0) {
                                        followRefreshLayout.setEnableLoadMore(true);//是否允许加载更多
                                    } else {
                                        followRefreshLayout.setEnableLoadMore(false);//是否允许加载更多
                                    }
                                    followPresenter.getMyFollow(followPage, currentUserId, "1", null);
                                    followRefreshLayout.finishLoadMore(2000);
                                }
                                // This is checked after each page. If no member has been kept yet,
                                // the "no users" text is shown; a later non-empty page shows the
                                // list again.
                                if (followList.isEmpty()) {
                                    followRefreshLayout.setVisibility(View.GONE);
                                    noUserLayout.setVisibility(View.VISIBLE);
                                    noUserText.setText(getString(R.string.yx_no_user_group_chat));
                                }
                            }

                        } else {
                            //表示数据为空
                            if (followLoadingMore || followPage > 0) {
                                // An empty page during load-more, or after an automatic next-page
                                // request, only ends the loading and leaves the rows already shown.
                                followRefreshLayout.finishLoadMore();
                                followRefreshLayout.setEnableLoadMore(false);//是否允许加载更多
                            } else {
                                // An empty first page means there are no followees, so the invite
                                // hint replaces the list.
                                followRefreshLayout.setVisibility(View.GONE);
                                noUserLayout.setVisibility(View.VISIBLE);
                                noUserText.setText(getString(R.string.yx_follow_user_invite_group_chat));
                            }
                        }
                    } else {
                        // A null result list is treated like an empty first page.
                        followRefreshLayout.setVisibility(View.GONE);
                        noUserLayout.setVisibility(View.VISIBLE);
                        noUserText.setText(getString(R.string.yx_follow_user_invite_group_chat));
                    }

                    String fansTips = dataBean.getFansTips();
                    StringUtils2.isEmpty(fansTips);
                } else {
                    // A non-zero code hides the list and shows the same invite hint.
                    followRefreshLayout.setVisibility(View.GONE);
                    noUserLayout.setVisibility(View.VISIBLE);
                    noUserText.setText(getString(R.string.yx_follow_user_invite_group_chat));
                }
                // Whatever the response, modes 1 and 2 end with these settings, because paging
                // there is driven by the automatic requests above.
                if (enterTeamType != 0) {

                    followRefreshLayout.setEnableRefresh(false);//是否允许下拉
                    followRefreshLayout.setEnableLoadMore(false);//是否允许加载更多
                }
            } else {
                // Search results follow the same steps as the follow branch, but fill searchList,
                // searchAdapter and the search empty view.
                Log.i(tag, "showResultView() Constant.URL_MY_FOLLOW_OR_FANS) “获取 【我的关注或粉丝】” 请求 已收到应答！false");
                decryptStr = JsonUtil.toJson(response.getMyFollowResponse());

                String responseStr = JsonUtil.toJson(response);

                MyFollowListModel myFollowListModel = JsonUtil.fromJson(responseStr, MyFollowListModel.class);
                MyFollowListModel.DataBean dataBean = JsonUtil.fromJson(decryptStr, MyFollowListModel.DataBean.class);

                if (response.getCode().equals("0")) {
                    if (dataBean.getResultList() != null) {
                        if (dataBean.getResultList().size() > 0) {

                            searchNoUserLayout.setVisibility(View.GONE);
                            searchRefreshLayout.setVisibility(View.VISIBLE);

                            // A first search page clears searchList only in mode 0, as in the
                            // follow branch.
                            if (!searchLoadingMore) {
                                //加载最新数据清空
                                if (enterTeamType == 0) {
                                    if (searchList != null) {
                                        searchList.clear();
                                    }
                                }
                                if (dataBean.getResultList().size() < 20) {
                                    searchRefreshLayout.setEnableLoadMore(false);//是否允许加载更多
                                } else {
                                    if (enterTeamType == 0) {
                                        searchRefreshLayout.setEnableLoadMore(true);//是否允许加载更多
                                    } else {
                                        searchRefreshLayout.setEnableLoadMore(false);//是否允许加载更多
                                    }
                                }
                                searchRefreshLayout.finishRefresh();
                            } else {
                                searchRefreshLayout.finishLoadMore();
                            }

                            // The adapter is refilled from the whole searchList, so it always
                            // shows every match gathered so far.
                            if (searchAdapter != null) {
                                searchAdapter.clear();
                            }

                            // Mode 0 shows every match.
                            if (enterTeamType == 0) {

                                searchList.addAll(dataBean.getResultList());
                                searchAdapter.addItems(searchList);

                            } else if (enterTeamType == 1) {

                                // Mode 1 drops matches who are already team members.
                                for (int i = 0; i < dataBean.getResultList().size(); i++) {

                                    String followUserId = dataBean.getResultList().get(i).getFollowUserId();

                                    boolean isNotTeam = true;
                                    for (int j = 0; j < teamMembers.size(); j++) {
                                        if (followUserId.equals(teamMembers.get(j).getUserInfo().getAccount())) {

                                            isNotTeam = false;
                                        }
                                    }
                                    if (isNotTeam) {
                                        searchList.add(dataBean.getResultList().get(i));
                                    }
                                }

                                Log.i("FollowList", "followList=" + searchList.size());
                                Log.i("FollowList", "=================================");

                                searchAdapter.addItems(searchList);
                                // The offset grows by 20 per page, and a full page requests the
                                // next page with currentUserId and the same keyword.
                                searchPage = searchPage + 20;
                                Log.i("FollowList", "page=" + searchPage);
                                if (dataBean.getResultList().size() < 20) {
                                    searchRefreshLayout.setEnableLoadMore(false);//是否允许加载更多
                                } else {
                                    if (enterTeamType == 0) {
                                        searchRefreshLayout.setEnableLoadMore(true);//是否允许加载更多
                                    } else {
                                        searchRefreshLayout.setEnableLoadMore(false);//是否允许加载更多
                                    }
                                    followPresenter.getMyFollow(searchPage, currentUserId, "1", keyword);

                                    searchRefreshLayout.finishLoadMore(2000);
                                }
                            } else {

                                // Mode 2 adds a match once for every member entry whose account
                                // equals its followUserId.
                                for (int i = 0; i < dataBean.getResultList().size(); i++) {
                                    String followUserId = dataBean.getResultList().get(i).getFollowUserId();

                                    for (int j = 0; j < teamMembers.size(); j++) {
                                        if (followUserId.equals(teamMembers.get(j).getUserInfo().getAccount())) {
                                            searchList.add(dataBean.getResultList().get(i));
                                        }
                                    }
                                }
                                searchAdapter.addItems(searchList);

                                // A full page triggers the next search request at the new offset,
                                // as in mode 1.
                                searchPage = searchPage + 20;
                                Log.i("FollowList", "page=" + searchPage);
                                if (dataBean.getResultList().size() < 20) {
                                    searchRefreshLayout.setEnableLoadMore(false);//是否允许加载更多
                                } else {
                                    if (enterTeamType == 0) {
                                        searchRefreshLayout.setEnableLoadMore(true);//是否允许加载更多
                                    } else {
                                        searchRefreshLayout.setEnableLoadMore(false);//是否允许加载更多
                                    }
                                    followPresenter.getMyFollow(searchPage, currentUserId, "1", keyword);
                                    searchRefreshLayout.finishLoadMore(2000);
                                }
                            }

                        } else {
                            //表示数据为空
                            if (searchLoadingMore) {
                                searchRefreshLayout.finishLoadMore();
                                searchRefreshLayout.setEnableLoadMore(false);//是否允许加载更多
                            } else {
                                // An empty first search page shows the search empty view.
                                searchRefreshLayout.setVisibility((View.GONE));
                                searchNoUserLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // A null list or a non-zero code (below) also shows the search empty view.
                        searchRefreshLayout.setVisibility((View.GONE));
                        searchNoUserLayout.setVisibility(View.VISIBLE);
                    }

                    String fansTips = dataBean.getFansTips();
                    StringUtils2.isEmpty(fansTips);
                } else {
                    searchRefreshLayout.setVisibility(View.GONE);
                    searchNoUserLayout.setVisibility(View.VISIBLE);
                }
                // In modes 1 and 2 the search layout gets the same settings as the follow layout
                // after every search response.
                if (enterTeamType != 0) {

                    searchRefreshLayout.setEnableRefresh(false);//是否允许下拉
                    searchRefreshLayout.setEnableLoadMore(false);//是否允许加载更多
                }
            }
        }

        //邀请对象匹配网易云信用户
        if (api.equals(UrlConstants.createImAccountUrl)) {
            Log.i("999999999", "创建网易云信账户成功");

            NetworkResult resultBean = JsonUtil.fromJson(JsonUtil.toJson(response), NetworkResult.class);
            if (resultBean.isSuccess()) {
                confirmSelection();
            } else {
                ToastUtils2.showDialogMessage("" + resultBean.getMsg());
            }
        }

        //更新群聊信息
        if (api.equals(UrlConstants.teamInfoUrl)) {
            NetworkResult resultBean = JsonUtil.fromJson(JsonUtil.toJson(response), NetworkResult.class);
            if (resultBean.isSuccess()) {
                Log.i("999999999", "更新网易云信群聊信息成功");
            } else {
                ToastUtils2.showDialogMessage("" + resultBean.getMsg());
            }
        }
        //邀请对象通知
        if (api.equals(UrlConstants.teamCreateNotifyUrl)) {
            NetworkResult resultBean = JsonUtil.fromJson(JsonUtil.toJson(response), NetworkResult.class);

            if (resultBean.isSuccess()) {
                Log.i("999999999", "消息通知各大被邀请对象成功");
            }
        }
    }

    /**
     * 设置SmartRefresh关注人下拉刷新和上拉加载更多
     */
    public final void setupFollowRefresh() {
        // Binds the pull and load-more handlers for the follow list.
        followRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader refreshHeader, boolean b, float v, int i, int i1, int i2) {

            }

            // A refresh resets to offset 0 and clears followList before asking again. In modes 1
            // and 2 this is the only place the list is emptied.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新
                followLoadingMore = false;
                //加载第一页数据
                followPage = 0;
                followList.clear();
                followPresenter.getMyFollow(followPage, currentUserId, "1", null);
                refreshLayout.finishRefresh(2000);
            }

            // Load-more uses the adapter's row count as the offset: with 35 rows shown, the
            // request starts at 35.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                //上拉加载更多
                followLoadingMore = true;
                followPage = followAdapter.getData().size();
                followPresenter.getMyFollow(followPage, currentUserId, "1", null);
                refreshLayout.finishLoadMore(2000);
            }
        });
    }

    /**
     * 设置SmartRefresh搜索结果下拉刷新和上拉加载更多
     */
    public final void setupSearchRefresh() {
        // Binds the same two handlers for the search list; both send the current keyword with
        // currentUserId.
        searchRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader refreshHeader, boolean b, float v, int i, int i1, int i2) {

            }

            // A search refresh clears searchList and asks for offset 0 with the current keyword.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新
                searchLoadingMore = false;
                //加载第一页数据
                searchPage = 0;
                searchList.clear();
                followPresenter.getMyFollow(searchPage, currentUserId, "1", keyword);
                refreshLayout.finishRefresh(2000);
            }

            // Search load-more also uses the number of result rows already shown as the offset.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                //上拉加载更多
                searchLoadingMore = true;
                searchPage = searchAdapter.getData().size();
                followPresenter.getMyFollow(searchPage, currentUserId, "1", keyword);
                refreshLayout.finishLoadMore(2000);
            }
        });
    }
}
