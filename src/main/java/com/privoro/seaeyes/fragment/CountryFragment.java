/*
 * Lists the regions of one address level for an area picker and reports taps to the callback
 * passed to newInstance. Regions are fetched through UserApiClient.getRegionByLevel.
 * onProtoResponse picks the province, city or area list by request URL, groups it by first letter
 * and marks the previously chosen name. An empty reply to a request made through requestRegions
 * tells the callback, via onStatusChanged, that this level has nothing to show.
 */
package com.privoro.seaeyes.fragment;

import app.account.UserApiClient;
import app.config.UrlConstants;
import app.dialog.ResultCallback;
import app.util.JsonUtil;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.AddressRegionListAdapter;
import com.privoro.seaeyes.base.BaseFragment;
import com.privoro.seaeyes.bean.RegionBean;
import com.privoro.seaeyes.bean.RegionResult;
import com.privoro.seaeyes.custom.SelectAreaDialog;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

public class CountryFragment extends BaseFragment {

    public static final String TAG = "CountryFragment";

    public RecyclerView recyclerView;
    public AddressRegionListAdapter adapter;

    /**
     * Created in initView, which must therefore run before initData sends the first request.
     */
    public UserApiClient presenter;
    public ResultCallback callback;

    // 当前层级
    public int level = 0;

    // 选中名称
    public String selectedName = "";

    public String areaName;

    // 请求状态标志
    public boolean waitingRequest = false;


    /**
     * The SelectAreaDialog is stored as a ResultCallback, so it must implement that type. areaName
     * is sent as the parent code of the first request in initData.
     */
    public static CountryFragment newInstance(int level, SelectAreaDialog callback, String selectedName, String areaName) {
        CountryFragment fragment = new CountryFragment();
        fragment.level = level;
        fragment.callback = callback;
        fragment.selectedName = selectedName;
        fragment.areaName = areaName;
        return fragment;
    }

    public void requestRegions(String parentCode) {
        // Only requests started here set this flag. An empty reply to the initial load from
        // initData therefore does not notify the callback, and the flag is cleared once an empty
        // reply is handled.
        waitingRequest = true;
        presenter.getRegionByLevel(level, parentCode);
    }


    public final List<RegionBean> filterRegions(List<RegionBean> origin) {
        List<RegionBean> groupedRegions = new ArrayList<>();
        String previousCode = "";

        for (RegionBean region : origin) {
            // 过滤连续相同的首字母
            if (!region.getFirstHanziCode().equals(previousCode)) {
                previousCode = region.getFirstHanziCode();
                groupedRegions.add(region);
            } else {
                // 相同首字母时清空首字母
                region.setFirstHanziCode("");
                groupedRegions.add(region);
            }

            // 选中状态处理
            if (selectedName != null && selectedName.equals(region.getAddressName())) {
                region.setSelect(true);
            }
        }

        return groupedRegions;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        LinearLayoutManager layout = new LinearLayoutManager(getHostActivity());
        recyclerView.setLayoutManager(layout);

        adapter = new AddressRegionListAdapter(new ArrayList<>(), level);
        adapter.addChildClickViewIds(R.id.tv_name);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter,
                                         @NonNull View view,
                                         int position) {
                // Marks the tapped row in the adapter, then passes this level plus the row's name
                // and code to the callback. With a null callback, only the selection changes.
                adapter.selectPosition(position);
                if (callback != null) {
                    String addressName = adapter.getData().get(position).getAddressName();
                    String addressCode = adapter.getData().get(position).getAddressCode();
                    callback.onSelectionChanged(level, addressName, addressCode);
                }
            }
        });
        recyclerView.setAdapter(adapter);

        // 加载当前层级数据
        presenter.getRegionByLevel(level, areaName);
    }

    @Override
    public void onProtoResponse(String action, ResponseProto.responseMessage responses) {
        super.onProtoResponse(action, responses);
        // Every response is parsed as RegionResult. An action matching none of the three URLs
        // leaves the list empty, which is handled like an empty reply.
        RegionResult result = JsonUtil.fromJson(JsonUtil.toJson(responses), RegionResult.class);
        List<RegionBean> regionList = new ArrayList<>();

        if (result.isSuccess()) {
            if (action.equals(UrlConstants.getProvinceUrl)) {
                regionList = result.getData().getProvince();
            } else if (action.equals(UrlConstants.getCityUrl)) {
                regionList = result.getData().getCity();
            } else if (action.equals(UrlConstants.getAreaUrl)) {
                regionList = result.getData().getArea();
            }
            // An empty result leaves the adapter's previous rows as they are.
            if (regionList.size() == 0) {
                if (waitingRequest) {
                    waitingRequest = false;
                    if (callback != null) callback.onStatusChanged(level);
                }
            } else {
                // 过滤重复的首字母
                List<RegionBean> filterList = filterRegions(regionList);
                adapter.setList(filterList);
            }
        }
    }

    @Override
    public Object getContentLayout() {
        return R.layout.fragment_country;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        recyclerView = view.findViewById(R.id.recycler_view);
        presenter = new UserApiClient(this, getHostActivity());
    }
}
