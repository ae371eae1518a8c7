/*
 * Binds each followed-user entry to a list row: it loads the avatar from the CDN base URL, shows
 * the nickname, hides the follow button, and shows a tag icon only when the auth icon is exactly
 * "coach". Tapping a row first makes sure a local LitePal User record exists for that user id,
 * then opens a one-to-one chat. Tapping the avatar opens that user's personal home. Taps on the
 * follow button are handed to the listener given to the constructor, if there is one.
 */
package com.privoro.seaeyes.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerViewHolder;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.db.User;
import com.privoro.seaeyes.model.MyFollowListModel;
import com.privoro.seaeyes.utils.AppUtil;

import java.util.List;

import com.privoro.seaeyes.utils.PageNavigator;
import app.config.ApiUrls;
import app.util.StringUtils2;

import org.litepal.LitePal;

public class FollowAdapter extends QuickRecyclerAdapter<MyFollowListModel.DataBean.ResultListBean> {

    public String TAG = FollowAdapter.class.getSimpleName();


    /**
     * Refers to the list given to the constructor; no method here reads it.
     */
    public List<MyFollowListModel.DataBean.ResultListBean> users;

    public OnFollowClickListener listener;

    public Activity activity;

    public FollowAdapter(Activity activity, List<MyFollowListModel.DataBean.ResultListBean> data, OnFollowClickListener listener) {
        super(activity, data, R.layout.activity_my_follow_recycler_item);
        this.activity = activity;
        this.users = data;
        this.listener = listener;
    }

    public interface OnFollowClickListener {
        void onFollowClick(int viewId, MyFollowListModel.DataBean.ResultListBean item);
    }

    @Override
    public void bindItem(QuickRecyclerViewHolder holder, final MyFollowListModel.DataBean.ResultListBean item, int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_user);
        ImageView coachTag = (ImageView) holder.getView(R.id.iv_coach_tag);
        // A null avatar becomes an empty string, so the load call never gets a null path.
        String headUrl = "";
        if (item.getAvatar() != null){
            headUrl = item.getAvatar();
        }
        AppUtil.loadImageWithRadius(
                imageView
                ,ApiUrls.cdnBaseUrl
                , headUrl
                , true
                , R.drawable.image_ava);
        holder.setText(R.id.tv_user, item.getNickName());
        // Hidden on every bind, although the tv_follow click listener below is still attached.
        holder.setVisibility(R.id.tv_follow, View.GONE);

        // Both branches set visibility because row views are reused. Without that, a tag shown for
        // an earlier item would stay visible. Null, empty and any value other than "coach" all
        // hide the tag.
        if(StringUtils2.isEmpty((Object) item.getAuthIcon())){
            coachTag.setVisibility(View.GONE);
        }else{
            if (item.getAuthIcon().equals("coach")){
                coachTag.setVisibility(View.VISIBLE);
                coachTag.setImageDrawable(activity.getDrawable(R.mipmap.icon_coach_tag_12));
            }else {
                coachTag.setVisibility(View.GONE);
            }
        }

        holder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no follow user id there is nothing to look up or chat with, so the tap is
                // ignored.
                if (StringUtils2.isEmpty((Object) item.getFollowUserId())) {
                    return;
                }
                // A new record is saved only when no local user has this userid, so repeated taps
                // don't add duplicates.
                User user = LitePal.where("userid = ?", item.getFollowUserId()).findFirst(User.class);
                if (user == null) {
                    //  新增到本地
                    user = new User(item.getAvatar(), item.getNickName(), item.getFollowUserId(),item.getAuthIcon());
                    user.save();
                }

                PageNavigator.openP2PChat(getActivity(FollowAdapter.this), item.getFollowUserId());
            }
        });

        holder.setChildClickListener(R.id.iv_user, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils2.isEmpty((Object) item.getFollowUserId())) {
                    PageNavigator.openPersonalHome(getActivity(FollowAdapter.this), item.getFollowUserId());
                }
            }
        });

        holder.setChildClickListener(R.id.tv_follow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the tap does nothing. The view id lets one listener tell
                // which child was tapped.
                if (getListener(FollowAdapter.this) != null) {
                    getListener(FollowAdapter.this).onFollowClick(v.getId(), item);
                }
            }
        });
    }

    /**
     * The anonymous click listeners call these static accessors, so they read the fields at click
     * time rather than at bind time.
     */
    public static OnFollowClickListener getListener(FollowAdapter adapter) {
        return adapter.listener;
    }

    public static Activity getActivity(FollowAdapter adapter) {
        return adapter.activity;
    }
}
