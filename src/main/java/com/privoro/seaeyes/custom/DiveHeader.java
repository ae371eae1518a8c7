/*
 * Builds a horizontally centred row holding an icon and a label, and hands itself to the refresh
 * layout as its view. Every constructor runs initView once. After that, only onStateChanged changes the view.
 * On each state change it recolours the label from the skin preference. None and PullDownToRefresh
 * show the pull text with a still image. Refreshing shows the loading text with the looping
 * animation. The other callbacks are empty or return fixed values, so drag distance and height
 * never move or resize anything here.
 */
package com.privoro.seaeyes.custom;

import app.util.DensityUtil;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.UserPrefs;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class DiveHeader extends LinearLayout implements RefreshHeader {
    public Context context;

    public ImageView loadingIcon;
    public TextView titleText;

    public DiveHeader(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public DiveHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DiveHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Runs from every constructor, so loadingIcon and titleText exist before onStateChanged is ever called. The
     * values passed through DensityUtil.dp2px are 25 for each side of the icon, 4 for the text's left margin
     * and 70 for the minimum height.
     */
    public final void initView(Context context){
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.HORIZONTAL);

        loadingIcon = new ImageView(context);
        LayoutParams iconParams = new LayoutParams(DensityUtil.dp2px(context, 25), DensityUtil.dp2px(context, 25));
        loadingIcon.setLayoutParams(iconParams);
        // The animation plays from construction until the first None or PullDownToRefresh state
        // swaps in the still image.
        AppUtil.loadAnimationWithLoops("anim/anim_loading.png", loadingIcon, 0);
        addView(loadingIcon);

        titleText = new TextView(context);
        // This is only the starting colour; onStateChanged replaces it on every state change.
        titleText.setTextColor(getResources().getColor(R.color.text_deep_color));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.setMargins(DensityUtil.dp2px(context, 4), 0 ,0, 0);
        titleText.setLayoutParams(textParams);
        addView(titleText);

        setMinimumHeight(DensityUtil.dp2px(context, 70));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Read fresh on each transition, so a skin change shows at the next state change: true
        // picks text_deep_color, false picks text_deep_white.
        boolean change = UserPrefs.getInstance(getContext()).isChangeSkin();
        titleText.setTextColor(getResources().getColor(change ? R.color.text_deep_color : R.color.text_deep_white));
        // States without a case keep the last text and icon; only the colour above changes for
        // them.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                titleText.setText(getResources().getString(R.string.label_pull_to_refresh));
                loadingIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_u_loading));
                break;
            case Refreshing:
                titleText.setText(getResources().getString(R.string.label_loading));
                AppUtil.loadAnimationWithLoops("anim/anim_loading.png", loadingIcon, 0);
                break;
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Returns 0 whether or not success is true.
        return 0;
    }
}
