/*
 * Draws one banner indicator dot as an anti-aliased rounded rectangle filling the view's measured
 * size; setColorAndRadius stores the fill color and corner radius, then invalidates so onDraw
 * repaints with them.
 */
package cn.dalvevel.base.view.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class BannerPointView extends View {
    public float radius = 1f;
    public int color;
    public Paint paint = new Paint();

    public BannerPointView(Context context) {
        this(context, null);
    }

    public BannerPointView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerPointView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setColorAndRadius(int color, float radius) {
        this.color = color;
        this.radius = radius;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A color of 0 skips drawing, so the view stays blank until a non-zero color is set; on a
        // 10x10 view a radius of 5 makes the shape a circle.
        if (0 != color) {
            RectF rectf = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
            paint.setAntiAlias(true);
            paint.setColor(color);
            canvas.drawRoundRect(rectf, radius, radius, paint);
        }
    }
}
