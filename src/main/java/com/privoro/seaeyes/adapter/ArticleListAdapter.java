/*
 * Binds article rows with cover, title, author and view count, plus a status badge chosen by the
 * topping, essence and original flags in that order. The English image set is used when
 * AppUtil.isEnglishLocale is true. Like ArticleAdapter, it tells scrollListener when the row for
 * topicId is bound during dragging or settling.
 */
package com.privoro.seaeyes.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.model.TopicListModel;
import com.privoro.seaeyes.utils.AppUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ArticleListAdapter extends BaseQuickAdapter<TopicListModel, BaseViewHolder> {

    public String topicId;

    public ArticleListVisibleListener scrollListener;

    public ArticleListAdapter(List<TopicListModel> data) {
        super(R.layout.recycler_article, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull TopicListModel item) {

        if ((getRecyclerView().getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING
                || getRecyclerView().getScrollState() == RecyclerView.SCROLL_STATE_SETTLING)
                && scrollListener != null
                && (item.getTopicId().equals(topicId))) {
            scrollListener.onVisible();
        }

        SimpleDraweeView sim = holder.getView(R.id.simpleDraweeView);
        sim.setImageURI(AppUtil.toFullUrl(item.getCover()));

        boolean isEnglish = AppUtil.isEnglishLocale();
        ImageView ivStatus = holder.getView(R.id.iv_status);
        // The flags are compared with "Y". A row with none of them sets the badge to GONE, so a
        // recycled row does not keep the badge of a previous item.
        if (item.getIsTopping().equals("Y")) {
            ivStatus.setImageResource(
                    isEnglish ? R.mipmap.icon_top_en : R.mipmap.icon_top);
            ivStatus.setVisibility(View.VISIBLE);
        } else if (item.getIsEssence().equals("Y")) {
            ivStatus.setImageResource(
                    isEnglish ? R.mipmap.icon_essence_en : R.mipmap.icon_essence);
            ivStatus.setVisibility(View.VISIBLE);
        } else if (item.getIsOriginal().equals("Y")) {
            ivStatus.setImageResource(
                    isEnglish ? R.mipmap.icon_original_en : R.mipmap.icon_original);
            ivStatus.setVisibility(View.VISIBLE);
        } else {
            ivStatus.setVisibility(View.GONE);
        }

        // The view count is joined to an empty string so that setText gets text; an int would be
        // read as a string resource id.
        holder
                .setText(R.id.tv_article, item.getTitle())
                .setText(R.id.tv_author_name, item.getNickName())
                .setText(R.id.tv_look_num, "" + item.getViewNum());
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setScrollListener(ArticleListVisibleListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface ArticleListVisibleListener {
        void onVisible();
    }

    /** Id of the first topic of the page last appended, set by the list before addData. */
    public String pageStartTopicId;

    public void setPageStartTopicId(String topicId) {
        pageStartTopicId = topicId;
    }
}
