/*
 * Draws a horizontal seek bar from three drawables and maps the thumb centre to a 0–100 progress
 * value. The drawables are a full background track, a filled track from the left edge to the
 * thumb, and the thumb itself. The constructor loads the drawables and their intrinsic sizes,
 * which onMeasure needs to derive trackRange and to place the thumb from the stored progress.
 * Touch moves the thumb and invalidates, and each draw and each finger lift report progress to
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

public class SingleWaysSeekBar extends View {
	public static final String TAG = "TwoWaysSeekBar";
	
	public static final int[] EMPTY_STATE = new int[] {};
	/**
	 * State set given to the thumb drawable while a touch that hit it is down; EMPTY_STATE
	 * restores it on lift, so a stateful thumb drawable can change its look.
	 */
	public static final int[] PRESSED_FOCUSED_STATE = new int[] {
		android.R.attr.state_pressed,
		android.R.attr.state_window_focused
	};
	
	//Drawables
	public Drawable unselectedTrack;
	public Drawable selectedTrack;
	public Drawable thumb;
	
	//Sizes
	public int trackWidth;
	/**
	 * These start as the drawables' intrinsic sizes; onMeasure later replaces trackWidth with the
	 * measured view width, while the thumb sizes keep their intrinsic values.
	 */
	public int trackHeight;
	public int thumbWidth;
	public int thumbHeight;
	
	//Values
	public double thumbX = 0; //The current x position of the thumb
	/**
	 * Percentage written by setProgress; onMeasure reads it to re-place the thumb after each
	 * measure.
	 */
	public double progress = 0;
	
	//Attributes
	public int trackTop = 0;
	/**
	 * How far the thumb centre can travel, trackWidth minus thumbWidth; it is 0 until onMeasure
	 * runs and is the divisor of the progress formulas.
	 */
	public int trackRange = 0;
	public int touchHit = 0;

	public SingleWaysSeekBar(Context context) {
		this(context, null);
	}

	public SingleWaysSeekBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public SingleWaysSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		loadDrawables();
	}
	
	public static final int MISS = 0;
	public static final int HIT = 1;
	
	/**
	 * Rounds half-up to two decimals through a BigDecimal, e.g. 66.666 becomes 66.67; NaN or
	 * infinite input makes the BigDecimal constructor throw.
	 */
	public static double roundTwoPlaces(double value) {
		BigDecimal bd = new BigDecimal(value);
		bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
		return bd.doubleValue();
	}
	
	/**
	 * thumbX1 and thumbX2 are the thumb's top and bottom edges; x must also lie within
	 * thumbWidth/2 of thumbX, so thumbX 150 with width 20 accepts x from 140 to 160.
	 */
	public int hitTestThumb(MotionEvent event) {
		int thumbX1 = trackTop;
		int thumbX2 = trackTop + thumbHeight;
		
		if (event.getY() >= thumbX1 && event.getY() <= thumbX2 &&
			event.getX() >= (thumbX - thumbWidth / 2) && event.getX() <= (thumbX + thumbWidth / 2)) {
			return HIT;
		} else {
			return MISS;
		}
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
	
	public final int resolveSpecWidth(int widthMeasureSpec){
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
	
	public final int getSpecSize(int WidthMeasureSpec){
		MeasureSpec.getMode(WidthMeasureSpec);
		
		int specSize = MeasureSpec.getSize(WidthMeasureSpec);
		
		return specSize;
	}
	
	public final void refresh(){
		invalidate();
	}
	
	@SuppressLint("DrawAllocation")
	@Override
    public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Centres the track vertically on the thumb: trackTop 0, thumbHeight 40 and trackHeight 6
		// give a track from y 17 to 23.
		int y1 = trackTop + (thumbHeight / 2) - (trackHeight / 2); 
		int y2 = y1 + trackHeight;

		unselectedTrack.setBounds(0, y1, trackWidth, y2);			
		unselectedTrack.draw(canvas);
		
		// thumbX normally stays at or below trackRange + thumbWidth/2, which is less than
		// trackWidth, so the middle branch fills from 0 to the thumb.
		if (thumbX > trackWidth) {
			selectedTrack.setBounds(trackWidth, y1, (int) thumbX, y2);
		} else {
			if (thumbX < trackWidth) {
				selectedTrack.setBounds(0, y1, (int) thumbX, y2);
			} else {
				selectedTrack.setBounds((int) thumbX, y1, trackWidth, y2);
			}
		}
		selectedTrack.draw(canvas);
		thumb.setBounds((int) thumbX - thumbWidth / 2, trackTop, (int) thumbX + thumbWidth / 2, thumbHeight + trackTop);
		thumb.draw(canvas);
		
		// trackWidth 300 and thumbWidth 20 give trackRange 280, so thumbX 150 reports 140 * 100 /
		// 280 = 50.0; this fires on every redraw, not only during drags.
		double progress = roundTwoPlaces((thumbX - (thumbWidth / 2))*100 / trackRange);
		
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
		// progress 25 with trackRange 280 and thumbWidth 20 places the thumb at 0.25 * 280 + 10 =
		// 80.
		thumbX = roundTwoPlaces((progress/100.0f)*trackRange + (thumbWidth/2));
		setMeasuredDimension(expectedWidth, (thumbHeight + trackTop + 2));
	}
	
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				touchHit = hitTestThumb(event);
				if(touchHit == HIT){ 
					thumb.setState(PRESSED_FOCUSED_STATE);
					
					if (listener != null)
						listener.onTouchDown();
				}
				break;
				
			case MotionEvent.ACTION_MOVE:
				// Runs whether or not DOWN hit the thumb; the clamps pin the centre to the
				// progress 0 and progress 100 positions.
				if(event.getX() < 0 || event.getX() <= (thumbWidth/2)){
					thumbX = thumbWidth/2;
				}
				else if(event.getX() >= (trackWidth - thumbWidth/2)){
					thumbX = (trackRange + thumbWidth/2);
				}
				else{
					thumbX = roundTwoPlaces(event.getX());
				}
				
				refresh();
				
				if (listener != null)
					listener.onDragging();
				break;

			case MotionEvent.ACTION_UP:
				thumb.setState(EMPTY_STATE);
				
				double progress = roundTwoPlaces((thumbX - (thumbWidth / 2))*100 / trackRange);
					
				if (listener != null)
					listener.onTouchUp(this, progress);
				
				break;
		}
		return true;
	}
	
	public OnSeekListener listener;
	
	public void setOnSeekBarChangeListener(OnSeekListener listener){
		this.listener = listener;
	}
	
	/**
	 * Before the first measure trackRange is 0, so the thumb sits at thumbWidth/2 until onMeasure
	 * re-places it from this stored value.
	 */
	public void setProgress(double progress){
		this.progress = progress;
		thumbX = roundTwoPlaces((this.progress/100.0f)*trackRange) + thumbWidth/2;
		refresh();
	}
	
	public interface OnSeekListener {
		void onDragging();
		void onTouchDown();
		void onTouchUp(SingleWaysSeekBar view, double progress);
		void onProgressChanged(SingleWaysSeekBar view, double progress);
	}
	
}
