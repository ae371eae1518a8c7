/*
 * Lets the user review the items of a pending order, choose a delivery address, add a remark and
 * submit the order. Intent extras supply the item list and a starting address. Header and footer
 * views are attached to the item adapter. Address lists are requested through UserApiClient, and
 * the shipping check and order creation go through CommerceApi; every reply comes back through
 * onProtoResponse, keyed by its action URL. The fields hasAddress, addressId,
 * selectedAddressIndex, addressChosenByUser, noAddress and addressJustAdded are shared by the
 * click handler, the EventBus subscriber and the reply handler. A successful order opens the
 * payment screen and finishes this activity.
 */
package com.privoro.seaeyes.activity;

import app.account.CommerceApi;
import app.account.UserApiClient;
import app.config.UrlConstants;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.titlebar.TitleBar;
import app.util.JsonUtil;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.ThreadMode;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.MallSubmitOrderAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.AddressBean;
import com.privoro.seaeyes.bean.AddressResult;
import com.privoro.seaeyes.bean.CartAddOrderInfo;
import com.privoro.seaeyes.bean.MallAddOrderV1Result;
import com.privoro.seaeyes.bean.MallCheckAddressFreeResult;
import com.privoro.seaeyes.bean.MallSubmitAddressBean;
import com.privoro.seaeyes.bean.MallSubmitOrderBean;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.custom.BottomAddressListPopWindow;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the remark row, the address rows and the submit button, and tells
 * them apart by view id in onClick.
 */
public class MallSubmitOrderActivity extends AppActivity implements View.OnClickListener {

    private Context context;
    /**
     * Read from the "goods_detail_id" extra and only forwarded to the payment screen once an order
     * is created.
     */
    private int goodsDetailId;
    /**
     * Starts from the "type" extra. Any tap on an address row resets it to 1. When it is 2, an
     * address reply picks the default address on its own instead of showing the address list
     * popup.
     */
    private int orderType;
    /**
     * The same list instance is handed to the adapter, so quantity edits written here are what
     * both calculateTotal and the submit payload read.
     */
    private ArrayList<MallSubmitOrderBean> orderBeans;
    /**
     * True when the last address reply held an empty list. An address tap then opens the
     * add-address page instead of fetching the list again.
     */
    private boolean noAddress;
    private RecyclerView recyclerView;
    private UserApiClient addressPresenter;
    private RelativeLayout addressEmptyLayout;
    private RelativeLayout addressFilledLayout;
    private LinearLayout remarksLayout;
    private TextView remarksTextView;
    private String orderRemarks;

    private TextView addressBanView;
    private LinearLayout addressBottomLayout;
    private TextView addressHintView;
    private TextView addressFillView;
    private TextView consigneeNameView;
    private TextView consigneePhoneView;
    private TextView consigneeAddressView;
    private TextView totalMoneyView;
    private TextView submitButton;
    private MallSubmitAddressBean submitAddress;
    /**
     * Submission is blocked with an info dialog while this is false. It becomes true once any
     * address has been shown.
     */
    private boolean hasAddress = false;
    /**
     * Once true, a new address reply no longer recomputes selectedAddressIndex from the address
     * that came in the intent, so the user's own pick is kept.
     */
    private boolean addressChosenByUser;
    /**
     * The address id sent with addOrderV2. It is updated wherever a displayed address changes.
     */
    private int addressId;
    /**
     * The index into the latest address list. It is passed to the popup so the current choice can
     * be marked.
     */
    private int selectedAddressIndex = 0;
    private MallSubmitOrderAdapter orderAdapter;
    /**
     * Set by the EventBus subscriber. It makes the next non-empty address reply select the default
     * address, and it is cleared only when that reply's list is not empty.
     */
    private boolean addressJustAdded = false;
    private CommerceApi orderPresenter;


    /**
     * Runs on the main thread for any String event. It reacts only to the exact text
     * "mall_goods_detail_address" and re-fetches the address list, whose reply is then handled in
     * the addressJustAdded branch of onProtoResponse.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addAddress(String text) {
        if (text == null)
            return;

        if (text.equals("mall_goods_detail_address")) {

            Log.i("MallSubmitOrderActivity", "添加地址成功");

            addressJustAdded = true;

            addressPresenter.getAddressInfo();

        }
    }


    /**
     * Joins province, city, area and street with single spaces, leaving out empty parts. For
     * example, province "A", an empty city, area "C" and street "D" give "A C D".
     */
    private String formatAddress(AddressBean address) {
        StringBuilder addressStr = new StringBuilder();
        if (!TextUtils.isEmpty(address.getProvinceName())) {
            addressStr.append(address.getProvinceName());
            addressStr.append(" ");
        }
        if (!TextUtils.isEmpty(address.getCityName())) {
            String cityName = address.getCityName();
            // The city is also left out when it equals any of the three literal values compared
            // here, so only the province and the area surround the street.
            if (!cityName.equals("市辖区") && !cityName.equals("市") && !cityName.equals("县")) {
                addressStr.append(address.getCityName());
                addressStr.append(" ");
            }
        }
        if (!TextUtils.isEmpty(address.getAreaName())) {
            addressStr.append(address.getAreaName());
            addressStr.append(" ");
        }
        // The street is appended without an emptiness check, so it always ends the string and has
        // no trailing space.
        addressStr.append(address.getAddress());
        return addressStr.toString();

    }

    /**
     * Inflates the footer that holds the remark entry and the order total. It stores those views
     * in fields, so it must run before calculateTotal or onActivityResult touch them.
     */
    private View createFooterView() {

        View footer = LayoutInflater.from(this).inflate(R.layout.activity_mall_submit_order_footer, null);

        LinearLayout remarkTagLayout = (LinearLayout) footer.findViewById(R.id.submit_order_remarks_layout);
        remarksLayout = (LinearLayout) footer.findViewById(R.id.order_remarks_layout);
        remarksTextView = (TextView) footer.findViewById(R.id.order_remarks_text);
        totalMoneyView = (TextView) footer.findViewById(R.id.order_total_money);

        remarksLayout.setOnClickListener(this);
        remarksTextView.setOnClickListener(this);

        // The skin flag only picks which of two rounded backgrounds the remark block gets. The
        // "_skin" drawable is used when the flag is false.
        boolean changeSkin = UserPrefs.getInstance(this).isChangeSkin();
        if (changeSkin) {
            remarkTagLayout.setBackground(getResources().getDrawable(R.drawable.bg_color_deep_half_up_10));
        } else {
            remarkTagLayout.setBackground(getResources().getDrawable(R.drawable.bg_color_deep_half_up_10_skin));
        }


        return footer;

    }

    /**
     * Inflates the header with two address layouts, one for the empty state and one for the filled
     * state. Both layouts and the fill link share the same address click path in onClick.
     */
    private View createHeaderView() {

        View header = LayoutInflater.from(this).inflate(R.layout.activity_mall_submit_order_head, null);

        addressEmptyLayout = (RelativeLayout) header.findViewById(R.id.order_address_layout_1);
        addressHintView = (TextView) header.findViewById(R.id.order_address_hint);
        addressFillView = (TextView) header.findViewById(R.id.order_address_fill);
        addressFilledLayout = (RelativeLayout) header.findViewById(R.id.order_address_layout_2);
        consigneeNameView = (TextView) header.findViewById(R.id.tv_name);
        consigneePhoneView = (TextView) header.findViewById(R.id.tv_phone);
        consigneeAddressView = (TextView) header.findViewById(R.id.tv_address);

        addressFillView.setOnClickListener(this);
        addressEmptyLayout.setOnClickListener(this);
        addressFilledLayout.setOnClickListener(this);


        return header;
    }


    /**
     * Forces the view to 160 by 160 pixels and asks Fresco to decode at that same size. Passing
     * the old controller lets Fresco reuse it when the view is bound again.
     */
    private void loadImage(SimpleDraweeView simpleDraweeView, String newIcon) {

        ViewGroup.LayoutParams params = simpleDraweeView.getLayoutParams();
        params.width = 160;
        params.height = 160;
        simpleDraweeView.setLayoutParams(params);

        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(AppUtil.toFullUrl(newIcon)))
                .setResizeOptions(new ResizeOptions(params.width, params.height))
                .build();

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setOldController(simpleDraweeView.getController())
                .setControllerListener(new BaseControllerListener())
                .build();
        simpleDraweeView.setController(controller);

    }


    /**
     * Sums count times unit price over all items and shows the result with two decimals. Each sum
     * must parse as an int and each price as a double, otherwise parsing throws. For example,
     * items ("2", "9.90") and ("1", "5") give 19.8 + 5 = 24.8, shown as "24.80".
     */
    private void calculateTotal() {
        Double total = 0d;
        double itemTotal = 0d;
        String price;
        for (int i = 0; i < orderBeans.size(); i++) {
            MallSubmitOrderBean orderBean = orderBeans.get(i);
            int count = Integer.parseInt(orderBean.getSum());
            price = orderBean.getPrice();
            itemTotal = count * Double.parseDouble(price);
            total = total + itemTotal;
        }
        String format = "0.00";
        NumberFormat numberFormat = new DecimalFormat(format);
        // DecimalFormat rounds half-even by default, so the last shown digit follows that rule.
        totalMoneyView.setText(numberFormat.format(total.doubleValue()));
    }


    /**
     * Supplies the layout resource id that the base activity inflates as this screen's content.
     */
    @Override
    public Object getContentLayout() {
        return R.layout.activity_mall_submit_order_2;
    }


    /**
     * Uses recyclerView, orderBeans, submitAddress and both API clients, which are all set in
     * initViewListeners, so it depends on that method having run before it.
     */
    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);

        //创建线性布局管理器
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        //为RecycleView选择合适的布局
        recyclerView.setLayoutManager(mLinearLayoutManager);
        orderAdapter = new MallSubmitOrderAdapter(this, orderBeans);
        recyclerView.setAdapter(orderAdapter);

        // The header holds the address views that the branch below reads, so it has to be added
        // and inflated first.
        orderAdapter.addHeaderView(createHeaderView());

        // The footer must exist before calculateTotal, because the total is written into its text
        // view.
        orderAdapter.addFooterView(createFooterView());


        // When the intent's address bean is flagged, it is shown directly and only the shipping
        // check is requested. Otherwise the full address list is fetched, and its reply decides
        // what to show.
        if (submitAddress.isYouAddress()) {

            addressEmptyLayout.setVisibility(View.GONE);
            addressFilledLayout.setVisibility(View.VISIBLE);

            consigneeNameView.setText(submitAddress.getName());
            consigneePhoneView.setText("+" + submitAddress.getMobileAreaCode() + " " + submitAddress.getPhone());
            consigneeAddressView.setText(submitAddress.getAddress());

            hasAddress = true;
            addressId = submitAddress.getAddressId();
            // The check's reply enables or disables the submit button in the checkAddressFreeUrl
            // branch.
            orderPresenter.checkAddressFree(submitAddress.getAddressId());//判断商品是否不是包邮

        } else {
            addressEmptyLayout.setVisibility(View.VISIBLE);
            addressFilledLayout.setVisibility(View.GONE);
            addressPresenter.getAddressInfo();
        }


        // Shows the starting total built from the quantities and prices in the intent.
        calculateTotal();


        // Writes the new quantity back as a string, so that both the total and a later submit see
        // it. The old quantity and the overall count are not used.
        orderAdapter.setQuantityListener(new MallSubmitOrderAdapter.OnOrderQuantityChangeListener() {
            @Override
            public void onQuantityChanged(int position, int newQuantity, int oldQuantity, int countofall) {


                orderBeans.get(position).setSum(newQuantity + "");


                calculateTotal();
            }
        });

    }


    /**
     * Reads the intent extras and finds the views that belong to the activity's own layout. The
     * header and footer views are found later in onInitData.
     */
    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);

        goodsDetailId = getIntent().getIntExtra("goods_detail_id", 0);
        submitAddress = (MallSubmitAddressBean) getIntent().getSerializableExtra("submitAddressBean");
        // The list arrives as parcelables and is used in place from here on, without a copy.
        orderBeans = getIntent().getParcelableArrayListExtra("submitOrderBeanList");
        orderType = getIntent().getIntExtra("type", 0);



        addressPresenter = new UserApiClient(this, this);

        orderPresenter = new CommerceApi(this, this);


        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        addressBottomLayout = findViewById(R.id.order_address_bottom);
        addressBanView = (TextView) findViewById(R.id.order_address_ban);
        submitButton = (TextView) findViewById(R.id.order_submit);

        submitButton.setOnClickListener(this);
    }


    /**
     * Request code 123 matches the remark launch in onClick. The remark is kept in orderRemarks
     * so the editor opens pre-filled the next time.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 123) {
            orderRemarks = data.getStringExtra("introduction");
            remarksTextView.setText(orderRemarks);
        }

    }

    /**
     * Handles three groups of views: the remark row and text, the address views, and the submit
     * button.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.order_remarks_layout:
            case R.id.order_remarks_text:

                intent = new Intent(this, MallOrderRemarkActivity.class);
                intent.putExtra("introduction", orderRemarks);
                startActivityForResult(intent, 123);

                break;
            case R.id.order_address_fill:
            case R.id.order_address_layout_1:
            case R.id.order_address_layout_2:
                // Resetting to 1 means the reply to this tap opens the address list popup instead
                // of selecting an address automatically.
                orderType = 1;
                Log.i("order_address", "order_address");

                // Drops repeated taps as decided by AppUtil.shouldAcceptClick200, so a quick
                // double tap does not send two requests.
                if (!AppUtil.shouldAcceptClick200())
                    return;

                // noAddress starts false, so the first tap always fetches the list. It only
                // becomes true after a reply that held no addresses.
                if (!noAddress) {//whether or not there is an  address
                    addressPresenter.getAddressInfo();//go to select address

                } else {//"Add Address" page

                    // When the user adds an address, the list is fetched again once addAddress
                    // receives its event string.
                    PageNavigator.openAddAddressForResult(this, 0);
                }

                break;

            case R.id.order_submit:

                if (!AppUtil.shouldAcceptClick200())
                    return;

                // Submitting before any address has been shown only opens an info dialog and sends
                // nothing.
                if (!hasAddress) {
                    ToastUtils2.showInfoDialog(getString(R.string.mall_sb_033));
                } else {

                    // Builds one entry per item from the cart id, sku id, current quantity and
                    // unit price.
                    ArrayList<CartAddOrderInfo> cartAddOrderInfoList = new ArrayList<>();

                    for (int i = 0; i < orderBeans.size(); i++) {
                        CartAddOrderInfo addOrderInfo = new CartAddOrderInfo();

                        MallSubmitOrderBean orderBean = orderBeans.get(i);
                        addOrderInfo.setCartId(orderBean.getCartId());
                        addOrderInfo.setSkuId(orderBean.getSkuId());
                        addOrderInfo.setQuantity(Integer.parseInt(orderBean.getSum()));
                        addOrderInfo.setPrice(orderBean.getPrice());
                        cartAddOrderInfoList.add(addOrderInfo);

                    }

                    // The remark is read from the footer text view, so whatever that view
                    // currently shows is what gets sent.
                    orderPresenter.addOrderV2(addressId,
                            remarksTextView.getText().toString(), cartAddOrderInfoList);
                }

                break;
        }
    }

    /**
     * Sends each reply to a branch by comparing its action with the URL constants. Each branch
     * turns the proto message into JSON and parses it into a bean. Replies that are not successful
     * are ignored, except those for the cart change.
     */
    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage responseMessage) {
        super.onProtoResponse(url, responseMessage);
        if (url.equals(UrlConstants.addressInfoUrl)) {//获取用户全部地址
            String result = JsonUtil.toJson(responseMessage);
            AddressResult addressResult = JsonUtil.fromJson(result, AddressResult.class);
            if (addressResult.isSuccess()) {
                // The address that came in the intent is used to find the starting list index
                // until the user has chosen an address.
                int submitAddressId = submitAddress.getAddressId();

                List<AddressBean> address = addressResult.getData().getAddress();


                // If several entries share the id, the loop does not stop early, so the last match
                // wins.
                if (!addressChosenByUser) {
                    for (int i = 0; i < address.size(); i++) {
                        if (submitAddressId == address.get(i).getId()) {

                            selectedAddressIndex = i;
                        }
                    }
                }


                // Recomputed on every reply, so it always reflects the newest list.
                noAddress = false;
                if (address.size() == 0) {
                    noAddress = true;
                } else {
                    noAddress = false;
                }


                // Shown after an address was just added. A default address takes priority, and if
                // several are marked default the last one wins because the loop keeps going.
                if (addressJustAdded) {

                    // With an empty list, addressJustAdded stays set, so the next non-empty reply
                    // still selects an address.
                    if (address.size() > 0) {
                        addressJustAdded = false;
                        addressEmptyLayout.setVisibility(View.GONE);
                        addressFilledLayout.setVisibility(View.VISIBLE);


                        int addId = addressId;

                        for (int i = 0; i < address.size(); i++) {
                            if (address.get(i).isDefault()) {
                                consigneeNameView.setText(address.get(i).getConsignee());
                                consigneePhoneView.setText("+" + address.get(i).getMobileAreaCode() + " " + address.get(i).getMobile());
                                consigneeAddressView.setText(formatAddress(address.get(i)));

                                hasAddress = true;
                                selectedAddressIndex = i;
                                addressChosenByUser = hasAddress;
                                addressId = address.get(i).getId();

                                addId = address.get(i).getId();
                            }
                        }

                        // This falls back to the first address only while hasAddress is still
                        // false, that is, when no address had been shown before and none is marked
                        // default.
                        if (!hasAddress) {
                            consigneeNameView.setText(address.get(0).getConsignee());
                            consigneePhoneView.setText("+" + address.get(0).getMobileAreaCode() + " " + address.get(0).getMobile());
                            consigneeAddressView.setText(formatAddress(address.get(0)));

                            hasAddress = true;
                            selectedAddressIndex = 0;
                            addressChosenByUser = hasAddress;
                            addressId = address.get(0).getId();
                            addId = address.get(0).getId();
                        }

                        // Starts the shipping check for the address that was just shown, which
                        // then sets up the submit button.
                        orderPresenter.checkAddressFree(addId);//判断商品是否不是包邮
                    }


                } else {

                    // Fed by the same reply, this branch either selects an address automatically
                    // or lets the user choose from the popup.
                    if (!noAddress) {

                        // Type 2 follows the same rules as the just-added branch: default first,
                        // otherwise the first entry when none has been shown yet.
                        if (orderType == 2) {


                            if (address.size() > 0) {

                                addressJustAdded = false;
                                addressEmptyLayout.setVisibility(View.GONE);
                                addressFilledLayout.setVisibility(View.VISIBLE);


                                int addId = 0;


                                for (int i = 0; i < address.size(); i++) {
                                    if (address.get(i).isDefault()) {
                                        consigneeNameView.setText(address.get(i).getConsignee());
                                        consigneePhoneView.setText("+" + address.get(i).getMobileAreaCode() + " " + address.get(i).getMobile());
                                        consigneeAddressView.setText(formatAddress(address.get(i)));

                                        hasAddress = true;
                                        selectedAddressIndex = i;
                                        addressChosenByUser = hasAddress;
                                        addressId = address.get(i).getId();

                                        addId = address.get(i).getId();
                                    }
                                }

                                if (!hasAddress) {
                                    consigneeNameView.setText(address.get(0).getConsignee());
                                    consigneePhoneView.setText("+" + address.get(0).getMobileAreaCode() + " " + address.get(0).getMobile());
                                    consigneeAddressView.setText(formatAddress(address.get(0)));

                                    hasAddress = true;
                                    selectedAddressIndex = 0;
                                    addressChosenByUser = hasAddress;
                                    addressId = address.get(0).getId();
                                    addId = address.get(0).getId();
                                }

                                // As after an add, the shipping check is run for whichever address
                                // ended up on screen.
                                orderPresenter.checkAddressFree(addId);//判断商品是否不是包邮


                            }

                        } else {

                            //pop up the address list
                            final BottomAddressListPopWindow bottomAddressListPopWindow = new BottomAddressListPopWindow(
                                    this, address, noAddress, hasAddress, selectedAddressIndex);
                            // The popup gets the current noAddress, hasAddress and
                            // selectedAddressIndex so it can show the current state.
                            bottomAddressListPopWindow.show(getSupportFragmentManager(), "");
                            // The listener is set after show(). It captures the popup so it can
                            // dismiss the popup itself once the user picks an address.
                            bottomAddressListPopWindow.setOnAddressSelectListener(new BottomAddressListPopWindow.AddressSelectListener() {
                                @Override
                                public void onAddressSelected(String address, boolean isChosen, int pos, AddressBean addressBean) {
                                    android.util.Log.i("popBottomAdapter", "showResultView-AddressBean=" + address);

                                    addressEmptyLayout.setVisibility(View.GONE);
                                    addressFilledLayout.setVisibility(View.VISIBLE);
                                    // hasAddress follows the popup's isChosen flag, so a pick the
                                    // popup reports as not chosen still leaves submission blocked.
                                    hasAddress = isChosen;
                                    selectedAddressIndex = pos;
                                    addressChosenByUser = isChosen;

                                    consigneeNameView.setText(addressBean.getConsignee());
                                    consigneePhoneView.setText("+" + addressBean.getMobileAreaCode() + " " + addressBean.getMobile());

                                    consigneeAddressView.setText(address);
                                    addressId = addressBean.getId();

                                    bottomAddressListPopWindow.dismiss();

                                    // Changing the address always runs the shipping check again,
                                    // so the submit button's state tracks the address shown.
                                    orderPresenter.checkAddressFree(addressBean.getId());//判断商品是否不是包邮
                                }
                            });


                        }
                    }
                }


            }
        }

        // Enables submission only when getBaoyou() returns 1. Any other value shows the ban notice
        // and disables the submit button with a fixed label.
        if (url.equals(UrlConstants.checkAddressFreeUrl)) {
            String result = JsonUtil.toJson(responseMessage);
            MallCheckAddressFreeResult mallCheckAddressFreeResult = JsonUtil.fromJson(result, MallCheckAddressFreeResult.class);
            if (mallCheckAddressFreeResult.isSuccess()) {


                boolean canBy = false;
                if (mallCheckAddressFreeResult.getData().getBaoyou() == 1) {
                    canBy = true;
                } else {
                    canBy = false;
                }

                if (canBy) {
                    addressBanView.setVisibility(View.GONE);
                    submitButton.setBackgroundResource(R.drawable.bg_btn_bg_red_radius_26);
                    submitButton.setText(getString(R.string.mall_sb_036));
                    submitButton.setTextColor(getResources().getColor(R.color.text_deep_white));
                    submitButton.setEnabled(true);
                } else {
                    addressBanView.setVisibility(View.VISIBLE);
                    submitButton.setBackgroundResource(R.drawable.bg_login_btn_normal);
                    submitButton.setText("暂时无法购买");
                    submitButton.setTextColor(getResources().getColor(R.color.text_light_white));
                    submitButton.setEnabled(false);
                }

                // Waits 200 ms and then pads the list's bottom by the bottom bar's height plus 20
                // pixels, so the footer is not hidden behind the bar. The delay gives the bar time
                // to be laid out again after its content changes, since getHeight reports the last
                // measured size.
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                if (recyclerView != null) {
                                    recyclerView.setPadding(0, 0, 0, addressBottomLayout.getHeight() + 20);//底部留出空间
                                }
                            }
                        }, 200);

            }
        }


        // Opens the same payment screen as the V2 branch. Unlike V2, it does not post the cart
        // refresh events.
        if (url.equals(UrlConstants.addOrderV1Url)) {//创建订单
            String result = JsonUtil.toJson(responseMessage);
            MallAddOrderV1Result addOrderResult = JsonUtil.fromJson(result, MallAddOrderV1Result.class);
            if (addOrderResult.isSuccess()) {
                int orderId = addOrderResult.getData().getOrderId();
                String orderSn = addOrderResult.getData().getOrderSn();
                String payAmount = addOrderResult.getData().getPayAmount();
                String createTime = addOrderResult.getData().getCreateTime();
                int payExpirationTime = addOrderResult.getData().getPayExpirationTime();
                int whatPay = addOrderResult.getData().getWhatPay();


                Log.i(tag, "handleMessage()  orderId--" + orderId);
                Log.i(tag, "handleMessage()  whatPay--" + whatPay);

                // The last two arguments are always the constant 1 here.
                PageNavigator.openMallOrderPay(this,
                        goodsDetailId,//goodsDetailId
                        orderId,//orderId
                        orderSn,//orderSn
                        payAmount,
                        createTime,//createTime
                        payExpirationTime,//payExpirationTime
                        1,
                        1);

                // Finishing means that going back from the payment screen does not return to this
                // already-submitted form.
                finish();

            }
        }

        // This is the reply to the addOrderV2 call made on submit. It passes the order fields from
        // the reply to the payment screen.
        if (url.equals(UrlConstants.addOrderV2Url)) {//创建订单
            String result = JsonUtil.toJson(responseMessage);
            MallAddOrderV1Result addOrderResult = JsonUtil.fromJson(result, MallAddOrderV1Result.class);
            if (addOrderResult.isSuccess()) {
                int orderId = addOrderResult.getData().getOrderId();
                String orderSn = addOrderResult.getData().getOrderSn();
                String payAmount = addOrderResult.getData().getPayAmount();
                String createTime = addOrderResult.getData().getCreateTime();
                int payExpirationTime = addOrderResult.getData().getPayExpirationTime();
                int whatPay = addOrderResult.getData().getWhatPay();


                Log.i(tag, "handleMessage()  orderId--" + orderId);
                Log.i(tag, "handleMessage()  whatPay--" + whatPay);

                PageNavigator.openMallOrderPay(this,
                        goodsDetailId,//goodsDetailId
                        orderId,//orderId
                        orderSn,//orderSn
                        payAmount,
                        createTime,//createTime
                        payExpirationTime,//payExpirationTime
                        1,
                        1);

                // These two String events are posted for any subscribers that refresh the cart and
                // its item count.
                EventBus.getDefault().post("mall_shopping_cart_refresh");
                EventBus.getDefault().post("mall_shopping_cart_count");

                finish();

            }
        }

        // On success, posts the same two cart events as a created order. On failure, shows the
        // server's message in an info dialog.
        if (url.equals(UrlConstants.changeCartUrl)) {
            String result = JsonUtil.toJson(responseMessage);
            NetworkResult networkResult = JsonUtil.fromJson(result, NetworkResult.class);
            if (networkResult.isSuccess()) {
                EventBus.getDefault().post("mall_shopping_cart_refresh");
                EventBus.getDefault().post("mall_shopping_cart_count");
            } else {
                ToastUtils2.showInfoDialog(networkResult.getMsg());
            }
        }


    }


    /**
     * Sets the title bar to the same string used as the enabled submit button's label.
     */
    @Override
    public void attachPopup(TitleBar titleBar) {

        titleBar.setTitle(getString(R.string.mall_sb_036));
    }

}
