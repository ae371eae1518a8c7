/*
 * Binds one row of the user search results. Each row gets an avatar loaded through AppUtil with a
 * default image, a nickname with the activity's current keyword coloured blue, and a coach tag
 * when authIcon is "coach". The follow button is always hidden. keyword and searchType are read
 * from the owning SearchUserActivity at bind time, so rows bound after the keyword changes reflect
 * the new term. Row clicks and avatar clicks go to UserItemClickListener and
 * UserAvatarClickListener, each created with this adapter and the row's bean.
 */
package com.privoro.seaeyes.activity;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import app.config.UrlConstants;
import app.util.StringUtils2;

import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerViewHolder;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.FollowBean;
import com.privoro.seaeyes.utils.AppUtil;

import java.util.List;

public
class SearchUserAdapter extends QuickRecyclerAdapter<FollowBean.ResultListBean> {
    /**
     * Owning activity, read for keyword, resources and the drawable lookup.
     */
    public final SearchUserActivity activity;

    public SearchUserAdapter(SearchUserActivity activity, Context context, List<FollowBean.ResultListBean> mList, int layoutId) {
        super(context, mList, layoutId);
        this.activity = activity;
    }

    /**
     * Exposes the inherited context to the avatar listener, which holds only the adapter.
     */
    public static Context getAdapterContext(SearchUserAdapter adapter) {
        return adapter.context;
    }

    @Override
    public void bindItem(
            QuickRecyclerViewHolder holder,
            final FollowBean.ResultListBean info,
            int position
    ) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_user);
        ImageView coachTagImageView = (ImageView) holder.getView(R.id.iv_coach_tag);
        // A null avatar becomes an empty path, passed along with the image_ava default.
        String avatarUrl = info.getAvatar() == null ? "" : info.getAvatar();
        AppUtil.loadImageWithRadius(imageView,
                UrlConstants.ossBaseUrl,
                avatarUrl,
                true,
                R.mipmap.image_ava);

        if (!StringUtils2.isEmpty(info.getNickName())) {
            // Only the first case-sensitive match is highlighted. For nickname "sea_sea" and
            // keyword "sea", start is 0 and end is 3, so only the first "sea" turns blue. With no
            // match the plain nickname is shown.
            int startPosition = info.getNickName().indexOf(activity.keyword);
            if (startPosition != -1) {
                int endPosition = (startPosition + activity.keyword.length());
                Log.i(SearchUserActivity.getLogTag(activity),
                        "searchAdapter ---> convert() ---> 结果：content="
                        + info.getNickName()
                        + " 关键词：keyword="
                        + activity.keyword
                        + " 关键词在结果的开始位置：keywordStart="
                        + startPosition
                        + " 关键词在结果的结束位置：keywordEnd="
                        + endPosition);
                SpannableStringBuilder builder = new SpannableStringBuilder(info.getNickName());
                ForegroundColorSpan blueSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.color_blue));
                builder.setSpan(blueSpan, startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                holder.setText(R.id.tv_user, builder);
            } else {
                holder.setText(R.id.tv_user, info.getNickName());
            }
        } else {
            holder.setText(R.id.tv_user, "");
        }
        // The follow button is hidden on every row of this list.
        holder.setVisibility(R.id.tv_follow, View.GONE);

        // 设置教练标识
        if (!StringUtils2.isEmpty(info.getAuthIcon())
            && info.getAuthIcon()
                    .equals("coach")) {
            coachTagImageView.setVisibility(View.VISIBLE);
            coachTagImageView.setImageDrawable(activity.getActivity().getDrawable(R.mipmap.icon_coach_tag_12));
        } else {
            coachTagImageView.setVisibility(View.GONE);
        }
        // Fresh listeners are made on each bind so they carry the bean for this position.
        holder.setItemClickListener(new UserItemClickListener(this, info));
        //点击头象
        holder.setChildClickListener(R.id.iv_user, new UserAvatarClickListener(this, info));
    }
}
