/*
 * Shows the user's saved shipping addresses and lets them be added, edited, deleted or made the
 * default, or picked and returned to the screen that opened this one. All changes go through
 * UserApiClient, and their replies arrive in onProtoResponse, where the request URL in mark picks
 * the handler. Loads, saves and deletes refresh the whole list.
 */
package com.privoro.seaeyes.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.UserApiClient;
import app.config.UrlConstants;
import app.util.JsonUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.AddressAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.AddressBean;
import com.privoro.seaeyes.bean.AddressResult;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.custom.DoubleButtonDialog;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;
import app.titlebar.TitleBar;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddressListActivity extends AppActivity implements View.OnClickListener {

    public RecyclerView addressRecyclerView;
    public AddressAdapter addressAdapter;
    public UserApiClient addressPresenter;
    public TextView addAddressButton;

    /**
     * Set from the "isFromOrder" extra: tapping a row returns that address as the result, and the
     * adapter is made non-editable.
     */
    public boolean fromOrder = false;
    /**
     * Set from the "isEmpty" extra: back returns the first address in the list, if there is one,
     * instead of a plain close.
     */
    public boolean returnFirstAddressOnBack = false;
    /**
     * Row last confirmed for deletion.
     */
    public int selectedPosition;
    public ProgressLinearLayout progressLayout;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_address_list;
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        addAddressButton = (TextView) findViewById(R.id.tv_add_address);
        addressRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        progressLayout=(ProgressLinearLayout)findViewById(R.id.progressLinearLayout);
        fromOrder = getIntent().getBooleanExtra("isFromOrder", false);
        returnFirstAddressOnBack = getIntent().getBooleanExtra("isEmpty", false);
        addAddressButton.setOnClickListener(this);
        addressPresenter = new UserApiClient(this, this);
        // The first load starts before the adapter exists; its reply is handled in
        // onProtoResponse, which fills the adapter later.
        addressPresenter.getAddressInfo();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        addressRecyclerView.setLayoutManager(linearLayoutManager);
        addressAdapter = new AddressAdapter(new ArrayList<AddressBean>());
        addressAdapter.setEditable(!fromOrder);
        addressRecyclerView.setAdapter(addressAdapter);
        addressAdapter.addChildClickViewIds(R.id.rl_address,R.id.btn_set_default, R.id.btn_delete, R.id.iv_edit);
        // One listener handles all row child clicks and dispatches on the clicked view's id.
        addressAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_delete:
                        callDeleteAddress(position);
                        break;
                    case R.id.iv_edit:
                        //地址编辑修改
                        PageNavigator.openAddAddress(AddressListActivity.this, addressAdapter.getData().get(position));
                        break;
                    case R.id.btn_set_default:
                        AddressBean addressBean = addressAdapter.getData().get(position);
                        // The default flag is set to 1 on the shown bean before saving; the save
                        // reply then reloads the whole list, so the other rows' flags are
                        // refreshed from the server.
                        addressBean.setDefault(1);
                        addressPresenter.saveOrUpdateAddress(addressBean);
                        break;
                    case R.id.rl_address:
                        if (fromOrder) {
                            Intent intent = new Intent();
                            // The address goes back as a Serializable extra under "address", the
                            // same key used by onBackPressed.
                            intent.putExtra("address", (Serializable) addressAdapter.getData().get(position));
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            PageNavigator.openAddAddress(AddressListActivity.this, addressAdapter.getData().get(position));
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK result, whatever its request code, triggers a full reload, so addresses
        // added or edited on the form screen appear.
        if (resultCode != RESULT_OK) return;
        addressPresenter.getAddressInfo();
    }

    @Override
    public void onBackPressed() {
        if (returnFirstAddressOnBack && addressAdapter.getData().size() > 0) {
            Intent intent = new Intent();
            // Returns the first row, in server order, as the chosen address.
            intent.putExtra("address", (Serializable) addressAdapter.getData().get(0));
            setResult(RESULT_OK, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // The add button refuses once exactly 20 addresses are listed and shows a limit message;
        // below that it opens the add form with request code 0.
        if (addressAdapter.getData().size() == 20) {
            ToastUtils2.showDialogMessage(getResources().getString(R.string.label_add_to_more_addresses));
        } else {
            //edit add address
            PageNavigator.openAddAddressForResult(this,0);
        }
    }

    /**
     * Asks for confirmation first; only the positive button records the position and sends the
     * delete request with that address's id.
     */
    public final void callDeleteAddress(int position) {
        String msg = getResources().getString(R.string.label_del_address);
        AppUtil.showCustomDialog(this, new DialogBean().setContentText(msg), new DoubleButtonDialog.DoubleButtonListener() {
            @Override
            public void onButtonClick(Dialog dialog, boolean isPositive) {
                if (isPositive) {
                    selectedPosition = position;
                    int addressId = addressAdapter.getData().get(position).getId();
                    addressPresenter.deleteAddress(addressId);
                }
            }
        });
    }

    @Override
    public void onProtoResponse(String mark, ResponseProto.responseMessage responseMessage) {
        super.onProtoResponse(mark, responseMessage);
        boolean isChangeSkin=UserPrefs.getInstance(this).isChangeSkin();
        // The reply is converted from protobuf to JSON and then parsed into AddressResult; the list
        // is passed to the adapter, and an empty one also shows the empty view.
        if (mark.equals(UrlConstants.addressInfoUrl)) {
            String data = JsonUtil.toJson(responseMessage);
            AddressResult addressResult = JsonUtil.fromJson(data, AddressResult.class);
            if (addressResult.isSuccess()) {
                List<AddressBean> addressBeanList = addressResult.getData().getAddress();
                addressAdapter.setList(addressBeanList);
                if (addressBeanList.size()==0){
                    progressLayout.showEmpty(R.mipmap.icon_empty,getString(R.string.label_no_address));
                    // The empty background follows the skin flag: white when isChangeSkin is true,
                    // otherwise the night background colour.
                    progressLayout.setEmptyBackground(getResources().getColor(isChangeSkin?R.color.color_white:R.color.color_night_deep_bg));
                }else{
                    progressLayout.showContent();
                }
            }
        } else if (mark.equals(UrlConstants.deleteAddressUrl)) {
            String data = JsonUtil.toJson(responseMessage);
            NetworkResult result = JsonUtil.fromJson(data, NetworkResult.class);
            if (result.isSuccess()) {
                // Reloads the whole list; if it is now empty, the empty view replaces the list.
                addressPresenter.getAddressInfo();
            }

        } else if (mark.equals(UrlConstants.saveOrUpdateAddressUrl)) {
            String data = JsonUtil.toJson(responseMessage);
            NetworkResult result = JsonUtil.fromJson(data, NetworkResult.class);
            if (result.isSuccess()) {
                // A successful save reloads the whole list, so the new default and any edits show
                // up.
                addressPresenter.getAddressInfo();
            }
        }
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setTitle(getResources().getString(R.string.label_address_list));
    }
}
