/*
 * Searches the signed-in user's follow and fan records and their cached group list as the user
 * types, and shows at most three hits per section with the keyword coloured. The group list is
 * fetched once from the NIM TeamService during setup and filtered locally by searchTeams. Follow
 * records come from a server request whose reply arrives in onProtoResponse. The text watcher
 * clears both sections, stores keyword, runs the local group filter and only then sends the
 * request, so teamEmpty is already set when the reply decides whether to show the no-result
 * layout. Both adapters read keyword while binding rows.
 */
package com.privoro.seaeyes.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.UserApiClient;
import app.config.UrlConstants;
import app.util.JsonUtil;
import app.util.StringUtils2;
import app.titlebar.TitleBar;

import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerViewHolder;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.model.MyFollowListModel;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.UserPrefs;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.yunxin.kit.corekit.route.XKitRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 网易云通信-搜索Activity
 */
public class YunxinChatAddressBookSearchActivity extends AppActivity implements View.OnClickListener {

    /**
     * Query box; every edit starts a fresh search through the TextWatcher attached in
     * initViewListeners.
     */
    public EditText searchInput;

    // 我的关注或粉丝
    public LinearLayout followLayout;
    public RecyclerView followRecycler;
    public QuickRecyclerAdapter<MyFollowListModel.DataBean.ResultListBean> followAdapter;
    /**
     * Backing list for followAdapter, refilled from each successful server reply; when it holds
     * more than three records, only its first three are handed to the adapter.
     */
    public ArrayList<MyFollowListModel.DataBean.ResultListBean> followList = new ArrayList<>();
    public RelativeLayout moreFollowLayout;
    /**
     * Set to true when a follow reply comes back with a null or empty record list.
     */
    public boolean followEmpty = false;


    // 我的群组
    public LinearLayout teamLayout;
    public RecyclerView teamRecycler;
    public QuickRecyclerAdapter<Team> teamAdapter;
    /**
     * Full group list from the last successful queryTeamList callback; it stays empty until that
     * callback runs, and searches typed before then find no groups.
     */
    public List<Team> teams = new ArrayList<>();
    /**
     * Groups whose name contains the current keyword; clearSearchResults empties it before each
     * search so matches from earlier keywords do not pile up.
     */
    public List<Team> searchedTeams = new ArrayList<>(); // 当前用户根据关键词查询的自己的群组
    public RelativeLayout moreTeamLayout;
    /**
     * Set by searchTeams when no group matches; onProtoResponse reads it so the no-result layout
     * appears only when both sections are empty.
     */
    public boolean teamEmpty = false;

    // 无结果
    public LinearLayout noResultLayout;
    /**
     * Container for both result sections, always toggled opposite to noResultLayout.
     */
    public LinearLayout yesResultLayout;

    public UserApiClient searchPresenter;
    public ImageButton clearButton;
    /**
     * Trimmed text of the last non-blank search; both adapters read it while binding to find the
     * part to colour, and the two more links pass it on.
     */
    public String keyword;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_yunxin_chat_address_book_search;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        followAdapter = new MyFollowAdapter(this, YunxinChatAddressBookSearchActivity.this, followList, R.layout.item_chat_address_book_myfollow);
        followRecycler.setAdapter(followAdapter);

        // Group rows reuse the follow row layout; only avatar, name, divider and click are set,
        // and the badge view is left as the layout has it.
        teamAdapter = new QuickRecyclerAdapter<Team>(this, teams, R.layout.item_chat_address_book_myfollow) {
            @Override
            public void bindItem(QuickRecyclerViewHolder holder, Team team, int position) {
                ImageView headerImage = (ImageView) holder.getView(R.id.iv_user);
                ImageView identityTag = (ImageView) holder.getView(R.id.iv_coach_tag);
                TextView nameText = (TextView) holder.getView(R.id.tv_user);

                // A null icon is passed as an empty path, with R.mipmap.image_ava given to the
                // loader as the default image.
                String imageUrl = team.getIcon() == null? "": team.getIcon();
                AppUtil.loadImageWithRadius(headerImage, UrlConstants.ossBaseUrl, imageUrl, true, R.mipmap.image_ava);

                if (!StringUtils2.isEmpty(team.getName())) {
                    // Case-sensitive search, so only the first occurrence is coloured; example:
                    // name "Dive Team" with keyword "Team" gives start 5 and end 9.
                    int keywordStart = team.getName().indexOf(keyword);

                    if (keywordStart != -1) {
                        int keywordEnd = keywordStart + keyword.length();
                        Log.i(tag, "searchAdapter ---> convert() ---> 结果：content=" + team.getName() + " 关键词：keyword=" + keyword + " 关键词在结果的开始位置：keywordStart=" + keywordStart + " 关键词在结果的结束位置：keywordEnd=" + keywordEnd);

                        SpannableStringBuilder sb = new SpannableStringBuilder(team.getName());

                        // 字体颜色
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_blue));
                        // The span covers characters keywordStart up to but not including
                        // keywordEnd, so in the example above characters 5 to 8 turn blue.
                        sb.setSpan(foregroundColorSpan, keywordStart, keywordEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                        holder.setText(R.id.tv_user, sb);
                    } else {
                        // 只显示结果，不展示关键词在其中的位置
                        holder.setText(R.id.tv_user, team.getName());
                    }
                }

                // 用户自身
                String myAccountId = UserPrefs.getInstance(context).getUserId();

                // Hides the divider on the last row shown; with three rows shown that is
                // position 2.
                holder.setVisibility(R.id.v_line, getItemCount() - 1 == position ? View.GONE : View.VISIBLE);

                holder.setChildClickListener(R.id.rl_user_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 打开群聊页面
                        XKitRouter.withKey("imkit://chat/teamChat.page").withParam("chat_account_id", team.getId()).withContext(YunxinChatAddressBookSearchActivity.this).navigate();
                    }
                });
            }
        };
        teamRecycler.setAdapter(teamAdapter);
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);

        // The client created here sends the follow request, and its answer comes back through
        // onProtoResponse.
        searchPresenter = new UserApiClient(this, this);

        searchInput = findViewById(R.id.et_search);
        searchInput.setHint(getString(R.string.yx_search));

        AppUtil.showKeyboard(searchInput);

        findViewById(R.id.tv_cancle).setOnClickListener(this);
        clearButton = view.findViewById(R.id.ib_delete);
        clearButton.setOnClickListener(this);

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empties both sections first so each edit starts from a blank result, whether or
                // not the new text is blank.
                clearSearchResults();

                // The clear button follows the raw length, so whitespace-only text still shows it
                // even though such text runs no search below.
                if (editable.length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.INVISIBLE);
                }

                if (editable.toString().trim().length() > 0) {
                    // 执行当前用户自己的关注或粉丝记录的搜索功能
                    keyword = searchInput.getText().toString().trim();
                    Log.i("000keyword", "keyword=" + keyword);
                    // The group filter runs synchronously before the request is sent, so teamEmpty
                    // is up to date when the follow reply is handled.
                    searchTeams(keyword);
                    // The reply is matched in onProtoResponse by UrlConstants.myFollowUrl.
                    searchPresenter.getMyFollow(0, null, "1", keyword);
                } else {
                    // 为搜索结果页的视图以外的结果视图的初始化
                    yesResultLayout.setVisibility(View.VISIBLE);
                    noResultLayout.setVisibility(View.GONE);

                    clearSearchResults();
                }
            }
        });

        // ---------- 我的关注和粉丝
        followLayout = findViewById(R.id.ll_my_attention);
        followRecycler = findViewById(R.id.recyclerView_p2p);
        moreFollowLayout = findViewById(R.id.rl_my_attention_more);

        followRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        followRecycler.setNestedScrollingEnabled(false);

        // Both sections start hidden and are shown only when a search finds something.
        followLayout.setVisibility(View.GONE);

        moreFollowLayout.setOnClickListener(this);

        // ---------- 我的群组
        teamLayout = findViewById(R.id.ll_my_team);
        teamRecycler = findViewById(R.id.recyclerView_team);
        moreTeamLayout = findViewById(R.id.rl_my_team_more);

        teamRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        teamRecycler.setNestedScrollingEnabled(false);

        teamLayout.setVisibility(View.GONE);
        moreTeamLayout.setOnClickListener(this);

        // ---------- 无结果
        noResultLayout = findViewById(R.id.no_search_result);
        yesResultLayout = findViewById(R.id.yes_search_result);

        // Loaded once during setup; later searches filter whatever list this call has stored.
        loadTeamList();
    }

    /**
     * Asks the NIM TeamService for the user's groups and, on success, stores the returned list in
     * teams; failures and exceptions leave teams unchanged.
     */
    public final void loadTeamList() {
        NIMClient.getService(TeamService.class).queryTeamList().setCallback(new RequestCallback<List<Team>>() {
            @Override
            public void onSuccess(List<Team> param) {
                // 查询的自己群组列表
                Log.i("000queryTeamList:", param.toString());
                Log.i("000queryTeamList:", param.size() + "");
                for (int i = 0; i < param.size(); i++) {
                    Log.i("000queryTeamList:", param.get(i).getName()+"");
                }
                // From here on searchTeams filters this list.
                teams = param;
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }


    @Override
    public void onClick(View view) {
        // Cancel closes the screen, the clear button empties the query, and the two more links
        // open full result pages for the current keyword.
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();

                break;

            case R.id.ib_delete:
                // 清除搜索框内容
                searchInput.setText("");

                // 清除按钮隐藏
                clearButton.setVisibility(View.GONE);

                if (followAdapter != null) {
                    followAdapter.clear();
                }
                followAdapter.notifyDataSetChanged();
                break;

            case R.id.rl_my_attention_more:
                // 跳转到查看全部“我的关注”页面
                PageNavigator.openYunxinAddressBookSearchAttention(getActivity(), keyword);
                break;

            case R.id.rl_my_team_more:
                // 跳转到查看我群组的全部结果页面
                PageNavigator.openYunxinAddressBookSearchTeam(getActivity(), keyword);
                break;
        }
    }

    // 根据用户输入的关键字查询自己的群组，填充到滑动列表中
    public final void searchTeams(String keyword) {
        // Copies every cached team whose name contains keyword into searchedTeams and shows at
        // most three of them, recording in teamEmpty whether anything matched. It appends without
        // clearing, so searchedTeams must be emptied first, as the watcher does through
        // clearSearchResults.
        if (teams.size() > 0) {
            for(int i=0;i<teams.size();i++){
                // Case-sensitive substring match on the group name.
                if(teams.get(i).getName() != null && teams.get(i).getName().contains(keyword)){
                    searchedTeams.add(teams.get(i));
                }
            }

            if (searchedTeams.size() > 0) {
                teamEmpty = false;
                teamLayout.setVisibility(View.VISIBLE);

                // 结果数量超过3个时，才显示“更多”按钮
                if (searchedTeams.size() > 3) {
                    moreTeamLayout.setVisibility(View.VISIBLE);

                    // subList returns a view backed by searchedTeams covering indexes 0 to 2.
                    List<Team> subList = searchedTeams.subList(0, 3);
                    teamAdapter.addItems(subList);
                } else {
                    moreTeamLayout.setVisibility(View.GONE);
                    teamAdapter.addItems(searchedTeams);
                }
            } else {
                teamEmpty = true;
                teamLayout.setVisibility(View.GONE);
            }
        } else {
            // With no cached teams the section stays hidden as clearSearchResults left it.
            teamEmpty = true;
        }
    }

    /**
     * 请求结果处理
     *
     * @param requestCode  请求码
     * @param responseCode 响应消息
     */
    @Override
    public void onProtoResponse(String requestCode, ResponseProto.responseMessage responseCode) {
        // After the base class has handled the reply, only the follow-request reply is processed
        // here.
        super.onProtoResponse(requestCode, responseCode);

        // 获取 【我的关注或粉丝】 请求的回应
        if (requestCode.equals(UrlConstants.myFollowUrl)) {
            Log.i(tag, "showResultView() Constant.URL_MY_FOLLOW_OR_FANS) “获取 【我的关注或粉丝】” 请求 已收到应答！");

            // The follow part of the reply is written to JSON and read back as a DataBean, which
            // supplies the record list used below.
            String userId2 = JsonUtil.toJson(responseCode.getMyFollowResponse());
            MyFollowListModel myFollowModel = JsonUtil.fromJson(JsonUtil.toJson(responseCode), MyFollowListModel.class);
            MyFollowListModel.DataBean myFollowListModel = JsonUtil.fromJson(userId2, MyFollowListModel.DataBean.class);

            // Only code "0" counts as success; any other code leaves the screen as the watcher set
            // it.
            if (responseCode.getCode().equals("0")) {
                if (null != myFollowListModel.getResultList()) {
                    if (myFollowListModel.getResultList().size() > 0) {
                        // A non-empty list shows the result container even when no group matched.
                        yesResultLayout.setVisibility(View.VISIBLE);
                        noResultLayout.setVisibility(View.GONE);

                        // 显示我的关注列表
                        followLayout.setVisibility(View.VISIBLE);

                        if (null != followAdapter) {
                            followAdapter.clear();
                        }
                        // followList is reset before refilling so repeated replies do not
                        // accumulate.
                        followList.clear();
                        followList.addAll(myFollowListModel.getResultList());

                        // 结果数量超过3个时，才显示“更多”按钮
                        if (myFollowListModel.getResultList().size() > 3) {
                            moreFollowLayout.setVisibility(View.VISIBLE);

                            List<MyFollowListModel.DataBean.ResultListBean> subList = followList.subList(0, 3);
                            followAdapter.addItems(subList);
                        } else {
                            moreFollowLayout.setVisibility(View.GONE);
                            followAdapter.addItems(followList);
                        }
                    } else {
                        followEmpty = true;
                        followLayout.setVisibility(View.GONE);

                        if (null != followAdapter) {
                            followAdapter.clear();
                        }
                        followAdapter.notifyDataSetChanged();

                        Log.i("dsadadsadsa", teamEmpty + "");
                        // The no-result layout appears only when the group filter also found
                        // nothing; otherwise the group section stays on screen.
                        if (teamEmpty) {
                            yesResultLayout.setVisibility(View.GONE);
                            noResultLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    followEmpty = true;
                    followLayout.setVisibility(View.GONE);

                    if (null != followAdapter) {
                        followAdapter.clear();
                    }
                    followAdapter.notifyDataSetChanged();
                    Log.i("dsadadsadsa", teamEmpty + "");
                    if (teamEmpty) {
                        yesResultLayout.setVisibility(View.GONE);
                        noResultLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    // 清除搜索结果
    public final void clearSearchResults() {
        // “我的关注或粉丝”的查询结果
        followLayout.setVisibility(View.GONE);
        // Adapters and backing lists are emptied together so the next search starts from nothing;
        // the watcher calls this before every search.
        if (null != followAdapter) {
            followAdapter.clear();
        }
        followList.clear();
        followAdapter.notifyDataSetChanged();

        // “我的群组”的查询结果
        teamLayout.setVisibility(View.GONE);
        if (null != teamAdapter) {
            teamAdapter.clear();
        }
        // searchTeams only appends, so this reset keeps each search's group matches separate.
        searchedTeams.clear();
        teamAdapter.notifyDataSetChanged();
    }


    @Override
    public void attachPopup(TitleBar titleBar) {
        // Hides the title bar divider on this screen.
        titleBar.setVisible(false);
    }

    // 供“我的关注”适配器读取日志标签
    public static String tagOf(YunxinChatAddressBookSearchActivity activity) {
        // Gives MyFollowAdapter the activity's tag so its log lines carry the same label.
        return activity.tag;
    }
}
