/*
 * Drives a search screen with three panels: saved history labels, a hot-keyword list and a live
 * suggestion list. Every edit of searchEdit sends a search request, and onProtoResponse fills the
 * suggestion list or the hot list depending on which URL answered. Every way of choosing a term
 * (tapping a suggestion, a history label or a hot word, or pressing the keyboard's search action)
 * ends in saveHistoryKeyword. That method moves the term to the front of a ten-entry history
 * stored in UserPrefs and opens the result screen. The history is kept under one of two keys
 * picked by searchPageType, and onResume reloads it so it reflects terms saved before leaving.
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
 * Acts as its own click and editor-action listener: onClick dispatches by view id and
 * onEditorAction handles the keyboard search key.
 */
public class SearchTagActivity extends AppActivity implements TextView.OnClickListener, TextView.OnEditorActionListener {

    public EditText searchEdit;
    public ImageButton deleteButton;
    public TextView cancelText;
    public ImageView ivDeleteHistory;
    public LinearLayout labelsLayout;
    public RelativeLayout historyLayout;
    public LabelsView historyLabels;
    public RecyclerView keywordRecyclerView;
    public RecyclerView hotRecyclerView;
    /**
     * Saved search terms, replaced wholesale whenever the stored list is read back from UserPrefs.
     */
    public List<String> historyKeywords = new ArrayList<>();
    /**
     * Holds the current suggestions for the typed text: the list the keyword adapter was built on,
     * which the esSearchUrl response empties and refills.
     */
    public List<String> hotKeywords;
    /**
     * Hot keywords from the hotKeywordUrl response, shown by hotSearchAdapter and sampled for the
     * search box hint.
     */
    public List<String> hotKeyWordsList;
    public QuickRecyclerAdapter keywordAdapter;
    public HotSearchAdapter hotSearchAdapter;
    public RelativeLayout hotLayout;
    public RelativeLayout rlParent;
    /**
     * Current search term shared by the text watcher, the highlight in bindItem and every
     * selection listener; each path overwrites it before using it.
     */
    public String keyword;
    public UserApiClient presenter;
    public String userId;
    public String token;
    /**
     * Taken from the launching intent; the value "1" selects the community history key, and any
     * other value selects the dive-shop key.
     */
    public String searchPageType;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_search_tag;
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setVisible(false);
    }

    /**
     * Reads the user and intent extras, then wires the watcher, adapters and listeners. It
     * dereferences searchEdit, deleteButton and the recycler views, which are only assigned in
     * initViewListeners, so that method must have run first.
     */
    @Override
    public void onInitData(Bundle bundle) {
        super.onInitData(bundle);

        userId = UserPrefs.getInstance(this).getUserId();
        token = UserPrefs.getInstance(this).getToken();
        presenter = new UserApiClient(this, this);

        searchPageType = this.getIntent().getStringExtra("searchPageType");
        keyword = this.getIntent().getStringExtra("keyword");

        Log.i(tag, "===> onResume()---userId=" + userId + " searchPageType=" + searchPageType + " keyword=" + keyword);

        hotKeywords = new ArrayList<>();
        hotKeyWordsList = new ArrayList<>();
        historyKeywords = new ArrayList<>();

        AppUtil.showKeyboard(searchEdit);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // Runs after each edit: the trimmed text becomes keyword and, when not blank, a search
            // request goes out, so typing "reef" one letter at a time sends four requests.
            // Visibility follows the untrimmed length, so text of only spaces shows the suggestion
            // panel without requesting anything.
            @Override
            public void afterTextChanged(Editable editable) {
                deleteButton.setVisibility(editable.length() > 0 ? View.VISIBLE : View.INVISIBLE);

                keyword = editable.length() > 0 ? editable.toString().trim() : "";
                if (!keyword.equals("")) {
                    presenter.search(searchPageType, keyword);
                }

                keywordRecyclerView.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
                labelsLayout.setVisibility(editable.length() > 0 ? View.GONE : View.VISIBLE);
            }
        });

        keywordAdapter = new QuickRecyclerAdapter<String>(this, hotKeywords, R.layout.item_rv_search_keyword_text) {
            @Override
            public void bindItem(QuickRecyclerViewHolder holder, String content, int position) {
                // Empty contents skip text binding. Otherwise the first occurrence of keyword is
                // coloured: content "coral reef" with keyword "reef" gives start 6 and end 10,
                // colouring characters 6 to 9.
                if (!StringUtils2.isEmpty(content)) {
                    int keywordStart = content.indexOf(keyword);
                    if (keywordStart != -1) {
                        int keywordEnd = keywordStart + keyword.length();
                        Log.i(tag, "searchAdapter ---> convert() ---> " + "结果：content=" + content + " 关键词：keyword=" + keyword + " 关键词在结果的开始位置：keywordStart=" + keywordStart + " 关键词在结果的结束位置：keywordEnd=" + keywordEnd);
                        SpannableStringBuilder builder = new SpannableStringBuilder(content);
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_blue));
                        // EXCLUSIVE_INCLUSIVE means text inserted right at the end index would
                        // take the colour too, but text inserted at the start would not.
                        builder.setSpan(foregroundColorSpan, keywordStart, keywordEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                        holder.setText(R.id.tv_name, builder);
                    } else {
                        holder.setText(R.id.tv_name, content);
                    }
                }

                // Tapping a suggestion makes it the keyword, saves it to history, which also opens
                // the result screen, and reports it through addSearchKeyword.
                holder.setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SearchTagActivity.this.keyword = content;
                        saveHistoryKeyword(keyword);
                        Log.i("search", "click_type--" + SearchTagActivity.this.searchPageType);
                        presenter.addSearchKeyword(searchPageType, keyword);
                    }
                });
            }
        };
        keywordRecyclerView.setAdapter(keywordAdapter);

        historyLabels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // The label's data object is the stored history string, cast back to become the
                // term.
                keyword = (String) data;
                saveHistoryKeyword(keyword);

                presenter.addSearchKeyword(searchPageType, keyword);
            }
        });
        hotSearchAdapter = new HotSearchAdapter(new ArrayList<>());
        hotSearchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull  BaseQuickAdapter<?, ?> adapter, @NonNull  View view, int position) {
                // The term is read from the adapter's current data at the tapped position.
                keyword = (String) hotSearchAdapter.getData().get(position);
                saveHistoryKeyword(keyword);

                presenter.addSearchKeyword(SearchTagActivity.this.searchPageType, keyword);
            }
        });
        hotRecyclerView.setAdapter(hotSearchAdapter);

        //请求热门搜索关键词的列表数据
        presenter.getHotKeywords(searchPageType);

        // Touches on the background and on the search box both hide the keyboard.
        rlParent.setOnTouchListener(createHideKeyboardListener());
        searchEdit.setOnTouchListener(createHideKeyboardListener());
    }

    /**
     * Builds a listener that hides the soft keyboard using the decor view's window token and
     * returns false, so the touched view still gets its normal touch handling.
     */
    public final View.OnTouchListener createHideKeyboardListener() {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                return false;
            }
        };
    }

    /**
     * Binds all views and registers this activity as the click and editor-action listener;
     * rlParent is looked up on the activity rather than on the passed view.
     */
    @Override
    public void initViewListeners(View view) {
        super.initViewListeners(view);
        rlParent = findViewById(R.id.rl_parent);
        deleteButton = view.findViewById(R.id.ib_delete);
        cancelText = view.findViewById(R.id.tv_cancle);
        ivDeleteHistory = view.findViewById(R.id.iv_delete_history);
        deleteButton.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        ivDeleteHistory.setOnClickListener(this);

        labelsLayout = view.findViewById(R.id.ll_labels);
        historyLayout = view.findViewById(R.id.rl_history);
        searchEdit = view.findViewById(R.id.et_search);
        searchEdit.setOnEditorActionListener(this);
        historyLabels = view.findViewById(R.id.labels_history);
        hotLayout = view.findViewById(R.id.rl_hot);
        hotRecyclerView = view.findViewById(R.id.recycler_view_hot);
        hotRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        keywordRecyclerView = view.findViewById(R.id.rv_search_keyword);
        keywordRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        keywordRecyclerView.setNestedScrollingEnabled(false);
        // This default hint is replaced by a random hot keyword once hot words arrive, and
        // onEditorAction can search with the hint itself.
        searchEdit.setHint(R.string.label_input_place_you_want_to_go);
    }

    @Override
    public void onStart2(String url) {
    }

    /**
     * tv_cancle closes the screen, ib_delete empties the box, and iv_delete_history asks for
     * confirmation before wiping history.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.ib_delete:
                clearSearchText();
                break;
            case R.id.iv_delete_history:
                showClearHistoryDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Handles only the IME search action but returns true for every action, so none falls through
     * to default handling.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        Log.i(tag, "===> onEditorAction() 111");
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            deleteButton.setVisibility(v.getText().length() > 0 ? View.VISIBLE : View.GONE);

            // With an empty box the hint supplies the term, so pressing search before typing
            // searches the suggested hot word. Typed text, once trimmed, takes priority.
            keyword = (searchEdit.getHint() != null ? searchEdit.getHint().toString().trim() : "");
            if (v.getText().length() > 0) {
                keyword = v.getText().toString().trim();
            }

            if (!TextUtils.isEmpty(keyword)) {
                Log.i("search", "Editor_type--" + searchPageType);
                this.presenter.addSearchKeyword(searchPageType, keyword);
            }

            InputMethodManager inputMethodManager = (InputMethodManager) searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0); //强制隐藏键盘

            // saveHistoryKeyword returns early on an empty term, so when both text and hint are
            // blank nothing is saved or opened.
            saveHistoryKeyword(keyword);
        }

        return true;
    }

    /**
     * Reuses the screen for a new keyword. Replacing the text fires the watcher and so a fresh
     * search. The cursor goes to the end, capped at 100, so a 150-character keyword leaves the
     * cursor at position 100.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        String keywordTemp = intent.getStringExtra("keyword");
        if (!TextUtils.isEmpty(keywordTemp)) {
            searchEdit.setText(keywordTemp);
            int len = keywordTemp.length();
            if (len >= 100) {
                len = 100;
            }
            searchEdit.setSelection(len);
        } else {
            searchEdit.setText("");
        }

        AppUtil.showKeyboard(searchEdit);
    }

    /**
     * Reloading here means terms saved by saveHistoryKeyword just before the result screen opened
     * are shown when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();

        loadHistoryLabels();
    }

    /**
     * Both endpoints are decoded into SearchDiveKeywordModel by converting the proto message to
     * JSON and back; the URL then picks which panel is updated.
     */
    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage data) {
        super.onProtoResponse(url, data);
        SearchDiveKeywordModel response = JsonUtil.fromJson(JsonUtil.toJson(data), SearchDiveKeywordModel.class);
        if (url.equals(UrlConstants.esSearchUrl)) {
            List<String> keywordNames = new ArrayList<>();

            if (response.isSuccess()) {
                if (response.getData().getKeyword().size() > 0) {
                    keywordNames.addAll(toKeywordList(response.getData().getKeyword()));
                } else {
                    labelsLayout.setVisibility(View.GONE);
                    keywordRecyclerView.setVisibility(View.GONE);
                }
            }

            // These lines run whatever the outcome and override the visibilities set just above,
            // so an empty or failed response leaves an empty but visible suggestion list.
            labelsLayout.setVisibility(View.GONE);
            keywordRecyclerView.setVisibility(View.VISIBLE);

            // hotKeywords is emptied and refilled and the adapter is cleared before taking the new
            // items, so suggestions from an earlier request are replaced rather than appended.
            if (hotKeywords != null) {
                hotKeywords.clear();
            }
            hotKeywords.addAll(keywordNames);
            if (keywordAdapter != null) {
                keywordAdapter.clear();
            }
            keywordAdapter.addItems(hotKeywords);
        } else if (url.equals(UrlConstants.hotKeywordUrl)) {
            if (response.isSuccess()) {
                hotKeyWordsList.clear();
                hotKeyWordsList.addAll(toKeywordList(response.getData().getKeyword()));

                // An empty hot list hides its section; nothing in this class shows it again.
                if (hotKeyWordsList.size() == 0) {
                    hotLayout.setVisibility(View.GONE);
                }

                labelsLayout.setVisibility(View.VISIBLE);
                keywordRecyclerView.setVisibility(View.GONE);

                hotSearchAdapter.setList(hotKeyWordsList);

                // A blank pick means there are no hot words, so the previous hint stays.
                String hotWord = pickRandomHotKeyword();
                if (!StringUtils2.isEmpty(hotWord)) {
                    searchEdit.setHint(hotWord);//设置 搜索框提示词
                }
            }
        }
    }

    /**
     * Maps beans to their keyword strings in order; an empty input gives an empty list.
     */
    public final List<String> toKeywordList(List<SearchDiveKeywordModel.SearchBean> list) {
        List<String> keywordNames = new ArrayList<>();
        for (SearchDiveKeywordModel.SearchBean bean : list) {
            keywordNames.add(bean.getKeyword());
        }
        return keywordNames;
    }

    /**
     * The skin flag picks label background and text colour: true uses bg_color_deep_15 and
     * text_normal_color, and false uses the skin variants.
     */
    public final void loadHistoryLabels() {
        boolean changeSkin = UserPrefs.getInstance(this).isChangeSkin();
        String key = searchPageType.equals("1") ? "localHistoryKeyWordsListForCommunity" : "localHistoryKeyWordsListForDiveShop";
        historyKeywords = UserPrefs.getInstance(getApplicationContext()).getList(key);

        // A null or empty stored list hides the whole history section.
        if (historyKeywords != null && historyKeywords.size() > 0) {
            historyLayout.setVisibility(View.VISIBLE);
            historyLabels.setVisibility(View.VISIBLE);
            historyLabels.setLabels(historyKeywords, new LabelsView.LabelTextProvider<String>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, String data) {
                    label.setMaxLines(1);
                    label.setGravity(Gravity.START);
                    label.setEllipsize(TextUtils.TruncateAt.END);
                    historyLabels.setLabelBackgroundResource(changeSkin ? R.drawable.bg_color_deep_15 : R.drawable.bg_color_skin_deep_15);
                    historyLabels.setLabelTextColor(changeSkin ? getResources().getColor(R.color.text_normal_color) : getResources().getColor(R.color.skin_text_normal_color));
                    return data;
                }
            });
        } else {
            historyLayout.setVisibility(View.GONE);
            historyLabels.setVisibility(View.GONE);
        }
    }

    /**
     * nextInt(size) gives an index from 0 to size minus 1, so five hot words give 0 to 4; an empty
     * list returns an empty string instead.
     */
    public final String pickRandomHotKeyword() {
        if (hotKeyWordsList.size() == 0) {
            return "";
        }
        String value;
        Random r = new Random();
        int n = r.nextInt(hotKeyWordsList.size());
        LogUtil.log(this, "showResultView() getRandomValue() hotKeyWordsList.get(n)=" + hotKeyWordsList.get(n));
        value = hotKeyWordsList.get(n);
        return value;
    }

    /**
     * Setting empty text fires the watcher, which hides the suggestions and makes the delete
     * button INVISIBLE; the lines below then set it to GONE.
     */
    public final void clearSearchText() {
        searchEdit.setText("");
        labelsLayout.setVisibility(View.VISIBLE);
        keywordRecyclerView.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);
    }

    /**
     * Keeps at most ten terms, newest first and without duplicates. With ten stored and a new
     * term, the last entry is dropped and the new one goes in at index 0. With a term already
     * stored, that entry is removed, leaving nine, and reinserted at the front, so the count stays
     * ten. Saving also opens the result screen, so every selection path navigates from here.
     */
    public final void saveHistoryKeyword(String keyword) {
        if (StringUtils2.isEmpty(keyword)) return;

        // 写进本地缓存,存到第一个
        String key = searchPageType.equals("1") ? "localHistoryKeyWordsListForCommunity" : "localHistoryKeyWordsListForDiveShop";
        historyKeywords = UserPrefs.getInstance(getApplicationContext()).getList(key);
        if (historyKeywords.size() > 0) {
            if (!(historyKeywords.contains(keyword))) {
                if (historyKeywords.size() >= 10) {
                    historyKeywords.remove(historyKeywords.size() - 1);
                }
                historyKeywords.add(0, keyword);
            } else {
                historyKeywords.remove(keyword);
                if (historyKeywords.size() >= 10) {
                    historyKeywords.remove(historyKeywords.size() - 1);
                }
                historyKeywords.add(0, keyword);
            }

        } else {
            historyKeywords.add(0, keyword);
        }
        UserPrefs.getInstance(getApplicationContext()).saveList(key, historyKeywords);

        PageNavigator.openSearchResult(this, searchPageType, keyword);
    }

    /**
     * Only a positive click wipes history: the key is removed from UserPrefs, the list is read
     * back so the field matches storage, and the history section is hidden.
     */
    public final void showClearHistoryDialog() {
        AppUtil.showCustomDialog(this, new DialogBean()
                        .setTitleText(getResources().getString(R.string.S0421))
                        .setContentText(getResources().getString(R.string.S0237))
                        .setPositiveText(getResources().getString(R.string.S0236))
                        .setPositiveTextColor(getResources().getColor(R.color.color_red))
                , new DoubleButtonDialog.DoubleButtonListener() {
            @Override
            public void onButtonClick(Dialog dialog, boolean positiveClick) {
                if (positiveClick) {
                    String key = searchPageType.equals("1") ? "localHistoryKeyWordsListForCommunity" : "localHistoryKeyWordsListForDiveShop";
                    UserPrefs.getInstance(getApplicationContext()).clearValue(key);
                    historyKeywords = UserPrefs.getInstance(getApplicationContext()).getList(key);
                    historyLabels.setLabels(historyKeywords);
                    historyLayout.setVisibility(View.GONE);
                    historyLabels.setVisibility(View.GONE);
                }
            }
        });
    }
}
