/*
 * Binds TopicListModel posts into feed cards, showing avatar, cover image, badges, like count and
 * text. convert fills each card, and loadPicture sizes the cover view and loads it through Fresco.
 * The host supplies two callbacks and the id of the playing topic through setters. While the list
 * is being dragged or is settling, binding the card whose topic id equals playingTopicId calls the
 * stop callback. Taps on a card go back to the host as the model's current position, and taps on
 * the avatar open PersonalHomeActivity.
 */
package com.privoro.seaeyes.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.PersonalHomeActivity;
import com.privoro.seaeyes.model.TopicListModel;
import com.privoro.seaeyes.utils.AppUtil;
import com.xuexiang.xui.utils.DensityUtils;

import app.image.ImageLoaderHelper;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.config.UrlConstants;
import app.util.StringUtils2;

/**
 * 推荐-热门话题列表-adapter
 *
 */
public class TopicListAdapter extends BaseQuickAdapter<TopicListModel, BaseViewHolder> {
    public String tag = getClass().getSimpleName();


    public OnPlayStopListener playStopListener;
    public OnItemClickListener2 itemClickListener;
    public boolean showTopping;
    /**
     * Compared with each model's topic id during scroll binds; the host must keep it current
     * through setPlayingTopicId.
     */
    public String playingTopicId;

    public TopicListAdapter(List<TopicListModel> data, boolean isShowTopping) {
        super(R.layout.item_recommend_rv_hot_topic, data);
        showTopping = isShowTopping;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull TopicListModel model) {
        // Posts without a user id are made INVISIBLE, not GONE, so the card keeps its space, and
        // the rest of the bind is skipped.
        if (TextUtils.isEmpty(model.getUserId())) {
            helper.getView(R.id.ll_container).setVisibility(View.INVISIBLE);
            return;
        }
        helper.getView(R.id.ll_container).setVisibility(View.VISIBLE);
        /**
         * 滑动list时，判断当前滑动内容是否在播放
         * 如果正在播放，停掉
         */
        if (getRecyclerView().getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING || getRecyclerView().getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
            if (playStopListener != null && model.getTopicId().equals(playingTopicId)) {
                playStopListener.onPlayStop();
            }
        }

        //头像
        ImageView iv_user = helper.getView(R.id.iv_user);
        //置顶/精华/原创标识
        ImageView iv_status = helper.getView(R.id.iv_status);
        //文字
        TextView tvTopic = (TextView) helper.getView(R.id.tv_topic);
        // A null avatar becomes an empty path before it reaches the rounded loader.
        String ava = model.getAvatar() == null ? "" : model.getAvatar();
        AppUtil.loadImageWithRadius(iv_user, UrlConstants.ossBaseUrl, ava, true, R.mipmap.image_ava);

        ImageView iv_country = helper.getView(R.id.iv_country);
        // The country image loads from the avatar path, and only when that path is non-empty.
        if (!StringUtils2.isEmpty(model.getAvatar())) {
            ImageLoaderHelper.loadImageWithOptions(iv_country, UrlConstants.ossBaseUrl + model.getAvatar(), R.mipmap.image_country_china);
        }

        //动态图片
        SimpleDraweeView iv_picture = helper.getView(R.id.iv_picture);
        ImageView ivPlay = helper.getView(R.id.iv_play);
        //视频标识
        if (model.getType() == 2) {
            ivPlay.setVisibility(View.VISIBLE);
            if (!StringUtils2.isEmpty(model.getVideoPic())) {
                loadPicture(iv_picture, model.getVideoPic(), getContext(), model.getWidth(), model.getHeight());
            } else {
                iv_picture.setController(null);
            }

        } else {
            ivPlay.setVisibility(View.GONE);
            if (model.getFirstPic() != null) {
                loadPicture(iv_picture, model.getFirstPic(), getContext(), model.getWidth(), model.getHeight());
            } else {
                iv_picture.setController(null);
            }
        }
        //多图标识
        helper.setGone(R.id.iv_multi_photos, model.getPicList().size() <= 1);
        //如果是文章，显示"文章"标签
        helper.setGone(R.id.tv_article, model.getType() != 3);

        //英文版
        boolean isEnglishVersion = AppUtil.isEnglishLocale();
        //置顶
        if (model.getIsTopping().equals("Y") && showTopping) {
            iv_status.setImageResource(isEnglishVersion ? R.mipmap.icon_top_en : R.mipmap.icon_top);
            iv_status.setVisibility(View.VISIBLE);
        } else if (model.getIsEssence().equals("Y")) {//精华
            iv_status.setImageResource(isEnglishVersion ? R.mipmap.icon_essence_en : R.mipmap.icon_essence);
            iv_status.setVisibility(View.VISIBLE);
        } else if (model.getIsOriginal().equals("Y")) {//原创
            iv_status.setImageResource(isEnglishVersion ? R.mipmap.icon_original_en : R.mipmap.icon_original);
            iv_status.setVisibility(View.VISIBLE);
        } else {
            iv_status.setVisibility(View.GONE);
        }

        //点赞
        ImageView iv_point_praise = helper.getView(R.id.iv_point_praise);
        iv_point_praise.setSelected(model.getIsGood() == 1);
        helper.setText(R.id.tv_point_praise_counts, AppUtil.formatNumberSpaced(model.getGoodNum()));
        tvTopic.setText(model.getType() == 3 ? model.getTitle() : model.getContent());//文章显示标题
        // Text that is only whitespace, or the empty title or content, hides the view.
        tvTopic.setVisibility(tvTopic.getText().toString().trim().length() > 0 ? View.VISIBLE : View.GONE);//为空就隐藏
        helper.setText(R.id.tv_nick_name, model.getNickName());

        View iv_user_v = helper.getView(R.id.iv_user);
        // The listener is replaced on every bind so it captures this row's current model.
        iv_user_v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppUtil.shouldAcceptClick600()) {
                    return;
                }

                String userId = model.getUserId();
                if (!StringUtils2.isEmpty(userId)) {
                    Intent intent = new Intent(getContext(), PersonalHomeActivity.class);
                    Bundle data = new Bundle();
                    // The target activity reads the user id under the "followUserId" key.
                    data.putString("followUserId", model.getUserId());
                    intent.putExtras(data);
                    getContext().startActivity(intent);
                }
            }
        });

        helper.getView(R.id.ll_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppUtil.shouldAcceptClick600()) {
                    return;
                }
                if (itemClickListener != null) {
                    // The position is looked up when the click happens, so it reflects the list
                    // after any inserts or removals since the bind.
                    itemClickListener.onItemClick(getItemPosition(model));
                }
            }
        });

    }

    /**
     * Sets the view width to half of what DensityUtils.getScreenWidth(context) returns. The height comes from the
     * image's aspect ratio, limited to between 0.5 and 2. Example: with a width of 540, a 1200x400
     * image has a ratio of 3, which is cut to 2, giving a height of 270. A 400x1200 image has a
     * ratio of 0.33, which becomes 0.5, giving a height of 1080. A zero height with a positive
     * width gives an infinite ratio, which is also cut to 2.
     */
    public final void loadPicture(final SimpleDraweeView simpleDraweeView, String path, Context context, int imageWidth, int imageHeight) {

        ViewGroup.LayoutParams para = simpleDraweeView.getLayoutParams();
        float maxWidth = DensityUtils.getScreenWidth(context) / 2;

        para.width = (int) maxWidth;

        if (imageWidth > imageHeight) {
            float ratio = imageWidth * 1.0f / imageHeight;
            para.height = (int) (maxWidth / (ratio > 2 ? 2 : ratio));
        } else if (imageWidth < imageHeight) {
            float ratio = imageWidth * 1.0f / imageHeight;
            para.height = (int) (maxWidth / (ratio < 0.5f ? 0.5f : ratio));
        } else {
            // Equal sizes, including 0x0, give a square view.
            para.height = (int) maxWidth;
        }
        Log.i("pic_log", para.width + "---layoutParams.width");
        Log.i("pic_log", para.height + "---layoutParams.height");
        simpleDraweeView.setLayoutParams(para);

        //设置解码大小, 加载大图时，优化内存使用
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(AppUtil.toFullUrl(path)))
                .setResizeOptions(new ResizeOptions(para.width, para.height))
                .build();

        // Passing the old controller lets Fresco reuse it when a recycled view is rebound.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(simpleDraweeView.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>())
                .build();
        simpleDraweeView.setController(controller);
    }

    public void setPlayingTopicId(String topicId) {
        playingTopicId = topicId;
    }

    public void setItemClickListener(OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setPlayStopListener(OnPlayStopListener onPlayStopListener) {
        playStopListener = onPlayStopListener;
    }

    /**
     * 滑动时停止播放的监听
     */
    public interface OnPlayStopListener {
        void onPlayStop();
    }

    /**
     * Receives the adapter position of the tapped card.
     */
    public interface OnItemClickListener2 {
        void onItemClick(int postion);
    }

    /** Id of the first topic of the page last appended, set by the list before addData. */
    public String pageStartTopicId;

    public void setPageStartTopicId(String topicId) {
        pageStartTopicId = topicId;
    }
}
