/*
 * Lets the user search subjects by keyword and returns the chosen one to the calling activity.
 * Text changes, refresh and load-more all call search, which sends the shared keyword and page
 * fields through subjectPresenter.searchSubject, and onSuccess2 renders the latest search's
 * reply. Page 0 marks the empty-keyword list shown on opening, page 1 starts a keyword search,
 * and higher pages append. Tapping an item sets RESULT_OK with the subject name and id, then
 * finishes.
 */
package com.privoro.seaeyes.activity;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.UrlConstants;
import app.account.InformationRequester;
import app.network.ResponseCallback;
import app.util.JsonUtil;
import app.titlebar.TitleBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.SubjectAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.SubjectBean;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.bean.SubjectResult;
import com.privoro.seaeyes.custom.ProgressLinearLayout;
import com.privoro.seaeyes.utils.UserPrefs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shop.protobuf.ResponseProto;

import java.util.ArrayList;
import java.util.List;

public class SearchSubjectActivity extends AppActivity implements View.OnClickListener {
    public static final int REQUEST_CODE= 0x42;
    /**
     * Alias of this activity, set in initViewListeners and used as the context for the requester
     * and for inflating the header.
     */
    public Activity activity;
    public EditText searchEditText;
    public InformationRequester subjectPresenter;
    public ImageButton deleteButton;
    public SmartRefreshLayout refreshLayout;
    public SubjectAdapter subjectAdapter;
    public RelativeLayout parentLayout;
    public ProgressLinearLayout progressLayout;
    public String keyword = "";
    /**
     * 0 means the empty-keyword list, 1 the first page of a keyword search; load-more increments
     * it.
     */
    public int page= 0;
    /** Number of the latest search sent; search() compares each reply's number with it. */
    public int searchCount;
    public TextView cancelButton;
    public RecyclerView recyclerView;
    @Override
    public Object getContentLayout() {
        return R.layout.activity_search_user;
    }
    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setVisible(false);
    }
    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit restarts the search. A non-empty keyword uses page 1 after calling removeAllHeaderView
                // on the adapter. An empty one uses page 0, e.g. "  " trims to "" and gives page
                // 0.
                keyword = searchEditText.getText().toString().trim();
                page = 1;
                if(!TextUtils.isEmpty(keyword)){
                    subjectAdapter.removeAllHeaderView();
                }else {
                    page = 0;
                }
                search();
            }
        });
        // Both listeners hide the keyboard on touch but return false, so the touch still reaches
        // the view and the box can still take focus.
        parentLayout.setOnTouchListener(createHideKeyboardTouchListener());
        searchEditText.setOnTouchListener(createHideKeyboardTouchListener());
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        subjectAdapter= new SubjectAdapter(new ArrayList<>(), 1);
        // Returns the subject name with every '#' removed, e.g. "#reef#" becomes "reef", together
        // with its id.
        subjectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SubjectBean subjectBean= subjectAdapter.getItem(position);
                Intent intent= new Intent();
                intent.putExtra("subject", subjectBean.getSubjectName().replace("#", ""));
                intent.putExtra("id", subjectBean.getSubjectId());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        recyclerView.setAdapter(subjectAdapter);
        // Initial load: empty keyword with page 0.
        search();
        initRefreshListener();
    }
    /**
     * Binds the views and creates the requester with activity, which must be set first, as it is a
     * few lines above. The skin flag picks the hint and text colours.
     */
    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        this.activity= this;
        this.parentLayout=  (RelativeLayout) findViewById(R.id.rl_parent);
        this.deleteButton= (ImageButton) view.findViewById(R.id.ib_delete);
        this.cancelButton= (TextView) view.findViewById(R.id.tv_cancle);
        this.refreshLayout= (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        this.progressLayout= (ProgressLinearLayout) view.findViewById(R.id.progressLinearLayout);
        this.searchEditText= (EditText) view.findViewById(R.id.et_search);
        this.recyclerView= (RecyclerView) view.findViewById(R.id.rv_user);
        this.deleteButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        refreshLayout.setEnableRefresh(false);
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        subjectPresenter=  new InformationRequester(this, activity);
        searchEditText.setHint(getResources().getString(R.string.label_search_subject));
        boolean changeSkin = UserPrefs.getInstance(this).isChangeSkin();
        searchEditText.setHintTextColor(getResources().getColor(changeSkin? R.color.text_more_light_color: R.color.white_alpha_30));
        searchEditText.setTextColor(getResources().getColor(changeSkin? R.color.text_deep_color: R.color.text_deep_color_skin));
    }
    public final View.OnTouchListener createHideKeyboardTouchListener() {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                return false;
            }
        };
    }
    /**
     * Inflates layout_textview without attaching it to refreshLayout and hands it to the adapter.
     * It is called only for non-empty page 0 results.
     */
    public final void addEmptyHeaderView() {
        View  emptyHeaderView = LayoutInflater.from(activity).inflate(R.layout.layout_textview, refreshLayout, false);
        subjectAdapter.removeAllHeaderView();
        subjectAdapter.addHeaderView(emptyHeaderView);
    }
    /**
     * Refresh restarts at page 1 with the current keyword and load-more increments the page. A
     * refresh with an empty keyword therefore asks for page 1, not 0.
     */
    public final void initRefreshListener() {
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                search();
            }
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                search();
            }
        });
    }
    /**
     * Sends the current keyword and page. The reply carries neither, so each search gets its own
     * callback, and the reply or failure of a search that a newer one has overtaken is dropped
     * instead of being read with the newer keyword and page; a load-more it would have ended is
     * ended.
     */
    public final void search() {
        final int sent = ++searchCount;
        subjectPresenter = new InformationRequester(new ResponseCallback() {
            @Override
            public void onStart2(String url) {
                SearchSubjectActivity.this.onStart2(url);
            }
            @Override
            public void onError2(String url, Exception e) {
                if (sent == searchCount) {
                    SearchSubjectActivity.this.onError2(url, e);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
            @Override
            public void onProgress2(String url, int progress) {
                SearchSubjectActivity.this.onProgress2(url, progress);
            }
            @Override
            public void onSuccess2(String url, String json) {
                if (sent == searchCount) {
                    SearchSubjectActivity.this.onSuccess2(url, json);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
            @Override
            public void onServerError(String url, NetworkResult result) {
                SearchSubjectActivity.this.onServerError(url, result);
            }
            @Override
            public void onProtoResponse(String url, ResponseProto.responseMessage response) {
                SearchSubjectActivity.this.onProtoResponse(url, response);
            }
        }, activity);
        subjectPresenter.searchSubject(keyword, page);
    }
    /**
     * Handles only sqlCodeUrl responses; an unsuccessful result only ends the indicators and
     * undoes a load-more page increment.
     */
    @Override
    public void onSuccess2(String url, String result) {
        super.onSuccess2(url, result);
        if(url.equals(UrlConstants.sqlCodeUrl)){
            SubjectResult subjectResult= JsonUtil.fromJson(result, SubjectResult.class);
            if(subjectResult.isSuccess()){
                // page 0 is used for an empty keyword
                if(page==0){
                    List<SubjectBean> subjectList= subjectResult.getData();
                    subjectAdapter.setKeyword(keyword);
                    subjectAdapter.setList(subjectList);
                    refreshLayout.finishRefresh();
                    refreshLayout.setEnableLoadMore(false);
                    if(subjectList.size()>0){
                        addEmptyHeaderView();
                        this.progressLayout.showContent();
                    }
                    return;
                }
                List<SubjectBean> subjectList= subjectResult.getData();
                // strip '#' from subject names
                for(int i= 0; i< subjectList.size(); i++){
                    String subjectName = subjectList.get(i).getSubjectName();
                    if(subjectName.contains("#")){
                        subjectList.get(i).setSubjectName(subjectName.replace("#",""));
                    }
                }
                // Page 1 replaces the contents through setList and shows the search-empty view when
                // nothing matched; later pages append through addData.
                if(page==  1){
                    subjectAdapter.setKeyword(keyword);
                    subjectAdapter.setList(subjectResult.getData());
                    refreshLayout.finishRefresh();
                    if(subjectList.size()>0){
                        this.progressLayout.showContent();
                    }else{
                        this.progressLayout.showEmpty(R.mipmap.icon_search_empty, getString(R.string.S0308));
                    }
                }else{
                    subjectAdapter.setKeyword(keyword);
                    subjectAdapter.addData(subjectResult.getData());
                    refreshLayout.finishLoadMore();
                }
                // Passes true only for exactly 10 results: 10 gives true, 9 gives false.
                refreshLayout.setEnableLoadMore(subjectList.size()== 10 ? true : false);
            }else{
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if(page> 1){
                    page--;
                }
            }
        }
    }
    /**
     * A search that fails on the way ends the indicators and undoes a load-more page increment,
     * as an unsuccessful result does.
     */
    @Override
    public void onError2(String url, Exception e) {
        super.onError2(url, e);
        if(url.equals(UrlConstants.sqlCodeUrl)){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if(page> 1){
                page--;
            }
        }
    }
    /**
     * Delete clears only non-empty text. The cleared text fires the watcher, which sets page 0 and
     * reloads the empty-keyword list. Cancel finishes without setting a result.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_delete) {
            if(!TextUtils.isEmpty(searchEditText.getText().toString())){
                searchEditText.setText("");
            }
        } else if (id == R.id.tv_cancle) {
            finish();
        }
    }
}
