/*
 * Binds the items of an order being submitted, each with picture, title, description, price and an
 * editable quantity kept between 1 and 99. The minus and plus buttons and the keyboard Done key
 * report to the listener with the data index, the new count, type 2 and the cart id. The adapter
 * never writes the count back to the item. Adapter position 1 is treated as the first row: it gets
 * the rounded background, and every reported index is the adapter position minus one. The theme
 * flag read at construction picks between the default and skin backgrounds.
 */
package com.privoro.seaeyes.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.MallSubmitOrderBean;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;

import java.util.List;

import app.util.KeyboardUtils;
import app.util.DensityUtil;

/**
 * 功能描述:SubmitOrder-item适配器
 */
public class MallSubmitOrderAdapter extends BaseQuickAdapter<MallSubmitOrderBean, BaseViewHolder> {
    /**
     * Must be an Activity, since the handlers cast it to hide the keyboard.
     */
    public Context context;
    /**
     * True selects the default drawable and colour in convert; false selects the skin variants.
     */
    public boolean isDefaultTheme;
    public OnOrderQuantityChangeListener quantityListener;

    public MallSubmitOrderAdapter(Context mContext,List<MallSubmitOrderBean> orderList) {
        super(R.layout.item_mall_submit_order, orderList);

        context = mContext;
        isDefaultTheme = UserPrefs.getInstance(mContext).isChangeSkin();
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, MallSubmitOrderBean item) {
        LinearLayout tmpView = helper.getView(R.id.order_item_layout);
        SimpleDraweeView sd_image = helper.getView(R.id.order_picture);
        TextView tv_title = helper.getView(R.id.order_title);
        TextView tv_description = helper.getView(R.id.order_description);
        TextView tv_price = helper.getView(R.id.order_price);
        ImageView spinner_minus = helper.getView(R.id.iv_sum_minus);
        EditText et_sum = helper.getView(R.id.tv_goods_sum);
        ImageView spinner_plus = helper.getView(R.id.iv_sum_plus);

        //item背景
        if (helper.getAdapterPosition() == 1) {
            //第1项,圆角背景
            tmpView.setBackground(isDefaultTheme == true ?
                    context.getResources().getDrawable(R.drawable.bg_color_deep_half_10) : context.getResources().getDrawable(R.drawable.bg_color_deep_half_10_skin));
        } else {
            //其他项
            tmpView.setBackgroundColor(isDefaultTheme == true ? context.getResources().getColor(R.color.color_deep_bg) : context.getResources().getColor(R.color.color_deep_bg_skin));
        }

        loadImage(sd_image, item.getPic());
        tv_title.setText(item.getTitle());
        tv_description.setText(item.getDescription());
        tv_price.setText(item.getPrice());
        // Only the initial count comes from the item. Later changes live in the field until the
        // listener acts on them.
        Object oldWatcher = et_sum.getTag(R.id.tv_goods_sum);
        if (oldWatcher instanceof TextWatcher) {
            et_sum.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        et_sum.setText(item.getSum());

        spinner_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppUtil.shouldAcceptClick200())
                    return;

                // The current count is read from the field text. At 1 it stays 1 and an info
                // dialog is shown, and the listener is still called with 1.
                String tmpSTr = et_sum.getText().toString();
                int sum = Integer.parseInt(tmpSTr);
                if (sum != 1) {
                    sum--;
                    et_sum.setText(sum + "");
                } else {
                    et_sum.setText("1");
                    ToastUtils2.showInfoDialog(context.getString(R.string.mall_sb_028));
                }
                //校验通过，修改数量
                quantityListener.onQuantityChanged(helper.getAdapterPosition() - 1, Integer.parseInt(et_sum.getText().toString()), 2, item.getCartId());

                // Hiding the keyboard and clearing focus ends any typing in progress after a
                // button tap.
                KeyboardUtils.hideKeyboard((Activity) context);
                et_sum.clearFocus();
            }
        });
        spinner_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppUtil.shouldAcceptClick200()) {
                    return;
                }
                String tmpSTr = et_sum.getText().toString();
                int sum = Integer.parseInt(tmpSTr);
                // Upper bound 99: the field is pinned to "99" and 99 is still reported.
                if (sum >= 99) {
                    et_sum.setText("99");
                    ToastUtils2.showInfoDialog(context.getString(R.string.mall_sb_029));
                } else {
                    sum++;
                    et_sum.setText(sum + "");
                }
                //校验通过，修改数量
                quantityListener.onQuantityChanged(helper.getAdapterPosition() - 1, Integer.parseInt(et_sum.getText().toString()), 2, item.getCartId());

                KeyboardUtils.hideKeyboard((Activity) context);
                et_sum.clearFocus();
            }
        });

        //输入数量限制在1~99
        TextWatcher sumWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                if (!AppUtil.shouldAcceptClick200())
                    return;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input or a value below 1 becomes "1", and a value above 99 becomes "99".
                // Each setText re-enters this watcher once with in-range text, which then passes
                // unchanged.
                if (s.toString().isEmpty()) {
                    et_sum.setText("1");
                    ToastUtils2.showInfoDialog(context.getString(R.string.mall_sb_028));
                    et_sum.selectAll();
                    return;
                } else {
                    int sum = Integer.parseInt(s.toString());
                    if (sum < 1) {
                        et_sum.setText("1");
                        ToastUtils2.showInfoDialog(context.getString(R.string.mall_sb_028));
                    }
                    if (sum > 99) {
                        et_sum.setText("99");
                        ToastUtils2.showInfoDialog(context.getString(R.string.mall_sb_029));

                    }
                }
                // Keeps the cursor after the last digit so typing continues at the end; after an
                // empty field is reset, the "1" is selected so typing replaces it.
                et_sum.setSelection(et_sum.length());
            }
        };
        et_sum.addTextChangedListener(sumWatcher);
        et_sum.setTag(R.id.tv_goods_sum, sumWatcher);
        et_sum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.i("tv_goods_sum-onEditorAction", "actionId= " + actionId);
                // Only Done reports the typed count and returns true to consume the action; other
                // actions return false.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:

                        //修改数量
                        quantityListener.onQuantityChanged(helper.getAdapterPosition() - 1, Integer.parseInt(et_sum.getText().toString()), 2, item.getCartId());

                        //收起键盘
                        KeyboardUtils.hideKeyboard((Activity) context);
                        //清除焦点
                        et_sum.clearFocus();
                        return true;
                    default:
                        break;
                }
                return false;

            }
        });
    }

    //获取图片宽度
    public int getCellWidth(){
        // One fifth of the screen width after subtracting 40dp. For example, 1080px at density 3
        // gives 192px.
        return (DensityUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), 40.0F))/5;
    }

    /**
     * Forces the thumbnail into a square of getCellWidth and has Fresco decode at that size,
     * reusing the view's old controller on rebind.
     */
    public final void loadImage(SimpleDraweeView draweeView, String url) {

        ViewGroup.LayoutParams para;
        para = draweeView.getLayoutParams();

        para.width = getCellWidth();
        para.height = getCellWidth();
        draweeView.setLayoutParams(para);

        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(AppUtil.toFullUrl(url)))
                .setResizeOptions(new ResizeOptions(para.width, para.height))
                .build();
        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(draweeView.getController());
        controller.setControllerListener(new BaseControllerListener<ImageInfo>());
        draweeView.setController(controller.build());
    }


    //商品数量加减监听
    public interface OnOrderQuantityChangeListener {
        /**
         * position is the adapter position minus one, so adapter position 1 arrives as 0; this
         * adapter always sends type 2.
         */
        void onQuantityChanged(int position, int quantity, int type, int cartid);
    }

    /**
     * The handlers call the listener without a null check, so set it before users can touch the
     * quantity controls.
     */
    public void setQuantityListener(OnOrderQuantityChangeListener listener) {

        quantityListener = listener;
    }
}
