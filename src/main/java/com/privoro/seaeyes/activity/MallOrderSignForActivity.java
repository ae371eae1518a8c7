/*
 * Shows the delivery-tracking screen for one order by chaining two requests. onInitData asks for
 * the order info. onProtoResponse then fills the courier, tracking number, times and receiver
 * address from that reply and only after that requests the traces. onSuccess2 handles the trace
 * reply in one of two ways. With no trace data it shows the signed section with the payment time.
 * Otherwise it adds a local payment row and, when a tracking number exists, a dispatch row,
 * reverses the list to newest-first and picks the title from the newest row's action code. Because
 * of this order, deliverySn, paymentTime and deliveryTime are always set before onSuccess2 reads
 * them.
 */
package com.privoro.seaeyes.activity;

import app.account.CommerceApi;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.UrlConstants;
import app.util.JsonUtil;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.MallOrderSignForAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.MallFindCustomerPhoneResult;
import com.privoro.seaeyes.bean.MallMyShopOrderInfoV1Result;
import com.privoro.seaeyes.bean.MallOrderSignForDataResult;
import com.privoro.seaeyes.bean.MallOrderSignForResult;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;
import app.titlebar.TitleBar;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MallOrderSignForActivity extends AppActivity  {

    public RecyclerView recyclerView;

    public Context context;
    public int orderId;
    public int type;

    /**
     * Its background switches between two drawables in onSuccess2, depending on whether trace data
     * came back.
     */
    public LinearLayout deliveryInfoLayout;
    public LinearLayout addressLayout;
    public LinearLayout signedLayout;
    /**
     * Shows the payment time, formatted with slashes, when the trace reply has no data.
     */
    public TextView signedTimeView;

    public TextView deliveryCopyView;
    public TextView deliveryCompanyView;
    public TextView deliveryAddressView;
    public TextView deliveryAddress2View;

    public TitleBar loadingView;

    /**
     * Unlike the Intent-driven variant, these four strings come from the order-info reply.
     * paymentTime and deliveryTime hold whole numbers that are parsed as milliseconds since the
     * epoch.
     */
    public String deliveryCompany, deliverySn;
    public String paymentTime, deliveryTime;

    public boolean darkMode;

    public MallOrderSignForAdapter adapter;

    public CommerceApi presenter;

    /**
     * Builds the same header as the other sign-for screen, but also keeps the info block and the
     * signed-time view and leaves the signed section's visibility to onSuccess2.
     */
    public final View inflateHeader() {
        View view = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.activity_mall_order_sign_for_head, null);
        deliveryInfoLayout = view.findViewById(R.id.order_sign_for_ll);
        addressLayout = view.findViewById(R.id.order_sign_for_address_layout);
        signedLayout = view.findViewById(R.id.order_sign_for_signed_layout);
        signedTimeView = view.findViewById(R.id.order_sign_for_signed_time);

        deliveryCompanyView = view.findViewById(R.id.order_sign_for_deliveryCompany);
        deliveryCopyView = view.findViewById(R.id.order_sign_for_delivery_copy);
        deliveryAddressView = view.findViewById(R.id.order_sign_for_delivery_address);
        deliveryAddress2View = view.findViewById(R.id.order_sign_for_delivery_address_2);

        deliveryCopyView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) MallOrderSignForActivity.this.getSystemService(CLIPBOARD_SERVICE);
                // deliverySn is null until the order-info reply arrives, so an early click copies
                // null.
                cmb.setText(deliverySn);
                ToastUtils2.showToastMessageShort(getString(R.string.mall_sb_058));
            }
        });

        return view;
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_mall_order_sign_for;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MallOrderSignForAdapter(getActivity(), new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(inflateHeader());
        // Only the order info is requested here; the trace request is sent from onProtoResponse
        // once this reply succeeds.
        presenter.getShopOrderInfo(orderId);
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        // Defaults to 0 when the extra is absent; orderId drives both the info request and the
        // trace request.
        orderId = getIntent().getIntExtra("orderId", 0);
        type = getIntent().getIntExtra("type", 0);


        presenter = new CommerceApi(this, this);
        darkMode = UserPrefs.getInstance(this).isChangeSkin();
        context = getActivity();
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setBackgroundResource(darkMode ? R.drawable.bg_color_deep_10 : R.drawable.bg_color_skin_deep_dark_10);

    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage protoResp) {
        super.onProtoResponse(url, protoResp);

        // Handles the order-info reply, which must come first so that the trace request and
        // onSuccess2 find the delivery fields filled.
        if (url.equals(UrlConstants.shopOrderInfoUrl)) {
            MallMyShopOrderInfoV1Result result = JsonUtil.fromJson(JsonUtil.toJson(protoResp), MallMyShopOrderInfoV1Result.class);
            if (result.isSuccess()) {
                MallMyShopOrderInfoV1Result.DataBean info = result.getData();

                //物流
                deliveryCompany = info.getDeliveryCompany();
                deliverySn = info.getDeliverySn();

                deliveryTime = info.getDeliveryTime();
                paymentTime = info.getPaymentTime();

                // A missing or empty tracking number hides the address block.
                if (deliverySn == null || deliverySn.isEmpty()) {
                    addressLayout.setVisibility(View.GONE);
                }

                deliveryCompanyView.setText(deliveryCompany + "  " + deliverySn);
                // Province, city, region and detail address are joined with single spaces, and the
                // same text goes into both address views.
                deliveryAddressView.setText(info.getReceiverProvince() + " " + info.getReceiverCity() +
                        " " + info.getReceiverRegion() +  " " + info.getReceiverDetailAddress());
                deliveryAddress2View.setText(info.getReceiverProvince() + " " + info.getReceiverCity() +
                        " " + info.getReceiverRegion() +  " " + info.getReceiverDetailAddress());

                // Requesting traces only after the fields above are set is what makes paymentTime
                // and deliveryTime available in onSuccess2.
                presenter.postOrderData(orderId, type);

            }

        }

        // A separate if, not an else, so a customer-phone reply is checked on every call no matter
        // what came before.
        if (url.equals(UrlConstants.findCustomerPhoneUrl)) {
            MallFindCustomerPhoneResult result = JsonUtil.fromJson(JsonUtil.toJson(protoResp), MallFindCustomerPhoneResult.class);
            if (result.isSuccess()) {
                AppUtil.showCallPhoneDialog(MallOrderSignForActivity.this, result.getData().getPhone());
            }
        }
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        loadingView = titleBar;
        titleBar.setTitle(getString(R.string.mall_sb_177));

    }

    @Override
    public void onSuccess2(String url, String json) {
        super.onSuccess2(url, json);
        if (url.equals(UrlConstants.orderHandleUrl)) {
            Log.i("MallOrderSignForActivity", "content=" + json);
            MallOrderSignForResult result = JsonUtil.fromJson(json, MallOrderSignForResult.class);
            if (result.getCode() == 0) {
                String data = result.getData();
                // With no trace data the signed section is shown and the title is set to
                // mall_sb_075, the same text that action 7 selects below.
                if (data == null || data.isEmpty()) {
                    Log.i("MallOrderSignForActivity", "data000=" + data);

                    signedLayout.setVisibility(View.VISIBLE);
                    deliveryInfoLayout.setBackground(getResources().getDrawable(R.drawable.bg_color_deep_10));

                    loadingView.setTitle(getString(R.string.mall_sb_075));
                    // This format uses slashes, while the trace rows below use hyphens.
                    DateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                    // new Long parses the decimal string and throws NumberFormatException if
                    // paymentTime is null or not a number.
                    long longTime = new Long(paymentTime);
                    String paymentTimeText = sdf.format(new Date(longTime));
                    signedTimeView.setText(paymentTimeText);
                } else {
                    signedLayout.setVisibility(View.GONE);
                    deliveryInfoLayout.setBackground(getResources().getDrawable(R.drawable.bg_color_deep_half_10));
                    Log.i("MallOrderSignForActivity", "data=" + data);

                    MallOrderSignForDataResult dataResult = JsonUtil.fromJson(data, MallOrderSignForDataResult.class);
                    Log.i("MallOrderSignForActivity", "data=" + dataResult.getEBusinessID());
                    List<MallOrderSignForDataResult.TracesData> list = dataResult.getTraces();

                    // local payment (and, once shipped, dispatch) events go before the courier traces
                    DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    long longTime = new Long(paymentTime);
                    String paymentTimeText = sdf.format(new Date(longTime));
                    // The payment row gets action 7 and is put at index 0, the oldest position, so
                    // after the reversal it is the last row.
                    MallOrderSignForDataResult.TracesData tracesData = new MallOrderSignForDataResult.TracesData();
                    tracesData.setAction(7);
                    tracesData.setAcceptStation(getString(R.string.mall_sb_074));
                    tracesData.setAcceptTime(paymentTimeText);
                    list.add(0, tracesData);


                    // The dispatch row (action 8) is added only when a tracking number exists. It
                    // goes in at index 1, right after payment and before the courier traces. For
                    // example, server traces [A, B] become [pay, ship, A, B], and after reversal
                    // [B, A, ship, pay].
                    if (deliverySn != null && !deliverySn.isEmpty()) {
                        DateFormat deliveryFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        long deliveryLongTime = new Long(deliveryTime);
                        String deliveryTimeText = deliveryFormat.format(new Date(deliveryLongTime));
                        MallOrderSignForDataResult.TracesData deliveryTrace = new MallOrderSignForDataResult.TracesData();
                        deliveryTrace.setAction(8);
                        deliveryTrace.setAcceptStation(getString(R.string.mall_sb_0771) + deliveryCompany + getString(R.string.mall_sb_0772) +  deliverySn);
                        deliveryTrace.setAcceptTime(deliveryTimeText);
                        list.add(1, deliveryTrace);
                    }

                    // Because at least the payment row was added, get(0) below always has an
                    // element. If the server list was empty, index 0 is the dispatch row (8) or
                    // the payment row (7).
                    Collections.reverse(list); //倒序
                    adapter.setList(list);

                    // the newest trace's action code decides the status title
                    int lastAction = list.get(0).getAction();

                    // The code sets are disjoint, so at most one title is applied. A code outside
                    // all of them keeps the earlier title.
                    if (lastAction == 1) {
                        loadingView.setTitle(getString(R.string.mall_sb_067));
                    }

                    if (lastAction == 2 || lastAction == 201 || lastAction == 204 || lastAction == 205 || lastAction == 206) {
                        loadingView.setTitle(getString(R.string.mall_sb_068));
                    }

                    if (lastAction == 202 || lastAction == 211) {
                        loadingView.setTitle(getString(R.string.mall_sb_069));
                    }

                    if (lastAction == 3 || lastAction == 301 || lastAction == 302 || lastAction == 304 || lastAction == 311) {
                        loadingView.setTitle(getString(R.string.mall_sb_070));
                    }

                    if (lastAction == 4 || (lastAction >= 400 && lastAction <= 499)) {
                        loadingView.setTitle(getString(R.string.mall_sb_071));
                    }

                    if (lastAction == 5) {
                        loadingView.setTitle(getString(R.string.mall_sb_072));
                    }

                    if (lastAction == 6 || (lastAction >= 600 && lastAction <= 699)) {
                        loadingView.setTitle(getString(R.string.mall_sb_073));
                    }

                    // Action 7 and action 8 are the codes given to the locally added payment row
                    // and dispatch row.
                    if (lastAction == 7) {
                        loadingView.setTitle(getString(R.string.mall_sb_075));
                    }

                    if (lastAction == 8) {
                        loadingView.setTitle(getString(R.string.mall_sb_076));
                    }
                }
            }
        }

    }
}
