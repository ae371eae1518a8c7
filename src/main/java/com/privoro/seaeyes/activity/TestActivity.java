/*
 * A font-metrics test screen that fills seven text views with line-height readings and logs each
 * view's line height. initViewListeners looks up the views, labels each one with the value
 * returned by getFontLineSpacing for that view's own Paint, and then logs getLineHeight for
 * comparison. The static and instance helpers derive text heights from Paint.FontMetrics in
 * different ways: top to bottom, or ascent to descent, with or without leading.
 */
package com.privoro.seaeyes.activity;

import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.base.AppActivity;

import app.titlebar.TitleBar;

public class TestActivity extends AppActivity {
    public TextView tvView1;
    public TextView tvView2;
    public TextView tvView3;
    public TextView tvView4;
    public TextView tvView5;
    public TextView tvView6;
    public TextView tvView7;

    @Override
    public Object getContentLayout() {
        return R.layout.activity_test;
    }


    @Override
    public void initViewListeners(View v) {
        super.initViewListeners(v);
        tvView1 = findViewById(R.id.tv_view1);
        tvView2 = findViewById(R.id.tv_view2);
        tvView3 = findViewById(R.id.tv_view3);
        tvView4 = findViewById(R.id.tv_view4);
        tvView5 = findViewById(R.id.tv_view5);
        tvView6 = findViewById(R.id.tv_view6);
        tvView7 = findViewById(R.id.tv_view7);

        // The size prefix in each label is literal text and is not read from the view; only the
        // number after it comes from the view's Paint.
        tvView1.setText("34sp    行高"+getFontLineSpacing(tvView1.getPaint()));
        tvView2.setText("28sp    行高"+getFontLineSpacing(tvView2.getPaint()));
        tvView3.setText("22sp    行高"+getFontLineSpacing(tvView3.getPaint()));
        tvView4.setText("22sp    行高"+getFontLineSpacing(tvView4.getPaint()));
        tvView5.setText("22sp    行高"+getFontLineSpacing(tvView5.getPaint()));
        tvView6.setText("20sp    行高"+getFontLineSpacing(tvView6.getPaint()));
        tvView7.setText("17sp    行高"+getFontLineSpacing(tvView7.getPaint()));


        // These log lines let the TextView's own line height be compared with the Paint-based
        // value shown on screen.
        Log.i("font", tvView1.getLineHeight()+"tv_view1");
        Log.i("font", tvView2.getLineHeight()+"tv_view2");
        Log.i("font", tvView3.getLineHeight()+"tv_view3");
        Log.i("font", tvView4.getLineHeight()+"tv_view4");
        Log.i("font", tvView5.getLineHeight()+"tv_view5");
        Log.i("font", tvView6.getLineHeight()+"tv_view6");
        Log.i("font", tvView7.getLineHeight()+"tv_view7");

    }


    public static float getFontLineSpacing(@NonNull Paint p) {
        // The inner call returns a fresh FontMetrics; the outer overload fills that object and
        // returns the font's recommended interline spacing as a float.
        return p.getFontMetrics(p.getFontMetrics());
    }

    public static float getFontBoundsHeight(@NonNull Paint p) {
        Paint.FontMetrics fm = p.getFontMetrics();
        // top is negative and bottom positive, so with top -40, bottom 10 and leading 2 the result
        // is 52.
        return fm.bottom - fm.top + fm.leading;
    }

    public static float getFontSpacing(@NonNull Paint p) {
        Paint.FontMetrics fm = p.getFontMetrics();
        // This uses ascent and descent, the usual glyph extent, which sits inside top and bottom;
        // so it is normally no larger than getFontBoundsHeight for the same Paint.
        return fm.descent - fm.ascent + fm.leading;
    }

    /**
     * 获取高度
     */
    public int getTextBoundsHeight(float textSize) {

        // A new Paint has the default typeface, so the result depends only on textSize, not on any
        // view's font.
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // The height is rounded up, so a span of 49.2 pixels gives 50.
        int height = (int) Math.ceil(fontMetrics.bottom - fontMetrics.top);
        return height;
    }

    /**
     * 获取 ascent 到 descent 的高度
     */
    public int getTextAscentHeight(float textSize) {

        Paint paint = new Paint();
        paint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Rounded up like the bounds height, so an extent of 30.1 gives 31.
        int height = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
        return height;
    }

    @Override
    public void attachPopup(TitleBar titleBar) {
        titleBar.setTitle("测试字体");
    }
}
