/*
 * Binds each message bean to an item_rv_message row, choosing the avatar, preview, badge, title,
 * body and unread dot. The choice depends on the screen's msgType and on the bean's own type and
 * read flag. It reads msgType from the owning MessageListActivity on every bind. Each bind also
 * attaches new AvatarClickListener and ItemClickListener instances that carry the bound item and
 * position back to that screen.
 */
package com.privoro.seaeyes.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.util.DateHelper;

import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerViewHolder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.model.MessageListModel;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.UserPrefs;

import java.util.List;

import app.config.UrlConstants;
import app.util.StringUtils2;

public class MessageListAdapter extends QuickRecyclerAdapter<MessageListModel.DataBean.MsgListBean> {

    /**
     * The click listeners read this to reach the screen's fields and to start other screens.
     */
    public final MessageListActivity activity;

    public MessageListAdapter(MessageListActivity activity, Context context, List<MessageListModel.DataBean.MsgListBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.activity=activity;
    }

    /**
     * Exposes the base adapter's context field so that ItemClickListener can reach UserPrefs.
     */
    public static Context getContext(MessageListAdapter adapter) {
        return adapter.context;
    }

    @Override
    public void bindItem(final QuickRecyclerViewHolder holder, final MessageListModel.DataBean.MsgListBean item, final int position) {

        SimpleDraweeView iv_picture = (SimpleDraweeView) holder.getView(R.id.iv_picture);
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        TextView tv_content = (TextView) holder.getView(R.id.tv_content);
        RelativeLayout rl_right = (RelativeLayout) holder.getView(R.id.rl_right);

        // System messages (msgType 3) show a fixed icon in place of the avatar and hide the
        // preview; other kinds load the sender's rounded avatar and a preview built on ossBaseUrl.
        if(MessageListActivity.getMsgType(activity)==3){
            holder.setImageResource(R.id.iv_user, R.mipmap.icon_sys_msg).setVisibility(R.id.iv_picture, View.GONE);
        }else {
            AppUtil.loadImageWithRadius((ImageView) holder.getView(R.id.iv_user),UrlConstants.ossBaseUrl,item.getAvatar(),true,R.mipmap.image_ava);

            String imgPath;
            // Bean type 1 previews its pic path and any other type its cover; the joined path then
            // goes through AppUtil.toFullUrl.
            if(item.getType()==1){
                imgPath = UrlConstants.ossBaseUrl+ item.getPic();
            }else{
                imgPath = UrlConstants.ossBaseUrl+ item.getCover();
            }
            iv_picture.setImageURI(AppUtil.toFullUrl(imgPath));
        }

        ImageView ivCoachTag = (ImageView) holder.getView(R.id.iv_coach_tag);
        //设置认证图标
        if (!StringUtils2.isEmpty(item.getAuthIcon())) {
            ivCoachTag.setVisibility(View.VISIBLE);
            ivCoachTag.setImageResource(AppUtil.getVipBadgeIcon(item.getAuthIcon(), 2));
        } else {
            ivCoachTag.setVisibility(View.GONE);
        }

        //已读消息的标题和内容设为选中状态
        tv_title.setSelected(item.getIsReady()!=0);
        tv_content.setSelected(item.getIsReady()!=0);

        TextView textView = (TextView) holder.getView(R.id.tv_article);
        ImageView ivVideo = (ImageView) holder.getView(R.id.iv_video);
        View vShadow = holder.getView(R.id.v_shadow);

        // Type 1 hides the article label and shows the video icon and shade only when pic contains
        // "vod", so pic must be non-null; other types show the label and shade without the video
        // icon.
        if(item.getType()==1){
            textView.setVisibility(View.GONE);
            if (item.getPic().contains("vod")) {//视频
                ivVideo.setVisibility(View.VISIBLE);
                vShadow.setVisibility(View.VISIBLE);
            } else {
                ivVideo.setVisibility(View.GONE);
                vShadow.setVisibility(View.GONE);
            }
        }else{
            textView.setVisibility(View.VISIBLE);
            vShadow.setVisibility(View.VISIBLE);
            ivVideo.setVisibility(View.GONE);
        }

        String title = null;
        String content = null;

        // The unread dot is hidden unless a case below shows it.
        int visibility = View.GONE;

        switch (MessageListActivity.getMsgType(activity)) {
            case 1:
                title = item.getNickName();
                content = item.getContent();
                visibility = item.getIsReady() == 0 ? View.VISIBLE : View.GONE;
                break;
            case 2:
                title = item.getNickName();
                content = activity.getString(R.string.S0147);
                visibility = item.getIsReady() == 0 ? View.VISIBLE : View.GONE;
                break;
            // Any msgType other than 1 and 2 counts a row as read if isReady is 1 or UserPrefs
            // holds its id, because system-message taps are recorded locally instead of through
            // readMsg. It also hides the right-hand preview area.
            default:
                visibility = item.getIsReady() == 1||UserPrefs.getInstance(context).isMsgRead(item.getId()) ? View.GONE : View.VISIBLE;

                title = item.getTitle();
                content = item.getContent();
                rl_right.setVisibility(View.GONE);
                break;
        }

        // Listeners are rebuilt on every bind, so they always hold this row's current item and
        // position.
        holder.setChildClickListener(R.id.iv_user, new AvatarClickListener(this,item));

        // The time label is a relative date from createdTime in milliseconds, so createdTime must
        // not be null.
        holder.setText(R.id.tv_title, title)
                .setText(R.id.tv_content, content)
                .setVisibility(R.id.v_point, visibility)
                .setText(R.id.tv_time, AppUtil.formatRelativeDate(DateHelper.parse(item.getCreatedTime()).getTime()));

        holder.setChildClickListener(R.id.ll_item, new ItemClickListener(this,position,item));
    }
}
