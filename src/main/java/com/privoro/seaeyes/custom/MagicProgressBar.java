/*
 * Draws a horizontal capsule progress bar: a rounded background, and a fill whose width is percent
 * times the usable width. setPercent clamps the value into 0–1, stores it and redraws only when it
 * changes. animatePercent and setSmoothPercent hand their targets to a SmoothHandler that is
 * created on first use. onDraw picks among three shapes: a full capsule, a clipped rounded fill,
 * or, in flat mode, a left half-disc, a straight body and a clipped right half-disc.
 */
package com.privoro.seaeyes.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.privoro.seaeyes.R;

import java.lang.ref.WeakReference;

import smooth.ProgressTarget;
import smooth.SmoothHandler;

public class MagicProgressBar extends View implements ProgressTarget {
	/**
	 * setPercent keeps this value in 0–1, but a value read from XML in initAttributes is stored
	 * without clamping.
	 */
	public float percent;

	public Paint backgroundPaint;
	public Paint fillPaint;
	/**
	 * A single rectangle is reused and mutated throughout each onDraw pass, so every step resets
	 * the edges it needs.
	 */
	public final RectF rect = new RectF();

	public int backgroundColor;
	public boolean flat;

	public SmoothHandler smoothHandler;

	public int fillColor;

	public MagicProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(context, attrs);
	}

	public MagicProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context, attrs);
	}

	public MagicProgressBar(Context context) {
		super(context);
		initAttributes(context, null);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public MagicProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initAttributes(context, attrs);
	}

	/**
	 * The handler is created on first use and holds this view only through a WeakReference.
	 */
	private SmoothHandler getSmoothHandler() {
		if (smoothHandler == null) {
			smoothHandler = new SmoothHandler(new WeakReference<>((ProgressTarget)this));
		}
		return smoothHandler;
	}

	@Override
	public void animatePercent(float percent, long durationMillis) {
		getSmoothHandler().animateTo(percent, durationMillis);
	}

	/**
	 * Styleable indices are 0 for background colour, 1 for fill colour, 2 for flat and 3 for
	 * percent. When attributes are absent, the colours stay transparent, flat stays false and
	 * percent stays 0.
	 */
	public final void initAttributes(Context context, AttributeSet attrs) {
		if (context != null && attrs != null) {
			TypedArray styles = null;
			try {
				styles = context.obtainStyledAttributes(attrs, R.styleable.MagicProgressBar);
				percent = styles.getFloat(3, 0f);
				fillColor = styles.getColor(1, Color.TRANSPARENT);
				backgroundColor = styles.getColor(0, Color.TRANSPARENT);
				flat = styles.getBoolean(2, false);
			} finally {
				if (styles != null) styles.recycle();
			}
		}

		// Paints are always created so the color setters also work without attributes
		(fillPaint = new Paint()).setColor(fillColor);
		fillPaint.setAntiAlias(true);
		(backgroundPaint = new Paint()).setColor(backgroundColor);
		backgroundPaint.setAntiAlias(true);
	}

	public int getBackgroundColor() {
		return backgroundColor;
	}

	public int getFillColor() {
		return fillColor;
	}

	@Override
	public float getPercent() {
		return percent;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		final float percent = this.percent;

		canvas.save();

		// For example, a height of 20, a width of 200 and a percent of 0.3 give a fillWidth of 60
		// and a radius of 10.
		final int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
		final float width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
		final float fillWidth = percent * width;
		final float radius = height / 2f;

		// The rectangle starts at the canvas origin, so padding only reduces the size that is
		// drawn.
		rect.left = 0;
		rect.top = 0;
		rect.right = width;
		rect.bottom = height;

		// A transparent background colour skips drawing the track entirely.
		if (backgroundColor != Color.TRANSPARENT) {
			canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
		}

		try {

			// The !(fillWidth > 0) test also returns when fillWidth is NaN, and the finally block
			// still restores the canvas.
			if (this.fillColor == Color.TRANSPARENT || !(fillWidth > 0)) {
				return;
			}

			// A full bar is a single capsule spanning the whole width.
			if (fillWidth == width) {
				rect.right = fillWidth;
				canvas.drawRoundRect(rect, radius, radius, fillPaint);
				return;
			}

			// In rounded mode, a fill narrower than the diameter is drawn as a full-diameter
			// capsule clipped at fillWidth. With radius 10 and fill 12, the capsule covers 0–20
			// and is cut at 12. A wider fill is drawn as a capsule from 0 to fillWidth.
			if (!flat) {
				final float rad2 = radius * 2f;
				if (fillWidth <= rad2) {
					rect.right = fillWidth;
					canvas.clipRect(rect);
					rect.right = rad2;
					canvas.drawRoundRect(rect, radius, radius, fillPaint);
					return;
				} else {
					rect.right = fillWidth;
					canvas.drawRoundRect(rect, radius, radius, fillPaint);
					return;
				}
			}

			{
				// The inner save/restore confines the left-cap clip, so the body and right arc are
				// not limited to it. The clip keeps the left half of a 2r-wide capsule.
				canvas.save();

				rect.right = Math.min(fillWidth, radius);
				canvas.clipRect(rect);
				rect.right = radius * 2f;
				canvas.drawRoundRect(rect, radius, radius, fillPaint);
				canvas.restore();

				if (fillWidth <= radius) return;

				// The straight body runs from radius to min(fillWidth, width − radius). With width
				// 200, radius 10 and fill 195, it covers 10–190.
				final float rect2Left = width - radius;
				final float rect2Right = Math.min(fillWidth, rect2Left);
				rect.left = radius;
				rect.right = rect2Right;
				canvas.drawRect(rect, fillPaint);

				if (fillWidth <= rect2Left) return;
				// The right cap is the right half of a 2r-wide oval ending at width, clipped at
				// fillWidth. In the example above, the oval spans 180–200, its right half covers
				// 190–200, and the clip cuts it at 195.
				final float rectArcLeft = rect2Left - radius;
				final float rectArcRight = fillWidth;
				rect.left = rectArcLeft;
				rect.right = rectArcRight;
				canvas.clipRect(rect);
				rect.right = width;

				canvas.drawArc(rect, -90, 180, true, fillPaint);
			}
		} finally {
			// This balances the outer save on every early return path.
			canvas.restore();
		}
	}

	/**
	 * The setters compare first, so setting an unchanged value triggers no redraw.
	 */
	@Override
	public void setBackgroundColor(int backgroundColor) {
		if (this.backgroundColor != backgroundColor) {
			this.backgroundColor = backgroundColor;
			backgroundPaint.setColor(backgroundColor);
			invalidate();
		}
	}

	public void setFillColor(int fillColor) {
		if (this.fillColor != fillColor) {
			this.fillColor = fillColor;
			fillPaint.setColor(fillColor);
			invalidate();
		}
	}

	public void setFlat(boolean flat) {
		if (this.flat != flat) {
			this.flat = flat;
			invalidate();
		}
	}

	@Override
	public void setPercent(float precent) {

		// For example, 1.4 becomes 1 and -0.2 becomes 0 before the value is stored.
		precent = Math.max(0f, Math.min(1f, precent));

		// An existing handler receives the clamped value through setTarget. No handler is created
		// on this path.
		if (smoothHandler != null) smoothHandler.setTarget(precent);

		if (this.percent != precent) {
			this.percent = precent;
			invalidate();
		}
	}

	@Override
	public void setSmoothPercent(float percent) {
		getSmoothHandler().smoothTo(percent);
	}
}
