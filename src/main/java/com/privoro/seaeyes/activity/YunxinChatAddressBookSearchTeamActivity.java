/*
 * Shows the user's instant-messaging teams filtered by a search keyword, with the matched part of
 * each name highlighted in blue, and opens a team chat when a row is tapped. initViewListeners
 * binds the views and the search box. onInitData then builds the adapter and asks the TeamService
 * for the teams. That request's callback stores them in teamList and runs the first search with
 * the keyword passed in the intent. Each later edit of the search box clears the shown results
 * and, if the trimmed text is non-empty, reruns searchTeam with it. The keyword field is shared by
 * the search and the row binder, which uses it to place the highlight.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.config.UrlConstants;
import app.titlebar.TitleBar;
import app.util.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class YunxinChatAddressBookSearchTeamActivity extends AppActivity implements View.OnClickListener {
    /**
     * Taken from the launching intent's "keyword" extra and used for the first search once the
     * team list arrives.
     */
    public String initialKeyword;
    /**
     * Current trimmed search term; bindItem reads it to locate the highlight range, so it must be
     * set before rows are bound.
     */
    public String keyword;
    public QuickRecyclerAdapter mAdapter;
    public ImageButton mDeleteBtn;
    public LinearLayout mNoUserLayout;
    public EditText mSearchEditText;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * Replaced wholesale in onSuccess; until the query returns it is empty, so searchTeam finds
     * nothing and shows the empty-state view.
     */
    public List<Team> teamList = new ArrayList();
    /**
     * Matches of the latest search; searchTeam only appends, so afterTextChanged clears it before
     * each new search.
     */
    public List<Team> searchResults = new ArrayList();

    @Override
    public Object getContentLayout() {
        return R.layout.activity_yunxin_chat_address_book_search_team;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        // Uses recyclerView, which initViewListeners must already have looked up.
        this.mAdapter = new QuickRecyclerAdapter<Team>(this, this.teamList, R.layout.item_chat_address_book_myfollow) {
            @Override
            public void bindItem(QuickRecyclerViewHolder holder, final Team data, final int position) {
                ImageView headImg = (ImageView) holder.getView(R.id.iv_user);
                ImageView ivCouchTag = (ImageView) holder.getView(R.id.iv_coach_tag);
                TextView nameText = (TextView) holder.getView(R.id.tv_user);
                String iconPath = data.getIcon() == null ? "" : data.getIcon();
                AppUtil.loadImageWithRadius(headImg, UrlConstants.ossBaseUrl, iconPath, true, R.mipmap.image_ava);
                if (!StringUtils2.isEmpty(data.getName())) {
                    // indexOf is case-sensitive like contains() in searchTeam, and only the first
                    // occurrence is highlighted. Example: keyword "dive" in "Night dive club"
                    // gives start 6 and end 10, so characters 6 to 9 are coloured.
                    int keywordStart = data.getName().indexOf(YunxinChatAddressBookSearchTeamActivity.this.keyword);
                    if (keywordStart != -1) {
                        int keywordEnd = keywordStart + YunxinChatAddressBookSearchTeamActivity.this.keyword.length();
                        Log.i(YunxinChatAddressBookSearchTeamActivity.this.tag, "searchAdapter ---> convert() ---> 结果：content=" + data.getName() + " 关键词：keyword=" + YunxinChatAddressBookSearchTeamActivity.this.keyword + " 关键词在结果的开始位置：keywordStart=" + keywordStart + " 关键词在结果的结束位置：keywordEnd=" + keywordEnd);
                        // Highlight the matched keyword inside the team name
                        SpannableStringBuilder style = new SpannableStringBuilder(data.getName());
                        style.setSpan(new ForegroundColorSpan(YunxinChatAddressBookSearchTeamActivity.this.getResources().getColor(R.color.color_blue)), keywordStart, keywordEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        holder.setText(R.id.tv_user, style);
                    } else {
                        holder.setText(R.id.tv_user, data.getName());
                    }
                }
                UserPrefs.getInstance(this.context).getUserId();
                // Hides the divider on the row whose position is the last index of searchResults.
                holder.setVisibility(R.id.v_line, YunxinChatAddressBookSearchTeamActivity.this.searchResults.size() - 1 == position ? View.GONE : View.VISIBLE);
                holder.setChildClickListener(R.id.rl_user_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the team chat page, passing the team id as the chat account id.
                        XKitRouter.withKey("imkit://chat/teamChat.page").withParam("chat_account_id", data.getId()).withContext(YunxinChatAddressBookSearchTeamActivity.this).navigate();
                    }
                });
            }
        };
        this.recyclerView.setAdapter(this.mAdapter);
        // The first search runs only from this query's success callback; on failure or exception
        // the list stays empty.
        queryTeamList();
    }

    @Override
    public void initViewListeners(View rootView) {
        super.initViewListeners(rootView);
        this.initialKeyword = getIntent().getStringExtra("keyword");
        Log.i("000000keyword:", "keyword=" + this.initialKeyword);
        this.keyword = this.initialKeyword;
        this.mSearchEditText = (EditText) findViewById(R.id.et_search);
        this.mSearchEditText.setHint(getString(R.string.yx_search));
        // The text is set before the watcher is attached, so this does not fire afterTextChanged;
        // the initial search waits for queryTeamList2 instead.
        this.mSearchEditText.setText(this.initialKeyword);
        findViewById(R.id.tv_cancle).setOnClickListener(this);
        this.mDeleteBtn = (ImageButton) rootView.findViewById(R.id.ib_delete);
        this.mDeleteBtn.setOnClickListener(this);
        // The delete button is shown only when the initial keyword is non-empty.
        this.mDeleteBtn.setVisibility(this.initialKeyword.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        this.mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (YunxinChatAddressBookSearchTeamActivity.this.mAdapter != null) {
                    YunxinChatAddressBookSearchTeamActivity.this.mAdapter.clear();
                }
                YunxinChatAddressBookSearchTeamActivity.this.searchResults.clear();
                YunxinChatAddressBookSearchTeamActivity.this.mAdapter.notifyDataSetChanged();
                YunxinChatAddressBookSearchTeamActivity.this.mDeleteBtn.setVisibility(editable.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                // Whitespace-only text counts as empty and takes the reset branch below, though
                // the delete button above stays visible because it checks the untrimmed length.
                if (editable.toString().trim().length() > 0) {
                    YunxinChatAddressBookSearchTeamActivity.this.keyword = YunxinChatAddressBookSearchTeamActivity.this.mSearchEditText.getText().toString().trim();
                    Log.i("000keyword", "keyword=" + YunxinChatAddressBookSearchTeamActivity.this.keyword);
                    YunxinChatAddressBookSearchTeamActivity.this.searchTeam(YunxinChatAddressBookSearchTeamActivity.this.keyword);
                    return;
                }
                // Reset for an empty box: the list area is shown, the empty-state view is hidden
                // and no results remain.
                YunxinChatAddressBookSearchTeamActivity.this.refreshLayout.setVisibility(View.VISIBLE);
                YunxinChatAddressBookSearchTeamActivity.this.mNoUserLayout.setVisibility(View.GONE);
                if (YunxinChatAddressBookSearchTeamActivity.this.mAdapter != null) {
                    YunxinChatAddressBookSearchTeamActivity.this.mAdapter.clear();
                }
                YunxinChatAddressBookSearchTeamActivity.this.searchResults.clear();
                YunxinChatAddressBookSearchTeamActivity.this.mAdapter.notifyDataSetChanged();
            }
        });
        // These views are looked up after the watcher is added, which works because the watcher
        // only reads them on later text changes.
        this.refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        this.mNoUserLayout = (LinearLayout) rootView.findViewById(R.id.ll_no_user);
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView_team);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancle) {
            finish();
        } else if (id != R.id.ib_delete) {
        } else {
            // Clearing the text fires afterTextChanged with empty text, which clears the results;
            // the button is then hidden here.
            this.mSearchEditText.setText("");
            this.mDeleteBtn.setVisibility(View.GONE);
        }
    }

    public final void queryTeamList() {
        NIMClient.getService(TeamService.class).queryTeamList().setCallback(new RequestCallback<List<Team>>() {
            @Override
            public void onSuccess(List<Team> teams) {
                Log.i("000queryTeamList:", teams.toString());
                Log.i("000queryTeamList:", teams.size() + "");
                for (int i = 0; i < teams.size(); i++) {
                    Log.i("000queryTeamList:", teams.get(i).getName() + "");
                }
                // The list is replaced by the service's list rather than copied into the existing
                // one.
                YunxinChatAddressBookSearchTeamActivity.this.teamList = teams;
                String current = YunxinChatAddressBookSearchTeamActivity.this.mSearchEditText.getText().toString();
                YunxinChatAddressBookSearchTeamActivity.this.mAdapter.clear();
                YunxinChatAddressBookSearchTeamActivity.this.searchResults.clear();
                YunxinChatAddressBookSearchTeamActivity.this.mAdapter.notifyDataSetChanged();
                // Searches with the intent's keyword while the box still holds it, else with the
                // current search term; an empty keyword matches every team because contains("")
                // is true.
                if (current.equals(YunxinChatAddressBookSearchTeamActivity.this.initialKeyword)) {
                    YunxinChatAddressBookSearchTeamActivity.this.searchTeam(YunxinChatAddressBookSearchTeamActivity.this.initialKeyword);
                } else if (current.trim().length() > 0) {
                    YunxinChatAddressBookSearchTeamActivity.this.searchTeam(YunxinChatAddressBookSearchTeamActivity.this.keyword);
                }
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable throwable) {
            }
        });
    }

    /**
     * Appends every team whose name contains the keyword to searchResults, then hands them to the
     * adapter. Callers must clear searchResults and the adapter first, or earlier matches repeat.
     * The empty-state view is shown when nothing matches or teamList is empty.
     */
    public final void searchTeam(String keyword) {
        Log.i("000queryTeamList:", "searchTeam");
        if (this.teamList.size() > 0) {
            for (int i = 0; i < this.teamList.size(); i++) {
                if (this.teamList.get(i).getName() != null && this.teamList.get(i).getName().contains(keyword)) {
                    this.searchResults.add(this.teamList.get(i));
                }
            }
            if (this.searchResults.size() > 0) {
                this.mNoUserLayout.setVisibility(View.GONE);
                this.mAdapter.addItems(this.searchResults);
                return;
            }
            this.mNoUserLayout.setVisibility(View.VISIBLE);
            return;
        }
        this.mNoUserLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        // The title bar is hidden because the page uses its own search bar with a cancel button.
        titleBar.setVisible(false);
    }
}
