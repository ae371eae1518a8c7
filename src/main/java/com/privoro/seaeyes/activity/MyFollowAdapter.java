/*
 * Binds follow and fan records to rows in the search screen's follow section. For each record it
 * loads the avatar, colours the first occurrence of the activity's current keyword in the
 * nickname, and shows a verification badge when the record has an auth icon. It also hides the
 * divider on the last row and attaches a FollowClickListener. A reference to the search activity
 * supplies keyword, followList and the log tag, so rows are meant to be bound only after keyword
 * has been set.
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

/**
 * 网易云信“我的关注”列表项适配器
 */
public class MyFollowAdapter extends QuickRecyclerAdapter<MyFollowListModel.DataBean.ResultListBean> {

    /**
     * Search screen whose keyword, followList and tag are read during binding.
     */
    YunxinChatAddressBookSearchActivity activity;

    public MyFollowAdapter(YunxinChatAddressBookSearchActivity searchActivity, Context context, List<MyFollowListModel.DataBean.ResultListBean> dataSource, int layout) {
        super(context, dataSource, layout);
        activity = searchActivity;
    }

    // 供列表项点击事件读取适配器的 Context
    public static Context contextOf(MyFollowAdapter adapter) {
        // Lets FollowClickListener reach the context given to the constructor, which it needs to
        // open a profile.
        return adapter.context;
    }

    @Override
    public void bindItem(QuickRecyclerViewHolder holder, MyFollowListModel.DataBean.ResultListBean user, int position) {
        ImageView headerImage = (ImageView) holder.getView(R.id.iv_user);
        ImageView identityTag = (ImageView) holder.getView(R.id.iv_coach_tag);
        TextView nameText = (TextView) holder.getView(R.id.tv_user);

        String imageUrl = user.getAvatar() == null ? "" : user.getAvatar();
        AppUtil.loadImageWithRadius(headerImage, UrlConstants.ossBaseUrl, imageUrl, true, R.mipmap.image_ava);

        if (!StringUtils2.isEmpty(user.getNickName())) {
            // Case-sensitive search; example: nickname "SeaDiver" with keyword "Diver" gives start
            // 3 and end 8, so characters 3 to 7 are coloured.
            int keywordStart = user.getNickName().indexOf(activity.keyword);

            if (keywordStart != -1) {
                int keywordEnd = keywordStart + activity.keyword.length();
                Log.i(YunxinChatAddressBookSearchActivity.tagOf(activity), "searchAdapter ---> convert() ---> 结果：content=" + user.getNickName() + " 关键词：keyword=" + activity.keyword + " 关键词在结果的开始位置：keywordStart=" + keywordStart + " 关键词在结果的结束位置：keywordEnd=" + keywordEnd);

                SpannableStringBuilder sb = new SpannableStringBuilder(user.getNickName());

                // 字体颜色
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.color_blue));
                sb.setSpan(foregroundColorSpan, keywordStart, keywordEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                holder.setText(R.id.tv_user, sb);
            } else {
                // 只显示结果，不展示关键词在其中的位置
                holder.setText(R.id.tv_user, user.getNickName());
            }
        } else {
            nameText.setText("");
        }

        // 用户自身
        String myAccountId = UserPrefs.getInstance(context).getUserId();

        // 根据服务器返回结果，设置用户认证标识
        if (!StringUtils2.isEmpty(user.getAuthIcon())) {
            // The badge image comes from AppUtil.getVipBadgeIcon for the record's auth icon;
            // records without one hide the view, so a reused row does not keep another user's
            // badge.
            identityTag.setVisibility(View.VISIBLE);
            identityTag.setImageResource(AppUtil.getVipBadgeIcon(user.getAuthIcon(), 2));
        } else {
            identityTag.setVisibility(View.GONE);
        }

        // 列表项中最后一个不显示分割线
        holder.setVisibility(R.id.v_line,
                activity.followList.size() - 1 == position ? View.GONE : View.VISIBLE);

        // 列表项-我的关注点击事件
        holder.setChildClickListener(R.id.rl_user_item, new FollowClickListener(this, user));
    }


}
