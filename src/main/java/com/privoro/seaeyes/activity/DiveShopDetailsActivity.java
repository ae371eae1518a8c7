/*
 * Shows a dive shop's detail page. On start it reads the shop id from the launching intent and
 * asks ShopApi for the shop's details. The protobuf reply is converted through JSON into a
 * DiveShopDetailBean, and populateViews then fills in or hides each section: payment, address,
 * tags, languages, introduction, contact, cover, photos, services and facilities. The shopDetail
 * field is set by that reply and read again by the click handler for dialing, email and photo
 * preview. A failed request shows an error view whose retry action sends the request again after
 * one second.
 */
package com.privoro.seaeyes.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.donkingliang.labels.LabelsView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.DiveShopDetailBean;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.privoro.seaeyes.custom.imageviewer.PhotoPreviewActivity;
import com.privoro.seaeyes.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

import app.api.ShopApi;
import com.privoro.seaeyes.utils.UserPrefs;
import com.privoro.seaeyes.utils.PageNavigator;
import app.config.ApiUrls;
import app.titlebar.TitleBar;

import app.util.JsonUtil;
import app.util.StringUtils2;

/**
 * Description:商户详情页
 */
public class DiveShopDetailsActivity extends AppActivity implements View.OnClickListener {


    //标题
    public TextView titleView;

    //分类
    public TextView tagsText;

    // 位置
    public TextView locationText;
    //简介
    public TextView introduceView;

    // 联系电话
    public TextView phoneText;

    //电子邮件
    public TextView emailText;

    //语言
    public TextView languageText;

    //展开更多
    public SpannableString expandedIntroduce;

    //收起更多
    public SpannableString collapsedIntroduce;

    /**
     * Trimmed copy of the shop introduction, kept from the last successful response and passed to
     * setIntroduce.
     */
    public String introduceValue;

    /**
     * Read from the "divingShopId" intent extra in onInitData and reused whenever the detail
     * request is resent.
     */
    public String shopId;
    public ShopApi shopApi;

    // 显示加载动画 网络问题等
    public ProgressLinearLayout progressLayout;

    public String logTag = DiveShopDetailsActivity.class.getSimpleName();

    // 封面图
    public SimpleDraweeView coverImage;

    public RelativeLayout tagsLayout;

    public RelativeLayout locationLayout;

    public RelativeLayout phoneLayout;

    public RelativeLayout emailLayout;

    public RelativeLayout languageLayout;

    public RelativeLayout serviceLayout;

    public RelativeLayout facilityLayout;

    public RelativeLayout payLayout;

    // 服务内容
    public LabelsView serviceLabels;

    public RelativeLayout cashLayout;

    public RelativeLayout paypalLayout;

    public RelativeLayout creditCardLayout;

    public RelativeLayout alipayLayout;

    public RelativeLayout weChatLayout;
    public ImageView backButton;
    /**
     * Number of lines the introduction may fill before setIntroduce switches to the shortened,
     * clickable form.
     */
    public int collapsedLineCount = 5;//折叠情况下，显示的行数

    // 设施
    public LabelsView facilityLabels;

    public List<String> serviceList; //服务
    public List<String> facilityList; //设施

    /**
     * Runs the delayed retry posted from onError2 on the thread that created this activity.
     */
    public Handler handler = new Handler();

    /**
     * Null until a successful detail response arrives; populateViews and onClick read their data
     * from here.
     */
    public DiveShopDetailBean.DataBean shopDetail;
    public TextView multiPhotosText;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_dive_shop_details;
    }

    @Override
    public void onNetworkConnected() {
        super.onNetworkConnected();
        // This is also called by the retry action in onError2 to send the request again.
        shopApi.requestDiveShopDetail(shopId);
    }

    @Override
    public void onClick(View view) {
        // Only the back button, introduction, phone, email, cover image and photo-count views have
        // cases here; clicks from any other registered view fall through and do nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_introduce:
                // The selected flag records which text is showing: selected means the shortened
                // text is on screen. Each click swaps to the other SpannableString and flips the
                // flag, so repeated clicks alternate.
                if (view.isSelected()) {
                    introduceView.setText(expandedIntroduce);
                    view.setSelected(false);
                } else {
                    introduceView.setText(collapsedIntroduce);
                    view.setSelected(true);
                }
                break;
            case R.id.tv_phone: {
                //拼接区号和号码
                String phone = "";
                // Builds the number the same way populateViews does, so the dialed number matches
                // the displayed one: area code "44" with telephone "555" gives "44-555". With no
                // telephone nothing is dialed, even if an area code exists.
                if (!TextUtils.isEmpty(shopDetail.getAreaCode()) && !TextUtils.isEmpty(shopDetail.getTelephone())) {
                    phone = shopDetail.getAreaCode() + "-" + shopDetail.getTelephone();
                } else if (!TextUtils.isEmpty(shopDetail.getTelephone())) {
                    phone = shopDetail.getTelephone();
                } else {
                    phone = "";
                }

                if (!TextUtils.isEmpty(phone)) {
                    PageNavigator.dialPhone(this, phone);
                }
                break;
            }
            case R.id.tv_email: {
                AppUtil.sendEmail(this, shopDetail.getEmail());
                break;
            }
            case R.id.simpleDraweeView:
            case R.id.tv_multi_photos: {
                // The preview list puts the cover first, then every picture from picList, and
                // opens at index 0, so the cover is shown first. With no detail or no picture
                // list, the click is ignored.
                if (shopDetail != null && shopDetail.getPicList() != null) {
                    List<String> mPreViewImageList = new ArrayList<>();
                    mPreViewImageList.add(shopDetail.getDivingShopCover());
                    mPreViewImageList.addAll(shopDetail.getPicList());
                    Bundle bundle = new Bundle();
                    bundle.putInt("currentPosition", 0);
                    bundle.putStringArrayList("mPreViewImageList", new ArrayList<>(mPreViewImageList));
                    openActivityWithBundle(PhotoPreviewActivity.class, bundle);
                } else {
                    return;
                }
                break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void attachPopup(TitleBar toolbar) {
        toolbar.setVisible(false);
    }

    @Override
    public void initViewListeners(View rootView) {
        super.initViewListeners(rootView);
        // Each view is looked up and wired once here; later methods only change text and
        // visibility on these references.
        applyStatusBarTo(this);
        progressLayout = rootView.findViewById(R.id.progressLinearLayout);
        coverImage = rootView.findViewById(R.id.simpleDraweeView);
        coverImage.setOnClickListener(this);
        backButton = rootView.findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        tagsLayout = rootView.findViewById(R.id.rl_tags);
        locationLayout = rootView.findViewById(R.id.rl_location);
        phoneLayout = rootView.findViewById(R.id.rl_phone);
        emailLayout = rootView.findViewById(R.id.rl_email);
        languageLayout = rootView.findViewById(R.id.rl_language);
        titleView = rootView.findViewById(R.id.tv_title);
        multiPhotosText = rootView.findViewById(R.id.tv_multi_photos);
        tagsText = rootView.findViewById(R.id.tv_tags);
        locationText = rootView.findViewById(R.id.tv_location);
        introduceView = rootView.findViewById(R.id.tv_introduce);
        phoneText = rootView.findViewById(R.id.tv_phone);
        phoneText.setOnClickListener(this);
        multiPhotosText.setOnClickListener(this);
        emailText = rootView.findViewById(R.id.tv_email);
        languageText = rootView.findViewById(R.id.tv_language);
        coverImage = rootView.findViewById(R.id.simpleDraweeView);

        //service
        serviceLayout = rootView.findViewById(R.id.rl_service);
        serviceLabels = rootView.findViewById(R.id.labels_service);
        facilityLayout = rootView.findViewById(R.id.rl_facility);
        facilityLabels = rootView.findViewById(R.id.labels_facility);
        payLayout = rootView.findViewById(R.id.rl_pay);
        cashLayout = rootView.findViewById(R.id.rl_cash);
        emailText.setOnClickListener(this);
        cashLayout.setOnClickListener(this);
        paypalLayout = rootView.findViewById(R.id.rl_paypal);
        paypalLayout.setOnClickListener(this);
        creditCardLayout = rootView.findViewById(R.id.rl_credit_card);
        alipayLayout = rootView.findViewById(R.id.rl_alipay);
        weChatLayout = rootView.findViewById(R.id.rl_we_chat);
        creditCardLayout.setOnClickListener(this);
        alipayLayout.setOnClickListener(this);
        weChatLayout.setOnClickListener(this);
    }

    /**
     * 将dp转换为px
     */
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating: 10 dp
        // at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 设置折叠&展开文本
     */
    private void setIntroduce(String intro) {
        //原本的文本
        introduceView.setText(intro);

        //测试的TextPaint必须和实际文本框的一致
        TextPaint textPaint = introduceView.getPaint();

        // Measurement uses the full screen width in pixels; dpToPx(this, 0) gives (int)(0 + 0.5) =
        // 0, so nothing is subtracted.
        int width = getResources().getDisplayMetrics().widthPixels - dpToPx(this, 0);

        //开始测量
        StaticLayout staticLayout = new StaticLayout(intro, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);

        // Short texts keep the plain string and lose the click listener, so clicking cannot swap
        // to a stale spannable from an earlier call.
        if (staticLayout.getLineCount() > collapsedLineCount) {
            String more = getString(R.string.S0581);
            // The expanded form is the whole introduction followed by the S0581 string, with only
            // that trailing string colored.
            String expandedText = intro + more;
            expandedIntroduce = new SpannableString(expandedText);
            expandedIntroduce.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_0079e2)),
                    expandedText.length() - more.length(), expandedText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // end is the last character index of the fifth line. Room is made for "..." and the
            // S0580 string inside it: if line six starts at 120 and the label has 4 characters,
            // end is 119. The kept prefix is intro[0,112), giving 112 + 3 + 4 = 119 characters in
            // total.
            int end = staticLayout.getLineStart(collapsedLineCount) - 1;
            String less = getString(R.string.S0580);
            String collapsedText = intro.substring(0, end - less.length() - 3) + "..." + less;
            collapsedIntroduce = new SpannableString(collapsedText);
            // The colored span covers the last less.length() + 3 characters, so both the dots and
            // the label are highlighted.
            collapsedIntroduce.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_0079e2)),
                    collapsedText.length() - less.length() - 3, collapsedText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            introduceView.setText(collapsedIntroduce);
            introduceView.setOnClickListener(this);
            // Starting selected matches the collapsed text just set, which the toggle in onClick
            // relies on.
            introduceView.setSelected(true);
        } else {
            introduceView.setText(intro);
            introduceView.setOnClickListener(null);
        }

    }

    /**
     * 显示支付方式
     */
    private void showPaymentMethods() {
        List<String> paymentList = shopDetail.getPaymentList();
        // A null or empty list hides the whole payment block. Otherwise each known code from "1"
        // to "5" makes its row visible, and any other value is ignored.
        if (paymentList == null || paymentList.size() == 0) {
            payLayout.setVisibility(View.GONE);
        } else {
            payLayout.setVisibility(View.VISIBLE);
            for (String payment : paymentList) {
                switch (payment) {
                    case "1": //现金
                        cashLayout.setVisibility(View.VISIBLE);
                        break;
                    case "2": //paypal
                        paypalLayout.setVisibility(View.VISIBLE);
                        break;
                    case "3": //信用卡
                        creditCardLayout.setVisibility(View.VISIBLE);
                        break;
                    case "4": //支付宝
                        alipayLayout.setVisibility(View.VISIBLE);
                        break;
                    case "5": //微信
                        weChatLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

    private void populateViews() {
        // A missing data object shows the empty state and returns early, so none of the detail
        // getters below run on null.
        if (shopDetail == null) {
            progressLayout.showEmpty(R.mipmap.icon_empty, getString(R.string.S0109));
            return;
        } else {
            progressLayout.showContent();

            // 支付方式
            showPaymentMethods();

            // The address is built from country, province, city and street in that order, through
            // concatNonEmpty.
            String address = AppUtil.concatNonEmpty(
                    shopDetail.getCountry(),
                    shopDetail.getProvince(),
                    shopDetail.getCity(),
                    shopDetail.getAddress());
            // Organisation and language lists are each joined into one line separated by single
            // spaces.
            String organs = StringUtils2.join(shopDetail.getOrganList(), " ");
            String languageList = StringUtils2.join(shopDetail.getLanguageList(), " ");
            String phone;
            if (!TextUtils.isEmpty(shopDetail.getAreaCode()) && !TextUtils.isEmpty(shopDetail.getTelephone())) {
                phone = shopDetail.getAreaCode() + "-" + shopDetail.getTelephone();
            } else if (!TextUtils.isEmpty(shopDetail.getTelephone())) {
                phone = shopDetail.getTelephone();
            } else {
                phone = "";
            }

            // Every "/T" in the joined tags becomes "//T" before display.
            if (organs.contains("/T")) {
                organs = organs.replace("/T", "//T");
            }

            AppUtil.setTextOrHideView(locationLayout, locationText, address, true);
            AppUtil.setTextOrHideView(tagsLayout, tagsText, organs, true);
            AppUtil.setTextOrHideView(languageLayout, languageText, languageList, true);
            // The introduction is trimmed before measuring, so leading or trailing blank lines do
            // not count toward the five-line limit.
            if (StringUtils2.isEmpty(shopDetail.getIntroduce())) {
                introduceView.setVisibility(View.GONE);
            } else {
                introduceView.setVisibility(View.VISIBLE);
                introduceValue = shopDetail.getIntroduce().trim();
                setIntroduce(introduceValue);
            }

            //展示电话，邮箱
            if (!TextUtils.isEmpty(UserPrefs.getInstance(this).getToken())) {
                phoneLayout.setVisibility(View.VISIBLE);
                emailLayout.setVisibility(View.VISIBLE);
            }

            AppUtil.setTextOrHideView(phoneLayout, phoneText, phone, true);
            AppUtil.setTextOrHideView(emailLayout, emailText, shopDetail.getEmail(), true);
            AppUtil.setTextOrHideTextView(titleView, shopDetail.getDivingShopName(), true);
        }

        // The cover path is turned into a full URL before loading; an empty path leaves the image
        // view untouched.
        if (!TextUtils.isEmpty(shopDetail.getDivingShopCover())) {
            AppUtil.loadImage(coverImage, "", AppUtil.toFullUrl(shopDetail.getDivingShopCover()), false);
        }

        if (shopDetail.getPicList() != null) {
            // The multi-photo label appears only when picList has more than one entry; with one or
            // none it is hidden.
            multiPhotosText.setVisibility(shopDetail.getPicList().size() > 1 ? View.VISIBLE : View.GONE);
        } else {
            multiPhotosText.setVisibility(View.GONE);
        }

        // 服务列表
        if (shopDetail.getServiceList().size() > 0) {
            serviceLayout.setVisibility(View.VISIBLE);
            serviceList.clear();
            for (String item : shopDetail.getServiceList()) {
                serviceList.add(item);
            }
            // Each label is limited to one start-aligned line and cut with an ellipsis at the end;
            // the label text is the string itself.
            serviceLabels.setLabels(serviceList, (LabelsView.LabelTextProvider<String>) (label, position, data) -> {
                TextView childView = label;
                childView.setMaxLines(1);
                childView.setGravity(Gravity.START);
                childView.setEllipsize(TextUtils.TruncateAt.END);
                return data;
            });
        } else {
            serviceLayout.setVisibility(View.GONE);
        }

        // 设施列表
        if (shopDetail.getFacilitiesList().size() > 0) {
            facilityLayout.setVisibility(View.VISIBLE);
            facilityList.clear();
            for (String item : shopDetail.getFacilitiesList()) {
                facilityList.add(item);
            }
            facilityLabels.setLabels(facilityList, (LabelsView.LabelTextProvider<String>) (label, position, data) -> {
                TextView childView = label;
                childView.setMaxLines(1);
                childView.setGravity(Gravity.START);
                childView.setEllipsize(TextUtils.TruncateAt.END);
                return data;
            });
        } else {
            facilityLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        shopId = getIntent().getStringExtra("divingShopId");
        // Without a shop id, the method returns before the API and the two label lists are
        // created, and no request is sent.
        if (TextUtils.isEmpty(shopId)) return;
        shopApi = new ShopApi(DiveShopDetailsActivity.this, DiveShopDetailsActivity.this);
        shopApi.requestDiveShopDetail(shopId);
        facilityList = new ArrayList<>();
        serviceList = new ArrayList<>();
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage response) {
        super.onProtoResponse(url, response);
        if (url.equals(ApiUrls.divingDetailUrl)) {
            // The protobuf message is serialized to JSON and parsed back into DiveShopDetailBean,
            // so field names in the response must match the bean's.
            DiveShopDetailBean detailModel = JsonUtil.fromJson(JsonUtil.toJson(response), DiveShopDetailBean.class);
            // A response that reports failure leaves the views in whatever state they had before.
            if (detailModel.isSuccess()) {
                shopDetail = detailModel.getData();
                populateViews();
            }
        }
    }

    @Override
    public void onError2(String url, Exception toThrow) {
        Log.d(logTag, "showErrorView() url=" + url + " msg=" + toThrow.getMessage());
        // The error view's button first switches back to the loading state, then posts the retry
        // one second later.
        progressLayout.showError(R.mipmap.icon_no_network,
                getString(R.string.S0313),
                getString(R.string.S0314),
                getString(R.string.S0315), v -> {
                    progressLayout.showLoading();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onNetworkConnected();
                            // Removing this runnable after it runs drops any other pending copies
                            // of the same retry from the handler's queue.
                            handler.removeCallbacks(this);
                        }
                    }, 1000);
                });
    }
}
