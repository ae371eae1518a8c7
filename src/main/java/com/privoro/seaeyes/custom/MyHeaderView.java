/*
 * Builds a pull-to-refresh header that shows a centred 20 dp image drawing a LoadingDrawable, with
 * a minimum height of 40 dp. The drawable starts in onStartAnimator and stops in onFinish.
 * onStateChanged shows the image only in the Refreshing state and hides it for None and
 * PullDownToRefresh; other states keep its current visibility. The pull, move, release, initialise
 * and colour callbacks do nothing, so drag distance does not affect what is drawn.
 */
package com.privoro.seaeyes.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import app.util.DensityUtil;
import loading.LoadingDrawable;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MyHeaderView extends LinearLayout implements RefreshHeader {

    public LoadingDrawable mLoadingDrawable;
    public ImageView mLoadingImage;
    public MyHeaderView(Context context) {
        super(context);
        init(context);
    }

    public MyHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor calls this method, so the image and drawable exist before any refresh
     * callback uses them.
     */
    public final void init(Context context){
        setGravity(Gravity.CENTER);

        mLoadingDrawable = new LoadingDrawable();
        mLoadingImage = new ImageView(context);
        mLoadingImage.setImageDrawable(mLoadingDrawable);
        // Pixel sizes are converted from dp through DensityUtil, so the 20 dp image and the 40 dp
        // minimum height scale with screen density.
        addView(mLoadingImage, DensityUtil.dp2px(getContext(), 20), DensityUtil.dp2px(getContext(), 20));
        setMinimumHeight(DensityUtil.dp2px(getContext(), 40));
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // The header is reported with SpinnerStyle.Translate.
        return SpinnerStyle.Translate;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    /**
     * Theme colours passed in are ignored, so the drawable keeps its own appearance.
     */
    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override
    public void onPulling(float percent, int offset, int height) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        mLoadingDrawable.start();
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // Stops the drawable's animation and returns the fixed value 200 for both success and
        // failure.
        mLoadingDrawable.stop();
        return 200;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Returns false for horizontal drag support.
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // States without a case here, such as ReleaseToRefresh, leave the image's visibility as it
        // was.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mLoadingImage.setVisibility(GONE);
                break;
            case Refreshing:
                mLoadingImage.setVisibility(VISIBLE);
                break;
        }
    }
}
