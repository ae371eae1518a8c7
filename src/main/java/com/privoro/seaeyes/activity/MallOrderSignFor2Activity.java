/*
 * Shows the delivery-tracking screen for one order, using the courier name, tracking number and
 * address that the launching Intent supplies. initViewListeners reads those extras, creates the
 * CommerceApi presenter and finds the list. onInitData then builds the list with a header from
 * inflateHeader, fills the header text and requests trace data with postOrderData. The reply
 * arrives in onSuccess2, which loads the traces newest-first and sets the title bar text from the
 * newest trace's action code. onProtoResponse only handles a customer-phone reply and dials the
 * returned number.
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
import com.privoro.seaeyes.bean.MallOrderSignForDataResult;
import com.privoro.seaeyes.bean.MallOrderSignForResult;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;
import app.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MallOrderSignFor2Activity extends AppActivity  {

    public RecyclerView recyclerView;

    /**
     * Assigned from getActivity() in initViewListeners and read by the layout manager in
     * onInitData, so initViewListeners has to run first.
     */
    public Context context;
    /**
     * orderId and type fall back to 0 when the Intent lacks them, and both are passed unchanged to
     * postOrderData.
     */
    public int orderId;
    public int type;

    public LinearLayout addressLayout;
    public LinearLayout signedLayout;
    public TextView deliveryCopyView;
    public TextView deliveryCompanyView;
    public TextView deliveryAddressView;
    public TextView deliveryAddress2View;

    /**
     * Holds the title bar given to attachPopup; onSuccess2 calls setTitle on it, so it must be set
     * before a trace reply is handled.
     */
    public TitleBar loadingView;

    /**
     * These three strings come straight from the Intent and stay null if an extra is missing,
     * which string concatenation then shows as the text "null".
     */
    public String deliveryCompany;
    public String deliverySn;
    public String companyAddress;

    public boolean darkMode;

    public MallOrderSignForAdapter adapter;

    public CommerceApi presenter;

    /**
     * Inflates the header with the application context and no parent, and keeps each child view in
     * a field so that onInitData and onSuccess2 can fill or show them later.
     */
    public final View inflateHeader() {
        View view = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.activity_mall_order_sign_for_head, null);
        addressLayout = view.findViewById(R.id.order_sign_for_address_layout);
        signedLayout = view.findViewById(R.id.order_sign_for_signed_layout);
        deliveryCompanyView = view.findViewById(R.id.order_sign_for_deliveryCompany);
        deliveryCopyView = view.findViewById(R.id.order_sign_for_delivery_copy);
        deliveryAddressView = view.findViewById(R.id.order_sign_for_delivery_address);
        deliveryAddress2View = view.findViewById(R.id.order_sign_for_delivery_address_2);

        // This screen never shows the signed section: it is hidden here and set to GONE again in
        // both branches of onSuccess2.
        signedLayout.setVisibility(View.GONE);
        deliveryCopyView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) MallOrderSignFor2Activity.this.getSystemService(CLIPBOARD_SERVICE);
                // Reads deliverySn when the button is clicked, not when the header is built, so
                // the clipboard gets the field's value at that moment.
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
        // The adapter starts with an empty list, and the traces are loaded into it only when
        // onSuccess2 runs.
        adapter = new MallOrderSignForAdapter(getActivity(), new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // The header must be inflated before the setText calls below, because inflateHeader is
        // what assigns deliveryCompanyView and the two address views.
        adapter.addHeaderView(inflateHeader());

        // Joins courier and tracking number with two spaces, for example company "X" and number
        // "123" give "X  123".
        deliveryCompanyView.setText(deliveryCompany + "  " + deliverySn);
        deliveryAddressView.setText(getString(R.string.mall_sb_091) + ": " + companyAddress);
        deliveryAddress2View.setText(getString(R.string.mall_sb_091) + ": " + companyAddress);
        // The answer to this request is handled in onSuccess2 under orderHandleUrl.
        presenter.postOrderData(orderId, type);
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        orderId = getIntent().getIntExtra("orderId", 0);
        type = getIntent().getIntExtra("type", 0);
        deliveryCompany = getIntent().getStringExtra("deliveryCompany");
        deliverySn = getIntent().getStringExtra("deliverySn");
        companyAddress = getIntent().getStringExtra("companyAddress");
        presenter = new CommerceApi(this, this);
        context = getActivity();
        recyclerView = view.findViewById(R.id.recycler_view);
        darkMode = UserPrefs.getInstance(this).isChangeSkin();
        // The skin preference picks one of two background drawables for the list.
        recyclerView.setBackgroundResource(darkMode ? R.drawable.bg_color_deep_10 : R.drawable.bg_color_skin_deep_dark_10);

    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage protoResp) {
        super.onProtoResponse(url, protoResp);

        if (url.equals(UrlConstants.findCustomerPhoneUrl)) {
            MallFindCustomerPhoneResult result = JsonUtil.fromJson(JsonUtil.toJson(protoResp), MallFindCustomerPhoneResult.class);
            if (result.isSuccess()) {
                AppUtil.showCallPhoneDialog(MallOrderSignFor2Activity.this, result.getData().getPhone());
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
        // Replies for any other URL are left to the base class here.
        if (url.equals(UrlConstants.orderHandleUrl)) {
            Log.i("MallOrderSignForActivity", "content=" + json);
            MallOrderSignForResult result = JsonUtil.fromJson(json, MallOrderSignForResult.class);
            // Any code other than 0 leaves the header and title exactly as they were.
            if (result.getCode() == 0) {
                String data = result.getData();
                // With no trace data, only the address block is shown, and the title keeps the
                // text set in attachPopup.
                if (data == null || data.isEmpty()) {
                    signedLayout.setVisibility(View.GONE);
                    addressLayout.setVisibility(View.VISIBLE);
                } else {
                    signedLayout.setVisibility(View.GONE);
                    Log.i("MallOrderSignForActivity", "data=" + data);

                    // The data field is a JSON string in its own right, so it is parsed a second
                    // time into the trace result.
                    MallOrderSignForDataResult dataResult = JsonUtil.fromJson(data, MallOrderSignForDataResult.class);
                    Log.i("MallOrderSignForActivity", "data=" + dataResult.getEBusinessID());
                    List<MallOrderSignForDataResult.TracesData> list = dataResult.getTraces();

                    // The list is reversed in place, so the item the server sent last ends up at
                    // index 0. The adapter receives this same reversed list.
                    Collections.reverse(list); //倒序
                    adapter.setList(list);

                    if (list.isEmpty()) {
                        return;
                    }
                    // the newest trace's action code decides the status title
                    int lastAction = list.get(0).getAction();

                    // These checks are separate ifs, but their code sets do not overlap, so at
                    // most one matches. For example, 403 falls in 400–499 and gives mall_sb_071. A
                    // code that matches none, such as 9, leaves the title unchanged. The get(0)
                    // above needs at least one trace.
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
