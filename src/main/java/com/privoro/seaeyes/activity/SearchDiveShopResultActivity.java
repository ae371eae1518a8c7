/*
 * Shows dive shop search results for a keyword passed in the launching intent, filtered by one of
 * four type codes chosen with radio buttons. Typing, the keyboard search key, filter taps,
 * clearing, refresh, loading more and the error retry all call
 * shopSearchPresenter.searchDivingShops with the shared page, shopType and keyword fields.
 * Responses arrive in onProtoResponse, which replaces the adapter contents on page 1 and appends
 * on later pages. Failures go to onError2, which shows a retry screen. The views and context are
 * bound in initViewListeners, and onInitData depends on them already being set.
 */
package com.privoro.seaeyes.activity;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.UrlConstants;
import app.account.ShopApiClient;
import app.util.JsonUtil;
import app.util.StringUtils2;
import app.titlebar.TitleBar;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.DiveListAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.DiveShopListBean;
import com.privoro.seaeyes.bean.DiveShopListResult;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SearchDiveShopResultActivity extends AppActivity implements View.OnClickListener, OnRefreshLoadMoreListener, TextView.OnEditorActionListener {
    public String tag= getClass().getSimpleName();
    public RadioButton rbAll;
    public RadioButton rbDiveShop;
    public RadioButton rbShipSleeps;
    public RadioButton rbDiveResort;

    public RecyclerView recyclerView;
    public String keyword;
    public ShopApiClient shopSearchPresenter;
    public DiveListAdapter diveListAdapter;
    /**
     * Handed to the adapter when it is built, then reassigned in onProtoResponse to each
     * response's page of shops.
     */
    public List<DiveShopListBean> shops= new ArrayList<>();
    public Context context;

    public EditText searchEditText;
    public ImageButton deleteButton;
    public SmartRefreshLayout refreshLayout;
    public ImageView backIcon;
    /**
     * 1-based page sent with every request; onRefresh and the error retry reset it to 1, and onLoadMore increments
     * it.
     */
    public int page= 1;
    public Handler handler= new Handler();
    public ProgressLinearLayout progressLayout;
    /**
     * Filter code sent with every request: "0" for rb_all, "1" for rb_dive_shop, "2" for
     * rb_ship_sleeps, "3" for rb_dive_resort. onInitData sets it to "0".
     */
    public String shopType;
    public LinearLayout searchLayout;

    @Override
    public Object getContentLayout() {
        return R.layout.activtiy_search_dive_shop_result;
    }
    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setVisible(false);
    }
    /**
     * Fills the search box from the "keyword" extra, wires the list and listeners, and sends the
     * first search with page 1 and type "0". It uses fields bound in initViewListeners, including
     * context, which is passed to ShopApiClient.
     */
    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        if(getIntent() !=null){
            keyword = getIntent().getStringExtra("keyword");
            if(!StringUtils2.isEmpty(keyword)){
                // The text is set before the TextWatcher is added below, so this does not fire an
                // extra search.
                searchEditText.setText(keyword);
            }
        }

        LinearLayoutManager linearLayoutManager= new LinearLayoutManager( this);
        recyclerView.setLayoutManager(linearLayoutManager);
        diveListAdapter= new DiveListAdapter(this, shops);
        recyclerView.setAdapter(diveListAdapter);
        // 潜店搜索
        shopSearchPresenter= new ShopApiClient(this, context);
        shopType= "0";
        shopSearchPresenter.searchDivingShops(page, "0", keyword);
        searchLayout.setOnClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        rbAll.setOnClickListener(this);
        rbDiveShop.setOnClickListener(this);
        rbShipSleeps.setOnClickListener(this);
        rbDiveResort.setOnClickListener(this);

        // setChecked does not call the click listener, so this only marks rb_all as checked to
        // match shopType "0" and sends no request.
        rbAll.setChecked(true);
        backIcon.setOnClickListener(this);

        deleteButton.setOnClickListener(this);

        searchEditText.setOnEditorActionListener(this);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                deleteButton.setVisibility(s.length()> 0 ? View.VISIBLE : View.INVISIBLE);
                // The keyword becomes the trimmed text, e.g. "  reef " gives "reef", or "" when
                // the box is empty.
                keyword = (s.length()> 0 ? s.toString().trim() : "");
                // Emptying the box clears both the local list and the adapter and switches back to
                // the content view. The search below still runs with the empty keyword.
                if(s.length() == 0){
                    shops.clear();
                    diveListAdapter.clear();
                    progressLayout.showContent();
                }
                page= 1;
                shopSearchPresenter.searchDivingShops(page, shopType, keyword);
            }
        });
    }
    /**
     * Binds every view field and sets context; onInitData reads all of them. iv_back is looked up
     * on the activity, not on the passed view.
     */
    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        this.context= this;
        this.rbAll= (RadioButton) view.findViewById(R.id.rb_all);
        this.deleteButton= (ImageButton) view.findViewById(R.id.ib_delete);
        this.rbDiveShop= (RadioButton) view.findViewById(R.id.rb_dive_shop);
        this.rbShipSleeps= (RadioButton) view.findViewById(R.id.rb_ship_sleeps);
        this.rbDiveResort= (RadioButton) view.findViewById(R.id.rb_dive_resort);
        this.searchEditText= (EditText) view.findViewById(R.id.et_search);
        this.backIcon= (ImageView) findViewById(R.id.iv_back);
        this.refreshLayout= (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        this.searchLayout= (LinearLayout) view.findViewById(R.id.ll_search);
        this.recyclerView= (RecyclerView) view.findViewById(R.id.recycler_view);
        this.progressLayout= (ProgressLinearLayout) view.findViewById(R.id.progressLinearLayout);
    }

    /**
     * On any failure, shows the no-network error view. Its button shows loading and, after 1000
     * ms, restarts from page 1 with the current type and keyword.
     */
    @Override
    public void onError2(String url, Exception e) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        this.progressLayout.showError(R.mipmap.icon_no_network, getString(R.string.S0313), getString(R.string.S0314), getString(R.string.S0315), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressLayout.showLoading();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page= 1;
                        shopSearchPresenter.searchDivingShops(page, shopType, keyword);
                        handler.removeCallbacks(this);
                    }
                }, 1000);

            }
        });
    }
    /**
     * Handles only the dive shop list URL. The proto message is turned into JSON and read back as
     * DiveShopListResult; unsuccessful results are ignored.
     */
    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage result) {
        super.onProtoResponse(url, result);
        if(url.equals(UrlConstants.divingShopListUrl)){
            DiveShopListResult divingShopListResult= JsonUtil.fromJson(JsonUtil.toJson(result), DiveShopListResult.class);
            if(divingShopListResult.isSuccess()){
                shops= divingShopListResult.getData().getDivingShopResult();
                // Page 1 replaces the adapter contents and shows either the empty view or the
                // content; later pages only append.
                if(page== 1){
                    diveListAdapter.clear();
                    diveListAdapter.addItems(shops);
                    refreshLayout.finishRefresh();
                    if(shops.size()== 0){
                        this.progressLayout.showEmpty(R.mipmap.icon_empty, getString(R.string.S0109));
                    }else{
                        this.progressLayout.showContent();
                    }
                }else{
                    diveListAdapter.addItems(shops);
                    refreshLayout.finishLoadMore();
                }
                // Passes true only when this page held at least 10 shops: 10 gives true, 7 gives
                // false.
                refreshLayout.setEnableLoadMore(divingShopListResult.getData().getDivingShopResult().size()< 10 ? false : true);
            }
        }
    }
    /**
     * Requests the next page with the same type and keyword; e.g. two calls starting from page 1
     * request page 3.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        shopSearchPresenter.searchDivingShops(page, shopType, keyword);
    }
    /**
     * Restarts from page 1, so the response replaces the list instead of appending to it.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page= 1;
        shopSearchPresenter.searchDivingShops(page, shopType, keyword);
    }
    /**
     * Filter buttons only set shopType and leave the request to changeButtonStatus; the delete
     * button clears the search.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.ib_delete:
                clearSearch();
                break;
            case R.id.rb_all:
                Log.i(tag, "test333 case R.id.rb_all:");
                shopType= "0";
                changeButtonStatus();
                break;
            case R.id.rb_dive_shop:
                Log.i(tag, "test333 case R.id.rb_dive_shop:");
                shopType= "1";
                changeButtonStatus();
                break;
            case R.id.rb_ship_sleeps:
                Log.i(tag, "test333 case R.id.rb_ship_sleeps:");
                shopType= "2";
                changeButtonStatus();
                break;
            case R.id.rb_dive_resort:
                Log.i(tag, "test333 case R.id.rb_dive_resort:");
                shopType= "3";
                changeButtonStatus();
                break;
            default:
                break;
        }
    }

    /**
     * Checks the radio button that matches shopType and unchecks the others, then searches again
     * from page 1.
     */
    public final void changeButtonStatus() {
        Log.i(tag, "changeButtonStatus() searchShopType="+shopType);
        rbAll.setChecked(shopType.equals("0"));
        rbDiveShop.setChecked(shopType.equals("1"));
        rbShipSleeps.setChecked(shopType.equals("2"));
        rbDiveResort.setChecked(shopType.equals("3"));
        page= 1;
        shopSearchPresenter.searchDivingShops(page, shopType, keyword);
    }

    /**
     * setText("") also fires the TextWatcher, which clears the lists and sends its own search.
     * This method then sends one more search with the empty keyword.
     */
    public final void clearSearch() {
        keyword= "";
        searchEditText.setText("");
        shops.clear();
        diveListAdapter.clear();
        shopSearchPresenter.searchDivingShops(page, shopType, keyword);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Acts only on the keyboard's search action; when the box is empty, the hint text is used as
     * the keyword. Returning true for every action keeps the editor's default handling from
     * running.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        Log.i(tag, "===> onEditorAction() 111");
        if(actionId== EditorInfo.IME_ACTION_SEARCH){
            Log.i(tag, "===> onEditorAction() 333");
            deleteButton.setVisibility(v.getText().length()>0 ? View.VISIBLE : View.GONE);
            if(StringUtils2.isEmpty(v.getText())) {
                keyword = searchEditText.getHint().toString().trim();
            }else {
                keyword = v.getText().toString().trim();
            }
            page= 1;
            shopSearchPresenter.searchDivingShops(page, shopType, keyword);
        }
        return true;
    }
}
