/*
 * Renders the evaluation-center list, where each order item shows its picture, name, a spec line
 * built from its JSON spData, and an action button. The button's label depends on whether a
 * comment and a shop reply exist. The click handler reads that same label back to choose between
 * the comment submit screen and the comment detail screen, so label choice and navigation must
 * stay in step. Pictures go through loadImage, which makes the drawee a square of getImageSize
 * pixels before requesting a downscaled decode.
 */
package com.privoro.seaeyes.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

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
import com.privoro.seaeyes.bean.MallEvaluationCenterResult;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.DensityUtil;
import res.ResUtil;

/*
 *  评论中心的商品列表适配器
 */
public class MallEvaluationCenterAdapter extends BaseQuickAdapter<MallEvaluationCenterResult.OrderCommentArrayV2, BaseViewHolder> {
    /**
     * Set once in the constructor and used by the click handler to start the navigation screens.
     */
    public Context context;

    public MallEvaluationCenterAdapter(Context context, List<MallEvaluationCenterResult.OrderCommentArrayV2> list) {
        super(R.layout.item_mall_ec_center, list);
        this.context= context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MallEvaluationCenterResult.OrderCommentArrayV2 model) {
        SimpleDraweeView evaluation_center_picture = holder.getView(R.id.evaluation_center_picture);
        TextView evaluation_center_name = holder.getView(R.id.evaluation_center_name);
        TextView evaluation_center_description = holder.getView(R.id.evaluation_center_description);
        TextView evaluation_center_button = holder.getView(R.id.evaluation_center_button);
        evaluation_center_name.setText(model.getName());

        loadImage(evaluation_center_picture,model.getPic());
        StringBuilder spDataStringBuilder = new StringBuilder();
        String spData = model.getSpData();
        try {
            // spData is expected to be a JSON array of objects that each carry "value"; for
            // [{"value":"Red"},{"value":"L"}] the loop yields "Red,L". A parse error is only
            // logged and whatever was appended before it is kept, so bad data shows a truncated or
            // empty spec after the mall_sb_030 label.
            JSONArray jsonArray = new JSONArray(spData);
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String value = jsonObject.getString("value");
                spDataStringBuilder.append(value);
                if (i != length-1){
                    spDataStringBuilder.append(",");
                }

            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        evaluation_center_description.setText(ResUtil.getString(R.string.mall_sb_030)+":"+spDataStringBuilder);
        // Label selection: a commentId of 0 means no comment yet (mall_sb_014); otherwise an empty
        // shop reply gives mall_sb_015 and a non-empty one gives mall_sb_106.
        if(model.getCommentId() == 0){
            evaluation_center_button.setText(ResUtil.getString(R.string.mall_sb_014));
        }else{
            if(model.getShopReplay().isEmpty()){
                evaluation_center_button.setText(ResUtil.getString(R.string.mall_sb_015));
            }else{
                evaluation_center_button.setText(ResUtil.getString(R.string.mall_sb_106));
            }

        }

        evaluation_center_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch compares the button's current text against the three resource
                // strings, so these strings must stay distinct; text that matches none of them
                // does nothing. Submit receives the order id, picture, raw spData, name and item
                // id, while detail needs only the comment id.
                if(evaluation_center_button.getText().toString().equals(ResUtil.getString(R.string.mall_sb_014))){
                    PageNavigator.openMallEvaluationCenterSubmit(context,model.getOrderId(),model.getPic(),model.getSpData(),model.getName(),model.getItemId());
                }else if(evaluation_center_button.getText().toString().equals(ResUtil.getString(R.string.mall_sb_015)) || evaluation_center_button.getText().toString().equals(ResUtil.getString(R.string.mall_sb_106))){
                    PageNavigator.openMallEvaluationCenterDetail(context,model.getCommentId());
                }
            }
        });

    }

    public int getImageSize() {
        // Fits five thumbnails across the screen after 40dp of margins, in whole pixels: a screen
        // 1080px wide at density 3 gives (1080 - 120) / 5 = 192.
        return  (DensityUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), 40.0F)) / 5;
    }

    public final void loadImage(SimpleDraweeView sdv, String url) {
        ViewGroup.LayoutParams params = sdv.getLayoutParams();
        params.width = getImageSize();
        params.height = getImageSize();
        sdv.setLayoutParams(params);
        // ResizeOptions makes Fresco decode at the view's pixel size instead of the full image.
        // Passing the old controller lets a recycled row reuse it when it switches pictures;
        // BaseControllerListener adds no behaviour of its own.
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(AppUtil.toFullUrl(url)))
                .setResizeOptions(new ResizeOptions(params.width, params.height))
                .build();
        DraweeController oldController = sdv.getController();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setOldController(oldController)
                .setControllerListener(new BaseControllerListener<ImageInfo>())
                .build();
        sdv.setController(controller);
    }
}
