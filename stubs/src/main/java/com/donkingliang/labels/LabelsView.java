// Stand-in for LabelsView (com.donkingliang.labels.LabelsView), which no registry serves: a view that lays
// out text labels in wrapping rows; tapping a label toggles its selection and tells the click listener.
// Only the members that the app calls.
package com.donkingliang.labels;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LabelsView extends ViewGroup {
    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    private final List<Object> datas = new ArrayList<>();
    private final List<Integer> selects = new ArrayList<>();
    private OnLabelClickListener clickListener;
    private OnLabelSelectChangeListener selectChangeListener;
    private int labelBackground;
    private Integer labelTextColor;
    private final int gap;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The gap (8dp) and label padding (16dp by 4dp) are fixed, and attrs reach only ViewGroup.
        // The library reads label margins, padding, text size, colors and background from the
        // layout's attributes.
        gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
    }

    public void setLabels(List<String> labels) {
        setLabels(labels, (label, position, data) -> data);
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        datas.clear();
        selects.clear();
        if (labels == null) return;
        for (int i = 0; i < labels.size(); i++) {
            final int position = i;
            T data = labels.get(i);
            TextView label = new TextView(getContext());
            label.setPadding(gap * 2, gap / 2, gap * 2, gap / 2);
            datas.add(data);
            label.setText(provider.getLabelText(label, i, data));
            label.setOnClickListener(v -> {
                toggle(position);
                if (clickListener != null) clickListener.onLabelClick(label, datas.get(position), position);
            });
            addView(label);
        }
        applyStyle();
    }

    private void toggle(int position) {
        Integer boxed = position;
        // A tap always toggles selection here, with no limit on how many labels are selected. The
        // library selects according to its select type and its maximum.
        boolean selected = !selects.remove(boxed);
        if (selected) selects.add(boxed);
        getChildAt(position).setSelected(selected);
        if (selectChangeListener != null) {
            selectChangeListener.onLabelSelectChange((TextView) getChildAt(position), datas.get(position), selected, position);
        }
    }

    private void applyStyle() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView label = (TextView) getChildAt(i);
            if (labelBackground != 0) label.setBackgroundResource(labelBackground);
            if (labelTextColor != null) label.setTextColor(labelTextColor);
        }
    }

    public void setLabelBackgroundResource(int resId) {
        labelBackground = resId;
        applyStyle();
    }

    public void setLabelTextColor(int color) {
        labelTextColor = color;
        applyStyle();
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        clickListener = listener;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        selectChangeListener = listener;
    }

    public void setSelects(List<Integer> positions) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(false);
        selects.clear();
        for (Integer position : positions) {
            if (position != null && position >= 0 && position < getChildCount() && !selects.contains(position)) {
                selects.add(position);
                getChildAt(position).setSelected(true);
            }
        }
    }

    /** The data of the selected labels, in the order they were selected. */
    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        List<T> list = new ArrayList<>();
        for (Integer position : selects) list.add((T) datas.get(position));
        return list;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            widest = Math.max(widest, x - gap);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec) : widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(width, resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + child.getMeasuredWidth(), getPaddingTop() + y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
