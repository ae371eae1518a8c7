/*
 * Binds each followed-user row on the search screen: avatar, nickname with the typed keyword
 * coloured blue, an optional badge, a divider line and a click handler. It reads keyword and
 * resultList straight from the owning activity, so rows bound after a new search use the latest
 * query and list size.
 */
package com.privoro.seaeyes.activity;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.UrlConstants;
import app.util.StringUtils2;

import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerViewHolder;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.model.MyFollowListModel;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.UserPrefs;

import java.util.List;

public class SearchResultAdapter extends QuickRecyclerAdapter<MyFollowListModel.DataBean.ResultListBean> {
/*
  显示搜索结果的adpter。
 */

    private final YunxinChatAddressBookSearchAttentionActivity activity;

    /**
     * The activity is kept alongside the context because convert4 reads its current keyword and
     * result list on every bind.
     */
    public  SearchResultAdapter(YunxinChatAddressBookSearchAttentionActivity activity, Context context, List<MyFollowListModel.DataBean.ResultListBean> data, int layoutResId) {
        super(context, data, layoutResId);

        this.activity = activity;

    }

    /**
     * 供条目点击监听读取适配器的上下文
     */
    public static Context getContext(SearchResultAdapter adapter) {
        // Gives ItemClickListener access to the adapter's inherited context field.
        return adapter.context;
    }

    @Override
    public void bindItem(QuickRecyclerViewHolder holder, MyFollowListModel.DataBean.ResultListBean item, int position) {

        ImageView avatarView = (ImageView) holder.getView(R.id.iv_user);
        ImageView iv_coach_tag = (ImageView) holder.getView(R.id.iv_coach_tag);
        TextView tvName = (TextView) holder.getView(R.id.tv_user);

        // A null avatar becomes an empty path before loading; image_ava is passed as the fallback
        // picture.
        String avatar = item.getAvatar() == null ? "" : item.getAvatar();
        AppUtil.loadImageWithRadius(avatarView, UrlConstants.ossBaseUrl, avatar, true, R.mipmap.image_ava);
        if (!StringUtils2.isEmpty(item.getNickName())) {
            // Only the first match is coloured. Worked example: nickname "diver01" with keyword
            // "ver" gives start 2 and end 5, so characters 2 to 4 turn blue; a result of -1 shows
            // the plain name.
            int keywordStart = item.getNickName().indexOf(activity.keyword);

            if (keywordStart != -1) {

                int keywordEnd = keywordStart + activity.keyword.length();

                Log.i(YunxinChatAddressBookSearchAttentionActivity.getLogTag(activity), "searchAdapter ---> convert() ---> " +
                        "结果：content="+item.getNickName() +
                        " 关键词：keyword="+activity.keyword +
                        " 关键词在结果的开始位置：keywordStart="+keywordStart +
                        " 关键词在结果的结束位置：keywordEnd="+keywordEnd);

                SpannableStringBuilder style = new SpannableStringBuilder(item.getNickName());

                // SPAN_EXCLUSIVE_INCLUSIVE makes text inserted right after the match take the
                // colour as well.
                style.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_blue)), keywordStart, keywordEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.setText(R.id.tv_user, style);

            } else {
                holder.setText(R.id.tv_user, item.getNickName());
            }
        } else {
            tvName.setText("");
        }

        UserPrefs.getInstance(context).getUserId();

        // The badge is hidden when there is no auth icon, so a reused row never keeps the badge of
        // a previous user.
        if (!StringUtils2.isEmpty(item.getAuthIcon())) {
            iv_coach_tag.setVisibility(View.VISIBLE);
            iv_coach_tag.setImageResource(AppUtil.getVipBadgeIcon(item.getAuthIcon(), 2));
        } else {
            iv_coach_tag.setVisibility(View.GONE);
        }

        // The divider is hidden only on the last row: with 5 results, position 4.
        if (activity.resultList.size() - 1 == position) {
            holder.setVisibility(R.id.v_line, View.GONE);
        } else {
            holder.setVisibility(R.id.v_line, View.VISIBLE);
        }

        // A new listener is made on every bind so it carries this row's own item.
        holder.setChildClickListener(R.id.rl_user_item, new ItemClickListener(this,item));

    }

}
