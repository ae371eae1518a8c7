// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper.CropImageView), which no registry serves:
// shows a bitmap fitted to the view with a crop rectangle over it, which a finger moves by its inside and
// resizes by its corners (keeping a fixed aspect ratio when one is set); getCroppedImage cuts that rectangle
// out of the bitmap. Only the members that the app calls.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The crop rectangle covers only the bitmap's own pixels, and only the four corners and the inside
 * can be grabbed. The library also lets a finger resize the rectangle by dragging an edge.
 */
public class CropImageView extends View {
    public enum ScaleType {FIT_CENTER}

    public enum Guidelines {ON_TOUCH, ON}

    private Bitmap bitmap;
    private final RectF crop = new RectF();
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showOverlay = true;
    private boolean autoZoom;
    private ScaleType scaleType = ScaleType.FIT_CENTER;
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private int ratioX, ratioY;
    private int dragCorner = -1;
    private float lastX, lastY;
    private final float touchRadius;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchRadius = 24 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Each new bitmap resets the crop rectangle to the whole bitmap, or to the largest centred
     * rectangle of the fixed ratio. The library starts with a window inset from the image's edges.
     */
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (bitmap != null) crop.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        applyRatio();
        invalidate();
    }

    public void clearImage() {
        bitmap = null;
        crop.setEmpty();
        invalidate();
    }

    public Rect getCropRect() {
        if (bitmap == null) return null;
        Rect rect = new Rect();
        crop.round(rect);
        return rect;
    }

    public void setCropRect(Rect rect) {
        if (rect == null) return;
        crop.set(rect);
        clamp();
        invalidate();
    }

    /** The part of the bitmap inside the crop rectangle. */
    public Bitmap getCroppedImage() {
        Rect rect = getCropRect();
        if (rect == null || rect.width() <= 0 || rect.height() <= 0) return bitmap;
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
    }

    public void setShowCropOverlay(boolean show) {
        showOverlay = show;
        invalidate();
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        invalidate();
    }

    /**
     * The flag is only stored and nothing reads it, so this view never zooms. The library zooms in
     * when the crop window gets small.
     */
    public void setAutoZoomEnabled(boolean enabled) {
        autoZoom = enabled;
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        ratioX = aspectRatioX;
        ratioY = aspectRatioY;
        applyRatio();
        invalidate();
    }

    public void clearAspectRatio() {
        ratioX = ratioY = 0;
    }

    /** Shrinks the crop rectangle around its centre to the fixed aspect ratio. */
    private void applyRatio() {
        if (bitmap == null || ratioX <= 0 || ratioY <= 0) return;
        float cx = crop.centerX(), cy = crop.centerY();
        float w = crop.width(), h = crop.height();
        if (w / h > (float) ratioX / ratioY) w = h * ratioX / ratioY;
        else h = w * ratioY / ratioX;
        crop.set(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
        clamp();
    }

    private void clamp() {
        if (bitmap == null) return;
        float dx = Math.max(0, -crop.left) - Math.max(0, crop.right - bitmap.getWidth());
        float dy = Math.max(0, -crop.top) - Math.max(0, crop.bottom - bitmap.getHeight());
        crop.offset(dx, dy);
        crop.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        matrix.invert(inverse);
        canvas.drawBitmap(bitmap, matrix, null);
        if (!showOverlay) return;
        RectF r = new RectF();
        matrix.mapRect(r, crop);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, getWidth(), r.top, paint);
        canvas.drawRect(0, r.bottom, getWidth(), getHeight(), paint);
        canvas.drawRect(0, r.top, r.left, r.bottom, paint);
        canvas.drawRect(r.right, r.top, getWidth(), r.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        canvas.drawRect(r, paint);
        if (guidelines == Guidelines.ON || guidelines == Guidelines.ON_TOUCH && dragCorner != -1) {
            paint.setStrokeWidth(1);
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(r.left + r.width() * i / 3, r.top, r.left + r.width() * i / 3, r.bottom, paint);
                canvas.drawLine(r.left, r.top + r.height() * i / 3, r.right, r.top + r.height() * i / 3, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || !showOverlay) return false;
        float[] p = {event.getX(), event.getY()};
        inverse.mapPoints(p);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float radius = inverse.mapRadius(touchRadius);
                float[][] corners = {{crop.left, crop.top}, {crop.right, crop.top}, {crop.right, crop.bottom}, {crop.left, crop.bottom}};
                dragCorner = crop.contains(p[0], p[1]) ? 4 : -1;
                for (int i = 0; i < 4; i++) {
                    if (Math.hypot(p[0] - corners[i][0], p[1] - corners[i][1]) < radius) dragCorner = i;
                }
                lastX = p[0];
                lastY = p[1];
                invalidate();
                return dragCorner != -1;
            case MotionEvent.ACTION_MOVE:
                if (dragCorner == 4) {
                    crop.offset(p[0] - lastX, p[1] - lastY);
                } else if (dragCorner >= 0) {
                    if (dragCorner == 0 || dragCorner == 3) crop.left = Math.min(p[0], crop.right - 1);
                    else crop.right = Math.max(p[0], crop.left + 1);
                    if (dragCorner < 2) crop.top = Math.min(p[1], crop.bottom - 1);
                    else crop.bottom = Math.max(p[1], crop.top + 1);
                    applyRatio();
                }
                clamp();
                lastX = p[0];
                lastY = p[1];
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragCorner = -1;
                invalidate();
                return true;
        }
        return false;
    }
}
