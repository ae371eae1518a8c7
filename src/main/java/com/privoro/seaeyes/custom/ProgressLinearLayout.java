/*
 * Switches a LinearLayout between its ordinary children and one of three overlay views: loading,
 * empty (also used for the not-logged-in screen) and error. Each overlay is inflated lazily on
 * first use and afterwards only toggled between VISIBLE and GONE. addView records every ordinary
 * child in childViews. setState or setStateWithDrawable, reached through the show* methods, hides
 * the other overlays, shows the requested one, fills in its texts, image and click listeners, and
 * shows or hides the recorded children except those whose ids are listed as exceptions. The
 * layout's own background switches to a configured color while an overlay is shown and returns to
 * defaultBackground when it is hidden.
 */
package com.privoro.seaeyes.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privoro.seaeyes.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProgressLinearLayout extends LinearLayout {

    /**
     * These fields are final with literal initializers, so they are constant expressions and can
     * serve as case labels in the string switches of setState and setStateWithDrawable.
     */
    public final String typeContent = "type_content";
    public final String typeLoading = "type_loading";
    public final String typeEmpty = "type_empty";

    public final String typeUnLogin = "type_un_login";
    public final String typeError = "type_error";
    /**
     * The tags mark overlay roots so addView can tell them apart from ordinary children; each tag
     * is set on its view before that view is added.
     */
    public static final String TAG_LOADING = "ProgressActivity.TAG_LOADING";
    public static final String TAG_EMPTY = "ProgressActivity.TAG_EMPTY";
    public static final String TAG_ERROR = "ProgressActivity.TAG_ERROR";

    /**
     * Overlay roots and their inner views stay null until the matching show*View method first
     * inflates its layout; the empty layout's views also serve the not-logged-in screen.
     */
    public LinearLayout emptyView, errorView,allLayout;
    public RelativeLayout loadingView;
    public ImageView emptyImage, errorImage;
    public TextView emptyTitle, emptyContent, errorTitle, errorContent, retryView;
    public TextView leftText, rightText, centerText;//话题按钮
    public LinearLayout topicLayout;//话题布局
    public Button loginButton;
    /**
     * Holds the root of whichever overlay layout was inflated most recently; each show*View method
     * reassigns it.
     */
    public View inflatedView;
    public LayoutInflater inflater;
    public ProgressBar progressBar;
    /**
     * Captured once during construction and put back by each hide*View method whenever that
     * overlay's color is nonzero.
     */
    public Drawable defaultBackground;
    /**
     * Reassigned by every show*View method for its newly inflated overlay: full size in both
     * directions and centered.
     */
    public LayoutParams layoutParams;

    /**
     * Styled values read in initAttributes; a color of 0 means the matching overlay leaves the
     * layout's background alone.
     */
    public int loadingBackgroundColor;
    public int emptyBackgroundColor;
    public int errorBackgroundColor;
    /**
     * Chooses which topic buttons updateButtonVisibility shows; showEmptyWithButtons stores it
     * before the empty view is shown.
     */
    public int buttonMode;
    public int titleTextSize;
    public int contentTextSize;
    public int titleTextColor;
    public int contentTextColor;
    public int placeholderResId;

    public int defaultTitleColor = Color.parseColor("#b8b8b8");
    public int defaultContentColor = Color.rgb(155, 155, 155);

    /**
     * 记录所有子 View 的 List 集合
     */
    public List<View> childViews = new ArrayList<>();

    /**
     * Last state string passed to setState or setStateWithDrawable; it starts as the content
     * state.
     */
    public String state = typeContent;

    public ProgressLinearLayout(Context context) {
        super(context);
        initAttributes(null);
    }

    public ProgressLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public ProgressLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    /**
     * 初始化属性
     */
    public final void initAttributes(AttributeSet attrs) {

        // Every constructor reaches this method, and inflater and every styled value below are
        // assigned only here.
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Values are read from the ProgressActivity styleable by index, each with its own fallback
        // when the attribute is absent; the TypedArray is recycled once every value has been read.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ProgressActivity);
        // 加载界面的背景色
        loadingBackgroundColor = a.getColor(16, 0);
        // 空视图的背景色
        emptyBackgroundColor = a.getColor(0, 0);
        // 空页面标题的文字大小
        titleTextSize = a.getDimensionPixelSize(15, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        // 空页面内容的文字大小
        contentTextSize = a.getDimensionPixelSize(11, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        // 空页面标题内容的颜色
        titleTextColor = a.getColor(14, defaultTitleColor);
        // 空页面内容文字的颜色
        contentTextColor = a.getColor(10, defaultContentColor);
        // 空页面图片占位资源id
        placeholderResId = a.getResourceId(8, 0);
        // 错误页面的背景色
        errorBackgroundColor = a.getColor(7, 0);

        a.recycle();

        // This runs after the superclass constructor has applied any XML background, so hiding an
        // overlay restores the background the layout was declared with.
        defaultBackground = getBackground();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The view is always attached; only the bookkeeping below is conditional.
        super.addView(child, index, params);

        // Children with no tag, or with a tag other than the three overlay tags, are recorded so
        // setChildrenVisibility can toggle them. Each overlay receives its tag before it is added,
        // which keeps it out of the list; the two-argument addView calls in the show*View methods
        // also arrive here.
        if (child.getTag() == null || (!child.getTag().equals(TAG_LOADING) && !child.getTag().equals(TAG_EMPTY)
            && !child.getTag().equals(TAG_ERROR)) ) {
            childViews.add(child);
        }
    }

    /**
     * 设置显示正常布局
     */
    private void setContentState(List<Integer> exceptIdList) {

        // Hiding every overlay first restores the default background; then the recorded children
        // become visible again, except those in exceptIdList, which keep their current visibility.
        hideLoadingView();
        hideEmptyView();
        hideErrorView();
        setChildrenVisibility(true, exceptIdList);
    }

    /**
     * 添加空视图
     */
    public final void showEmptyView() {
        // The first call inflates the empty layout, looks up its views and attaches it. Later
        // calls make the existing root visible again and reapply the button visibility and the
        // background color.
        if (emptyView == null) {
            inflatedView = inflater.inflate(R.layout.progress_linear_layout_empty_view, null);
            emptyView = inflatedView.findViewById(R.id.linear_layout_empty);
            emptyView.setTag(TAG_EMPTY);
            emptyImage = inflatedView.findViewById(R.id.image_icon);
            allLayout = inflatedView.findViewById(R.id.linear_all);
            topicLayout = inflatedView.findViewById(R.id.ll_topic);
            loginButton= inflatedView.findViewById(R.id.bt_login);
            emptyTitle = inflatedView.findViewById(R.id.text_title);
            emptyContent = inflatedView.findViewById(R.id.text_content);
            leftText = inflatedView.findViewById(R.id.tv_left);
            rightText = inflatedView.findViewById(R.id.tv_right);
            centerText = inflatedView.findViewById(R.id.tv_center);
            // Needs leftText, centerText and rightText, so it must come after the lookups above.
            updateButtonVisibility();//设置按钮可见性
            if (emptyBackgroundColor != 0) {
                setBackgroundColor(emptyBackgroundColor);
            }
            layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
            layoutParams.gravity= Gravity.CENTER;
            this.addView(emptyView, layoutParams);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            updateButtonVisibility();//设置按钮可见性
            if (emptyBackgroundColor != 0) {
                setBackgroundColor(emptyBackgroundColor);
            }
        }
    }

    /**
     * 设置按钮的可见性
     */
    public final void updateButtonVisibility() {
        // buttonMode 0 shows all three buttons, 1 only the left, 2 only the center and 3 only the
        // right; any other value hides all three. For example, mode 2 leaves centerText VISIBLE
        // and the other two GONE.
        leftText.setVisibility(buttonMode == 0 || buttonMode == 1 ? VISIBLE : GONE);
        centerText.setVisibility(buttonMode == 0 || buttonMode == 2 ? VISIBLE : GONE);
        rightText.setVisibility(buttonMode == 0 || buttonMode == 3 ? VISIBLE : GONE);
    }

    /**
     * 添加错误视图
     */
    public final void showErrorView() {
        // Uses the same lazy pattern as showEmptyView; the styled title and content sizes and
        // colors are applied here to the error texts only.
        if (errorView == null) {
            inflatedView = inflater.inflate(R.layout.progress_linear_layout_error_view, null);
            errorView = inflatedView.findViewById(R.id.linear_layout_error);
            errorView.setTag(TAG_ERROR);
            errorImage = inflatedView.findViewById(R.id.image_icon);
            errorTitle = inflatedView.findViewById(R.id.text_title);
            errorContent = inflatedView.findViewById(R.id.text_content);
            retryView = inflatedView.findViewById(R.id.tv_retry);

            // titleTextSize falls back to 15sp and contentTextSize to 14sp when their attributes
            // are absent.
            errorTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
            errorContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);

            errorTitle.setTextColor(titleTextColor);

            errorContent.setTextColor(contentTextColor);

            if (errorBackgroundColor != 0) {
                setBackgroundColor(errorBackgroundColor);
            }
            layoutParams= new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
            layoutParams.gravity=Gravity.CENTER;
            this.addView(errorView, layoutParams);
        } else {
            errorView.setVisibility(View.VISIBLE);
            if (errorBackgroundColor != 0) {
                setBackgroundColor(errorBackgroundColor);
            }
        }
    }

    /**
     * 添加加载视图
     */
    public final void showLoadingView() {
        // Lazy pattern again: the loading layout is inflated and attached once and afterwards
        // toggled with its background color reapplied; only the rl_progress view found in it is
        // added to this layout.
        if (loadingView == null) {
            inflatedView = inflater.inflate(R.layout.progress_linear_layout_loading_view, null);

            loadingView = inflatedView.findViewById(R.id.rl_progress);
            loadingView.setTag(TAG_LOADING);
            progressBar = inflatedView.findViewById(R.id.progress_bar_loading);
            if (loadingBackgroundColor != 0){
                setBackgroundColor(loadingBackgroundColor);
            }
            layoutParams= new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
            layoutParams.gravity=Gravity.CENTER;
            this.addView(loadingView,layoutParams);

        } else {
            loadingView.setVisibility(View.VISIBLE);
            if (loadingBackgroundColor != 0){
                setBackgroundColor(loadingBackgroundColor);
            }
        }
    }

    /**
     * 显示全部内容
     */
    public void showContent(){
        // An empty exception list makes every recorded child visible.
        setState(typeContent,0,null,null,null,null, Collections.emptyList());
    }

    /**
     * 显示全部内容
     */
    public void showContentExcept(List<Integer> exceptIdList){
        // Children whose ids appear in exceptIdList keep whatever visibility they already had.
        setState(typeContent,0,null,null,null,null, exceptIdList);

    }

    /**
     * 显示加载中
     */
    public void showLoading(){
        setState(typeLoading,0,null,null,null,null, Collections.emptyList());
    }

    /**
     * 显示加载中
     */
    public void showLoading(List<Integer> exceptIdList){
        // Putting, for example, a header's id in exceptIdList stops setChildrenVisibility from
        // hiding that header while loading.
        setState(typeLoading,0,null,null,null,null, exceptIdList);
    }

    /**
     * 显示错误页面
     */
    public void showError(int imageResId, String message, String buttonText, String errorText, View.OnClickListener onRetryListener) {
        // The arguments are forwarded in setState's parameter order: buttonText becomes the error
        // content text and errorText becomes the retry view's label.
        setState(typeError,imageResId,message,buttonText,errorText,onRetryListener, Collections.emptyList());
    }

    /**
     * 显示错误页面
     */
    public void showError(int imageResId, String message, String buttonText, String errorText, View.OnClickListener onRetryListener, List<Integer> exceptIdList) {
        setState(typeError,imageResId,message,buttonText,errorText,onRetryListener,exceptIdList);
    }

    /**
     * 显示错误页面
     */
    public void showErrorWithDrawable(Drawable imageResId, String message, String buttonText, String errorText, View.OnClickListener onRetryListener) {
        // Same as showError but takes a Drawable instead of a resource id, so it goes through
        // setStateWithDrawable.
        setStateWithDrawable(typeError,imageResId,message,buttonText,errorText,onRetryListener, Collections.emptyList());
    }

    /**
     * 显示错误页面
     */
    public void showErrorWithDrawable(Drawable imageResId, String message, String buttonText, String errorText, View.OnClickListener onRetryListener, List<Integer> exceptIdList) {
        setStateWithDrawable(typeError,imageResId,message,buttonText,errorText,onRetryListener,exceptIdList);
    }

    /**
     * 显示空页面
     */
    public void showEmpty(int imageResId, String message, String content) {
        // In setState's empty branch only message is displayed, through emptyContent; content is
        // not read there.
        setState(typeEmpty,imageResId,message,content,null,null, Collections.emptyList());
    }

    /**
     * 显示空页面
     */
    public void showEmpty(int imageResId, String message) {
        setState(typeEmpty,imageResId,message,"",null,null, Collections.emptyList());
    }
    /**
     * buttonMode is stored before setState so that updateButtonVisibility sees it if this call
     * inflates the empty view. setTopicButtons runs afterwards because setState hides topicLayout
     * and because the button views exist only once the empty layout has been inflated.
     */
    public void showEmptyWithButtons(int imageResId, String topic, String content, String leftText, String centerText, String rightText, int buttonMode,View.OnClickListener onRetryListener) {
        this.buttonMode=buttonMode;
        setState(typeEmpty,imageResId,topic,content,null,null, Collections.emptyList());
        setTopicButtons(leftText,centerText,rightText,onRetryListener);
    }

    /**
     * Requires the empty layout to be inflated already; all three buttons share one listener,
     * which can tell them apart by the clicked view.
     */
    public final void setTopicButtons(String leftString, String centerString, String rightString, View.OnClickListener onRetryListener) {
        topicLayout.setVisibility(VISIBLE);
        leftText.setText(leftString);
        rightText.setText(rightString);
        centerText.setText(centerString);
        leftText.setOnClickListener(onRetryListener);
        rightText.setOnClickListener(onRetryListener);
        centerText.setOnClickListener(onRetryListener);
    }

    /**
     * 未登录界面
     */
    public void showUnLogin(int imageResId, String message, String content, View.OnClickListener onRetryListener) {
        // setState already shows loginButton and attaches the listener in this branch;
        // setLoginListener does both again.
        setState(typeUnLogin, imageResId, message, content, null, onRetryListener, Collections.emptyList());
         setLoginListener(onRetryListener);
    }
    /**
     * Requires the empty layout to be inflated, because loginButton is looked up there.
     */
    public final void setLoginListener(View.OnClickListener onRetryListener){
        loginButton.setVisibility(VISIBLE);
        loginButton.setOnClickListener(onRetryListener);
    }
    /**
     * 设置各个界面状态
     * @param state 界面类型
     * @param imageResId 占位图资源id
     * @param message 标题
     * @param content 内容
     * @param textError 重试按钮文字
     * @param onRetryListener 重试按钮监听事件
     * @param exceptIdList 要排除的子默认View Id集合
     */
    public final void setState(String state, int imageResId, String message, String content,  String textError, OnClickListener onRetryListener, List<Integer> exceptIdList) {
        // The state is recorded before the switch, so the is*State queries report the new value
        // even when it matches no case, in which case nothing on screen changes.
        this.state = state;
        switch (state){
            case typeContent:
                setContentState(exceptIdList);
                break;
            case typeLoading:
                setLoadingState(exceptIdList);
                break;
            // message must be non-null because equals is called on it. topicLayout is hidden so a
            // plain empty screen does not keep buttons from an earlier showEmptyWithButtons call.
            case typeEmpty:
                setEmptyState(exceptIdList);
                topicLayout.setVisibility(GONE);
                loginButton.setVisibility(GONE);
                // A resource id of 0 hides the image instead of loading it.
                if (imageResId == 0 ){
                    emptyImage.setVisibility(GONE);
                }else {
                    emptyImage.setVisibility(VISIBLE);
                    emptyImage.setImageResource(imageResId);
                }

                // emptyTitle ends up GONE on both branches, and the message is shown through
                // emptyContent instead.
                if(message.equals(getContext().getResources().getString(R.string.label_home_empty_type_channel))){
                    emptyTitle.setVisibility(GONE);
                }else {
                    emptyTitle.setVisibility(GONE);
                }
                emptyContent.setText(message);

                if (message.equals(getResources().getString(R.string.S0316))){
                }

                // When message equals the label_no_address string, the empty root's own background
                // is set to color_deep_bg.
                if (message.equals(getResources().getString(R.string.label_no_address))){
                    emptyView.setBackgroundColor(getResources().getColor(R.color.color_deep_bg));
                }
                break;
            // Reuses the empty layout, so message must be non-null and loginButton is shown;
            // message goes to emptyTitle on either branch and content goes to emptyContent.
            case typeUnLogin:
                setEmptyState(exceptIdList);
                loginButton.setVisibility(VISIBLE);
                emptyTitle.setVisibility(VISIBLE);
                if (imageResId == 0 ){
                    emptyImage.setVisibility(GONE);
                }else {
                    emptyImage.setVisibility(VISIBLE);
                    emptyImage.setImageResource(imageResId);
                }

                if(message.equals(getContext().getResources().getString(R.string.label_home_empty_type_channel))){
                    emptyTitle.setText(message);

                }else {
                    emptyTitle.setText(message);
                }
                emptyContent.setText(content);
                loginButton.setOnClickListener(onRetryListener);
                break;
            // Fills every error view straight from the arguments; a null listener leaves retryView
            // with no click handler.
            case typeError:
                setErrorState(exceptIdList);
                errorImage.setImageResource(imageResId);
                errorTitle.setText(message);
                errorContent.setText(content);
                retryView.setText(textError);
                retryView.setOnClickListener(onRetryListener);
                break;
        }
    }

    /**
     * 设置各个界面状态
     * @param state 界面类型
     * @param imageResId 占位图
     * @param message 标题
     * @param content 内容
     * @param textError 重试按钮文字
     * @param onRetryListener 重试按钮监听事件
     * @param exceptIdList 要排除的子默认View Id集合
     */
    public final void setStateWithDrawable(String state,Drawable imageResId, String message, String content,  String textError, OnClickListener onRetryListener, List<Integer> exceptIdList) {
        // Mirrors setState but takes a Drawable image. There is no case for the not-logged-in
        // state, so that value only updates the state field. The empty branch always sets the
        // image, title and content.
        this.state = state;
        switch (state){
            case typeContent:
                setContentState(exceptIdList);
                break;
            case typeLoading:
                setLoadingState(exceptIdList);
                break;
            case typeEmpty:
                setEmptyState(exceptIdList);
                emptyImage.setImageDrawable(imageResId);
                emptyTitle.setText(message);
                emptyContent.setText(content);
                break;
            case typeError:
                setErrorState(exceptIdList);
                errorImage.setImageDrawable(imageResId);
                errorTitle.setText(message);
                errorContent.setText(content);
                retryView.setText(textError);
                retryView.setOnClickListener(onRetryListener);
                break;
        }
    }

    /**
     * 重置所有 Margins
     */
    public void resetAllMargins(){
        // allLayout exists only after the empty layout has been inflated, so before that this
        // method does nothing; the cast requires allLayout's parent to be a LinearLayout.
        if (allLayout == null){
            return;
        }
        ((LinearLayout.LayoutParams) allLayout.getLayoutParams()).setMargins(0,0,0,0);
    }

    /**
     * 设置加载页面
     */
    private void setLoadingState(List<Integer> exceptIdList) {
        // The other overlays are hidden, which restores the default background, before
        // showLoadingView may apply the loading color; in the reverse order the restore would
        // overwrite that color.
        hideEmptyView();
        hideErrorView();
        showLoadingView();
        setChildrenVisibility(false, exceptIdList);
    }

    /**
     * 设置空页面
     */
    private void setEmptyState(List<Integer> exceptIdList) {
        // Same ordering as setLoadingState: the other overlays are hidden before the empty view
        // may apply its background color.
        hideLoadingView();
        hideErrorView();
        showEmptyView();
        setChildrenVisibility(false, exceptIdList);
    }

    /**
     * 设置错误页面
     */
    private void setErrorState(List<Integer> exceptIdList) {
        hideLoadingView();
        hideEmptyView();
        showErrorView();
        setChildrenVisibility(false, exceptIdList);
    }

    // 隐藏加载布局
    public final void hideLoadingView() {
        // Restores defaultBackground only when a loading color was configured, because only then
        // did showLoadingView replace it.
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
            if (loadingBackgroundColor != 0) {
                setBackgroundDrawable(defaultBackground);
            }
        }
    }
    // 隐藏空页面布局
    public final void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
            if (emptyBackgroundColor != 0){
                setBackgroundDrawable(defaultBackground);
            }
        }
    }

    // 隐藏错误页面布局
    public final void hideErrorView() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
            if (errorBackgroundColor != 0) {
                setBackgroundDrawable(defaultBackground);
            }
        }
    }

    /**
     * 遍历并设置 View 视图的显示状态
     */
    public final void setChildrenVisibility(boolean visibility, List<Integer> exceptIdList) {
        // Child ids are boxed for the contains check; a child without an id carries View.NO_ID and
        // is excepted only if that value is in the list. Example: with a toolbar and a list
        // recorded and only the toolbar's id excepted, hiding sets just the list to GONE.
        for (View child : childViews) {
            if (!exceptIdList.contains(child.getId())) {
                child.setVisibility(visibility ? VISIBLE : GONE);
            }
        }
    }

    public boolean isContentState() {
        return state.equals(typeContent);
    }

    public boolean isEmptyState() {
        return state.equals(typeEmpty);
    }

    public String getState() {
        return state;
    }

    public boolean isErrorState() {
        return state.equals(typeError);
    }

    public boolean isLoadingState() {
        return state.equals(typeLoading);
    }

    /**
     * These setters color the overlay root itself, unlike the styled colors, which go on the whole
     * layout; they do nothing before that overlay has been inflated.
     */
    public void setLoadingBackground(int color){
        if (loadingView == null) {
            return;
        }
        loadingView.setBackgroundColor(color);
    }

    public void setEmptyBackground(int color) {
        if (emptyView == null) {
            return;
        }
        emptyView.setBackgroundColor(color);
    }

    /**
     * 设置总背景颜色（加载状态，空页面状态，错误页面状态）
     * @param color
     */
    public void setViewBackground(int color){
        // Affects only the overlays that exist now; overlays inflated later keep their own
        // layout's background.
        if (loadingView != null) {
            loadingView.setBackgroundColor(color);
        }
        if (emptyView != null) {
            emptyView.setBackgroundColor(color);
        }
        if (errorView != null) {
            errorView.setBackgroundColor(color);
        }
    }

    public void setErrorBackground(int color) {
        if (errorView == null) {
            return;
        }
        errorView.setBackgroundColor(color);
    }
}
