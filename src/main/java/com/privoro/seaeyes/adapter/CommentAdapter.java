/*
 * Binds top-level comments into a RecyclerView row layout and builds a nested reply list inside
 * each row. Each row shows the avatar, nickname, relative time, a coach badge, and either the
 * comment text or a placeholder once status is "0". Replies are flattened from a tree and sorted
 * by creation time. The number of replies shown is kept per comment in its showCount: 0 means
 * fresh, the "more" link raises it and the "hide" link resets it. Row and reply clicks are passed
 * to the OnCommentActionListener given through setListener, and a reply click first checks login
 * and the phone binding.
 */
package com.privoro.seaeyes.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerViewHolder;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.BindPhoneNumberActivity;
import com.privoro.seaeyes.activity.PersonalHomePageActivity;
import com.privoro.seaeyes.model.CommentDetailsModel;
import com.privoro.seaeyes.model.CommentModel;
import com.privoro.seaeyes.utils.AppUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.config.ApiUrls;
import com.privoro.seaeyes.utils.UserPrefs;
import com.privoro.seaeyes.utils.PageNavigator;
import app.util.StringUtils2;

public class CommentAdapter extends QuickRecyclerAdapter<CommentModel> {
    /**
     * Receives row and reply clicks; when it is null, those clicks do nothing after their own
     * checks.
     */
    public OnCommentActionListener listener;
    public Activity activity;
    /**
     * Per adapter position, true once every reply of that row is shown; it is indexed by the
     * position passed to bindItem.
     */
    public List<Boolean> expandFlag = new ArrayList<>();

    public CommentAdapter(Activity context, List<CommentModel> datas) {
        super(context, datas, R.layout.item_topic_details_rv_comment);
        this.activity = context;
    }

    /**
     * Appends count false entries; bindItem calls this before expandFlag.get(position), so that
     * position exists in the list.
     */
    private void initExpandFlag(int count) {
        int index = 0;
        while (index < count) {
            expandFlag.add(false);
            index++;
        }
    }

    /**
     * Returns how many more replies one "more" click reveals. Up to 12 replies, it reveals all but
     * the first two. Above that, it takes what is still hidden, treating oldNum 0 as 2, and caps
     * it at 10. With 25 replies, oldNum 2 leaves 23 hidden and gives 10, while oldNum 22 leaves 3
     * and gives 3.
     */
    private int computeShowCount(int count, int oldNum) {
        int restNum;
        if (count <= 12) {
            restNum = count - 2;
        } else {
            if (oldNum == 0)
                restNum = count - 2;
            else
                restNum = count - oldNum;
            int counter = restNum / 10;
            if (counter < 1) {
                restNum = restNum % 10;
            } else {
                restNum = 10;
            }
        }
        return restNum;
    }

    /**
     * Counts the hidden replies for the "more" label without the cap of 10; 25 replies with
     * showCount 12 gives 13.
     */
    private int computeMoreCount(int count, int oldNum) {
        int restNum;
        if (count <= 12) {
            restNum = count - 2;
        } else {
            if (oldNum == 0)
                restNum = count - 2;
            else
                restNum = count - oldNum;
        }
        return restNum;
    }

    @Override
    public void bindItem(final QuickRecyclerViewHolder helper, final CommentModel item, final int position) {
        ImageView ivUser = helper.getView(R.id.iv_user);
        ImageView ivCoachTag = helper.getView(R.id.iv_coach_tag);
        // 最后一个item在回复底部设置高度，来挤出高度
        helper.setVisibility(R.id.v_space, position + 1 == getItemCount() ? View.VISIBLE : View.GONE);
        // 【没有更多评论】在最后一个item上面显示，只有评论大于10条时才显示
        helper.setVisibility(R.id.rl_no_more, getItemCount() > 10 && position + 1 == getItemCount() ? View.VISIBLE : View.GONE);

        // Loads the avatar path relative to the CDN base URL.
        AppUtil.loadImage(ivUser, ApiUrls.cdnBaseUrl, item.getAvatar(), true);
        // 二级回复
        helper.setVisibility(R.id.rl_child_comment, item.getNextNodes().size() > 0 ? View.VISIBLE : View.GONE);
        // 昵称
        helper.setText(R.id.tv_nickname, item.getNickName());
        // 评论内容
        helper.setTextColor(R.id.tv_commentContent, activity.getResources().getColor(item.getStatus().equals("0") ? R.color.white_alpha_20 : R.color.white_alpha_80));
        // Status "0" marks a deleted comment, so a string resource replaces its text and the color
        // above dims it.
        helper.setText(R.id.tv_commentContent, item.getStatus().equals("0") ? activity.getResources().getString(R.string.S0076) : item.getComment());
        // 时间
        helper.setText(R.id.tv_commentTime, item.getCreatedTime() != null ? AppUtil.formatRelativeDate(item.getCreatedTime().getTime()) : "");

        // The badge shows only when authIcon is exactly "coach"; the empty check comes first so
        // equals is never called on a null value.
        if (!StringUtils2.isEmpty((Object) item.getAuthIcon()) && item.getAuthIcon().equals("coach")) {
            ivCoachTag.setVisibility(View.VISIBLE);
            ivCoachTag.setImageDrawable(activity.getDrawable(R.mipmap.icon_coach_tag_12));
        } else {
            ivCoachTag.setVisibility(View.GONE);
        }

        // 点击头像
        helper.setChildClickListener(R.id.iv_user, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a user id the avatar click opens nothing; the id goes to the profile
                // screen under the key followUserId.
                if (!StringUtils2.isEmpty((Object) item.getUserId())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("followUserId", item.getUserId());
                    Intent intent = new Intent();
                    intent.setClass(activity, PersonalHomePageActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }

            }
        });

        // 点击评论
        helper.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 已删除 不处理
                if (item.getStatus().equals("0")) {
                    // Deleted comments swallow the row click, so the listener never sees them.
                    return;
                }
                if (listener != null)
                    listener.onItemClick(item);
            }
        });

        // 点击回复
        helper.setChildClickListener(R.id.tv_reply, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops here when the user is not logged in or has no bound phone; that check has
                // already opened the matching screen.
                if (!checkLoginAndPhone()) return;
                if (listener != null)
                    listener.onReplyClick(item);
            }
        });

        final TextView moreTv = helper.getView(R.id.tv_more);
        final TextView hideTv = helper.getView(R.id.tv_hide);
        if (item.getNextNodes() != null && item.getNextNodes().size() > 0) {
            RecyclerView rvReply = helper.getView(R.id.rv_comment2);
            rvReply.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            // Top-level replies are marked as not replies, and deeper ones are marked as replies,
            // before they share one flat list.
            final List<CommentDetailsModel.NextNodesBean> replyData = flattenNodes(item.getNextNodes(), false);
            initExpandFlag(getData().size());
            ChildCommentAdapter adapter = new ChildCommentAdapter(activity, replyData);
            rvReply.setAdapter(adapter);

            int moreSum = replyData.size();
            // Collapsed state, used when there are more than two replies and the row is not fully
            // expanded. A showCount of 0 starts the row at two replies and hides "hide".
            if (replyData.size() > 2 && !expandFlag.get(position)) {

                int moreCount = computeMoreCount(moreSum, item.getShowCount());
                moreTv.setVisibility(View.VISIBLE);
                moreTv.setText(String.format(activity.getResources().getString(R.string.S0022), moreCount));
                if (item.getShowCount() != 0) {
                    adapter.setItemCountOverride(item.getShowCount());
                    hideTv.setVisibility(item.getShowCount() > 2 ? View.VISIBLE : View.GONE);
                } else {
                    adapter.setItemCountOverride(2);
                    item.setShowCount(2);
                    hideTv.setVisibility(View.GONE);
                }
            } else {
                moreTv.setVisibility(View.GONE);
                // Either the row is fully expanded or it has at most two replies, so every reply
                // is shown.
                hideTv.setVisibility(replyData.size() > 2 ? View.VISIBLE : View.GONE);
                adapter.setItemCountOverride(replyData.size());
            }

            adapter.notifyDataSetChanged();

            moreTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With 25 replies, showCount goes from 2 to 12, then 22, then 25, and at 25
                    // expandFlag turns true. Below 12 replies, a single click shows them all.
                    if (replyData.size() >= 12) {
                        int showCount = computeShowCount(replyData.size(), item.getShowCount());
                        showCount = showCount + item.getShowCount();
                        item.setShowCount(showCount);
                    } else {
                        item.setShowCount(replyData.size());
                    }
                    if (replyData.size() == item.getShowCount()) {
                        expandFlag.set(position, true);
                    }
                    // Rebinds the outer list so bindItem applies the new showCount and expandFlag
                    // to this row's reply adapter.
                    notifyDataSetChanged();
                }
            });

            hideTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    expandFlag.set(position, false);
                    // Clearing showCount to 0 makes the next bind fall back to the first two
                    // replies.
                    item.setShowCount(0);
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Walks the reply tree depth-first, setting the reply flag on each original bean and adding
     * each one to a new list. Nested levels are flattened and sorted by the recursive calls, then
     * merged and sorted again here.
     */
    private List<CommentDetailsModel.NextNodesBean> flattenNodes(List<CommentDetailsModel.NextNodesBean> originList, boolean isReply) {
        List<CommentDetailsModel.NextNodesBean> nextNodesBeans = new ArrayList<>();
        for (CommentDetailsModel.NextNodesBean nextNodesBean : originList) {
            nextNodesBean.setReply(isReply);
            nextNodesBeans.add(nextNodesBean);
            if (nextNodesBean.getNextNodes().size() > 0) {
                nextNodesBeans.addAll(flattenNodes(nextNodesBean.getNextNodes(), true));
            }
        }
        // 可以按照时间升序
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Sorts oldest first by createdTime, which every reply must have. Below Android N the
            // list stays in depth-first order.
            nextNodesBeans.sort(new Comparator<CommentDetailsModel.NextNodesBean>() {
                @Override
                public int compare(CommentDetailsModel.NextNodesBean o1, CommentDetailsModel.NextNodesBean o2) {
                    return Long.compare(o1.getCreatedTime().getTime(), o2.getCreatedTime().getTime());
                }
            });
        }
        return nextNodesBeans;
    }

    /**
     * 检查登录和绑定手机号
     */
    private boolean checkLoginAndPhone() {
        // An empty user id sends the user to the login screen, and the phone check is skipped.
        if (StringUtils2.isEmpty((Object) UserPrefs.getInstance(activity).getUserId())) {
            PageNavigator.openLoginForResult(activity);
            return false;
        }
        if (!UserPrefs.getInstance(activity).isBindPhoneNum()) {
            activity.startActivity(new Intent(activity, BindPhoneNumberActivity.class));
            return false;
        }
        // True only when a user id exists and a phone number is bound; otherwise a screen has
        // already been started.
        return true;
    }

    public void setListener(OnCommentActionListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks receive the top-level CommentModel of the clicked row.
     */
    public interface OnCommentActionListener {
        void onItemClick(CommentModel item);

        void onReplyClick(CommentModel item);
    }
}
