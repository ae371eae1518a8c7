/*
 * Builds, in code, a vertical stack with a 2dp horizontal ProgressBar above a full-size WebView.
 * The bar starts GONE, and callers reach both views through the getters to show the bar and drive
 * it.
 */
package com.privoro.seaeyes.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.privoro.seaeyes.R;

public class ProgressWebView extends LinearLayout {

    public ProgressBar progressBar;
    public WebView webView;

    public ProgressWebView(Context context) {
        // Delegates with null attributes so both constructors run init.
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        removeAllViews();
        this.setOrientation(VERTICAL);

        // 加载进度条
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The bar is as wide as the layout and exactly 2dp tall, and it takes its look from the
        // progress_bar_states drawable.
        progressBar.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(2)));
        Drawable drawable = context.getResources().getDrawable(R.drawable.progress_bar_states);
        progressBar.setProgressDrawable(drawable);
        this.addView(progressBar);
        progressBar.setVisibility(View.GONE);

        // 网页主体
        webView = new WebView(context);
        webView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.addView(webView);
    }

    public int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 2dp at density 2.75 gives 5.5 + 0.5, which truncates to 6.
        return (int) (dp * density + 0.5);
    }

    public ProgressBar getProgressbar() {
        return progressBar;
    }

    public WebView getWebView() {
        return webView;
    }
}
