/*
 * Shows a single product evaluation, identified by the "commentId" intent extra. initViewListeners
 * reads that id and looks up the views. onInitData asks CommerceApi for the comment, and
 * onProtoResponse decodes the matching reply and hands its data to bindEvaluation. bindEvaluation
 * fills in the product picture, the spec text, the star row, the content and the shop reply, then
 * builds a three-column grid of the video cover and pictures through EvaluationImageAdapter.
 */
package com.privoro.seaeyes.activity;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.CommerceApi;
import app.config.UrlConstants;
import app.util.DensityUtil;
import app.util.JsonUtil;
import app.titlebar.TitleBar;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.MallEvaluationCenterDetailResult;
import com.privoro.seaeyes.utils.AppUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评价中心详情
 */
public class MallEvaluationCenterDetailActivity extends AppActivity {
    /**
     * Id of the evaluation to load. It is 0 when the intent carries no "commentId" extra.
     */
    public int commentId;

    public SimpleDraweeView pictureView;
    public TextView nameView;
    public TextView descriptionView;
    public ImageView starView1;
    public ImageView starView2;
    public ImageView starView3;
    public ImageView starView4;
    public ImageView starView5;
    public TextView starLevelText;
    public TextView contentView;
    public RecyclerView recyclerView;
    public TextView replyView;

    /**
     * Sends the comment request; its replies arrive in onProtoResponse.
     */
    public CommerceApi presenter;

    // Screen width minus 40dp, split into five
    public int getItemWidth() {
        // Example: a 1080px-wide screen at density 3 gives 40dp = 120px, so each item is (1080 -
        // 120) / 5 = 192px.
        int width = DensityUtil.getScreenWidth(this);
        int margin = DensityUtil.dp2px(this, 40.0F);
        return (width - margin) / 5;
    }

    /**
     * Sizes the view to a square one item wide, then loads the image into it through Fresco,
     * decoded at that size.
     */
    public final void loadImage(SimpleDraweeView view, String imageUrl) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getItemWidth();
        layoutParams.height = getItemWidth();
        view.setLayoutParams(layoutParams);
        Uri uri = Uri.parse(AppUtil.toFullUrl(imageUrl));
        // The resize options make Fresco decode to the view's pixel size instead of the full
        // source size.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(layoutParams.width, layoutParams.height))
                .build();
        ControllerListener listener = new BaseControllerListener();
        // Passing the old controller lets Fresco reuse it when the view is bound again.
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder().setImageRequest(request).setOldController(view.getController());
        DraweeController controller = builder.setControllerListener(listener).build();
        view.setController(controller);
    }

    /**
     * Builds two lists: mNineList for the grid, with the video cover first when there is one, and
     * preViewImageList with only the pictures, for the full-screen preview.
     */
    public final void setupPictures(MallEvaluationCenterDetailResult.DataBean bean) {
        ArrayList<String> preViewImageList = new ArrayList<>();
        ArrayList<String> mNineList = new ArrayList<>();
        String videoPic = bean.getVideoPic();
        Log.i("detail-videoPic", "videoPic=" + videoPic);
        if (!videoPic.isEmpty()) {
            mNineList.add(videoPic);
        }
        String pics = bean.getPics();
        if (pics.contains(",")) {
            // Example: videoPic "v.jpg" and pics "a.jpg,b.jpg" give a grid of [v.jpg, a.jpg,
            // b.jpg] and a preview of [a.jpg, b.jpg]. String.split drops trailing empty pieces, so
            // "a.jpg," gives only [a.jpg].
            String[] p = pics.split(",");
            for (int i = 0; i < p.length; i++) {
                preViewImageList.add(p[i]);
                mNineList.add(p[i]);
            }
        } else if (!pics.isEmpty()) {
            preViewImageList.add(pics);
            mNineList.add(pics);
        }

        int spanCount = 3;
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        recyclerView.setLayoutManager(layoutManager);
        // The activity is passed as both owner and Context, and the click listener later casts
        // that Context to Activity to play the video.
        EvaluationImageAdapter adapter = new EvaluationImageAdapter(this, this, mNineList, R.layout.item_mall_user_evaluation_img, bean, preViewImageList);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Fills every section of the screen from a single response bean and finishes by building the
     * picture grid.
     */
    public final void bindEvaluation(MallEvaluationCenterDetailResult.DataBean bean) {
        loadImage(pictureView, bean.getPic());
        nameView.setText(bean.getName());

        StringBuilder sb = new StringBuilder();
        JSONArray jsonArray;
        try {
            // spData is a JSON array of objects whose "value" entries are joined with commas, e.g.
            // [{"value":"Red"},{"value":"XL"}] shows "Red,XL".
            jsonArray = new JSONArray(bean.getSpData());
            int count = jsonArray.length();
            for (int i = 0; i < count; i++) {
                JSONObject node = jsonArray.getJSONObject(i);
                String itemName = node.getString("value");
                sb.append(itemName);
                if (i != count - 1) {
                    sb.append(",");
                }
            }
        } catch (JSONException e) {
            // On malformed JSON the text keeps whatever was appended before the failure, which may
            // be nothing.
            e.printStackTrace();
        }
        descriptionView.setText(sb);

        // Each level from 1 to 5 sets filled icons up to the score, hides the stars after it and
        // shows its matching label. Any other value leaves the stars and label as the layout
        // defines them.
        int star = bean.getStar();
        if (star == 1) {
            starView1.setImageResource(R.mipmap.icon_mall_score_yes);
            starView2.setImageResource(R.mipmap.icon_mall_score_no);
            starView3.setImageResource(R.mipmap.icon_mall_score_no);
            starView4.setImageResource(R.mipmap.icon_mall_score_no);
            starView5.setImageResource(R.mipmap.icon_mall_score_no);
            starView2.setVisibility(View.GONE);
            starView3.setVisibility(View.GONE);
            starView4.setVisibility(View.GONE);
            starView5.setVisibility(View.GONE);
            starLevelText.setText(getString(R.string.mall_sb_111));
        } else if (star == 2) {
            starView1.setImageResource(R.mipmap.icon_mall_score_yes);
            starView2.setImageResource(R.mipmap.icon_mall_score_yes);
            starView3.setImageResource(R.mipmap.icon_mall_score_no);
            starView4.setImageResource(R.mipmap.icon_mall_score_no);
            starView5.setImageResource(R.mipmap.icon_mall_score_no);
            starView3.setVisibility(View.GONE);
            starView4.setVisibility(View.GONE);
            starView5.setVisibility(View.GONE);
            starLevelText.setText(getString(R.string.mall_sb_112));
        } else if (star == 3) {
            starView1.setImageResource(R.mipmap.icon_mall_score_yes);
            starView2.setImageResource(R.mipmap.icon_mall_score_yes);
            starView3.setImageResource(R.mipmap.icon_mall_score_yes);
            starView4.setImageResource(R.mipmap.icon_mall_score_no);
            starView5.setImageResource(R.mipmap.icon_mall_score_no);
            starView4.setVisibility(View.GONE);
            starView5.setVisibility(View.GONE);
            starLevelText.setText(getString(R.string.mall_sb_113));
        } else if (star == 4) {
            starView1.setImageResource(R.mipmap.icon_mall_score_yes);
            starView2.setImageResource(R.mipmap.icon_mall_score_yes);
            starView3.setImageResource(R.mipmap.icon_mall_score_yes);
            starView4.setImageResource(R.mipmap.icon_mall_score_yes);
            starView5.setImageResource(R.mipmap.icon_mall_score_no);
            starView5.setVisibility(View.GONE);
            starLevelText.setText(getString(R.string.mall_sb_114));
        } else if (star == 5) {
            starView1.setImageResource(R.mipmap.icon_mall_score_yes);
            starView2.setImageResource(R.mipmap.icon_mall_score_yes);
            starView3.setImageResource(R.mipmap.icon_mall_score_yes);
            starView4.setImageResource(R.mipmap.icon_mall_score_yes);
            starView5.setImageResource(R.mipmap.icon_mall_score_yes);
            starLevelText.setText(getString(R.string.mall_sb_115));
        }

        contentView.setText(bean.getContent());

        String reply = bean.getShopReplay();
        // With no shop reply the reply view is removed from the layout instead of showing empty
        // text.
        if (reply.isEmpty()) {
            replyView.setVisibility(View.GONE);
        } else {
            replyView.setVisibility(View.VISIBLE);
            replyView.setText(reply);
        }

        setupPictures(bean);
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_mall_evaluation_center_detail;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        presenter = new CommerceApi(this, this);
        // commentId is set in initViewListeners, so this request carries the intent's id only if
        // that method has already run.
        presenter.getOrderCommentInfo(commentId);
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        // Falls back to 0 when the extra is missing.
        commentId = getIntent().getIntExtra("commentId", 0);

        pictureView = (SimpleDraweeView) findViewById(R.id.evaluation_center_picture);
        nameView = (TextView) findViewById(R.id.evaluation_center_name);
        descriptionView = (TextView) findViewById(R.id.evaluation_center_description);
        starView1 = (ImageView) findViewById(R.id.evaluation_center_lv_1);
        starView2 = (ImageView) findViewById(R.id.evaluation_center_lv_2);
        starView3 = (ImageView) findViewById(R.id.evaluation_center_lv_3);
        starView4 = (ImageView) findViewById(R.id.evaluation_center_lv_4);
        starView5 = (ImageView) findViewById(R.id.evaluation_center_lv_5);
        starLevelText = (TextView) findViewById(R.id.evaluation_center_lv_text);
        contentView = (TextView) findViewById(R.id.evaluation_center_content);
        recyclerView = (RecyclerView) findViewById(R.id.evaluation_center_recyclerview);
        replyView = (TextView) findViewById(R.id.evaluation_center_reply);
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage response) {
        super.onProtoResponse(url, response);
        // Only the comment-info reply is handled; any other URL is left to the superclass.
        if (url.equals(UrlConstants.orderCommentInfoUrl)) {
            // The proto response is turned into JSON and decoded into the bean type, and binding
            // happens only when the result reports success.
            String json = JsonUtil.toJson(response);
            MallEvaluationCenterDetailResult result = JsonUtil.fromJson(json, MallEvaluationCenterDetailResult.class);
            if (result.isSuccess()) {
                bindEvaluation(result.getData());
            }
        }
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setTitle(getString(R.string.mall_sb_122));
    }
}
