/*
 * Shows the progress of one after-sale request. It fetches the details for the order id passed in
 * the intent, then fills a list of steps plus header views for the product, the request and the
 * freight, and lets the user submit a return shipment or open customer service. initViewListeners
 * must run before onInitData, because it assigns the recycler view, button, API client and order
 * id that onInitData uses. Responses arrive through onProtoResponse, keyed by URL. The details
 * response feeds the adapter and bindResult, and a successful shipment submission sends a fresh
 * details request. The detail button's current text, set by bindResult, decides what a click does.
 */
package com.privoro.seaeyes.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.CommerceApi;
import app.config.UrlConstants;
import app.titlebar.TitleBar;
import app.util.JsonUtil;

import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.MallAfterSaleScheduleAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.MallAfterSaleScheduleResult;
import com.privoro.seaeyes.bean.MallFindCustomerPhoneResult;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.custom.imageviewer.PhotoPreviewActivity;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatCustomMessageBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MallAfterSaleScheduleActivity extends AppActivity {

    public TextView detailButton;
    /**
     * Read from the intent extra "orderId" in initViewListeners, falling back to 0, and sent with
     * every details request.
     */
    public int orderId;
    /**
     * Created in initViewListeners with this activity passed twice; its replies come back through
     * onProtoResponse.
     */
    public CommerceApi commerceApi;
    public LinearLayout freightInfoLayout;//货运信息
    public TextView companyContactView;//企业联系人+号码
    public TextView companyAddressView;//企业地址
    public LinearLayout fillInInfoLayout;//填写信息
    public LinearLayout selectDeliveryCompanyLayout;//“选择快递公司”按钮
    public ImageView deliveryIconView;//快递图标
    public TextView deliveryCompanyView;//快递名称
    public EditText deliverySnEdit;//手动填写物流单号
    public View deliverySnTipView;
    public LinearLayout deliverySnLayout;//物流单号
    public SimpleDraweeView productImageView;//图片
    public TextView productNameView;//商品名称
    public TextView productSpecView;//商品属性
    public TextView productPriceView;//商品价格
    public TextView afterSaleTypeView;//售后服务类型
    public TextView reasonView;//申请原因
    public TextView returnAmountView;//退款金额
    public TextView quantityView;//件数
    public TextView createTimeView;//申请时间
    public TextView afterSnView;//申请编号
    public TextView descriptionView;//补充描述
    public RecyclerView pictureRecyclerView;//图片
    public String productPrice;
    public String afterSaleTypeName;
    public String reason;
    public String returnAmount;
    public int quantity;
    public String createTime;
    public int afterId;
    public String afterSn;
    public String description;
    /**
     * Filled from the default display in initViewListeners.
     */
    public int screenHeight;//屏幕高度
    public int deliveryCompanyCode;
    public RelativeLayout topButtonLayout;//回到顶部按钮
    public boolean skinChanged;// 是否换肤 false 表示未换肤
    /**
     * 退货进度
     */
    public int afterSaleStatus;
    public String productName;
    public int productId;
    public String deliveryCompany;
    public String deliverySn;
    /**
     * Replaced with a new builder on every bindResult call, so the spec text never carries over
     * from an earlier response.
     */
    public StringBuilder specBuilder;
    public String productPic;
    public String companyUser;
    public String companyPhone;
    public String companyAddress;
    public String deliveryCompanyName = "百世快递";
    public int scrolledY = 0;
    public Context context;//上下文
    public RecyclerView recyclerView;//沟通记录
    /**
     * Holds a header view and a footer view around the step rows, so adapter position 0 is the
     * header.
     */
    public MallAfterSaleScheduleAdapter adapter;//步骤、沟通记录adapter

    @Override
    public Object getContentLayout2() {
        // Layout resource the base activity inflates for this screen.
        return R.layout.activity_mall_after_sale_schedule;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        // Uses context and recyclerView, which initViewListeners assigns; if this method ran first
        // it would fail on null.
        LinearLayoutManager manager1 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager1);
        adapter = new MallAfterSaleScheduleAdapter(getActivity(),
                new ArrayList<MallAfterSaleScheduleResult.AfterOperateArray>());
        recyclerView.setAdapter(adapter);
        //添加头布局和尾布局
        adapter.addHeaderView(createHeadView());
        adapter.addFooterView(createFooterView());

        // The dialog closes itself after 30 * 1000 = 30000 ms if no reply arrives; the details
        // branch of onProtoResponse also dismisses it, whether or not the reply succeeds.
        showAutoCloseProgressDialog(getString(R.string.S0110), false, 30 * 1000);
        commerceApi.getAfterSalesInfoV2(orderId);


        detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops the click when AppUtil.shouldAcceptClick200 rejects it, so quick repeated
                // taps do not send duplicate requests.
                if (!AppUtil.shouldAcceptClick200()) {
                    return;
                }
                // bindResult sets the button text to either mall_sb_057 or S0054, so the text acts
                // as the button's mode. When it reads mall_sb_057, a type-3 custom message bean is
                // built from the screen's data and handed to the service screen.
                if (getStatusText(MallAfterSaleScheduleActivity.this).getText().toString().equals(getString(R.string.mall_sb_057))) {
                    ChatCustomMessageBean bean = new ChatCustomMessageBean();
                    List<ChatCustomMessageBean.Pros> pros = new ArrayList<>();
                    pros.add(new ChatCustomMessageBean.Pros(getPageSize(MallAfterSaleScheduleActivity.this),
                            getDefaultCompanyName(MallAfterSaleScheduleActivity.this),
                            getLogBuilder(MallAfterSaleScheduleActivity.this).toString(), 0,
                            getOrderSn(MallAfterSaleScheduleActivity.this),
                            getSkuText(MallAfterSaleScheduleActivity.this)));
                    bean.setPros(pros);
                    bean.setType(3);
                    // The int from getItemWidth picks the right-hand title, from 1 to 5. Any other
                    // value leaves the title unset.
                    if (getItemWidth(MallAfterSaleScheduleActivity.this) == 1) {
                        bean.setRightTitle("待处理");
                    } else if (getItemWidth(MallAfterSaleScheduleActivity.this) == 2) {
                        bean.setRightTitle("退货中");
                    } else if (getItemWidth(MallAfterSaleScheduleActivity.this) == 3) {
                        bean.setRightTitle("待退款");
                    } else if (getItemWidth(MallAfterSaleScheduleActivity.this) == 4) {
                        bean.setRightTitle("已完成");
                    } else if (getItemWidth(MallAfterSaleScheduleActivity.this) == 5) {
                        bean.setRightTitle("已拒绝");
                    }
                    bean.setAfterId(getStepCount(MallAfterSaleScheduleActivity.this));
                    bean.setAfterSaletype(getAfterSaleSn(MallAfterSaleScheduleActivity.this));
                    bean.setReason(getCompanyCode(MallAfterSaleScheduleActivity.this));
                    bean.setReturnAmount(getSenderPhone(MallAfterSaleScheduleActivity.this));
                    bean.setQuantity(getStepCountAlt(MallAfterSaleScheduleActivity.this));
                    bean.setAfterSaleCreateTime(getTrackingNote(MallAfterSaleScheduleActivity.this));
                    bean.setAfterSn(getDeliveryCompanyCode(MallAfterSaleScheduleActivity.this));
                    bean.setDescription_p(getAfterSaleStatus(MallAfterSaleScheduleActivity.this));
                    PageNavigator.openMallService(MallAfterSaleScheduleActivity.this, bean);
                }
                // This second check is a separate if, not else-if, but both cannot match unless
                // the two resource strings are equal. In submit mode the company and the tracking
                // number must both be non-empty; each empty field shows its own dialog and stops
                // the request.
                if (getStatusText(MallAfterSaleScheduleActivity.this).getText().toString().equals(getString(R.string.S0054))) {
                    if (getDeliveryCompanyView(MallAfterSaleScheduleActivity.this).getText().toString().isEmpty()) {
                        ToastUtils2.showInfoDialog(getString(R.string.mall_sb_170));
                        return;
                    }
                    if (getDeliverySn(MallAfterSaleScheduleActivity.this).getText().toString().isEmpty()) {
                        ToastUtils2.showInfoDialog(getString(R.string.mall_sb_171));
                        return;
                    }
                    getPresenter(MallAfterSaleScheduleActivity.this).deliverAfterSalesV2(
                            getDeliveryCompanyView(MallAfterSaleScheduleActivity.this).getText().toString(),
                            getDeliverySn(MallAfterSaleScheduleActivity.this).getText().toString()
                            , getReturnType(MallAfterSaleScheduleActivity.this));
                }
            }
        });
        // Adds each scroll delta dy to a running total. For example, scrolling down 300 and then
        // up 100 gives 200. The layout from getEmptyLayout is shown only while that total is
        // greater than the value from getRefundStatus.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                MallAfterSaleScheduleActivity activity = MallAfterSaleScheduleActivity.this;
                setSelectedIndex(activity, getSelectedIndex(activity) + dy);
                if (getSelectedIndex(MallAfterSaleScheduleActivity.this) > getRefundStatus(MallAfterSaleScheduleActivity.this)) {
                    //显示按钮
                    getEmptyLayout(MallAfterSaleScheduleActivity.this).setVisibility(View.VISIBLE);
                } else {
                    //隐藏按钮
                    getEmptyLayout(MallAfterSaleScheduleActivity.this).setVisibility(View.GONE);
                }
            }
        });
        //点击按钮 移动到顶部
        topButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 is the header view, so this scrolls back to the top of the page.
                getRecyclerView(MallAfterSaleScheduleActivity.this).smoothScrollToPosition(0);
            }
        });
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage responseMessage) {
        super.onProtoResponse(url, responseMessage);
        // Replies for other URLs fall through to the later checks; each branch acts only on its
        // own URL.
        if (url.equals(UrlConstants.afterSalesInfoV2Url)) {
            dismissProgressDialog2();
            String data = JsonUtil.toJson(responseMessage);
            MallAfterSaleScheduleResult r = JsonUtil.fromJson(data, MallAfterSaleScheduleResult.class);
            if (r.isSuccess()) {
                List<MallAfterSaleScheduleResult.AfterOperateArray> list = r.getData().getAfterOperateArray();
                // Reverses the server list in place before the adapter sees it, so [a, b, c] is
                // shown as c, b, a.
                Collections.reverse(list);//反转顺序
                afterSaleStatus = r.getData().getStatus();
                // The status is set on the adapter before the list, so rows are bound with the
                // current status.
                adapter.setState(afterSaleStatus);
                adapter.setList(list);
                bindResult(r);
            }
        }
        // After a successful submit, the inputs are locked and the details are fetched again. The
        // refreshed reply then carries a tracking number, so bindResult switches the button to
        // mall_sb_057.
        if (url.equals(UrlConstants.afterSalesFahuoV2Url)) {
            String data = JsonUtil.toJson(responseMessage);
            NetworkResult r = JsonUtil.fromJson(data, NetworkResult.class);
            if (r.isSuccess()) {
                ToastUtils2.showWarningDialog("提交成功");
                selectDeliveryCompanyLayout.setEnabled(false);
                deliverySnEdit.setEnabled(false);
                deliveryIconView.setVisibility(View.GONE);
                showAutoCloseProgressDialog(getString(R.string.S0110), false, 30 * 1000);
                commerceApi.getAfterSalesInfoV2(orderId);
            }
        }
        //拨打客服电话
        if (url.equals(UrlConstants.findCustomerPhoneUrl)) {
            String data = JsonUtil.toJson(responseMessage);
            MallFindCustomerPhoneResult r = JsonUtil.fromJson(data, MallFindCustomerPhoneResult.class);
            if (r.isSuccess()) {
                // Shows the call dialog only on success; a failed lookup shows nothing.
                AppUtil.showCallPhoneDialog(this, r.getData().getPhone());
            }
        }
    }

    /**
     * Copies the reply into fields and views. It can run more than once, after the first load and
     * again after each shipment submit, so every view it touches is set anew each time.
     */
    public final void bindResult(MallAfterSaleScheduleResult r) {

        MallAfterSaleScheduleResult.DataBean data = r.getData();

        productId = data.getProductId();
        productName = data.getName();
        productPic = data.getPic();
        productPrice = data.getPrice();
        reason = data.getReason();
        returnAmount = data.getReturnAmount();
        quantity = data.getQuantity();
        createTime = data.getCreateTime();
        afterId = data.getAfterId();
        afterSn = data.getAfterSn();
        description = data.getDescription();

        // The freight section below appears only for type 1 with status above 1, and only when
        // isPendingEmpty returns false for the type, status and tracking number.
        boolean isEmptyLogistics = isPendingEmpty(data.getType(), data.getStatus(), data.getDeliverySn());

        if (data.getType() == 1 && data.getStatus() > 1 &&!isEmptyLogistics) {
            freightInfoLayout.setVisibility(View.VISIBLE);
            fillInInfoLayout.setVisibility(View.VISIBLE);
            companyUser = data.getCompanyUser();
            companyPhone = data.getCompanyPhone();
            companyAddress = data.getCompanyAddress();

            deliveryCompany = data.getDeliveryCompany();
            deliverySn = data.getDeliverySn();

            companyContactView.setText(data.getCompanyUser() + "  " + data.getCompanyPhone());
            companyAddressView.setText(data.getCompanyAddress());
            deliveryCompanyView.setText(data.getDeliveryCompany());
            if (!data.getDeliveryCompany().isEmpty()) {
                deliveryIconView.setVisibility(View.GONE);
            }
            deliverySnEdit.setText(data.getDeliverySn());
            // No tracking number yet means the user still has to ship: the inputs stay editable
            // and the button shows S0054 to submit. Once a number exists the inputs are locked and
            // the button shows mall_sb_057.
            if (data.getDeliverySn().isEmpty()) {
                selectDeliveryCompanyLayout.setEnabled(true);
                deliverySnEdit.setEnabled(true);
                deliverySnLayout.setVisibility(View.GONE);
                deliverySnTipView.setVisibility(View.GONE);
                detailButton.setText(getString(R.string.S0054));
            } else {
                selectDeliveryCompanyLayout.setEnabled(false);
                deliverySnEdit.setEnabled(false);
                deliverySnLayout.setVisibility(View.VISIBLE);
                deliverySnTipView.setVisibility(View.VISIBLE);
                detailButton.setText(getString(R.string.mall_sb_057));
            }
        } else {
            freightInfoLayout.setVisibility(View.GONE);
            fillInInfoLayout.setVisibility(View.GONE);
            // With the freight section hidden, the button always offers the mall_sb_057 action.
            detailButton.setText(getString(R.string.mall_sb_057));
        }

        //商品
        loadImage(productImageView, data.getPic());
        productNameView.setText(data.getName());
        specBuilder = new StringBuilder();
        // spData is parsed as a JSON array of objects, and their "value" strings are joined with
        // commas. For example, [{"value":"Red"},{"value":"XL"}] gives "Red,XL".
        String spData = data.getSpData();
        try {
            JSONArray jsonArray = new JSONArray(spData);
            int length = jsonArray.length();

            for (int i = 0; i < length; i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                String value = item.getString("value");
                specBuilder.append(value);

                if (i != length - 1) {
                    specBuilder.append(",");
                }
            }
        } catch (JSONException e) {
            // On a parse error, whatever was appended before the bad element stays, and the spec
            // line is still set below.
            e.printStackTrace();
        }
        productSpecView.setText(getString(R.string.mall_sb_030) + ":" + specBuilder);
        productPriceView.setText(data.getPrice());

        // Only types 1 and 2 have a label. Any other type leaves the view and afterSaleTypeName as
        // they were.
        if (data.getType() == 1) {
            afterSaleTypeView.setText(getString(R.string.mall_sb_186));
            afterSaleTypeName = getString(R.string.mall_sb_186);
        } else if (data.getType() == 2) {
            afterSaleTypeView.setText(getString(R.string.mall_sb_187));
            afterSaleTypeName = getString(R.string.mall_sb_187);
        }
        reasonView.setText(data.getReason());
        returnAmountView.setText("¥" + data.getReturnAmount());
        // Concatenating with "" turns the int into text; passing an int to TextView.setText would
        // be read as a string resource id.
        quantityView.setText(data.getQuantity() + "");
        createTimeView.setText(data.getCreateTime());
        afterSnView.setText(data.getAfterSn());
        descriptionView.setText(data.getDescription());

        //图片
        String pics = data.getPics();
        ArrayList<String> picList = new ArrayList<>();
        // For example, "a,b" gives [a, b] and "a" gives [a], while an empty string gives no
        // pictures. String.split drops trailing empty parts, so "a," gives [a].
        if (pics.contains(",")) {
            String[] picArray = pics.split(",");
            for (int i = 0; i < picArray.length; i++) {
                picList.add(picArray[i]);
            }
        } else if (!pics.isEmpty()) {
            picList.add(pics);
        }
        // Three pictures per row. A new layout manager and adapter are set on each bindResult
        // call.
        GridLayoutManager mPictureLayoutManager = new GridLayoutManager(this, 3);
        pictureRecyclerView.setLayoutManager(mPictureLayoutManager);
        QuickRecyclerAdapter pictureAdapter = new QuickRecyclerAdapter<String>(this, picList, R.layout.item_mall_user_evaluation_img) {

            @Override
            public void bindItem(QuickRecyclerViewHolder holder, String sourceDataItem, final int position) {
                SimpleDraweeView mSdEvaluationPicture = (SimpleDraweeView) holder.getView(R.id.sd_evaluation_picture);
                mSdEvaluationPicture.setImageURI(AppUtil.toFullUrl(sourceDataItem));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //绑定数据
                        Bundle bundle = new Bundle();
                        bundle.putInt("currentPosition", position);
                        // The preview gets its own copy of the list along with the tapped index.
                        bundle.putStringArrayList("mPreViewImageList", new ArrayList<String>(picList));
                        openActivityWithBundle(PhotoPreviewActivity.class, bundle);
                    }
                });
            }
        };

        pictureRecyclerView.setAdapter(pictureAdapter);

    }


    @Override
    public void initViewListeners(View rootView) {
        super.initViewListeners(rootView);
        context = getActivity();
        recyclerView = rootView.findViewById(R.id.recycler_view);
        detailButton = rootView.findViewById(R.id.after_sale_detail_button);
        // Assigns the views and objects that onInitData relies on, so it has to run before
        // onInitData.
        orderId = getIntent().getIntExtra("orderId", 0);
        commerceApi = new CommerceApi(this, this);
        topButtonLayout = rootView.findViewById(R.id.rl_top_button);
        // Uses Display.getHeight, which reports the display height in pixels.
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        skinChanged = UserPrefs.getInstance(this).isChangeSkin();
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        // The title bar only gets a title; no popup is attached here.
        titleBar.setTitle(getString(R.string.mall_sb_090));

    }

    //显示选择快递公司弹窗
    public final void showDeliveryCompanyPopup() {
        //pop的view
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_sort_delivery_company, null);
        //2.pop
        PopupWindow mPopWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        // The PopupWindow is focusable (the true argument), and with outside touch enabled a tap
        // outside closes it.
        mPopWindow.setTouchable(true);
        mPopWindow.setOutsideTouchable(true);

        // Each of the twelve rows kd_1 to kd_12 calls its own handler with the popup and the
        // tapped view.
        view.findViewById(R.id.kd_1).setOnClickListener(v -> selectBaiShiExpress(mPopWindow, v));
        view.findViewById(R.id.kd_2).setOnClickListener(v -> selectZhongTongExpress(mPopWindow, v));
        view.findViewById(R.id.kd_3).setOnClickListener(v -> selectShenTongExpress(mPopWindow, v));
        view.findViewById(R.id.kd_4).setOnClickListener(v -> selectYuanTongExpress(mPopWindow, v));
        view.findViewById(R.id.kd_5).setOnClickListener(v -> selectYiDaExpress(mPopWindow, v));
        view.findViewById(R.id.kd_6).setOnClickListener(v -> selectPostExpress(mPopWindow, v));
        view.findViewById(R.id.kd_7).setOnClickListener(v -> selectEmsExpress(mPopWindow, v));
        view.findViewById(R.id.kd_8).setOnClickListener(v -> selectShunFengExpress(mPopWindow, v));
        view.findViewById(R.id.kd_9).setOnClickListener(v -> selectJdExpress(mPopWindow, v));
        view.findViewById(R.id.kd_10).setOnClickListener(v -> selectYouSuExpress(mPopWindow, v));
        view.findViewById(R.id.kd_11).setOnClickListener(v -> selectDeBangExpress(mPopWindow, v));
        view.findViewById(R.id.kd_12).setOnClickListener(v -> selectJiDiExpress(mPopWindow, v));
        //3.显示PopupWindow
        mPopWindow.showAsDropDown(selectDeliveryCompanyLayout, 0, 0);
    }


}
