// Stand-in for JPTabBar (com.jpeng.jptabbar.JPTabBar), which no registry serves: a row of tabs, each an icon
// over a title with an optional badge. Tapping a tab (or onPageSelected) selects it and tells the listener.
// Only the members that the app calls.
package com.jpeng.jptabbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class JPTabBar extends LinearLayout {
    private String[] titles = new String[0];
    private int[] normalIcons = new int[0];
    private int[] selectedIcons = new int[0];
    private int normalColor = 0xFF8A8A8A;
    private int selectedColor = 0xFF1E88E5;
    private boolean gradientEnable = true;
    private boolean pageAnimateEnable;
    private OnTabSelectListener listener;
    private int selectPosition;
    private ImageView[] icons = new ImageView[0];
    private TextView[] texts = new TextView[0];
    private TextView[] badges = new TextView[0];

    public JPTabBar(Context context) {
        this(context, null);
    }

    public JPTabBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JPTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public JPTabBar setTitles(String... titles) {
        this.titles = titles;
        return this;
    }

    public JPTabBar setNormalIcons(int... icons) {
        normalIcons = icons;
        return this;
    }

    public JPTabBar setSelectedIcons(int... icons) {
        selectedIcons = icons;
        return this;
    }

    /** Builds the tabs from the titles and icons given before. */
    public void generate() {
        removeAllViews();
        int count = Math.max(titles.length, normalIcons.length);
        icons = new ImageView[count];
        texts = new TextView[count];
        badges = new TextView[count];
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < count; i++) {
            final int index = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            FrameLayout iconBox = new FrameLayout(getContext());
            icons[i] = new ImageView(getContext());
            iconBox.addView(icons[i], new FrameLayout.LayoutParams((int) (24 * density), (int) (24 * density)));
            badges[i] = new TextView(getContext());
            badges[i].setTextColor(Color.WHITE);
            badges[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            badges[i].setGravity(Gravity.CENTER);
            badges[i].setMinWidth((int) (8 * density));
            badges[i].setMinHeight((int) (8 * density));
            GradientDrawable dot = new GradientDrawable();
            dot.setColor(Color.RED);
            dot.setCornerRadius(8 * density);
            badges[i].setBackground(dot);
            badges[i].setVisibility(GONE);
            iconBox.addView(badges[i], new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            tab.addView(iconBox, new LayoutParams((int) (36 * density), (int) (28 * density)));
            texts[i] = new TextView(getContext());
            texts[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            texts[i].setText(i < titles.length ? titles[i] : "");
            tab.addView(texts[i]);
            tab.setOnClickListener(v -> {
                select(index);
                if (listener != null && index < titles.length) listener.onTitleClick(titles[index]);
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        show(selectPosition < count ? selectPosition : 0);
    }

    private void select(int index) {
        if (index < 0 || index >= icons.length) return;
        if (listener != null && listener.onInterruptSelect(index)) return;
        show(index);
        if (listener != null) listener.onTabSelect(index);
    }

    private void show(int index) {
        selectPosition = index;
        for (int i = 0; i < icons.length; i++) {
            boolean selected = i == index;
            int[] set = selected ? selectedIcons : normalIcons;
            if (i < set.length) icons[i].setImageResource(set[i]);
            texts[i].setTextColor(selected ? selectedColor : normalColor);
        }
    }

    /** Selects a tab as a swipe of the pager would, and tells the listener. */
    public void onPageSelected(int position) {
        select(position);
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * The draggable flag is ignored and the badge is a fixed red label; JPTabBar lets a draggable
     * badge be dragged away to dismiss it.
     */
    public void showBadge(int position, String text, boolean draggable) {
        if (position < 0 || position >= badges.length) return;
        badges[position].setText(text);
        badges[position].setVisibility(VISIBLE);
    }

    public void hideBadge(int position) {
        if (position >= 0 && position < badges.length) badges[position].setVisibility(GONE);
    }

    public void setNormalColor(int color) {
        normalColor = color;
        if (icons.length > 0) show(selectPosition);
    }

    /**
     * Only stored: tabs here switch icon and color at once, while JPTabBar blends them as the
     * pager scrolls when this is on.
     */
    public void setGradientEnable(boolean enable) {
        gradientEnable = enable;
    }

    public void setPageAnimateEnable(boolean enable) {
        pageAnimateEnable = enable;
    }

    public void setTabListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
