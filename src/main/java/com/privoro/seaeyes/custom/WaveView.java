/*
 * Draws a ripple effect. While running, a self-reposting Runnable adds a new circle every speed
 * milliseconds, and onDraw paints each circle in the centre of the view. Each circle's radius and
 * transparency come from how long ago it was created. Circles grow from initialRadius to maxRadius
 * over duration milliseconds while fading from opaque to transparent, and they are dropped once
 * that time has passed. A solid inner circle of a third of maxRadius is always drawn, and redraws
 * repeat every 10 ms while any circle remains.
 */
package com.privoro.seaeyes.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 显示水波纹的控件
 */
public class WaveView extends View {
    // 波纹扩散时长
    public long duration = 1500;
    // 波纹第一环的半径(非最内圈的实心区域的半径)
    public float initialRadius;
    // 波纹扫描间隔
    public int speed = 1000;
    // 波纹最大半径，默认是控件短边乘以maxRadiusRate的一半
    public float maxRadius;
    /**
     * Used only in onSizeChanged, so a change takes effect at the next size change, and never once
     * setMaxRadius has been called.
     */
    public float maxRadiusRate = 0.85f;
    // 波纹集合
    public List<Wave> waves = new ArrayList<Wave>();
    public boolean running;
    public Interpolator interpolator = new LinearInterpolator();
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Set by setMaxRadius so that onSizeChanged stops overwriting an explicit radius.
     */
    public boolean maxRadiusSet;
    /**
     * Time of the last added wave; addWave uses it to keep waves at least speed ms apart.
     */
    public long lastWaveTime;
    public Runnable waveRunnable = new Runnable() {
        @Override
        public void run() {
            if (running) {
                addWave();
                // Reposts itself while running; after stop, the next tick finds running false and
                // the chain ends.
                postDelayed(waveRunnable, speed);
            }
        }
    };

    public WaveView(Context context) {
        super(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void addWave() {
        long current = System.currentTimeMillis();
        // Skips adding when called again within speed ms, for example when start follows stop soon
        // after the last wave.
        if (current - lastWaveTime < speed) {
            return;
        }

        Wave wave = new Wave();
        waves.add(wave);
        invalidate();

        lastWaveTime = current;
    }

    public void start() {
        if (!running) {
            running = true;
            waveRunnable.run();
        }
    }

    public void stop() {
        // Only ends the schedule, so waves already shown keep expanding until their duration runs
        // out.
        running = false;
    }

    public void reset() {
        running = false;
        waves.clear();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Iterator<Wave> iterator = waves.iterator();
        while (iterator.hasNext()) {
            Wave wave = iterator.next();
            float radius = wave.getRadius();
            if (System.currentTimeMillis() - wave.startTime < duration) {
                paint.setAlpha(wave.getAlpha());
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);
            } else {
                // Removal goes through the iterator so the list can shrink during the loop.
                iterator.remove();
            }
        }

        // 绘制最内圈
        paint.setAlpha(255);
        // Drawn with the same paint at full alpha, so setColor and setStyle also apply to it.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, maxRadius / 3, paint);
        if (waves.size() > 0) {
            // Keeps animating about every 10 ms until the last wave expires; with no waves left,
            // the view stops redrawing itself.
            postInvalidateDelayed(10);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (!maxRadiusSet) {
            // Half the shorter side times the rate: a 200 by 300 view with 0.85 gives 85.
            maxRadius = (((w > h) ? h : w) * maxRadiusRate) / 2;
        }
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInitialRadius(float radius) {
        this.initialRadius = radius;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        // A null argument falls back to linear, so getRadius and getAlpha always have an
        // interpolator.
        if (this.interpolator == null) {
            this.interpolator = new LinearInterpolator();
        }
    }

    public void setMaxRadius(float maxRadius) {
        this.maxRadius = maxRadius;
        maxRadiusSet = true;
    }

    public void setMaxRadiusRate(float maxRadiusRate) {
        this.maxRadiusRate = maxRadiusRate;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /**
     * 设置波纹样式
     *
     * @param style Paint.Style 其值如下：
     *              1.Paint.Style.FILL ：只填充内部（实心）
     *              2.Paint.Style.FILL_AND_STROKE：填充内部和描边
     *              3.Paint.Style.STROKE ：只描边
     */
    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    /**
     * 波纹的实体类
     */
    public class Wave {
        /*
         * 开始时间
         */
        public long startTime = System.currentTimeMillis();

        /**
         * 透明度渐变
         */
        public int getAlpha() {
            // Fades with the radius's share of the way out: linear, initial 0, max 85 and radius
            // 42.5 give 0.5 and alpha 127.
            float percent = (getRadius() - initialRadius) / (maxRadius - initialRadius);
            return (int) (255 - interpolator.getInterpolation(percent) * 255);
        }

        /**
         * 半径扩散
         */
        public float getRadius() {
            long currentTime = System.currentTimeMillis();
            // Share of the duration elapsed: 750 ms of 1500 gives 0.5, so the radius is halfway
            // from initialRadius to maxRadius.
            float percent = (currentTime - startTime) * 1.0f / duration;
            return initialRadius + interpolator.getInterpolation(percent) * (maxRadius - initialRadius);
        }
    }
}
