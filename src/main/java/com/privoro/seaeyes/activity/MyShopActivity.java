/*
 * Shows a two-column grid of shops and products, either the signed-in user's own or another
 * user's, and pages through it with pull-to-refresh and load-more. It also lets the owner start
 * adding a new listing. initViewListeners reads the intent, sets shopType to 1 for the user's own
 * list or 2 for someone else's, builds the adapter and requests page 1. onInitData then wires
 * clicks onto the adapter and enter button that method created, so initViewListeners must have run
 * first. Every request goes through presenter.getMyShopList and comes back in onProtoResponse,
 * which reads the shared page field to choose between the first-page path and the later-page path.
 */
package com.privoro.seaeyes.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.greenrobot.eventbus.ThreadMode;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.MyShopListAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.MyShopListModel;
import com.privoro.seaeyes.bean.MyShopResult;
import com.privoro.seaeyes.custom.BottomPopWindow;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.UserPrefs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.account.ShopApiClient;
import app.config.UrlConstants;
import app.util.JsonUtil;
import org.greenrobot.eventbus.Subscribe;
import app.titlebar.TitleBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MyShopActivity  extends AppActivity implements View.OnClickListener{
    private MyShopListAdapter adapter;
    private StaggeredGridLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private LinearLayout emptyLayout;
    private LinearLayout enterLayout;
    private TextView enterButton;

    /**
     * Page last requested. It starts at 1, is reset to 1 on refresh or on the update event, and is
     * raised before each load-more request. onProtoResponse compares it with 1 to pick its branch.
     */
    private int page = 1;

    private SmartRefreshLayout refreshLayout;

    /**
     * User whose listings are shown, taken from the "followUserId" intent extra and sent with
     * every list request. It is compared with the signed-in user id to set shopType.
     */
    private String followUserId;
    private String nickName;


    private ShopApiClient presenter;
    private int shopType = 1; // 1，自己的店铺，2.别人的店铺


    @Override
    public Object getContentLayout() {
        return R.layout.activity_my_shop;
    }


    /**
     * Runs on the main thread for any String posted on the event bus. Only the exact text
     * "update_my_shop" reloads, starting again from page 1 with the current shopType and
     * followUserId; null and other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateShop(String event) {
        if (event == null){
            return;
        }
        if (event.equals("update_my_shop")){
            UserPrefs.getInstance(MyShopActivity.this).getUserId();
            page = 1;
            presenter.getMyShopList(page,shopType,followUserId);

            refreshLayout.setEnableLoadMore(true);
        }
    }


    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);

        enterButton.setOnClickListener(MyShopActivity.this);

        // Looks up the tapped row by adapter position. A model type of 4 opens the product detail
        // screen with the row's id, and any other type opens the shop detail screen.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                int type = ((MyShopListModel) MyShopActivity.this.adapter.getData().get(position)).getType();
                MyShopListModel item = (MyShopListModel) MyShopActivity.this.adapter.getData().get(position);
                if (type == 4){
                    PageNavigator.openDeviceDetail(MyShopActivity.this,item.getId());
                }else {
                    PageNavigator.openDiveShopDetails(MyShopActivity.this,item.getId());
                }

            }
        });

    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);


        refreshLayout = (SmartRefreshLayout) findViewById(R.id.myShop_refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.myShop_recycler_view);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_myShop_empty);
        enterLayout = (LinearLayout) findViewById(R.id.ll_enter);
        enterButton = (TextView) findViewById(R.id.tv_enter);

        String userId = UserPrefs.getInstance(MyShopActivity.this).getUserId();
        //对方的用户id
        followUserId = getIntent().getStringExtra("followUserId");
        nickName = getIntent().getStringExtra("nickName");
        // Equal ids mean the user's own shop, which gets the fixed title and shows the enter
        // button. Otherwise the title is built from the nickname and the enter button is hidden.
        if (followUserId.equals(userId)) {
            shopType = 1;
            // popup is the title bar stored by attachPopup, so it must already be assigned when
            // this runs.
            popup.setTitle(getString(R.string.label_my_shop));
            enterLayout.setVisibility(View.VISIBLE);
        } else {
            shopType = 2;
            // Nicknames longer than 10 characters are cut to their first 9, followed by "..." and
            // the shop label. A 12-character name therefore shows 9 characters, then "...", then
            // the label; names of 10 characters or fewer are used whole.
            if (nickName.length() > 10){
                String nickNameCurrent = nickName.substring(0,9) + "..." + getString(R.string.label_shop);
                popup.setTitle(nickNameCurrent);
            }else {
                popup.setTitle(nickName + getString(R.string.label_shop));
            }

            enterLayout.setVisibility(View.GONE);
        }

        presenter = new ShopApiClient(this, this);
        // Two columns laid out vertically, so items of different heights stack in a staggered
        // grid.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(2);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new MyShopListAdapter(new ArrayList<>());
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);

        // First load, page 1, for the chosen shop type and user.
        presenter.getMyShopList(page, shopType,followUserId);


        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {

                Log.i("url000000myShopList:","下拉刷新");
                // A pull-down starts over at page 1, so the reply takes the page-1 branch in
                // onProtoResponse.
                page = 1;
                presenter.getMyShopList(page, shopType,followUserId);

                refreshLayout.setEnableLoadMore(true);

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                Log.i("url000000myShopList:","上拉加载更多");
                // page is raised before the request so the reply takes the later-page branch. For
                // example, after pages 1 and 2 have loaded, the next pull-up asks for page 3.
                page = page + 1;
                presenter.getMyShopList(page, shopType,followUserId);
            }
        });

    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage responseMessage) {
        super.onProtoResponse(url, responseMessage);
        // Replies for other endpoints are passed over. The proto message is serialised to JSON and
        // parsed again into MyShopResult.
        if (url.equals(UrlConstants.myShopUrl)) {
            refreshLayout.finishRefresh();

            String shopJsonString = JsonUtil.toJson(responseMessage);

            MyShopResult shopResult = JsonUtil.fromJson(shopJsonString, MyShopResult.class);

            // A result without success leaves the rows and the empty view as they were; it only
            // ends the load-more indicator and steps page back to the last page that loaded.
            if (shopResult.isSuccess()){
                Log.i("url000000myShopList:","我的店铺数据");
                List<MyShopListModel> myshop = shopResult.getData().getMyshop();

                Log.i("url000000myShopList:",""+myshop.size());

                // A non-empty reply sends page 1 to setList and later pages to addData followed by
                // finishLoadMore(), then hides the empty view.
                if (!myshop.isEmpty()){


                    if (myshop.size() > 0) {
                        // If we're on the first page, replace all items with new items from the response
                        if (page == 1) {
                            adapter.setList(myshop);

                        } else {
                            // If we're on any other page, add the new items to the existing items in the adapter
                            adapter.addData(myshop);
                            refreshLayout.finishLoadMore();
                        }
                        // Check if the response contains fewer items than the maximum count per page
                        if (myshop.size() < 10){
                            refreshLayout.setEnableLoadMore(false);
                        }

                        emptyLayout.setVisibility(View.GONE);
                    }else {
                        refreshLayout.setEnableLoadMore(false);
                        refreshLayout.finishLoadMore();
                        if (page == 1) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    }

                }else {
                    // Empty reply. On page 1 the adapter is handed an empty list and the empty
                    // layout is shown. On a later page the rows already loaded stay and only the
                    // refresh layout calls run.
                    Log.i("url000000myShopList:","null");
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.finishLoadMore();

                    if (page == 1) {
                        adapter.setList(new ArrayList<>());


                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                }


            } else {
                refreshLayout.finishLoadMore();
                if (page > 1) {
                    page = page - 1;
                }
            }

        }
    }
    /**
     * Stores the title bar in popup, which initViewListeners later uses for the title. It gives
     * the bar a right icon picked by the skin flag: true picks icon_merchants_enter_hint and false
     * the _skin variant. Tapping the icon opens the merchants-enter hint screen.
     */
    @Override
    public void attachPopup(TitleBar popup) {

        boolean skinState = UserPrefs.getInstance(getActivity()).isChangeSkin();
        this.popup = popup;

        popup.setRightIcon(skinState?R.mipmap.icon_merchants_enter_hint:R.mipmap.icon_merchants_enter_hint_skin);

        popup.setRightIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageNavigator.openMerchantRegistration(getActivity());
            }


        });



    }

    /**
     * Labels offered by showTypePicker. The click handler matches the chosen text against the same
     * string resources, so the order here only affects display.
     */
    private List<String> getShopTypeNames(){
        List<String> shopTypeList = new ArrayList<>();

        shopTypeList.add(getResources().getString(R.string.label_product)); // 产品
        shopTypeList.add(getResources().getString(R.string.label_me_diver_shop)); // 潜店
        shopTypeList.add(getResources().getString(R.string.label_me_roundhouse)); // 船宿
        shopTypeList.add(getResources().getString(R.string.label_me_diver_resort)); // 潜水度假村

        return shopTypeList;
    }

    private void showTypePicker() {

        List<String> typeList = getShopTypeNames();
        BottomPopWindow popWindow = new BottomPopWindow(this,typeList);

        popWindow.setOnItemClickListener(new BottomPopWindow.ItemSelectListener() {
            @Override
            public void onClick(String value) {

                String productStr = getResources().getString(R.string.label_product); // 产品
                String diveShopTypeStr = getResources().getString(R.string.label_me_diver_shop); // 潜店
                String diveBoatShopTypeStr = getResources().getString(R.string.label_me_roundhouse); // 船宿
                String diveResortShopTypeStr = getResources().getString(R.string.label_me_diver_resort); // 潜水度假村

                // Product opens the add-product screen. The three shop kinds open the add-shop
                // screen with type 1, 2 or 3, in the order dive shop, roundhouse, resort. A value
                // matching none of them still dismisses the window.
                if(value.equals(productStr)){
                    Log.i("000000myShop:","产品");
                    PageNavigator.openMyShopAddProduct(getActivity(), false, "");
                }else if (value.equals(diveShopTypeStr)){
                    Log.i("000000myShop:","潜店");
                    PageNavigator.openMyShopAddShop(getActivity(),1, false, "");
                }else if (value.equals(diveBoatShopTypeStr)){
                    Log.i("000000myShop:","船宿");
                    PageNavigator.openMyShopAddShop(getActivity(),2, false, "");
                }else if (value.equals(diveResortShopTypeStr)){
                    Log.i("000000myShop:","潜水度假村");
                    PageNavigator.openMyShopAddShop(getActivity(),3, false, "");
                }

                popWindow.dismiss();
            }
        });
        popWindow.show(getSupportFragmentManager(),"");
    }


    @Override
    public void onClick(View v) {
        // Clicks rejected by AppUtil.shouldAcceptClick1000 are dropped before any handling.
        if (!AppUtil.shouldAcceptClick1000()) return;

        int id = v.getId();
        UserPrefs.getInstance(getApplicationContext()).getUserId();
        // Only the enter button is handled; it opens the type picker.
        if (id == R.id.tv_enter) {
            showTypePicker();
        }
    }

}
