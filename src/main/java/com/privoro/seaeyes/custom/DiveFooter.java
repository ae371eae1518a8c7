/*
 * Builds a horizontally centred row holding an animated icon and a label, and hands itself to the
 * refresh layout as its view. Every constructor runs initView once. After that, only onStateChanged changes
 * what is shown. It recolours the label from the skin preference on every state change, and for
 * None and Loading it sets the loading text and restarts the animation. The other overrides are
 * empty or return fixed values, so drag progress, height and primary colours never affect this
 * view.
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

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class DiveFooter extends LinearLayout implements RefreshFooter {
    public Context context;

    public ImageView loadingIcon;
    public TextView titleText;

    public DiveFooter(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public DiveFooter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DiveFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Runs from every constructor, so loadingIcon and titleText are set before onStateChanged can be called.
     * The values passed through DensityUtil.dp2px are 25 for each side of the icon, 4 for the text's left
     * margin and 70 for the minimum height.
     */
    public final void initView(Context context){
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.HORIZONTAL);

        loadingIcon = new ImageView(context);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(DensityUtil.dp2px(context, 25), DensityUtil.dp2px(context, 25));
        loadingIcon.setLayoutParams(iconParams);
        // Starts the animation at construction, so the icon is already animated before any state
        // change arrives.
        AppUtil.loadAnimationWithLoops("anim/anim_loading.png", loadingIcon, 0);
        addView(loadingIcon);

        titleText = new TextView(context);
        // This is only the starting colour; onStateChanged replaces it on every state change.
        titleText.setTextColor(getResources().getColor(R.color.text_deep_color));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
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
        // The preference is read on each transition rather than cached, so a skin switch shows at
        // the next state change: true picks text_deep_color, false picks text_deep_white.
        boolean change = UserPrefs.getInstance(getContext()).isChangeSkin();
        titleText.setTextColor(getResources().getColor(change ? R.color.text_deep_color : R.color.text_deep_white));
        // Only None and Loading change the text and icon. Every other state keeps what was last
        // shown, though the colour above is still updated.
        switch (newState) {
            case None:
            case Loading:
                titleText.setText(getResources().getString(R.string.label_loading));
                // The animation is reloaded in both states, so the icon is animated whenever the
                // loading text is shown.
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

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Always returns true, whatever noMoreData is, and the label is not changed in response.
        return true;
    }
}
