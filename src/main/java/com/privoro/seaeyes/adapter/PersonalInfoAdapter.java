/*
 * Binds TopicListModel items into grid cells a third of the screen wide, setting each cell's
 * height from the item's own width and height and loading its cover at that same size. convert
 * chooses the cover, type badge and article label by item type, then sets the status badge and
 * like count. getItemHeight and getImageWidth feed both the cell layout and the image request, so
 * the two sizes always agree. Once attached to a list, it watches scroll state and calls the
 * registered OnScrollIdleListener when scrolling stops at the bottom.
 */
package com.privoro.seaeyes.adapter;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.model.TopicListModel;
import com.privoro.seaeyes.utils.AppUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.util.DensityUtil;

public class PersonalInfoAdapter extends BaseQuickAdapter<TopicListModel, BaseViewHolder> {
    public String keyword;

    /**
     * Called from the scroll listener added in onAttachedToRecyclerView; it may stay null, and
     * then reaching the bottom only logs.
     */
    public TopicTypeQuickAdapter.OnScrollIdleListener loadMoreListener;

    public interface LoadMoreListener {
        void onLoadMore();
    }

    public PersonalInfoAdapter(List<TopicListModel> topicListModelList) {
        super(R.layout.item_personal_info, topicListModelList);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull TopicListModel model) {
        ImageView picIv = holder.getView(R.id.iv_topic_pic);
        ImageView pic_type_Iv = holder.getView(R.id.iv_type);
        TextView tv_like_num = holder.getView(R.id.tv_like_num);
        TextView tv_article = holder.getView(R.id.tv_article);
        RelativeLayout parentLayout = holder.getView(R.id.rl_all);

        ViewGroup.LayoutParams layoutParams = parentLayout.getLayoutParams();
        // Height follows the item's aspect ratio through getItemHeight, so cells can differ in
        // height while their width stays fixed.
        layoutParams.height = getItemHeight(model.getWidth(), model.getHeight());
        layoutParams.width = getImageWidth();
        parentLayout.setLayoutParams(layoutParams);
        // Type 2 shows the video frame with a player badge. The badge is set as a background, so
        // it replaces whatever icon a recycled row showed before.
        if (model.getType() == 2) {//视频
            loadImage(picIv, model.getVideoPic(), model.getWidth(), model.getHeight());
            pic_type_Iv.setBackgroundResource(R.mipmap.icon_personal_player);
            tv_article.setVisibility(View.GONE);
            pic_type_Iv.setVisibility(View.VISIBLE);
        } else if (model.getType() == 1) {//秀一下（图片）
            loadImage(picIv, model.getFirstPic(), model.getWidth(), model.getHeight());
            // The multi-picture badge shows only when the item has more than one picture; a single
            // picture hides it.
            if (model.getPicList().size() > 1) {
                pic_type_Iv.setBackgroundResource(R.mipmap.icon_multiple_pic);
                pic_type_Iv.setVisibility(View.VISIBLE);
            } else {
                pic_type_Iv.setVisibility(View.GONE);
            }
            tv_article.setVisibility(View.GONE);
        } else if (model.getType() == 3) {//文章
            loadImage(picIv, model.getFirstPic(), model.getWidth(), model.getHeight());
            tv_article.setVisibility(View.VISIBLE);
            pic_type_Iv.setVisibility(View.GONE);
        }


        boolean flag = AppUtil.isEnglishLocale();
        // Essence is checked first, so an item that is both essence and original shows only the
        // essence badge. An English locale switches to the _en icons.
        if (model.getIsEssence().equals("Y")) {
            holder.setImageResource(R.id.iv_status, flag ? R.mipmap.icon_essence_en : R.mipmap.icon_essence);
            holder.setGone(R.id.iv_status, false);
        } else if (model.getIsOriginal().equals("Y")) {//是否原创
            holder.setImageResource(R.id.iv_status, flag ? R.mipmap.icon_original_en : R.mipmap.icon_original);
            holder.setGone(R.id.iv_status, false);
        } else {
            holder.setGone(R.id.iv_status, true);
        }
        //点赞数
        if (model.getGoodNum() > 0) {
            tv_like_num.setText(AppUtil.formatNumberSpaced(model.getGoodNum()));
        } else {
            tv_like_num.setText("");
        }
        //设置状态
        tv_like_num.setSelected(model.getIsGood() == 1);
    }

    /**
     * Returns a cell height in px for the given source size. Landscape and square sources get a
     * square cell. Portrait sources get a taller cell, with the ratio floored at 0.5 so the height
     * never exceeds twice the width. With a 1080 px screen (width 360), 900x1200 gives ratio 0.75
     * and height 480, while 600x1500 gives 0.4, clamped to 0.5, and height 720. A 0x0 size falls
     * into the equal branch.
     */
    public int getItemHeight(int widthPx, int heightPx) {
        int imageHeight;
        if (widthPx > heightPx) {
            //横屏
            imageHeight = getImageWidth();
        } else if (widthPx < heightPx) {
            //竖屏
            float ratio = 1.0f * widthPx / heightPx;
            if (ratio < 0.5f) {
                ratio = 0.5f;
            }
            imageHeight = (int) (getImageWidth() / ratio);
        } else {
            //相等
            imageHeight = getImageWidth();
        }
        return imageHeight;
    }

    public int getImageWidth() {
        // One third of the screen width, recomputed on every call; integer division drops any
        // remainder, so 1080 gives 360.
        return DensityUtil.getScreenWidth(getContext()) / 3;
    }

    /**
     * Expands the stored path to a full url and passes the same width and height used for the cell
     * into the request chain. loading_default_conner is passed as a drawable argument before the
     * chain targets iv.
     */
    public final void loadImage(ImageView iv, String url, int widthPx, int heightPx) {
        ((RequestBuilder) ((RequestBuilder) Glide.with(getContext())
                .load(AppUtil.toFullUrl(url))
                .override(getImageWidth(), getItemHeight(widthPx, heightPx)))
                .placeholder(R.drawable.loading_default_conner))
                .into(iv);
    }

    /**
     * Smoothly scrolls the attached list 100 px down over 500 ms with a decelerating curve.
     */
    public void nudgeScroll() {
        getRecyclerView().smoothScrollBy(0, 100, new DecelerateInterpolator(), 500);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLoadMoreListener(TopicTypeQuickAdapter.OnScrollIdleListener listener) {
        this.loadMoreListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        Log.d("RecyclerView", "RecyclerView 已经附加到父视图");

        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        Log.d("Scroll", "Scroll is idle");
                        // canScrollVertically(1) is false only when no content lies below. The
                        // callback therefore fires only when the list comes to rest at the bottom,
                        // not on every stop.
                        if (!recyclerView.canScrollVertically(1)) {
                            if (loadMoreListener != null) {
                                loadMoreListener.onIdle(); // 调用加载更多的回调接口
                            }
                            Log.i("RecyclerView", "已经滚动到底部！");
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        Log.d("Scroll", "Scroll is dragging");
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        Log.d("Scroll", "Scroll is settling");
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.i("Scroll", "dx: " + dx + ", dy: " + dy);
            }
        });
    }
}
