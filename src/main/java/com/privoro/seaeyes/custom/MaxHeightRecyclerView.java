/*
 * Caps a RecyclerView's height with a maxHeight read from XML. When maxHeight is positive,
 * onMeasure replaces the parent's height spec with AT_MOST maxHeight, so the list grows with its
 * content up to that limit. A value of zero or less leaves measurement unchanged.
 */
package com.privoro.seaeyes.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.privoro.seaeyes.R;

public class MaxHeightRecyclerView extends RecyclerView {

	public int maxHeight;

	/**
	 * This constructor reads no attributes, so maxHeight stays 0 and no cap applies.
	 */
	public MaxHeightRecyclerView(Context context) {
		super(context);
	}

	public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context, attrs);
	}

	public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(context, attrs);
	}

	public final void initAttributes(Context context, AttributeSet attrs) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.maxHeight_RecyclerView);
		// Index 0 is the max-height attribute, and the default is the current value, 0. The
		// match_parent and wrap_content constants are negative, so they disable the cap.
		maxHeight = typedArray.getLayoutDimension(0, maxHeight);
		typedArray.recycle();
	}

	@Override
	public void onMeasure(int widthSpec, int heightSpec) {
		// For example, an EXACTLY 800 spec from the parent with maxHeight 300 is replaced by
		// AT_MOST 300.
		super.onMeasure(widthSpec, maxHeight > 0 ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) : heightSpec);
	}

}
