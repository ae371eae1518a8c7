/*
 * Binds each product review row to its views: the reviewer avatar and name, the date, a
 * one-to-five star score, the chosen product options, the review text and an optional shop reply.
 * Each bind ends in setupPictures, which builds a three-column grid of the video cover and review
 * photos and hands it to an ImageAdapter. Tapping a grid cell goes through ImageClickListener,
 * which either plays the video or opens a photo preview. That preview list holds only the photos,
 * while the grid may start with the video cover.
 */
package com.privoro.seaeyes.adapter;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.MallUserCommentResult;

import app.config.UrlConstants;
import res.ResUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MallUserEvaluationAdapter extends BaseQuickAdapter<MallUserCommentResult.UserCommentArray, BaseViewHolder> {

    /**
     * Context used for Glide loads, for the grid's layout manager and for the nested ImageAdapter,
     * which later starts activities with it.
     */
    public Context context;

    public MallUserEvaluationAdapter(Context context, List<MallUserCommentResult.UserCommentArray> data) {
        // Every row inflates item_mall_goods_detail_comment, so all the view ids looked up in
        // convert must exist in that layout.
        super(R.layout.item_mall_goods_detail_comment, data);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MallUserCommentResult.UserCommentArray item) {

        ImageView userIcon = helper.getView(R.id.goods_comment_user);
        TextView userName = helper.getView(R.id.goods_comment_username);
        TextView commentTime = helper.getView(R.id.goods_comment_time);
        ImageView star1 = helper.getView(R.id.goods_comment_star1);
        ImageView star2 = helper.getView(R.id.goods_comment_star2);
        ImageView star3 = helper.getView(R.id.goods_comment_star3);
        ImageView star4 = helper.getView(R.id.goods_comment_star4);
        ImageView star5 = helper.getView(R.id.goods_comment_star5);
        TextView sku = helper.getView(R.id.goods_comment_sku);
        TextView comment = helper.getView(R.id.goods_comment_content);
        RecyclerView picRecyclerView = helper.getView(R.id.item_recycler_view);
        TextView shpoReply = helper.getView(R.id.goods_comment_reply);

        // The avatar path from getUserIcon is appended to IMAGE_BASE_URL, so it must be relative
        // to that base.
        Glide.with(context).load(UrlConstants.ossBaseUrl + item.getUserIcon())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.mipmap.image_ava).into(userIcon);
        userName.setText(item.getUserName());
        // Keeps only the first ten characters of the creation time; a string shorter than ten
        // characters throws StringIndexOutOfBoundsException.
        commentTime.setText(item.getCreateTime().substring(0, 10));

        // A score of n shows stars one to n with the filled icon and hides the rest, e.g. 3 shows
        // star1 to star3 and hides star4 and star5; a score outside 1 to 5 matches no case, so the
        // star views keep whatever state they already had.
        int score = item.getStar();
        switch (score) {
            case 1:
                star1.setImageResource(R.mipmap.icon_mall_score_yes);
                star1.setVisibility(View.VISIBLE);
                star2.setVisibility(View.GONE);
                star3.setVisibility(View.GONE);
                star4.setVisibility(View.GONE);
                star5.setVisibility(View.GONE);
                break;
            case 2:
                star1.setImageResource(R.mipmap.icon_mall_score_yes);
                star2.setImageResource(R.mipmap.icon_mall_score_yes);
                star1.setVisibility(View.VISIBLE);
                star2.setVisibility(View.VISIBLE);
                star3.setVisibility(View.GONE);
                star4.setVisibility(View.GONE);
                star5.setVisibility(View.GONE);
                break;
            case 3:
                star1.setImageResource(R.mipmap.icon_mall_score_yes);
                star2.setImageResource(R.mipmap.icon_mall_score_yes);
                star3.setImageResource(R.mipmap.icon_mall_score_yes);
                star1.setVisibility(View.VISIBLE);
                star2.setVisibility(View.VISIBLE);
                star3.setVisibility(View.VISIBLE);
                star4.setVisibility(View.GONE);
                star5.setVisibility(View.GONE);
                break;
            case 4:
                star1.setImageResource(R.mipmap.icon_mall_score_yes);
                star2.setImageResource(R.mipmap.icon_mall_score_yes);
                star3.setImageResource(R.mipmap.icon_mall_score_yes);
                star4.setImageResource(R.mipmap.icon_mall_score_yes);
                star1.setVisibility(View.VISIBLE);
                star2.setVisibility(View.VISIBLE);
                star3.setVisibility(View.VISIBLE);
                star4.setVisibility(View.VISIBLE);
                star5.setVisibility(View.GONE);
                break;
            case 5:
                star1.setImageResource(R.mipmap.icon_mall_score_yes);
                star2.setImageResource(R.mipmap.icon_mall_score_yes);
                star3.setImageResource(R.mipmap.icon_mall_score_yes);
                star4.setImageResource(R.mipmap.icon_mall_score_yes);
                star5.setImageResource(R.mipmap.icon_mall_score_yes);
                star1.setVisibility(View.VISIBLE);
                star2.setVisibility(View.VISIBLE);
                star3.setVisibility(View.VISIBLE);
                star4.setVisibility(View.VISIBLE);
                star5.setVisibility(View.VISIBLE);
                break;

        }
        // getSpData is expected to be a JSON array of objects, each with a "value" key; the values
        // are joined in order, e.g. [{"value":"Red"},{"value":"L"}] gives "Red,L".
        StringBuilder spData = new StringBuilder();
        try {
            JSONArray jsonArray = new JSONArray(item.getSpData());
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                spData.append(jsonObject.getString("value"));
                // Adds a comma only between entries, so there is none after the last value.
                if (i != length - 1) {
                    spData.append(",");
                }
            }
        } catch (JSONException e) {
            // On a parse error the text built so far, possibly empty, is still set below.
            e.printStackTrace();
        }
        sku.setText(spData);
        comment.setText(item.getContent());

        // getShopReplay must not be null; an empty reply hides the line, otherwise it is shown
        // after the mall_sb_107 label and a full-width colon.
        if (item.getShopReplay().isEmpty()) {
            shpoReply.setVisibility(View.GONE);
        } else {
            shpoReply.setVisibility(View.VISIBLE);
            shpoReply.setText(ResUtil.getString(R.string.mall_sb_107) + "：" + item.getShopReplay());
        }

        setupPictures(picRecyclerView, item);
    }

    /**
     * Builds two lists: data, which drives the grid and puts the video cover first when there is
     * one, and imgData, which holds only the photos for the preview screen; e.g. videoPic "v.jpg"
     * and pics "a.jpg,b.jpg" give data [v.jpg, a.jpg, b.jpg] and imgData [a.jpg, b.jpg].
     */
    public final void setupPictures(RecyclerView picRecyclerView, MallUserCommentResult.UserCommentArray item) {
        List<String> data = new ArrayList<>();
        ArrayList<String> imgData = new ArrayList<>();
        String videoPic = item.getVideoPic();
        Log.i("detail-videoPic", "videoPic=" + videoPic);
        // An empty videoPic adds no cover, so photo indexes in data and imgData then match.
        if (!videoPic.isEmpty()) {
            data.add(videoPic);
        }

        String pics = item.getPics();
        // String.split drops trailing empty strings, so "a.jpg," gives one photo; a single name
        // with no comma is handled by the branch below.
        if (pics.contains(",")) {
            String[] split = pics.split(",");
            for (int i = 0; i < split.length; i++) {
                imgData.add(split[i]);
                data.add(split[i]);
            }
        } else if (!pics.isEmpty()) {
            imgData.add(pics);
            data.add(pics);
        }

        // A new layout manager and adapter are set on every bind, so a recycled grid never shows
        // the previous row's pictures.
        picRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        picRecyclerView.setAdapter(new ImageAdapter(this, context, data, R.layout.item_mall_user_evaluation_img, item, imgData));
    }
}
