/*
 * Draws a centred two-way seek bar whose filled track runs from the middle of the track to the
 * thumb. The thumb position maps to a signed progress: 0 at the centre, -100 at the left end and
 * 100 at the right end. Drawables and intrinsic sizes load in the constructor, and onMeasure sets
 * trackWidth and trackRange and places the thumb from the progress field out of 200. Touch drags
 * the thumb and invalidates, and each draw and each lift report the signed value to
 * OnSeekListener.
 */
package com.privoro.seaeyes.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.privoro.seaeyes.R;

import java.math.BigDecimal;

/**
 * 功能：自定义的进度条，可以左右拖动进度
 */
public class TwoWaysSeekBar extends View {
	public static final String TAG = "TwoWaysSeekBar";

	public static final int[] EMPTY_STATE = new int[]{};
	/**
	 * Thumb drawable state while a touch that hit it is down; it is cleared to EMPTY_STATE on
	 * lift.
	 */
	public static final int[] PRESSED_FOCUSED_STATE = new int[]{
			android.R.attr.state_pressed,
			android.R.attr.state_window_focused
	};

	//Drawables
	public Drawable unselectedTrack;
	public Drawable selectedTrack;
	public Drawable thumb;

	//Sizes
	public int trackWidth;
	public int trackHeight;
	public int unusedWidth; //Unused values
	public int unusedHeight; //Unused values
	public int thumbWidth;
	public int thumbHeight;

	//Values
	public double thumbX = 0; //The current x position of the thumb
	/**
	 * Defaults to 100, which onMeasure maps to 100/200 of trackRange, the centre; setProgress
	 * stores its argument plus 100 here.
	 */
	public double progress = 100;

	//Attributes
	public int trackTop = 0;
	/**
	 * trackWidth minus thumbWidth once measured and 0 before that; it is the divisor of the
	 * progress formulas.
	 */
	public int trackRange = 0;
	public int touchHit = 0;

	public TwoWaysSeekBar(Context context) {
		this(context, null);
	}

	public TwoWaysSeekBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TwoWaysSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		loadDrawables();
	}

	public static final int MISS = 0;
	public static final int HIT = 1;

	/**
	 * Rounds half-up to two decimals, e.g. 66.666 becomes 66.67; NaN or infinite input throws.
	 */
	public static double roundTwoPlaces(double value) {
		BigDecimal bd = new BigDecimal(value);
		bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
		return bd.doubleValue();
	}

	/**
	 * thumbX1 and thumbX2 are vertical bounds; x must also lie within thumbWidth/2 of thumbX.
	 */
	public int hitTestThumb(MotionEvent event) {
		int thumbX1 = trackTop;
		int thumbX2 = trackTop + thumbHeight;

		if (event.getY() >= thumbX1 && event.getY() <= thumbX2) {
			if (event.getX() >= (thumbX - (thumbWidth / 2)) && event.getX() <= (thumbX + (thumbWidth / 2))) {
				return HIT;
			} else {
				return MISS;
			}
		}
		return MISS;
	}

	public void loadDrawables() {
		Resources res = getResources();
		unselectedTrack = res.getDrawable(R.drawable.bg_seekbar_no_select);
		selectedTrack = res.getDrawable(R.drawable.bg_seekbar_select);
		thumb = res.getDrawable(R.drawable.shape_oval_center_dark_blue_stroke_white);

		trackWidth = unselectedTrack.getIntrinsicWidth();
		trackHeight = unselectedTrack.getIntrinsicHeight();
		thumbWidth = thumb.getIntrinsicWidth();
		thumbHeight = thumb.getIntrinsicHeight();

	}

	public final int resolveSpecWidth(int widthMeasureSpec) {
		final int specMode = MeasureSpec.getMode(widthMeasureSpec);
		final int specWidth = MeasureSpec.getSize(widthMeasureSpec);
		int result = 0;
		switch (specMode) {
			case MeasureSpec.EXACTLY:
				result = specWidth;
				break;
			case MeasureSpec.AT_MOST:
				result = 100;
				break;
			case MeasureSpec.UNSPECIFIED:
				result = 100;
				break;
		}
		return result;
	}

	public final int getSpecSize(int WidthMeasureSpec) {
		MeasureSpec.getMode(WidthMeasureSpec);

		return MeasureSpec.getSize(WidthMeasureSpec);
	}

	public final void refresh() {
		invalidate();
	}

	@SuppressLint("DrawAllocation")
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int y1 = trackTop + (thumbHeight / 2) - (trackHeight / 2);
		int y2 = y1 + trackHeight;
		int top = thumbHeight / 2;
		int top2 = unusedHeight / 2;

		unselectedTrack.setBounds(0, y1, trackWidth, y2);
		unselectedTrack.draw(canvas);

		// The filled span always has the centre, trackWidth/2, as one end and the thumb as the
		// other, so it grows left or right from the middle.
		if (thumbX > (trackWidth / 2)) {
			selectedTrack.setBounds((trackWidth / 2), y1, (int) thumbX, y2);
			selectedTrack.draw(canvas);
		} else {
			if (thumbX < (trackWidth / 2)) {
				selectedTrack.setBounds((int) thumbX, y1, trackWidth / 2, y2);
				selectedTrack.draw(canvas);
			} else {
				selectedTrack.setBounds((int) thumbX, y1, trackWidth / 2, y2);
				selectedTrack.draw(canvas);
			}
		}
		thumb.setBounds((int) thumbX - (thumbWidth / 2), trackTop, (int) thumbX + (thumbWidth / 2), thumbHeight + trackTop);
		thumb.draw(canvas);

		// Converts thumbX to 0–200 and then shifts by -100: trackRange 400, thumbWidth 20 and
		// thumbX 310 give 300 * 200 / 400 = 150, reported as 50. Any value whose integer part is
		// 100, e.g. 100.4, is reported as exactly 0.
		double progress = roundTwoPlaces((thumbX - (thumbWidth / 2)) * 200 / trackRange);
		if ((int) progress == 100) {
			progress = 0;
		} else if ((int) progress > 100 || (int) progress < 100) {
			progress = progress - 100;
		}
		if (listener != null)
			listener.onProgressChanged(this, progress);

	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int expectedWidth = getSpecSize(widthMeasureSpec);

		trackWidth = expectedWidth;
		thumbX = trackWidth / 2;
		trackRange = trackWidth - thumbWidth;
		// The default progress 100 with trackWidth 420 and thumbWidth 20 gives 0.5 * 400 + 10 =
		// 210, the middle.
		thumbX = roundTwoPlaces((progress / 200) * trackRange + (thumbWidth / 2));
		setMeasuredDimension(expectedWidth, (thumbHeight + trackTop + 2));
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				touchHit = hitTestThumb(event);
				if (touchHit == HIT) {
					thumb.setState(PRESSED_FOCUSED_STATE);

					if (listener != null)
						listener.onTouchDown();
				}
				break;

			case MotionEvent.ACTION_MOVE:
				// Runs whether or not DOWN hit the thumb; the clamps pin the centre to the -100
				// and 100 positions.
				if (event.getX() < 0 || event.getX() <= (thumbWidth / 2)) {
					thumbX = thumbWidth / 2;
				} else if (event.getX() >= (trackWidth - (thumbWidth / 2))) {
					thumbX = (trackRange + (thumbWidth / 2));
				} else {
					thumbX = roundTwoPlaces(event.getX());
				}

				refresh();

				if (listener != null)
					listener.onDragging();
				break;

			case MotionEvent.ACTION_UP:
				thumb.setState(EMPTY_STATE);

				// Uses the same signed conversion as onDraw, and the result goes to onTouchUp.
				double progress = roundTwoPlaces((thumbX - (thumbWidth / 2)) * 200 / trackRange);
				if ((int) progress == 100) {
					progress = 0;
				} else if ((int) progress > 100 || (int) progress < 100) {
					progress = progress - 100;
				}

				if (listener != null)
					listener.onTouchUp(this, progress);

				break;
		}
		return true;
	}

	public OnSeekListener listener;

	public void setOnSeekBarChangeListener(OnSeekListener listener) {
		this.listener = listener;
	}

	public void setProgress(double progress) {
		double actualProgress = 0;
		this.progress = progress + 100;
		// Maps the value plus 100 out of 200: progress -50 with trackRange 400 puts the thumb at
		// 100 + thumbWidth/2.
		if (this.progress >= 0) {
			actualProgress = this.progress;
			thumbX = roundTwoPlaces((actualProgress / 200) * trackRange) + (thumbWidth / 2);
		} else if (this.progress < 0) {
			actualProgress = this.progress;
			thumbX = roundTwoPlaces((actualProgress / 200) * trackRange) + (thumbWidth / 2);
		}
		refresh();
	}

	/**
	 * onTouchDown fires only when DOWN hits the thumb, onDragging on every MOVE, onProgressChanged
	 * on every draw, and onTouchUp once per lift.
	 */
	public interface OnSeekListener {
		void onDragging();

		void onTouchDown();

		void onProgressChanged(TwoWaysSeekBar view, double progress);

		void onTouchUp(TwoWaysSeekBar view, double progress);
	}

}
