/*
 * Lists the user's collected goods and lets them add an item to the cart, remove one item, or
 * enter an edit mode to select several and cancel them together, while a badge shows the cart
 * count. Every server call goes through presenter, and each reply comes back to onProtoResponse,
 * which branches on the request URL. goodsList is shared with the adapter, whose checkbox, delete
 * and add-to-cart callbacks report back here, and refreshAfterCancel tells the collect-change
 * reply whether to reload the list. String events on EventBus carry cart and collect count changes
 * between screens.
 */
package com.privoro.seaeyes.activity;

import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.bean.MallCartCountResult;
import com.privoro.seaeyes.bean.MallGoodsCollectResult;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.adapter.MallGoodsCollectAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.R;

import app.account.CommerceApi;
import app.config.UrlConstants;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.titlebar.TitleBar;
import app.util.JsonUtil;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.ThreadMode;

import com.shop.protobuf.ResponseProto;

import java.util.ArrayList;
import java.util.List;

public class OrderGoodsCollectActivity extends AppActivity implements View.OnClickListener {
    private Activity activity;
    private RecyclerView recyclerView;
    private MallGoodsCollectAdapter adapter;

    private ImageView cartIcon;
    private RelativeLayout allLayout; //全选按钮布局
    private ImageView allCheckIcon;
    private TextView allCheckText;
    private TextView cartCountView;  //商品数量
    private TextView cancelCollectButton; //取消收藏
    /**
     * Created in initViewListeners with this activity as the response target, so it exists before
     * onInitData sends requests.
     */
    protected CommerceApi presenter;
    private List<MallGoodsCollectResult.MyShopCollect> goodsList = new ArrayList<>();
    /**
     * Mirrors the select-all icon; recomputed from the items by refreshSelectState and flipped by
     * the select-all click.
     */
    private boolean allSelected = false;
    /**
     * True for the batch cancel, whose success reloads the list; false for a single delete, whose
     * item is already gone from the adapter.
     */
    private boolean refreshAfterCancel = true;
    private LinearLayout noCollectLayout;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_order_goods_collect;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        cartIcon.setOnClickListener(this);
        allCheckIcon.setOnClickListener(this);
        allCheckText.setOnClickListener(this);
        cancelCollectButton.setOnClickListener(this);
        // 必须设置 LayoutManager，否则报错
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity,
                RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager); //设置布局管理器
        // The adapter starts with the same, still empty, list object; later loads replace
        // goodsList and hand the new list over through setList.
        adapter = new MallGoodsCollectAdapter(getActivity(), goodsList, presenter);
        recyclerView.setAdapter(adapter);//设置适配器
        // Both requests are asynchronous; the list and the badge are filled when their replies
        // reach onProtoResponse.
        presenter.getMyShopCollect(); //收藏的商品
        presenter.getCartCount();//商品数量
        //条目选中监听
        adapter.setCheckedListener(new MallGoodsCollectAdapter.CheckedListener() {
            @Override
            public void onCheckedChanged(boolean isChecked, int position) {
                // position indexes goodsList directly, so the adapter's positions must match this
                // list's order.
                if (goodsList != null && goodsList.size() > 0) {
                    goodsList.get(position).setSelect(isChecked);
                    adapter.notifyDataSetChanged();
                }
                // Also runs for an empty list, where the loop finds nothing unselected and the
                // select-all icon ends up selected.
                refreshSelectState(goodsList);
            }
        });

        adapter.setDeleteListener(new MallGoodsCollectAdapter.DeleteListener() {
            @Override
            public void onDelete(int skuId, int position) {
                // Removed locally at once; the flag below makes the later collect-change reply
                // skip the reload.
                adapter.removeAt(position);
                refreshAfterCancel = false;
                List<String> list = new ArrayList<>();
                list.add(skuId + "");
                // Same request as the batch cancel, with a one-element list holding the SKU id as
                // text.
                presenter.changeCollect(0, list, 2);
            }
        });

        //添加购物车监听
        adapter.setShoppingCartListener(new MallGoodsCollectAdapter.ShoppingCartListener() {
            @Override
            public void onAddToCart(int skuId, int goodNum) {
                // Success or failure is reported in the changeCartUrl branch of onProtoResponse.
                presenter.changeCart(skuId, goodNum, 1, 1, 0, 0);
            }
        });

    }

    /**
     * Stops at the first unselected item; e.g. three items with the second unchecked give false
     * after two checks.
     */
    private void refreshSelectState(List<MallGoodsCollectResult.MyShopCollect> goodsList) {
        boolean allSelected = true;
        for (int i = 0; i < goodsList.size(); i++) {
            if (!goodsList.get(i).isSelect()) {
                allSelected = false;
                break;
            }
        }
        this.allSelected = allSelected;
        allCheckIcon.setSelected(allSelected);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(String event) {
        // Only the cart count event is handled; this activity posts that event itself after a
        // successful add to cart, so its own badge refreshes too.
        if (event == null) {
            return;
        }
        if (event.equals("mall_shopping_cart_count")) {
            //刷新商品数量
            presenter.getCartCount();
        }
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        cartIcon = findViewById(R.id.goods_cart);
        allLayout = findViewById(R.id.goods_all_layout);
        allCheckIcon = findViewById(R.id.goods_all_check);
        allCheckText = findViewById(R.id.goods_all_check_text);
        cancelCollectButton = findViewById(R.id.cancel_collect);
        noCollectLayout = findViewById(R.id.no_collect_layout);
        cartCountView = findViewById(R.id.tv_shop_cart_num);
        // Taken here because onInitData hands it to the LinearLayoutManager.
        activity = getActivity();

        recyclerView = view.findViewById(R.id.recycler_view);

        // onInitData uses presenter at once and also passes it to the adapter, so it must be built
        // here.
        presenter = new CommerceApi(this, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goods_cart: //购物车
                PageNavigator.openMallShoppingCart(this);
                break;

            case R.id.goods_all_check:
            case R.id.goods_all_check_text:
                // A click that shouldAcceptClick200 rejects is dropped entirely.
                if (!AppUtil.shouldAcceptClick200()) {
                    return;
                }
                //全选按钮
                allSelected = !allSelected;
                allCheckIcon.setSelected(allSelected);
                if (goodsList != null && goodsList.size() > 0) {
                    for (int i = 0; i < goodsList.size(); i++) {
                        goodsList.get(i).setSelect(allCheckIcon.isSelected());
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.cancel_collect:  //取消收藏按钮
                if (!AppUtil.shouldAcceptClick200()) {
                    return;
                }
                // Set before the request so the collect-change reply reloads the list.
                refreshAfterCancel = true;
                if (goodsList != null && goodsList.size() > 0) {
                    List<String> list = new ArrayList<>();
                    // Gathers the SKU ids of checked items as strings, e.g. items 1 and 3 checked
                    // give a two-element list; with none checked a prompt is shown and no request
                    // is sent.
                    for (int i = 0; i < goodsList.size(); i++) {
                        if (goodsList.get(i).isSelect()) {
                            list.add(goodsList.get(i).getSkuId() + "");
                        }
                    }
                    if (list.size() > 0) {
                        presenter.changeCollect(0, list, 2);
                    } else {
                        Log.i("shopping_cart_bottom_button", "选择要取消的商品");
                        ToastUtils2.showInfoDialog(getString(R.string.mall_sb_237));
                    }
                }
                break;
        }
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage responseMessage) {
        super.onProtoResponse(url, responseMessage);
        if (url.equals(UrlConstants.myShopCollectUrl)) {
            String json = JsonUtil.toJson(responseMessage);
            MallGoodsCollectResult result = JsonUtil.fromJson(json, MallGoodsCollectResult.class);
            if (result.isSuccess()) {
                // Replaces the list object the adapter was built with. With no items, the empty
                // layout shows, the select-all bar is hidden and the right text is cleared.
                goodsList = result.getData().getMyShopCollect();
                if (null != goodsList && goodsList.size() > 0) {
                    noCollectLayout.setVisibility(View.GONE);
                    // If an earlier empty result cleared the right text, it is set again to the
                    // text the edit toggle shows while editing.
                    if (popup.getRightText().isEmpty()) {
                        popup.setRightText(getString(R.string.community_done));
                    }
                    adapter.setList(goodsList);
                } else {
                    goodsList = new ArrayList<>();
                    adapter.setList(goodsList);
                    noCollectLayout.setVisibility(View.VISIBLE);
                    allLayout.setVisibility(View.GONE);
                    popup.setRightText("");
                }

            }
        }
        if (url.equals(UrlConstants.changeCollectUrl)) {
            NetworkResult networkResult = JsonUtil.fromJson(JsonUtil.toJson(responseMessage),
                    NetworkResult.class);
            if (networkResult.isSuccess()) {
                // A single delete has already removed its item, so only the batch cancel reloads.
                if (refreshAfterCancel) {
                    presenter.getMyShopCollect();
                }
                // Posted on every successful collect change so other screens can update their
                // collect count.
                EventBus.getDefault().post("mall_shopping_collect_count");
            } else if (!refreshAfterCancel) {
                presenter.getMyShopCollect();
                ToastUtils2.showInfoDialog(networkResult.getMsg());
            }
        }

        if (url.equals(UrlConstants.changeCartUrl)) {
            NetworkResult networkResult = JsonUtil.fromJson(JsonUtil.toJson(responseMessage),
                    NetworkResult.class);
            if (networkResult.isSuccess()) {
                ToastUtils2.showInfoDialog(getString(R.string.mall_sb_238));
                // One event asks a cart screen to refresh, the other updates the badge, which
                // onRefreshEvent here also answers.
                EventBus.getDefault().post("mall_shopping_cart_refresh");
                EventBus.getDefault().post("mall_shopping_cart_count");
            } else {
                ToastUtils2.showInfoDialog(networkResult.getMsg());
            }
        }

        if (url.equals(UrlConstants.cartCountUrl)) {
            String json = JsonUtil.toJson(responseMessage);
            MallCartCountResult cartResult = JsonUtil.fromJson(json, MallCartCountResult.class);
            if (cartResult.isSuccess()) {
                int cartNum = cartResult.getData().getCartNum();
                // Zero hides the badge; above 99 the text is capped, e.g. 150 shows "99+" and 7
                // shows "7".
                if (cartNum != 0) {
                    //更新商品数量
                    cartCountView.setVisibility(View.VISIBLE);
                    if (cartNum > 99) {
                        cartCountView.setText("99+");
                    } else {
                        cartCountView.setText(cartNum + "");
                    }
                } else {
                    cartCountView.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public void attachPopup(final TitleBar titleBar) {
        boolean isMoreLightColorSkin = UserPrefs.getInstance(this).isChangeSkin();
        titleBar.setTitle(getString(R.string.mall_sb_239));
        titleBar.setRightText(getString(R.string.label_edit));
        titleBar.setRightTextColor(isMoreLightColorSkin ? R.color.text_deep_color : R.color.text_deep_color_skin, this);
        titleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppUtil.shouldAcceptClick200()) {
                    return;
                }
                // The right text doubles as the mode state: the edit label means normal mode,
                // anything else means edit mode.
                if (titleBar.getRightText().equals(getString(R.string.label_edit))) {
                    titleBar.setRightText(getString(R.string.community_done));
                    allLayout.setVisibility(View.VISIBLE);
                    if (adapter != null) {
                        adapter.setHideCheckBox(false);
                    }

                    // Delayed 200 ms because the bar was GONE and has no height until laid out;
                    // padding of its height plus 2 pixels keeps the last item clear of the bar.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 延时执行的代码
                            if (recyclerView != null) {
                                recyclerView.setPadding(0, 0, 0, allLayout.getHeight() + 2);
                            }
                        }
                    }, 200); // 延时200毫秒

                } else {
                    titleBar.setRightText(getString(R.string.label_edit));
                    allLayout.setVisibility(View.GONE);
                    if (adapter != null) {
                        adapter.setHideCheckBox(true);
                    }
                    // Leaving edit mode clears every selection, so the next edit starts with
                    // nothing checked.
                    for (int i = 0; i < goodsList.size(); i++) {
                        goodsList.get(i).setSelect(false);
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (recyclerView != null) {
                                recyclerView.setPadding(0, 0, 0, 0);
                            }
                        }
                    }, 200); // 延时200毫秒
                }
                // Redraws in either case so items switch mode and show cleared selections.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
