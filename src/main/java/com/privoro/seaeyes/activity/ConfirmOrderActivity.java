/*
 * Confirms an order for one product and lets the user pick a quantity. The product and shop id
 * come in as intent extras, and ConfirmOrderActivity_ViewBinding fills the annotated views and
 * routes the three buttons to onViewClicked. count and totalPrice are kept in step by
 * refreshPrices, whether count changes through the minus and plus buttons or by typing. Commit
 * sends saveOrder, and a successful reply sets the pay source and opens payment with the returned
 * order id and the formatted total.
 */
package com.privoro.seaeyes.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.BookingDetailBean;
import com.privoro.seaeyes.bean.ProtoDataResult;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.blankj.utilcode.util.SpanUtils;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;

import app.account.OrderRequest;
import app.config.UrlConstants;
import app.titlebar.TitleBar;
import app.util.DensityUtil;
import app.util.JsonUtil;
import app.util.StringUtils2;

/**
 * 描述：确认订单页面
 */
public class ConfirmOrderActivity extends AppActivity {

    @BindView(R.id.iv_goods_pic)
    SimpleDraweeView mSimpleDraweeView;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.et_count)
    EditText mEtCount;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_all_price)
    TextView mTvAllPrice;
    /**
     * When this is null, no views are filled and every button click is ignored.
     */
    BookingDetailBean.ProductList product;
    String shopId;
    private OrderRequest presenter;
    /**
     * The buttons keep this between 1 and 999. Typing can set other values, including 0 when the
     * field is cleared.
     */
    int count = 1;
    /**
     * Always count times the unit price, and recomputed in refreshPrices.
     */
    double totalPrice;


    @Override
    public Object getContentLayout() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public void onInitData(Bundle intentBundle) {
        super.onInitData(intentBundle);
        presenter = new OrderRequest(this, this);
        shopId = getIntent().getStringExtra("shopId");
        product = (BookingDetailBean.ProductList) getIntent().getSerializableExtra("product");
        if (product != null) {
            if (!TextUtils.isEmpty(product.getProductCover())) {
                AppUtil.loadImage(mSimpleDraweeView, "", AppUtil.toFullUrl(product.getProductCover()), false);
            }
            // A quantity suffix is added only when the product's own count is not 1.
            mTvName.setText(formatProductName(product.getProductName(), product.getCount(), product.getCompany()));
            mTvPrice.setText(formatPrice(product.getProductPrice(), 10));
            // This setText runs before the watcher is added, so it does not trigger a
            // recalculation.
            mEtCount.setText(String.valueOf(count));
            mTvTotalPrice.setText(formatPrice(product.getProductPrice(), 10));
            mTvAllPrice.setText(formatPrice(product.getProductPrice(), 16));
            // The starting total equals the unit price, because count starts at 1.
            totalPrice = product.getProductPrice() * count;
        }

        mEtCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typed digits become the new count, and an empty field gives 0, which makes the
                // total 0 so commit is refused. false is passed because writing the field from
                // inside its own change callback would trigger the watcher again.
                if (s.length() > 0) {
                    ConfirmOrderActivity.this.count = Integer.parseInt(s.toString());
                    refreshPrices(false);
                } else {
                    ConfirmOrderActivity.this.count = 0;
                    refreshPrices(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.iv_cut, R.id.iv_add, R.id.tv_commit})
    public void onViewClicked(View view) {
        if (product == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_cut:
                // The minus button stops at 1 and shows message S0472 there instead of going
                // lower.
                if (count > 1) {
                    count--;
                    refreshPrices(true);
                } else {
                    ToastUtils2.showDialogMessage(getString(R.string.S0472));
                }
                break;
            case R.id.iv_add:
                // The plus button stops at 999 and shows message S0471 there.
                if (count < 999) {
                    count++;
                    refreshPrices(true);
                } else {
                    ToastUtils2.showDialogMessage(getString(R.string.S0471));
                }
                break;
            case R.id.tv_commit:
                // A zero total, for example after the field is cleared to count 0, blocks the
                // submit with the same message as the minimum.
                if (totalPrice == 0d) {
                    ToastUtils2.showDialogMessage(getString(R.string.S0472));
                    return;
                }
                String unitType = resolveUnitType(product.getCompany(), product.getCount());
                presenter.saveOrder(shopId, product.getProductId(), count, product.getCount(), totalPrice, unitType);
                break;
        }

    }

    void refreshPrices(boolean needTextWatch) {
        if (product == null) {
            return;
        }
        // For example, count 3 at price 25.5 gives 76.5, shown in both totals at different sizes.
        totalPrice = count * product.getProductPrice();
        mTvTotalPrice.setText(formatPrice(totalPrice, 10));
        mTvAllPrice.setText(formatPrice(totalPrice, 16));
        // Only button changes pass true. The setText then triggers the watcher, which reads back
        // the same number and recomputes once more with false.
        if (needTextWatch) {
            mEtCount.setText(String.valueOf(count));
        }
    }

    private CharSequence formatPrice(double price, int sp) {
        // Builds "¥" followed by the price formatted by StringUtils2.formatPrice. The sp size is
        // converted to px for this device.
        String priceStr = StringUtils2.formatPrice(price);
        int px = DensityUtil.sp2px(this, sp);
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append("¥")
                .setFontSize(px)
                .append(priceStr)
                .setBold();
        return spanUtils.create();
    }

    private CharSequence formatProductName(String text, int count, String company) {
        // A count of 1 returns the plain name. Otherwise, for example, "Tank", 5, "L" becomes
        // "Tank x5L", with the suffix at 12sp in white_alpha_40.
        if (count == 1) {
            return text;
        }
        int px = DensityUtil.sp2px(this, 12);
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(text)
                .append(" x" + count + company)
                .setFontSize(px)
                .setForegroundColor(getResources().getColor(R.color.white_alpha_40));
        return spanUtils.create();
    }

    private String resolveUnitType(String company, int count) {
        // "3" when company equals the day string, whatever the count. Otherwise "2" when the
        // product's count is above 1, else "1". For example, count 10 in any other unit gives "2".
        if (company.equals(getString(R.string.day))) {
            return "3";
        } else {
            return count > 1 ? "2" : "1";
        }
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage result) {
        super.onProtoResponse(url, result);
        if (url.equals(UrlConstants.saveOrderUrl)) {
            ProtoDataResult dataBean = JsonUtil.fromJson(JsonUtil.toJson(result), ProtoDataResult.class);
            // A failed save reply does nothing, so the user stays on this screen.
            if (dataBean.isSuccess()) {
                // The pay source is set to 0 before payment opens. The total is passed as a string
                // through AppUtil.getFormatPrice.
                UserPrefs.getInstance(getActivity()).setPayFrom(0);
                PageNavigator.openPayOrder(this, dataBean.getData().getOrderId(),
                        AppUtil.getFormatPrice(String.valueOf(totalPrice)), 900, 0);
            }
        }
    }

    @Override
    public void attachPopup(TitleBar popup) {
        popup.setTitle(getResources().getString(R.string.S0468));
    }

}
