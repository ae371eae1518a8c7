/*
 * Shows one points-exchange order. initData takes the order id from the intent and requests it
 * through UserApiClient. onProtoResponse fills the product, price, order and courier views when
 * the matching reply arrives, so initView must have bound them before then; getStatusText turns
 * the numeric status into a label.
 */
package com.privoro.seaeyes.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.account.UserApiClient;
import app.config.UrlConstants;
import app.titlebar.TitleBar;
import app.util.JsonUtil;

import com.facebook.drawee.view.SimpleDraweeView;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.GoodsOrderDetailBean;
import com.privoro.seaeyes.bean.GoodsOrderDetailResult;
import com.privoro.seaeyes.utils.AppUtil;

/**
 * 描述:兑换商品详情
 **/
public class PointsProductExchangeDetailsActivity extends AppActivity {

    public UserApiClient presenter;
    /**
     * Taken from the "id" extra and passed unchanged to the order-detail request.
     */
    public String exchangeId;
    public SimpleDraweeView coverImage;
    public TextView goodsNameText; //商品名称
    public TextView goodsPriceText; //商品价格
    public TextView orderNumberText; //订单号
    public TextView orderTimeText; //下单时间
    public TextView orderStatusText; //訂單狀態，待發貨，待收貨，已完成
    public TextView courierCompanyText; //物流公司
    public TextView courierNumberText; //物流单号

    @Override
    public Object getContentLayout() {
        return R.layout.activity_points_product_exchange_details;
    }

    @Override
    public void onInitData(Bundle bundle) {
        super.onInitData(bundle);
        exchangeId = getIntent().getStringExtra("id");
        presenter = new UserApiClient(this, this);
        presenter.getScoreOrderDetail(exchangeId);
    }

    @Override
    public void initViewListeners(View contentView) {
        super.initViewListeners(contentView);
        coverImage = findViewById(R.id.iv_picture);
        goodsNameText = findViewById(R.id.tv_goods_name);
        goodsPriceText = findViewById(R.id.tv_goods_price);
        orderNumberText = findViewById(R.id.tv_order_number);
        orderTimeText = findViewById(R.id.tv_order_time);
        orderStatusText = findViewById(R.id.tv_order_status);
        courierCompanyText = findViewById(R.id.tv_courier_company);
        courierNumberText = findViewById(R.id.tv_courier_number);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage message) {
        super.onProtoResponse(url, message);
        if (url.equals(UrlConstants.scoreOrderDetailUrl)) {
            // The proto message goes through JSON into GoodsOrderDetailResult; a failed result or
            // missing data leaves every view with its layout default.
            GoodsOrderDetailResult result = JsonUtil.fromJson(JsonUtil.toJson(message), GoodsOrderDetailResult.class);
            if (result.isSuccess()) {
                GoodsOrderDetailBean data = result.getData();
                if (data != null) {
                    goodsNameText.setText(data.getProductName());
                    // The score is turned into a string and formatted into the goods-price label.
                    goodsPriceText.setText(String.format(getResources().getString(R.string.label_goods_price), "" + data.getScore()));
                    orderNumberText.setText(data.getOrderId());
                    orderStatusText.setText(getStatusText(data.getStatus()));
                    orderTimeText.setText(data.getCreatedTime());
                    coverImage.setImageURI(AppUtil.toFullUrl(data.getProductCover()));

                    // Courier company and tracking number are filled only for a non-zero status;
                    // for status 0 those views keep their layout text.
                    if (data.getStatus() != 0) {
                        courierCompanyText.setText(data.getLogisticsName());
                        courierNumberText.setText(data.getLogisticsNo());
                    }
                }
            }
        }
    }

    /**
     * Status 1 gives the awaiting-delivery label and 2 the completed label; every other value, 0
     * and unknown codes included, falls back to the wait-for-delivery label.
     */
    public final String getStatusText(int status) {
        switch (status) {
            case 1:
                return getResources().getString(R.string.label_awaiting_delivery);
            case 2:
                return getResources().getString(R.string.label_completed);
            default:
                return getResources().getString(R.string.label_wait_for_delivery);
        }
    }


    @Override
    public void attachPopup(TitleBar tb) {
        tb.setTitle(
                getResources().getString(R.string.S0431)
        );
    }

}
