/*
 * Shows the shopping cart and lets the user tick, re-count, delete or check out cart lines, and
 * falls back to a two-column recommendation list when the cart is empty. Every user action goes
 * through cartPresenter as a network request. Every reply comes back through onProtoResponse,
 * which branches on the request URL. A successful change or delete always triggers a fresh cart
 * fetch, so the screen is redrawn only from server data. cartItems holds the last fetched list and
 * feeds the bottom button, the select-all state and the total price; initViewListeners must run
 * before onInitData, which uses the views and cartPresenter it assigns.
 */
package com.privoro.seaeyes.activity;

import app.account.CommerceApi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.greenrobot.eventbus.ThreadMode;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.MallShopCartAdapter;
import com.privoro.seaeyes.adapter.MallShopRecommendAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.MallShopCartListResult;
import com.privoro.seaeyes.bean.MallShopRecommendResult;
import com.privoro.seaeyes.bean.MallSubmitAddressBean;
import com.privoro.seaeyes.bean.MallSubmitOrderBean;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.privoro.seaeyes.custom.SpaceItemDecoration;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.config.UrlConstants;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.titlebar.TitleBar;
import app.util.DensityUtil;
import app.util.JsonUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商城购物车
 */

public class MallShoppingCartActivity extends AppActivity implements View.OnClickListener, OnRefreshLoadMoreListener {

    /**
     * Created in initViewListeners and passed to the cart adapter in onInitData; all cart and
     * recommendation requests go through it, and their replies return to onProtoResponse.
     */
    public CommerceApi cartPresenter;

    public RecyclerView cartRecyclerView;
    public RecyclerView recommendRecyclerView;
    public Activity activity;
    public ProgressLinearLayout emptyProgressLayout;
    public SmartRefreshLayout refreshLayout;

    public TextView recommendTitle, bottomButton, checkTextView;
    public ImageView checkImage;

    public LinearLayout totalPriceLayout;
    public RelativeLayout bottomLayout;
    public TextView totalPriceText;
    /**
     * Mirrors the select-all checkbox; the bottom check views toggle it, and updateSelectAllState
     * recomputes it from server data after every cart fetch.
     */
    public boolean selectAll;

    public MallShopCartAdapter cartAdapter;
    public MallShopRecommendAdapter recommendAdapter;
    /**
     * Last list received from the cart request; it stays null until the first successful reply and
     * may be empty when the cart has no items.
     */
    public List<MallShopCartListResult.CartArray> cartItems;

    /**
     * Offset sent with each recommendation request: 0 for a refresh or first load, then raised by
     * 10 per load-more (0, 10, 20 and so on). onProtoResponse reads it to choose between replacing
     * and appending results.
     */
    public int pageOffset = 0;

    {
        selectAll = false;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 0 makes the reply branch treat the result as a fresh first page.
        pageOffset = 0;
        cartPresenter.getShopRecommend(pageOffset, 0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before the request, so the reply sees a non-zero offset and appends instead of
        // replacing.
        pageOffset += 10;
        cartPresenter.getShopRecommend(pageOffset, 0);
    }


    /**
     * Receives string events from the event bus on the main thread; the null check guards the
     * equals call, and any tag other than the refresh tag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String tag) {
        if (tag == null) {
            return;
        }
        if (tag.equals("mall_shopping_cart_refresh")) {
            cartPresenter.getCartList();
        }
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_mall_shopping_cart;
    }

    /**
     * Wires the bottom click views and the cart list, then asks for the cart; the adapter starts
     * empty and is filled from the cart reply. Each adapter callback becomes a server request
     * whose reply reloads the cart.
     */
    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);


        checkImage.setOnClickListener(this);
        checkTextView.setOnClickListener(this);
        bottomButton.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        cartRecyclerView.setLayoutManager(layoutManager);
        cartAdapter = new MallShopCartAdapter(getActivity(), new ArrayList<>(), cartPresenter);
        cartRecyclerView.setAdapter(cartAdapter);

        // The cart is loaded here once; later reloads come from the event bus or from a successful
        // change or delete reply.
        cartPresenter.getCartList();

        cartAdapter.setCheckListener(new MallShopCartAdapter.OnCheckChangeListener() {
            @Override
            public void onCheckChanged(int type, int cartId, int selected) {
                // For a tick change only the type, cartId and the selected flag carry data; the other
                // arguments stay 0.
                cartPresenter.changeCart(0, 0, 0, type, cartId, selected);
            }
        });

        cartAdapter.setQuantityListener(new MallShopCartAdapter.OnQuantityChangeListener() {
            @Override
            public void onQuantityChanged(int quantityDifferent, int skuId, int cartId) {
                // The quantity change is sent as a difference, with the selected argument left at
                // 0.
                cartPresenter.changeCart(0, 0, quantityDifferent, skuId, cartId, 0);
            }
        });

        cartAdapter.setDeleteListener(new MallShopCartAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(int skuId) {
                // deleteCart takes a list of string ids, so a single deletion is wrapped in a
                // one-element list.
                List<String> ids = new ArrayList<>();
                ids.add("" + skuId);
                cartPresenter.deleteCart(ids);
            }
        });
    }

    /**
     * Looks up every view, sets up the refresh layout used for empty-cart recommendations and
     * creates cartPresenter; onInitData and later callbacks use the fields assigned here.
     */
    @Override
    public void initViewListeners(View rootView) {
        super.initViewListeners(rootView);

        checkImage = (ImageView) findViewById(R.id.shopping_cart_bottom_check);
        checkTextView = (TextView) findViewById(R.id.shopping_cart_bottom_check_text);

        totalPriceLayout = (LinearLayout) findViewById(R.id.shopping_cart_total_price);
        totalPriceText = (TextView) findViewById(R.id.total_price_sum);
        bottomButton = (TextView) findViewById(R.id.shopping_cart_bottom_button);

        bottomLayout = (RelativeLayout) findViewById(R.id.shopping_cart_bottom_layout);

        activity = getActivity();
        cartRecyclerView = rootView.findViewById(R.id.recycler_view);

        refreshLayout = rootView.findViewById(R.id.empty_refreshLayout);
        recommendRecyclerView = rootView.findViewById(R.id.empty_recycler_view);
        emptyProgressLayout = rootView.findViewById(R.id.empty_progressLinearLayout);

        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        // 设置加载数据的监听
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // Created here, after the views are found, so the listeners set up in onInitData can use
        // it.
        cartPresenter = new CommerceApi(this, this);

        // The skin flag picks one of two theme background colours for the recommendation list.
        boolean valueSkin = UserPrefs.getInstance(this).isChangeSkin();
        //设置底色
        recommendRecyclerView.setBackgroundColor(valueSkin ? getResources().getColor(R.color.color_theme_bg) : getResources().getColor(R.color.color_theme_bg_skin));
    }

    /**
     * Handles the select-all views and the bottom button; each branch returns early when
     * AppUtil.shouldAcceptClick1000 reports false.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shopping_cart_bottom_check:
            case R.id.shopping_cart_bottom_check_text:
                if (!AppUtil.shouldAcceptClick1000()) return;
                // The flag and the checkbox flip at once. The server reply then reloads the cart,
                // and updateSelectAllState overwrites both from the returned choices.
                selectAll = !selectAll;
                checkImage.setSelected(selectAll);
                // The last argument is 1 when selecting all and 2 when clearing. These match the
                // getChooise values 1 and 2 that the rest of this class treats as selected and
                // unselected.
                cartPresenter.changeCart(0, 0, 0, 4, 0, selectAll ? 1 : 2);
                break;
            case R.id.shopping_cart_bottom_button: {
                if (!AppUtil.shouldAcceptClick1000()) return;
                // The button text shows which mode the title bar toggle set. With the delete
                // label, the loop collects the cartId of every line whose getChooise is 1.
                if (bottomButton.getText().toString().equals(getString(R.string.S0236))) {
                    List<String> ids = new ArrayList<>();
                    //检测已经选中的数据
                    for (int i = 0; i < cartItems.size(); i++) {
                        if (cartItems.get(i).getChooise() == 1) {
                            ids.add(cartItems.get(i).getCartId() + "");
                        }
                    }
                    // An empty selection sends no request and only shows a hint dialog.
                    if (ids.size() > 0) {
                        cartPresenter.deleteCart(ids);
                    } else {
                        Log.i("shopping_cart_bottom_button", "选择要删除的商品");
                        ToastUtils2.showInfoDialog(getString(R.string.mall_sb_228));
                    }

                }

                // With the checkout label, buildSubmitOrderBean makes one order bean for each
                // selected line, in cart order.
                if (bottomButton.getText().toString().equals(getString(R.string.mall_sb_232))) {
                    ArrayList<MallSubmitOrderBean> submitOrderBeans = new ArrayList<>();
                    for (int i = 0; i < cartItems.size(); i++) {
                        if (cartItems.get(i).getChooise() == 1) {
                            submitOrderBeans.add(buildSubmitOrderBean(cartItems.get(i)));
                        }
                    }
                    // The order screen opens with the empty address bean from buildEmptyAddress;
                    // nothing opens when no line is selected.
                    if (submitOrderBeans.size() > 0) {
                        //跳转至确认订单页面
                        PageNavigator.openSubmitOrder(this, 0, buildEmptyAddress(), submitOrderBeans, 2);
                    } else {
                        Log.i("shopping_cart_bottom_button", "请先选择需要购买的商品");
                        ToastUtils2.showInfoDialog(getString(R.string.mall_sb_229));
                    }
                }

            }
        }

    }

    /**
     * 获取一个空的地址
     */
    public final MallSubmitAddressBean buildEmptyAddress() {
        // A fresh bean with setYouAddress(false), handed to the order screen when the cart starts
        // a checkout.
        MallSubmitAddressBean addressBean = new MallSubmitAddressBean();
        addressBean.setYouAddress(false);
        return addressBean;
    }

    /**
     * Converts one cart line into an order bean. spData is parsed as a JSON array of objects, and
     * their value fields are joined with commas; for example [{"value":"Red"},{"value":"XL"}]
     * gives Red,XL. The quantity is turned into a string, and the argument after it is an empty
     * string.
     */
    public final MallSubmitOrderBean buildSubmitOrderBean(MallShopCartListResult.CartArray cartArray) {
        //处理规格
        StringBuilder specValues = new StringBuilder();
        String specArray = cartArray.getSpData();

        // On a JSONException the stack trace is printed and any values appended before the failure
        // are kept. A malformed spData therefore yields a partial or empty spec string, and the
        // order bean is still built.
        try {
            JSONArray jsonArray = new JSONArray(specArray);
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                specValues.append(jsonObject.getString("value"));
                // The comma goes only between values, never after the last one.
                if (i != length - 1) {
                    specValues.append(",");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MallSubmitOrderBean submitOrderBean = new MallSubmitOrderBean(cartArray.getPic(),
                cartArray.getProductName(), specValues.toString(), cartArray.getPrice(),
                "" + cartArray.getQuantity(), "",
                cartArray.getSkuId(), cartArray.getCartId());
        return submitOrderBean;
    }

    /**
     * Single entry point for every network reply. Each block matches one request URL, so a reply
     * for any other URL is handled only by the superclass.
     */
    @Override
    public void onProtoResponse(String requestUrl, ResponseProto.responseMessage responseMessage) {
        super.onProtoResponse(requestUrl, responseMessage);
        if (requestUrl.equals(UrlConstants.cartListUrl)) {
            MallShopCartListResult result = JsonUtil.fromJson(JsonUtil.toJson(responseMessage), MallShopCartListResult.class);
            if (result.isSuccess()) {

                // A non-empty list shows the bottom bar and hides the recommendation area. A null
                // or empty list hides the bar, blanks the title bar text and builds the
                // recommendation list.
                cartItems = result.getData().getCartArray();
                if (cartItems != null && cartItems.size() > 0) {
                    bottomLayout.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);

                    // The right text is blank only after the empty-cart branch below cleared it,
                    // so it is restored here when items return.
                    if (popup.getRightText().isEmpty()) {
                        popup.setRightText(bottomButton.getText().toString().equals(getString(R.string.S0236)) ? getString(R.string.community_done) : getString(R.string.label_edit));
                    }

                    // The select-all state and the total are recomputed from the same list the
                    // adapter shows, so all three reflect one server reply.
                    cartAdapter.setList(cartItems);
                    updateSelectAllState(cartItems);
                    updateTotalPrice(cartItems);
                } else {
                    //购物车空的时候
                    bottomLayout.setVisibility(View.GONE);
                    popup.setRightText("");
                    setupRecommendList();
                }


            }
        }

        // A successful change reloads the cart instead of patching cartItems locally and posts an
        // event so other screens refresh their cart count. A failure shows the server message and
        // leaves the screen unchanged.
        if (requestUrl.equals(UrlConstants.changeCartUrl)) {
            NetworkResult result = JsonUtil.fromJson(JsonUtil.toJson(responseMessage), NetworkResult.class);
            if (result.isSuccess()) {
                cartPresenter.getCartList();
                //购物车数量即时更新
                EventBus.getDefault().post("mall_shopping_cart_count");
            } else {
                ToastUtils2.showInfoDialog(result.getMsg());
            }
        }

        // Same reload and count event as a change, but a failed delete shows no message.
        if (requestUrl.equals(UrlConstants.delCartUrl)) {
            NetworkResult result = JsonUtil.fromJson(JsonUtil.toJson(responseMessage), NetworkResult.class);
            if (result.isSuccess()) {
                cartPresenter.getCartList();
                //购物车数量即时更新
                EventBus.getDefault().post("mall_shopping_cart_count");
            }
        }

        // Recommendation replies. recommendAdapter and recommendTitle are created by
        // setupRecommendList, which also sends the first request.
        if (requestUrl.equals(UrlConstants.shopRecommendUrl)) {
            MallShopRecommendResult result = JsonUtil.fromJson(JsonUtil.toJson(responseMessage), MallShopRecommendResult.class);
            if (result.isSuccess()) {


                List<MallShopRecommendResult.ShopRecommendArray> shopRecommendArray = result.getData().getShopRecommendArray();
                // 刷新或者首次加载数据
                if (pageOffset == 0) {
                    // 完成刷新
                    refreshLayout.finishRefresh();
                    // 设置数据
                    recommendAdapter.setList(shopRecommendArray);
                    // When pageOffset is 0 the page replaces the list, and the header title is
                    // shown only if the page has items; otherwise the page is appended to what is
                    // already shown.
                    if (shopRecommendArray.size() > 0) {
                        recommendTitle.setVisibility(View.VISIBLE);
                    } else {
                        recommendTitle.setVisibility(View.GONE);
                    }
                } else {
                    recommendAdapter.addData(shopRecommendArray);
                    // 完成加载更多
                    refreshLayout.finishLoadMore();
                }
                // 加载完成，如果没有更多的数据了
                refreshLayout.setEnableLoadMore(result.getData().getShopRecommendArray().size() > 0 ? true : false);
            }
        }


    }

    /**
     * Starts in checkout mode with the edit label. Tapping the right text switches between
     * checkout and delete mode, changing the label, the visibility of the total, and the bottom
     * button's background and text. onClick reads that button text to pick its action, so the
     * label strings and the button text must stay in step.
     */
    @Override
    public void attachPopup(TitleBar titleBar) {
        boolean valueSkin = UserPrefs.getInstance(this).isChangeSkin();
        titleBar.setTitle(getString(R.string.mall_sb_230));
        titleBar.setRightText(getString(R.string.label_edit));
        titleBar.setRightTextColor(valueSkin ? R.color.text_deep_color : R.color.text_deep_color_skin, this);
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppUtil.shouldAcceptClick1000()) return;

                if (titleBar.getRightText().equals(getString(R.string.label_edit))) {
                    titleBar.setRightText(getString(R.string.community_done));
                    totalPriceLayout.setVisibility(View.GONE);
                    bottomButton.setBackgroundResource(R.drawable.bg_color_blue_15);
                    bottomButton.setText(getString(R.string.S0236));
                } else {
                    titleBar.setRightText(getString(R.string.label_edit));
                    totalPriceLayout.setVisibility(View.VISIBLE);
                    bottomButton.setBackgroundResource(R.drawable.bg_solid_red_16);
                    bottomButton.setText(getString(R.string.mall_sb_232));
                }

            }
        });
    }

    /**
     * 全选状态检测
     *
     * @param cartArrays
     */
    public final void updateSelectAllState(List<MallShopCartListResult.CartArray> cartArrays) {
        //是否全选
        boolean checkAll = true;
        // Any line with getChooise 2 clears the flag and stops the scan; a list with no such line
        // counts as all selected.
        for (int i = 0; i < cartArrays.size(); i++) {
            if (cartArrays.get(i).getChooise() == 2) {
                checkAll = false;
                break;
            }
        }
        selectAll = checkAll;
        //全選狀態
        checkImage.setSelected(selectAll);
    }

    /**
     * Builds the two-column staggered list with its header and requests page 0. It runs whenever a
     * cart reply has no items, rebuilding the adapter and header each time.
     */
    public final void setupRecommendList() {
        refreshLayout.setVisibility(View.VISIBLE);

        // recyclerview 瀑布流 布局
        StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // This gap strategy lets the layout manager move items between the two columns to close
        // gaps left by uneven item heights.
        linearLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        recommendRecyclerView.setLayoutManager(linearLayoutManager);

        recommendAdapter = new MallShopRecommendAdapter(new ArrayList<MallShopRecommendResult.ShopRecommendArray>());
        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The click position indexes getData directly, and that item's shopId opens the
                // goods detail screen.
                MallShopRecommendResult.ShopRecommendArray shopRecommendArray = recommendAdapter.getData().get(position);
                PageNavigator.openMallGoodsDetail(getActivity(), shopRecommendArray.getShopId());
            }
        });
        recommendRecyclerView.setAdapter(recommendAdapter);

        //item  的间距
        int space = DensityUtil.dp2px(this, 12.0F);
        // The spacing is 12dp converted to pixels for the screen density, e.g. 36px at density 3.
        if (recommendRecyclerView.getItemDecorationCount() == 0) {
            recommendRecyclerView.addItemDecoration(new SpaceItemDecoration(space));
        }
        //填充HeaderView
        recommendAdapter.addHeaderView(createHeaderView());
        //获取推荐列表数据
        pageOffset = 0;
        cartPresenter.getShopRecommend(pageOffset, 0);

    }

    /**
     * Inflates the header without a parent and keeps recommendTitle, so the recommendation reply
     * can show or hide it.
     */
    public final View createHeaderView() {
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_mall_shopping_cart_head, null);
        recommendTitle = rootView.findViewById(R.id.goods_recommend_title);
        return rootView;
    }

    /**
     * Sums quantity times price for every line whose getChooise is 1, parsing each price from its
     * string form. Two selected lines, 2 at "19.90" and 1 at "5", give 44.8, shown as 44.80. With
     * nothing selected the text is a plain 0 with no decimals.
     */
    public final void updateTotalPrice(List<MallShopCartListResult.CartArray> cartArray) {
        Double sum = 0.0;
        for (int i = 0; i < cartArray.size(); i++) {
            if (cartArray.get(i).getChooise() == 1) {
                //已经选中
                Double price = cartArray.get(i).getQuantity() * Double.valueOf(Double.parseDouble(cartArray.get(i).getPrice()));
                sum = sum + price;
            }
        }
        if (sum == 0) {
            totalPriceText.setText("0");
        } else {
            DecimalFormat df = new DecimalFormat("0.00");
            String resultText = df.format(sum);
            totalPriceText.setText(resultText);
        }

    }

}
