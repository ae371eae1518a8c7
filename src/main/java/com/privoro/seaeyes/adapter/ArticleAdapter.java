/*
 * Shows article rows with a cover image and a styled summary line, built by buildSummary, of
 * badge, counts and relative date. When a row for topicId is bound while the list is dragging or
 * settling, scrollListener.onVisible is called, so the owner learns the chosen article has
 * scrolled into view.
 */
package com.privoro.seaeyes.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.model.TopicListModel;
import com.privoro.seaeyes.utils.AppUtil;
import com.blankj.utilcode.util.SpanUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ArticleAdapter extends BaseQuickAdapter<TopicListModel, BaseViewHolder> {

    public String topicId;

    public ArticleVisibleListener scrollListener;

    public ArticleAdapter(List<TopicListModel> data) {
        super(R.layout.recycler_person_article, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull TopicListModel item) {

        // Binding alone does not count: only rows bound during scrolling trigger the callback, and
        // it fires again each time that row is rebound while scrolling.
        if ((getRecyclerView().getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING
                || getRecyclerView().getScrollState() == RecyclerView.SCROLL_STATE_SETTLING)
                && scrollListener != null
                && (item.getTopicId().equals(topicId))) {
            scrollListener.onVisible();
        }

        SimpleDraweeView sim = holder.getView(R.id.simpleDraweeView);
        sim.setImageURI(AppUtil.toFullUrl(item.getFirstPic()));

        holder
                .setText(R.id.tv_article_title, item.getTitle())
                .setText(R.id.tv_article_desc, buildSummary(item));
    }

    public final CharSequence buildSummary(TopicListModel item) {

        SpanUtils sbd = new SpanUtils();

        // At most one badge is shown, chosen in the order top, essence, original. Top and essence
        // are red, original is blue, and each is followed by a tab.
        if (item.getIsTopping().equals("Y")) {
            sbd.append(this.getContext().getResources().getString(R.string.label_string_top) + "\t")
                    .setForegroundColor(this.getContext().getResources().getColor(R.color.dialog_button_red));
        } else if (item.getIsEssence().equals("Y")) {
            sbd.append(this.getContext().getResources().getString(R.string.label_essence) + "\t")
                    .setForegroundColor(this.getContext().getResources().getColor(R.color.dialog_button_red));
        } else if (item.getIsOriginal().equals("Y")) {
            sbd.append(this.getContext().getResources().getString(R.string.label_original) + "\t")
                    .setForegroundColor(this.getContext().getResources().getColor(R.color.color_app_blue));
        }

        // Likes, comments, shares and views follow, each number formatted by
        // AppUtil.formatNumberSpaced into its label and separated by two tabs. The line ends with
        // the creation time as a relative date, so a topped article reads: red top label, tab,
        // four counts, then the date.
        sbd.append(
                        String.format(
                                getContext().getString(R.string.label_add_like_count),
                                AppUtil.formatNumberSpaced(item.getGoodNum()))
                                + "\t\t")
                .append(
                        String.format(
                                getContext().getString(R.string.label_comment_count),
                                AppUtil.formatNumberSpaced(item.getSumComment()))
                                + "\t\t")
                .append(
                        String.format(
                                getContext().getString(R.string.label_share_count),
                                AppUtil.formatNumberSpaced(item.getSumShare()))
                                + "\t\t")
                .append(
                        String.format(
                                getContext().getString(R.string.label_look_count),
                                AppUtil.formatNumberSpaced(item.getViewNum()))
                                + "\t\t")
                .append(AppUtil.formatRelativeDate(item.getCreatedTime().getTime()));
        return sbd.create();
    }

    /**
     * Set with setScrollListener before scrolling starts; a null topicId never matches, because
     * equals is called on the item's id.
     */
    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setScrollListener(ArticleVisibleListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface ArticleVisibleListener {
        void onVisible();
    }
}
