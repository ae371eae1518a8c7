/*
 * A mall search screen where the user types a keyword or picks one from suggestions, recent
 * history or hot keywords. Every pick goes through saveKeywordToHistory, which puts the term at
 * the front of a locally stored history of at most ten entries, opens the search result page and
 * resets the box. The shared field currentKeyword is written by the text watcher, the editor
 * action and each click handler just before that call. The history lives in UserPrefs under one
 * key and is re-read before each change and on every resume. Server responses in onProtoResponse
 * fill the suggestion list or the hot list, which also supplies a random hint that is searched
 * when the box is submitted empty.
 */
package com.privoro.seaeyes.activity;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.UserApiClient;
import app.config.UrlConstants;
import app.util.JsonUtil;
import app.util.LogUtil;
import app.util.StringUtils2;

import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.HotSearchAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.custom.DoubleButtonDialog;
import com.privoro.seaeyes.model.SearchDiveKeywordModel;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.UserPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.titlebar.TitleBar;

/**
 * 备注：商城-搜索-标签式搜索
 */
public class MallSearchTagActivity extends AppActivity implements View.OnClickListener, TextView.OnEditorActionListener {
    private RelativeLayout parentLayout;
    private EditText searchEdit;
    private ImageButton clearButton;
    private TextView cancelText;

    private RelativeLayout historyLayout;
    private RecyclerView historyRecycler;
    private ImageView historyDeleteIcon;
    private QuickRecyclerAdapter historyAdapter;
    private LabelsView historyLabels;
    private LinearLayout labelsLayout;

    /**
     * Keyword being typed or picked: the text watcher keeps it equal to the trimmed box text, the
     * suggestion adapter highlights it, and click handlers overwrite it with the chosen entry
     * before saving.
     */
    private String currentKeyword;

    private RelativeLayout hotLayout;
    private RecyclerView keywordRecycler, hotRecycler;
    private QuickRecyclerAdapter keywordAdapter;
    private HotSearchAdapter hotSearchAdapter;
    private List<String> keywordResults;//存储从接口获取的搜索关键字
    /**
     * Filled from the hot-keyword response; getRandomHotKeyword also draws the search hint from
     * this list.
     */
    private List<String> hotKeywords;

    private UserApiClient apiClient;
    private String accountId, accountName;

    /**
     * Working copy of the stored history; most methods replace it with a fresh read from UserPrefs
     * before changing it, then write it back.
     */
    private List<String> historyKeywords = new ArrayList<>();

    @Override
    public Object getContentLayout() {
        return R.layout.activity_mall_search_tag;
    }

    /**
     * Wires the watcher, adapters and click handlers, reading views such as searchEdit and
     * clearButton, so initViewListeners must already have assigned them. The intent's keyword
     * extra only seeds currentKeyword and is not put into the box here.
     */
    @Override
    public void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        accountId = UserPrefs.getInstance(MallSearchTagActivity.this).getUserId();
        accountName = UserPrefs.getInstance(MallSearchTagActivity.this).getToken();
        apiClient = new UserApiClient(MallSearchTagActivity.this, this);

        currentKeyword = getIntent().getStringExtra("keyword");

        keywordResults = new ArrayList<>();
        hotKeywords = new ArrayList<>();
        historyKeywords = new ArrayList<>();

        //弹出键盘
        AppUtil.showKeyboard(searchEdit);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With text in the box, the clear button shows, the suggestion list replaces the
                // history and hot labels, and currentKeyword becomes the trimmed text; an empty
                // box restores the labels and sets currentKeyword to the empty string.
                clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);//编辑框内容为空的时候，[清空]按钮不可见
                currentKeyword = s.length() > 0 ? s.toString().trim() : "";

                if (currentKeyword.equals("")) {//编辑框为空
                } else {//编辑框不为空
                }
                keywordRecycler.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                labelsLayout.setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
            }
        });

        //搜索联想关键词列表
        keywordAdapter = new QuickRecyclerAdapter<String>(MallSearchTagActivity.this, keywordResults, R.layout.item_rv_search_keyword_text) {
            @Override
            public void bindItem(QuickRecyclerViewHolder holder, String content, int position) {
                if (!StringUtils2.isEmpty(content)) {
                    // Only the first, case-sensitive occurrence is coloured: for content "diving
                    // mask" and keyword "mask", indexOf gives 7 and the blue span covers 7 to 11.
                    // An empty keyword gives index 0 and an empty span, so the text looks
                    // unstyled.
                    int keywordStart = content.indexOf(currentKeyword);//关键词的开始位置
                    if (keywordStart != -1) {
                        int keywordEnd = keywordStart + currentKeyword.length();
                        Log.i(tag, "searchAdapter ---> convert() ---> 结果：content=" + content + " 关键词：keyword=" + currentKeyword + " 关键词在结果的开始位置：keywordStart=" + keywordStart + " 关键词在结果的结束位置：keywordEnd=" + keywordEnd);
                        SpannableStringBuilder builder = new SpannableStringBuilder(content);
                        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_blue));
                        builder.setSpan(foregroundColorSpan, keywordStart, keywordEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        holder.setText(R.id.tv_name, builder);
                    } else {
                        // When the keyword is absent, for example a suggestion that differs only
                        // in case, the text is shown plain.
                        holder.setText(R.id.tv_name, content);
                    }
                }

                //搜索结果-列表点击
                holder.setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tapped suggestion searches the whole suggestion text, not what was
                        // typed.
                        currentKeyword = content;
                        saveKeywordToHistory(currentKeyword);
                    }
                });
            }
        };
        keywordRecycler.setAdapter(keywordAdapter);

        //历史搜索文字点击-->直接搜索
        historyLabels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // A tapped history label runs that stored text as a new search, which also moves
                // it to the front of the history.
                currentKeyword = (String) data;
                saveKeywordToHistory(currentKeyword);
            }
        });

        hotSearchAdapter = new HotSearchAdapter(new ArrayList<>());
        hotSearchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The keyword is read from the adapter's own data at the clicked position, so it
                // matches what the row shows.
                currentKeyword = hotSearchAdapter.getData().get(position);
                saveKeywordToHistory(currentKeyword);
            }
        });
        hotRecycler.setAdapter(hotSearchAdapter);

        //点击非EditText区域，隐藏键盘
        parentLayout.setOnTouchListener(createHideKeyboardListener());
        searchEdit.setOnTouchListener(createHideKeyboardListener());
    }

    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);

        parentLayout = findViewById(R.id.rl_parent);

        clearButton = view.findViewById(R.id.ib_delete);
        cancelText = view.findViewById(R.id.tv_cancle);
        historyDeleteIcon = view.findViewById(R.id.iv_delete_history);
        clearButton.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        historyDeleteIcon.setOnClickListener(this);

        labelsLayout = view.findViewById(R.id.ll_labels);


        historyLayout = view.findViewById(R.id.rl_history);
        searchEdit = view.findViewById(R.id.et_search);
        searchEdit.setOnEditorActionListener(this);
        historyRecycler = view.findViewById(R.id.labels_history_recycler);
        historyLabels = view.findViewById(R.id.labels_history);

        hotLayout = view.findViewById(R.id.rl_hot);
        hotRecycler = view.findViewById(R.id.recycler_view_hot);
        hotRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));


        keywordRecycler = view.findViewById(R.id.rv_search_keyword);
        keywordRecycler.setLayoutManager(new LinearLayoutManager(MallSearchTagActivity.this, RecyclerView.VERTICAL, false));//添加线性布局，这个是必须写的。
        keywordRecycler.setNestedScrollingEnabled(false);

        historyRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        // Default hint. onEditorAction searches the hint when the box is empty, until a
        // hot-keyword response replaces it.
        searchEdit.setHint(R.string.mall_sb_004);
    }

    /**
     * 创建隐藏键盘监听
     */
    private View.OnTouchListener createHideKeyboardListener() {
        // A new listener is made per call. It hides the keyboard for the whole window through the
        // decor view's token and returns false, so the event is not consumed.
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v instanceof EditText) {
                    return false;
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                return false;
            }
        };
    }

    /**
     * 刷新历史搜索列表
     */
    private void refreshHistory() {
        // Read once and captured by the label callback below.
        final boolean isSkin = UserPrefs.getInstance(this).isChangeSkin();
        //历史查询记录
        historyKeywords = UserPrefs.getInstance(getApplicationContext()).getList("localHistoryKeyWordsListForMall");
        // A null or empty store hides the whole history section.
        if (historyKeywords != null && historyKeywords.size() > 0) {//需要显示列表中真实历史的内容
            historyLayout.setVisibility(View.VISIBLE);
            // The labels view stays hidden even with history; the visible history is the
            // horizontal historyRecycler built below. The labels still get the data, and the clear
            // dialog resets them.
            historyLabels.setVisibility(View.GONE);
            historyLabels.setLabels(historyKeywords, new LabelsView.LabelTextProvider<String>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, String data) {
                    label.setMaxLines(1);
                    label.setGravity(Gravity.START);
                    label.setEllipsize(TextUtils.TruncateAt.END);//末尾省略号
                    // The background and text colour are set on the whole labels view inside the
                    // per-label callback, so the same values are reapplied for each label.
                    historyLabels.setLabelBackgroundResource(isSkin ? R.drawable.bg_color_deep_15 : R.drawable.bg_color_skin_deep_15);//设置未选中状态的背景
                    historyLabels.setLabelTextColor(isSkin ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));//设置文字颜色
                    return data;
                }
            });
        } else {//不需要显示历史列表的内容
            historyLayout.setVisibility(View.GONE);
            historyLabels.setVisibility(View.GONE);
        }

        //设置历史搜索内容
        historyAdapter = new QuickRecyclerAdapter<String>(MallSearchTagActivity.this, historyKeywords, R.layout.item_mall_search_tag_history) {
            @Override
            public void bindItem(QuickRecyclerViewHolder holder, String content, int position) {
                holder.setText(R.id.history_text, content);

                //删除某一条历史搜索记录
                holder.getView(R.id.history_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("historyAdapter", "position=" + position);
                        // Deleting re-reads the stored list and removes the entry at this row's
                        // bound position from both the stored copy and the adapter. It then saves
                        // the adapter's remaining data, or clears the key when nothing is left so
                        // the section hides.
                        historyKeywords = UserPrefs.getInstance(getApplicationContext()).getList("localHistoryKeyWordsListForMall");
                        historyKeywords.remove(position);
                        historyAdapter.removeItemAt(position);
                        historyAdapter.notifyDataSetChanged();

                        if (historyAdapter.getData().size() > 0) {
                            historyLayout.setVisibility(View.VISIBLE);
                            historyKeywords = historyAdapter.getData();
                            UserPrefs.getInstance(getApplicationContext()).saveList("localHistoryKeyWordsListForMall", historyKeywords);
                        } else {
                            historyLayout.setVisibility(View.GONE);
                            UserPrefs.getInstance(getApplicationContext()).clearValue("localHistoryKeyWordsListForMall");
                        }
                    }
                });
                holder.setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tapped history row runs that text as a search.
                        currentKeyword = content;
                        saveKeywordToHistory(currentKeyword);
                    }
                });
            }
        };
        historyRecycler.setAdapter(historyAdapter);
    }

    /**
     * 将接口获取的商品搜索关键词echoKeywords列表元素转化到keywords中
     */
    private List<String> extractKeywords(List<SearchDiveKeywordModel.SearchBean> echoKeywords) {
        // One string per bean, in server order, duplicates kept.
        List<String> keywords = new ArrayList<>();
        for (SearchDiveKeywordModel.SearchBean each : echoKeywords) {
            keywords.add(each.getKeyword());
        }
        return keywords;
    }

    /**
     * 获取随机热搜关键字
     */
    private String getRandomHotKeyword() {
        // An empty pool gives "", which the caller treats as no hint.
        if (hotKeywords.size() == 0) {
            return "";
        }
        Random random = new Random();
        // nextInt(size) returns an index from 0 to size-1; with three keywords, index 0, 1 or 2 is
        // equally likely. A new Random is made on each call.
        int n = random.nextInt(hotKeywords.size());
        LogUtil.debug(MallSearchTagActivity.this, "showResultView() getRandomValue() hotKeyWordsList.get(n)=" + hotKeywords.get(n));
        return hotKeywords.get(n);
    }

    /**
     * 重置搜索框
     */
    private void resetSearchView() {
        // Clearing the text fires the watcher, which also empties currentKeyword. The lines after
        // it then force the labels to show and hide the clear button.
        searchEdit.setText("");
        labelsLayout.setVisibility(View.VISIBLE);
        keywordRecycler.setVisibility(View.GONE);
        clearButton.setVisibility(View.GONE);
    }

    /**
     * 点击搜索，并存储搜索词至本地
     *
     * @param keyword
     */
    private void saveKeywordToHistory(String keyword) {
        // A blank term returns before the store is touched or any page opens, so an empty submit
        // with no hint does nothing.
        if (StringUtils2.isEmpty(keyword)) {
            return;
        }
        historyKeywords = UserPrefs.getInstance(getApplicationContext()).getList("localHistoryKeyWordsListForMall");
        // The history is kept most recent first with at most ten entries.
        if (historyKeywords.size() > 0) {
            if (!historyKeywords.contains(keyword)) {//如果没有重复的
                // Example: with ten stored entries a to j, searching k drops j and gives k, a
                // through i.
                if (historyKeywords.size() >= 10) { //最多显示10条搜索记录
                    historyKeywords.remove(historyKeywords.size() - 1);
                }
                historyKeywords.add(0, keyword);
            } else { //如果有重复的
                // Example: with a, b, c stored, searching b removes it and reinserts it at the
                // front, giving b, a, c.
                historyKeywords.remove(keyword);
                if (historyKeywords.size() >= 10) { //最多显示10条搜索记录
                    historyKeywords.remove(historyKeywords.size() - 1);
                }
                historyKeywords.add(0, keyword);
            }

        } else { //没有任何历史搜索记录
            // First entry in an empty history.
            historyKeywords.add(0, keyword);
        }
        // Order: save, open the result page, then reset, so the box is empty when the user comes
        // back.
        UserPrefs.getInstance(getApplicationContext()).saveList("localHistoryKeyWordsListForMall", historyKeywords);
        PageNavigator.openMallBannerType(this, "", 0, keyword);
        resetSearchView();
    }

    /**
     * 弹窗-清除历史记录
     */
    private void showClearHistoryDialog() {
        // Confirmation dialog for clearing all history, with the confirm button in red.
        DialogBean dialogBean = new DialogBean()
                .setTitleText(getResources().getString(R.string.S0421))
                .setContentText(getResources().getString(R.string.S0237))
                .setPositiveText(getResources().getString(R.string.S0236))
                .setPositiveTextColor(getResources().getColor(R.color.color_red));
        AppUtil.showCustomDialog(this, dialogBean, new DoubleButtonDialog.DoubleButtonListener() {
            @Override
            public void onButtonClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    // On confirm, the stored key is cleared and re-read so historyKeywords matches
                    // the store. Then the labels are reset, both history views hidden and the
                    // adapter emptied. Cancel leaves everything as it was.
                    UserPrefs.getInstance(getApplicationContext()).clearValue("localHistoryKeyWordsListForMall");
                    historyKeywords = UserPrefs.getInstance(getApplicationContext()).getList("localHistoryKeyWordsListForMall");
                    historyLabels.setLabels(historyKeywords);//更新历史搜索标签组视图
                    historyLayout.setVisibility(View.GONE);
                    historyLabels.setVisibility(View.GONE);
                    historyAdapter.clear();
                    historyAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onStart2(String url) {

    }

    @Override
    public void onClick(View v) {
        // Handles the three views registered in initViewListeners: clear resets the box, the trash
        // icon asks before wiping history, and cancel closes the screen.
        int id = v.getId();
        if (id == R.id.ib_delete) {//清除按钮
            resetSearchView();
        } else if (id == R.id.iv_delete_history) {//清除历史
            showClearHistoryDialog();
        } else if (id == R.id.tv_cancle) {//取消
            finish();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        Log.i(tag, "===> onEditorAction() 111");
        // Only the search action is handled, but the method returns true for every action, so
        // other editor actions are consumed too.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            clearButton.setVisibility(v.getText().length() > 0 ? View.VISIBLE : View.GONE); //清除按钮显示控制

            // Typed text wins over the hint, which is used only for an empty box. Example: box
            // empty with hint "mask" searches "mask"; box "fins" searches "fins". With the default
            // hint, the mall_sb_004 string itself is searched.
            currentKeyword = "";
            if (searchEdit.getHint() != null) {
                currentKeyword = searchEdit.getHint().toString().trim();
            }
            if (v.getText().length() > 0) {
                currentKeyword = v.getText().toString().trim();
            }
            if (TextUtils.isEmpty(currentKeyword)) {

            } else {

            }

            //隐藏键盘
            InputMethodManager imm = (InputMethodManager) searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden before the result page opens.
            imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);

            saveKeywordToHistory(currentKeyword);//涉及到终端下一页面跳转
        }
        return true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null intent changes nothing.
        if (intent == null) {
            return;
        }
        String keyword = intent.getStringExtra("keyword");
        //显示搜索键盘
        if (!TextUtils.isEmpty(keyword)) {
            searchEdit.setText(keyword);
            int length = keyword.length();
            // The cursor goes to the end of the keyword, capped at 100: a 150-character keyword
            // puts it at 100, a 20-character one at 20. Setting the text fires the watcher, so
            // currentKeyword and the suggestion list follow.
            if (keyword.length() >= 100) {
                length = 100;
            }
            searchEdit.setSelection(length);
        } else {
            searchEdit.setText("");
        }
        AppUtil.showKeyboard(searchEdit);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The history is rebuilt whenever the screen comes back to the foreground, so a search
        // made from it shows up on return.
        refreshHistory();
    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage responseMessage) {
        super.onProtoResponse(url, responseMessage);
        // Every response is converted through JSON into SearchDiveKeywordModel whatever its URL,
        // then split by URL; any other URL is ignored after conversion.
        String proto = JsonUtil.toJson(responseMessage);
        final SearchDiveKeywordModel model = JsonUtil.fromJson(proto, SearchDiveKeywordModel.class);
        if (url.equals(UrlConstants.esSearchUrl)) {//搜索关键字
            List<String> echoKeywords = new ArrayList<>();
            if (model.isSuccess()) {//成功
                if (model.getData().getKeyword().size() > 0) {
                    echoKeywords.addAll(extractKeywords(model.getData().getKeyword()));
                } else {
                    labelsLayout.setVisibility(View.GONE);
                    keywordRecycler.setVisibility(View.GONE);
                }
            }
            // Every suggestion response ends with the suggestion list shown and the labels hidden.
            // A failed or empty response leaves echoKeywords empty, so the list ends up empty.
            labelsLayout.setVisibility(View.GONE);
            keywordRecycler.setVisibility(View.VISIBLE);
            if (keywordResults != null) {
                keywordResults.clear();
            }
            keywordResults.addAll(echoKeywords);

            if (keywordAdapter != null) {
                keywordAdapter.clear();
            }
            keywordAdapter.addItems(keywordResults);


        } else if (url.equals(UrlConstants.hotKeywordUrl)) {//商城热门词
            if (model.isSuccess()) {//成功
                // On success the hot list is replaced as a whole, the labels are shown and the
                // suggestion list hidden. A failed response keeps the previous hot list and hint.
                hotKeywords.clear();
                hotKeywords.addAll(extractKeywords(model.getData().getKeyword()));
                if (hotKeywords.size() == 0) {
                    hotLayout.setVisibility(View.GONE);
                }
                labelsLayout.setVisibility(View.VISIBLE);
                keywordRecycler.setVisibility(View.GONE);
                hotSearchAdapter.setList(hotKeywords);

                // The hint changes only when a keyword was drawn, so an empty result keeps the
                // previous hint.
                final String hotKeyword = getRandomHotKeyword();
                if (!StringUtils2.isEmpty(hotKeyword)) {
                    searchEdit.setHint(hotKeyword);
                }
            }
        }
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        // The title bar's divider line is hidden on this screen.
        titleBar.setVisible(false);
    }

}
