/*
 * Shows the details of one shop, identified by the "shopId" intent extra. onInitData requests the
 * shop through OrderRequest. onProtoResponse turns the protobuf reply into JSON, then into a
 * BookingDetailResult, and stores its bean in detail. showDetail then fills the bound views, the
 * product list and the HTML introduction. Every method that reads detail depends on that reply
 * having arrived, because detail is null until then. On a request error, onError2 shows an error
 * page whose retry button asks for the same shopId again after one second.
 */
package com.privoro.seaeyes.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.ProductAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.BookingDetailBean;
import com.privoro.seaeyes.bean.BookingDetailResult;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.HtmlImageGetter;
import app.config.UrlConstants;
import app.account.OrderRequest;
import app.titlebar.TitleBar;
import app.util.JsonUtil;

/**
 * 店铺详情页：展示营业时间、联系方式、介绍与产品列表
 */
public class BookingDetailActivity extends AppActivity {

    @BindView(R.id.simpleDraweeView)
    SimpleDraweeView mSimpleDraweeView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_tips)
    TextView mTvTips;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_introduce)
    TextView mTvIntroduce;

    @BindView(R.id.tv_phone_one)
    TextView mTvPhoneOne;
    @BindView(R.id.tv_phone_two)
    TextView mTvPhoneTwo;
    @BindView(R.id.tv_space)
    TextView mTvSpace;
    @BindView(R.id.iv_service)
    ImageView mIvService;

    @BindView(R.id.progressLinearLayout)
    ProgressLinearLayout progressLinearLayout;

    /**
     * Stays null when the intent carries no shopId, because onInitData returns before creating it.
     */
    public OrderRequest presenter;
    /**
     * Set only by onProtoResponse on a successful shop-detail reply; showDetail and the click
     * handlers read it.
     */
    public BookingDetailBean detail;
    public ProductAdapter adapter;
    public String shopId;
    /**
     * Created with the activity, so it posts to the thread that built it; used only to delay the
     * retry request.
     */
    public Handler handler = new Handler();

    /**
     * Joins one business-time entry as startDate, the label_to text, endDate, a space, then
     * startTime-endTime; for example, times 09:00 and 18:00 end the text with "09:00-18:00".
     * position must be a valid index into getBusinessTimeList.
     */
    public final String getBusinessTimeText(int position) {
        return detail.getBusinessTimeList().get(position).getStartDate() + getResources().getString(R.string.label_to)
                + detail.getBusinessTimeList().get(position).getEndDate() + " "
                + detail.getBusinessTimeList().get(position).getStartTime() + "-"
                + detail.getBusinessTimeList().get(position).getEndTime();
    }

    public final void loadIntroduce() {
        final String introduce = detail.getIntroduce();
        // The width is read inside a posted runnable rather than right away, so it is taken after
        // the current layout pass; HtmlImageGetter receives it to size images inside the
        // introduction.
        mTvIntroduce.post(new Runnable() {
            @Override
            public void run() {
                int width = mTvIntroduce.getMeasuredWidth();
                // The flag overload exists only from API 24; FROM_HTML_MODE_LEGACY parses like the
                // older overload in the else branch, so both branches render alike with no tag
                // handler.
                if (Build.VERSION.SDK_INT >= 24) {
                    Html.ImageGetter imageGetter = new HtmlImageGetter(mTvIntroduce, BookingDetailActivity.this, width);
                    mTvIntroduce.setText(Html.fromHtml(introduce,
                            Html.FROM_HTML_MODE_LEGACY, imageGetter, null));
                } else {
                    Html.ImageGetter imageGetter = new HtmlImageGetter(mTvIntroduce, BookingDetailActivity.this, width);
                    mTvIntroduce.setText(Html.fromHtml(introduce, imageGetter, null));
                }
            }
        });
    }

    public final void showDetail() {
        // The service icon becomes visible only once shop data exists.
        mIvService.setVisibility(View.VISIBLE);
        mTvTitle.setText(detail.getShopName());
        // The parts are joined with no separator; because this is string concatenation, a null
        // part appears as the text "null".
        String location = detail.getProvince() + detail.getCity() + detail.getArea() + detail.getAddress();
        mTvLocation.setText(location);
        if (!TextUtils.isEmpty(detail.getShopCover())) {
            AppUtil.loadFrescoImage(mSimpleDraweeView, detail.getShopCover());
        }
        StringBuilder builder = new StringBuilder();
        if (detail.getBusinessTimeList().size() > 0) {
            for (int i = 0; i < detail.getBusinessTimeList().size(); i++) {
                builder.append(getBusinessTimeText(i));
                // A full-width comma goes only between entries, so three entries give "t0，t1，t2"
                // with none trailing; an empty list leaves the time label empty.
                if ((i + 1) < detail.getBusinessTimeList().size()) {
                    builder.append("，");
                }
            }
        }

        // Area code "0755" and telephone "1234567" give "0755-1234567"; onViewClicked strips the
        // hyphen again before dialing.
        String phone = detail.getAreaCode() + "-" + detail.getTelephone();

        // If both numbers exist, the landline goes in the first label, the mobile in the second,
        // and the separator shows; with only one number the separator is hidden; with neither, the
        // labels keep their layout text.
        if (!TextUtils.isEmpty(detail.getTelephone()) && !TextUtils.isEmpty(detail.getMobile())) {
            mTvPhoneOne.setText(phone);
            mTvPhoneTwo.setText(detail.getMobile());
            mTvSpace.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(detail.getTelephone())) {
            mTvPhoneOne.setText(phone);
            mTvSpace.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(detail.getMobile())) {
            mTvPhoneTwo.setText(detail.getMobile());
            mTvSpace.setVisibility(View.GONE);
        }

        mTvTime.setText(builder.toString());
        mTvTips.setText(detail.getNotice());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets the bean's product list and the shop id together.
        adapter = new ProductAdapter(this, detail.getProductList(), shopId);
        mRecyclerView.setAdapter(adapter);
        // The introduction is rendered last, after every other view has been filled.
        loadIntroduce();
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_booking_detail;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);

        // Without a shopId no request is made, so onProtoResponse never fills the page and the
        // service icon keeps its layout image.
        shopId = getIntent().getStringExtra("shopId");
        if (TextUtils.isEmpty(shopId)) {
            return;
        }
        presenter = new OrderRequest(this, this);
        presenter.getShopDetail(shopId);

        // The service icon image is chosen by locale: English or default.
        mIvService.setBackgroundResource(AppUtil.isEnglishLocale() ? R.mipmap.icon_service_en : R.mipmap.icon_service);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage response) {
        super.onProtoResponse(url, response);
        // Only the shop-detail reply is handled here; other URLs reach only the superclass. A
        // reply that is not a success changes nothing on screen.
        if (url.equals(UrlConstants.shopDetailUrl)) {
            BookingDetailResult result = JsonUtil.fromJson(JsonUtil.toJson(response), BookingDetailResult.class);
            if (result.isSuccess()) {
                detail = result.getData();
                if (detail == null) {
                    // A successful reply with no data shows the empty state and leaves detail
                    // null.
                    progressLinearLayout.showEmpty(R.mipmap.icon_empty, getString(R.string.S0109));
                    return;
                }

                // The content view is shown before showDetail fills it.
                progressLinearLayout.showContent();
                showDetail();
            }
        }
    }

    @Override
    public void onError2(String url, Exception e) {
        // Runs for a failure on any URL and always offers a retry of the shop-detail request.
        Log.d(tag, "showErrorView() url=" + url + " msg=" + e.getMessage());
        progressLinearLayout.showError(R.mipmap.icon_no_network, getString(R.string.S0313), getString(R.string.S0314),
                getString(R.string.S0315), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Loading shows at once, and the request goes out 1000 ms later; each
                        // click posts a new Runnable instance.
                        progressLinearLayout.showLoading();
                        // 处理重试事件
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                presenter.getShopDetail(shopId);
                                // This removes only further queued posts of this same instance;
                                // the running post has already left the queue.
                                handler.removeCallbacks(this);
                            }
                        }, 1000);
                    }
                });
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setTitle(getResources().getString(R.string.S0463));
    }

    @OnClick({R.id.tv_phone_one, R.id.tv_phone_two, R.id.iv_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone_one:
                // When the landline is empty, the mobile is dialed; otherwise the first label's
                // text is dialed with hyphens removed, so "0755-1234567" becomes "07551234567".
                PageNavigator.dialPhone(BookingDetailActivity.this, TextUtils.isEmpty(detail.getTelephone()) ? detail.getMobile() : mTvPhoneOne.getText().toString().replace("-", ""));
                break;
            case R.id.tv_phone_two:
                // Dials the second label's text unchanged.
                PageNavigator.dialPhone(BookingDetailActivity.this, mTvPhoneTwo.getText().toString());
                break;
            case R.id.iv_service:
                // Prefers the mobile; otherwise area code and telephone are joined with no hyphen,
                // for example "07551234567".
                String areaCode = TextUtils.isEmpty(detail.getMobile()) ? detail.getAreaCode() + detail.getTelephone() : detail.getMobile();
                PageNavigator.dialPhone(BookingDetailActivity.this, areaCode);
                break;
            default:
        }
    }
}
