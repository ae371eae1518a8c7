/*
 * Shows a decoded image under a movable, resizable square crop frame, and cuts out the framed part
 * on request. A one-finger drag that starts on the frame moves or resizes cropRect through
 * getTouchHandle, updateCropRect and the adjust and check helpers; a drag that starts elsewhere
 * pans the image through drawMatrix. A two-finger pinch scales the image around the fingers'
 * midpoint. On its first pass, onDraw builds viewRect and cropRect and centres the image, so
 * setImage must be called before the view first draws. clipImage and getClipRectImage set
 * isClipping so the overlays are left out of the snapshot they crop from.
 */
package com.privoro.seaeyes.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.privoro.seaeyes.R;

@SuppressLint("AppCompatCustomView")
public class CorpToView extends ImageView {

    /**
     * Gesture state held in mode: DRAG is set when the first finger goes down and ZOOM when a
     * second finger lands. Any finger lifting sets NONE, so a drag does not resume when one of two
     * fingers is raised.
     */
    public static final int    MODE_NONE             = 0;
    public static final int    MODE_DRAG             = 1;
    public static final int    MODE_ZOOM             = 2;

    /**
     * Results of getTouchHandle, kept in touchHandle. NO_HANDLE means the touch began outside
     * every frame zone and pans the image; MOVE_RECT means it began inside the frame and moves the
     * frame whole.
     */
    public static final int    NO_HANDLE             = -1;
    public static final int    HANDLE_TOP_LEFT       = 0;
    public static final int    HANDLE_TOP_RIGHT      = 1;
    public static final int    HANDLE_BOTTOM_LEFT    = 2;
    public static final int    HANDLE_BOTTOM_RIGHT   = 3;
    public static final int    HANDLE_TOP            = 4;
    public static final int    HANDLE_BOTTOM         = 5;
    public static final int    HANDLE_LEFT           = 6;
    public static final int    HANDLE_RIGHT          = 7;
    public static final int    MOVE_RECT             = 8;

    /**
     * Hit-test sizes in pixels: TOUCH_SLOP is the half-width of the band around an edge that grabs
     * it, and EDGE_INNER is the reach of a corner zone. Twice EDGE_INNER (60) is also the smallest
     * width or height the frame may shrink to.
     */
    public static final float  TOUCH_SLOP            = 10;
    public static final float  EDGE_INNER            = 30;

    /**
     * Finger spacing when the pinch began; every pinch scale is measured against it, not against
     * the previous move.
     */
    public               float  oldDist;
    public               int    mode                  = MODE_NONE;
    /**
     * drawMatrix maps bitmap pixels to view pixels. savedMatrix is its snapshot at gesture start,
     * so each move reapplies the pan or pinch to the snapshot instead of adding to the last
     * result.
     */
    public               Matrix drawMatrix            = new Matrix();
    public               Matrix savedMatrix           = new Matrix();
    public               RectF  viewRect;
    public               RectF  cropRect;
    /**
     * startPoint is fixed at touch down and drives image panning as a total offset; lastPoint is
     * refreshed after every move and drives frame edits as per-move deltas.
     */
    public               PointF startPoint            = new PointF();
    public               PointF lastPoint             = new PointF();
    public               PointF midPoint;

    public               String imagePath;
    public               Bitmap bitmap;
    public               Paint  borderPaint;
    public               Paint  gridPaint;
    public               Paint  handlePaint;
    public               Paint  maskPaint;
    public               int    touchHandle;
    /**
     * isClipping hides the overlays while a snapshot is taken; needsInit defers building the
     * rectangles to the first draw, when getWidth and getHeight are known.
     */
    public               boolean isClipping           = false;
    public               boolean needsInit            = true;

    public CorpToView(Context context) {
        super(context);
        initPaints(context);
    }

    public CorpToView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    /**
     * Averages the first two pointers, so it is only meaningful while at least two fingers are
     * down.
     */
    public final PointF calcMidPoint(MotionEvent event) {
        float x = event.getX(1) + event.getX(0);
        float y = event.getY(1) + event.getY(0);
        return new PointF(x / 2, y / 2);
    }

    /**
     * Straight-line distance between the first two pointers; for example, 30 px apart in x and 40
     * px in y gives 50.
     */
    public final float calcSpacing(MotionEvent event) {
        float x     = event.getX(1) - event.getX(0);
        float y     = event.getY(1) - event.getY(0);
        return (float) Math.sqrt((x * x) + (y * y));
    }

    /**
     * Each adjust method shifts one edge by the move delta and then runs the matching check, so an
     * edge is validated right after it moves.
     */
    public final void adjustBottom(float distanceY) {
        cropRect.bottom += distanceY;
        checkBottomBounds();
    }

    public final void adjustLeft(float distanceX) {
        cropRect.left += distanceX;
        checkLeftBounds();
    }

    public final void adjustRight(float distanceX) {
        cropRect.right += distanceX;
        checkRightBounds();
    }

    public final void adjustTop(float distanceY) {
        cropRect.top += distanceY;
        checkTopBounds();
    }

    /**
     * Clamps the bottom to the view, then enforces the 60 px minimum height by placing bottom 60
     * below top. The size rule runs second, so it takes precedence; for example, top 500 with
     * bottom dragged to 540 gives height 40, so bottom becomes 560.
     */
    public final void checkBottomBounds() {
        if (cropRect.bottom > viewRect.bottom)
            cropRect.bottom = viewRect.bottom;
        if (cropRect.height() < EDGE_INNER * 2)
            cropRect.bottom = (cropRect.top + EDGE_INNER * 2);
    }

    /**
     * Same two-step rule for the left edge: a width under 60 sets left to right minus 60, which
     * keeps the right edge where it is.
     */
    public final void checkLeftBounds() {
        if (cropRect.left < viewRect.left)
            cropRect.left = viewRect.left;
        if (cropRect.width() < EDGE_INNER * 2)
            cropRect.left = (cropRect.right - EDGE_INNER * 2);
    }

    public final void checkRightBounds() {
        if (cropRect.right > viewRect.right)
            cropRect.right = viewRect.right;
        if (cropRect.width() < EDGE_INNER * 2)
            cropRect.right = (cropRect.left + EDGE_INNER * 2);
    }

    public final void checkTopBounds() {
        if (cropRect.top < viewRect.top)
            cropRect.top = viewRect.top;
        if (cropRect.height() < EDGE_INNER * 2)
            cropRect.top = (cropRect.bottom - EDGE_INNER * 2);
    }

    /**
     * Snapshots what the view currently shows, without overlays, cuts the cropRect area out of it
     * and makes that piece the new image. The matrix is reset to identity so the piece draws at
     * the view's top-left at its own size; imagePath is left unchanged, so onDraw keeps drawing.
     */
    public void clipImage() {
        // Must be set before buildDrawingCache, which draws the view, so that onDraw leaves out
        // the frame, grid, handles and mask.
        isClipping = true;
        destroyDrawingCache();
        setDrawingCacheEnabled(true);
        buildDrawingCache();
        Bitmap clipped = getDrawingCache();
        // The region is read in view coordinates, the same space the frame is drawn in, with float
        // edges truncated to whole pixels.
        bitmap = Bitmap.createBitmap(clipped, (int) cropRect.left, (int) cropRect.top, (int) cropRect.width(), (int) cropRect.height());
        drawMatrix = new Matrix();
        isClipping = false;
        invalidate();
    }

    public final void drawGrid(Canvas canvas) {
        float w = cropRect.width() / 3;
        canvas.drawLine(cropRect.left + w, cropRect.top, cropRect.left + w, cropRect.bottom, gridPaint);
        canvas.drawLine(cropRect.right - w, cropRect.top, cropRect.right - w, cropRect.bottom, gridPaint);

        float h = cropRect.height() / 3;
        canvas.drawLine(cropRect.left, cropRect.top + h, cropRect.right, cropRect.top + h, gridPaint);
        canvas.drawLine(cropRect.left, cropRect.bottom - h, cropRect.right, cropRect.bottom - h, gridPaint);
    }

    /**
     * Dots of radius 12 are drawn at the four corners only; the edge handles have hit zones but no
     * drawn marker.
     */
    public final void drawHandles(Canvas canvas) {
        canvas.drawCircle(cropRect.left, cropRect.top, 12, handlePaint);
        canvas.drawCircle(cropRect.right, cropRect.top, 12, handlePaint);
        canvas.drawCircle(cropRect.left, cropRect.bottom, 12, handlePaint);
        canvas.drawCircle(cropRect.right, cropRect.bottom, 12, handlePaint);
    }

    /**
     * Dims everything outside the frame with four strips that do not overlap: full-width bands
     * above and below the frame, and side pieces that span only the frame's height, so the corners
     * are not painted twice.
     */
    public final void drawMask(Canvas canvas) {
        // 绘制四块遮罩区域
        // 北
        PointF lt       = new PointF();
        PointF rb       = new PointF();
        lt.set(0, 0);
        rb.set(viewRect.width(), cropRect.top);
        canvas.drawRect(lt.x, lt.y, rb.x, rb.y, maskPaint);
        // 南
        lt.set(0, cropRect.bottom);
        rb.set(viewRect.width(), viewRect.height());
        canvas.drawRect(lt.x, lt.y, rb.x, rb.y, maskPaint);
        // 西
        lt.set(0, cropRect.top);
        rb.set(cropRect.left, cropRect.bottom);
        canvas.drawRect(lt.x, lt.y, rb.x, rb.y, maskPaint);
        // 东
        lt.set(cropRect.right, cropRect.top);
        rb.set(viewRect.width(), cropRect.bottom);
        canvas.drawRect(lt.x, lt.y, rb.x, rb.y, maskPaint);
    }

    /**
     * The order of tests matters: the interior (the frame inset by 10) is tried first, then the
     * edge bands away from the corners, then the corner squares. For a frame from 100 to 300 on
     * both axes, a touch at (105, 200) misses the interior and falls in the left band, giving
     * HANDLE_LEFT; a touch at (105, 105) reaches the corner test and gives HANDLE_TOP_LEFT.
     */
    public final int getTouchHandle(float x, float y) {
        float handleTouchInner = TOUCH_SLOP;
        float handleTouchOuter = EDGE_INNER;
        if (x > cropRect.left + handleTouchInner && x < cropRect.right - handleTouchInner &&
                y > cropRect.top + handleTouchInner && y < cropRect.bottom - handleTouchInner) {
            return MOVE_RECT;
        }
        if (x > cropRect.left + handleTouchOuter && x < cropRect.right - handleTouchOuter) {
            if (y > cropRect.top - handleTouchInner && y < cropRect.top + handleTouchInner) {
                return HANDLE_TOP;
            }
            if (y > cropRect.bottom - handleTouchInner && y < cropRect.bottom + handleTouchInner) {
                return HANDLE_BOTTOM;
            }
        }
        if (y > cropRect.top + handleTouchOuter && y < cropRect.bottom - handleTouchOuter) {
            if (x > cropRect.left - handleTouchInner && x < cropRect.left + handleTouchInner) {
                return HANDLE_LEFT;
            }
            if (x > cropRect.right - handleTouchInner && x < cropRect.right + handleTouchInner) {
                return HANDLE_RIGHT;
            }
        }
        if (x > cropRect.left - handleTouchInner && x < cropRect.left + handleTouchOuter) {
            if (y > cropRect.top - handleTouchInner && y < cropRect.top + handleTouchOuter) {
                return HANDLE_TOP_LEFT;
            }
            if (y > cropRect.bottom - handleTouchOuter && y < cropRect.bottom + handleTouchInner) {
                return HANDLE_BOTTOM_LEFT;
            }
        }
        if (x > cropRect.right - handleTouchOuter && x < cropRect.right + handleTouchInner) {
            if (y > cropRect.top - handleTouchInner && y < cropRect.top + handleTouchOuter) {
                return HANDLE_TOP_RIGHT;
            }
            if (y > cropRect.bottom - handleTouchOuter && y < cropRect.bottom + handleTouchInner) {
                return HANDLE_BOTTOM_RIGHT;
            }
        }
        return NO_HANDLE;
    }

    /**
     * Starts the frame as a 200 px square centred in the view, so viewRect must already exist. A
     * 1080 by 1920 view gives left 440, top 860, right 640 and bottom 1060.
     */
    public final void initCropRect() {
        cropRect = new RectF();
        cropRect.left = (viewRect.width() - 200.0F) / 2;
        cropRect.top = (viewRect.height() - 200.0F) / 2;
        cropRect.right = cropRect.left + 200.0F;
        cropRect.bottom = cropRect.top + 200.0F;
    }

    /**
     * Centres only along an axis where the bitmap is smaller than the view; along a larger side
     * the image starts at 0. The shift is appended to drawMatrix rather than replacing it, so any
     * earlier transform is kept.
     */
    public final void centerImage() {
        float xOff  = (bitmap.getWidth() < viewRect.width()) ? (viewRect.width() - bitmap.getWidth()) / 2 : 0;
        float yOff  = (bitmap.getHeight() < viewRect.height()) ? (viewRect.height() - bitmap.getHeight()) / 2 : 0;
        drawMatrix.postTranslate(xOff, yOff);
    }

    public final void initPaints(Context context) {
        Paint imagePaint = new Paint();
        imagePaint.setAntiAlias(true);
        imagePaint.setFilterBitmap(true);

        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(getContext().getResources().getColor(R.color.color_AAFFFFFF));
        borderPaint.setStrokeWidth(6.0f);

        gridPaint = new Paint();
        gridPaint.setColor(getContext().getResources().getColor(R.color.color_AAFFFFFF));
        gridPaint.setStrokeWidth(1.0f);

        handlePaint = new Paint();
        handlePaint.setColor(getContext().getResources().getColor(R.color.color_AAFFFFFF));

        // All four paints share one colour from resources; the mask also gets alpha 150, so the
        // image still shows beneath it.
        maskPaint = new Paint();
        maskPaint.setColor(getContext().getResources().getColor(R.color.color_AAFFFFFF));
        maskPaint.setAlpha(150);
    }

    /**
     * Covers the whole view from its origin; it is called from onDraw because width and height are
     * 0 before layout.
     */
    public final void initViewRect() {
        viewRect = new RectF();
        viewRect.left = 0;
        viewRect.top = 0;
        viewRect.right = getWidth();
        viewRect.bottom = getHeight();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Runs once, on the first draw: the crop frame is sized from viewRect and centring reads
        // the bitmap, so both must be available by then.
        if (needsInit) {
            initViewRect();
            initCropRect();
            if (bitmap != null)
                centerImage();
            needsInit = false;
        }
        if (imagePath != null) {
            canvas.drawBitmap(bitmap, drawMatrix, null);
            // Overlays are skipped during a snapshot so they do not end up in the cropped bitmap.
            if (!isClipping) {
                canvas.drawRect(cropRect.left, cropRect.top, cropRect.right, cropRect.bottom, borderPaint);
                drawHandles(canvas);
                drawGrid(canvas);
                drawMask(canvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking strips the pointer index, so ACTION_POINTER_DOWN and ACTION_POINTER_UP are
        // recognised for any finger.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mode = MODE_DRAG;
                startPoint.set(event.getX(), event.getY());
                lastPoint.set(event.getX(), event.getY());
                // Stops scrolling parents from taking over a gesture that started here.
                this.getParent().requestDisallowInterceptTouchEvent(true);
                touchHandle = getTouchHandle(event.getX(), event.getY());
                // Only a pan needs the matrix snapshot; frame edits leave the image untouched.
                if (touchHandle == NO_HANDLE) {
                    savedMatrix.set(drawMatrix);
                }
                break;
            case MotionEvent.ACTION_UP:
                mode = MODE_NONE;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                mode = MODE_NONE;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = calcSpacing(event);
                // A start spacing of 10 px or less does not enter zoom, which avoids dividing by a
                // tiny distance; midPoint and savedMatrix then keep their earlier values.
                if (oldDist > 10f) {
                    mode = MODE_ZOOM;
                    midPoint = calcMidPoint(event);
                    savedMatrix.set(drawMatrix);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_DRAG) {
                    if (touchHandle == NO_HANDLE) {
                        translateImage(event);
                    } else {
                        updateCropRect(event);
                    }
                } else if (mode == MODE_ZOOM) {
                    float newDist = calcSpacing(event);
                    if (newDist > 10f) {
                        // The scale is relative to the start of the pinch and is reapplied to
                        // savedMatrix on each move. For example, 200 px growing to 300 px gives
                        // 1.5, however many moves came in between.
                        float scale = newDist / oldDist;
                        drawMatrix.set(savedMatrix);
                        drawMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }
                }
                // Updated after every move so that updateCropRect sees only the motion since the
                // previous event.
                lastPoint.set(event.getX(), event.getY());
                break;
        }
        // Every event redraws and is consumed, so this view receives the rest of each gesture.
        invalidate();
        return true;
    }

    /**
     * The pan offset is the total distance from touch down, applied to the start snapshot, so
     * small errors do not build up across moves.
     */
    public final void translateImage(MotionEvent event) {
        float dx    = event.getX() - startPoint.x;
        float dy    = event.getY() - startPoint.y;
        drawMatrix.set(savedMatrix);
        drawMatrix.postTranslate(dx, dy);
    }

    /**
     * Routes the per-move delta to the grabbed edge or edges. A corner combines one vertical and
     * one horizontal adjust, and NO_HANDLE matches no case.
     */
    public final void updateCropRect(MotionEvent event) {
        float dx            = event.getX() - lastPoint.x;
        float dy            = event.getY() - lastPoint.y;
        switch (touchHandle) {
            case MOVE_RECT:
                moveCropRect(dx, dy);
                break;
            case HANDLE_LEFT:
                adjustLeft(dx);
                break;
            case HANDLE_RIGHT:
                adjustRight(dx);
                break;
            case HANDLE_TOP:
                adjustTop(dy);
                break;
            case HANDLE_BOTTOM:
                adjustBottom(dy);
                break;
            case HANDLE_TOP_LEFT:
                adjustTop(dy);
                adjustLeft(dx);
                break;
            case HANDLE_TOP_RIGHT:
                adjustTop(dy);
                adjustRight(dx);
                break;
            case HANDLE_BOTTOM_LEFT:
                adjustBottom(dy);
                adjustLeft(dx);
                break;
            case HANDLE_BOTTOM_RIGHT:
                adjustBottom(dy);
                adjustRight(dx);
                break;
        }
    }

    /**
     * Moves the frame without resizing it: each axis is shifted, then clamped so the whole frame
     * stays inside the view. With a 1080 px view and a 200 px frame, a left edge pushed to 950 is
     * pulled back to 880; right and bottom are then rebuilt from the saved size.
     */
    public final void moveCropRect(float dx, float dy) {
        float width     = cropRect.width();
        float height    = cropRect.height();
        cropRect.left += dx;
        if (cropRect.left < viewRect.left)
            cropRect.left = viewRect.left;
        if (cropRect.left > viewRect.right - width)
            cropRect.left = viewRect.right - width;
        cropRect.top += dy;
        if (cropRect.top < viewRect.top)
            cropRect.top = viewRect.top;
        if (cropRect.top > viewRect.bottom - height)
            cropRect.top = viewRect.bottom - height;
        cropRect.right = cropRect.left + width;
        cropRect.bottom = cropRect.top + height;
    }

    /**
     * Same snapshot and cut as clipImage, but it returns the piece and leaves the shown image,
     * matrix and frame unchanged. The result includes any pan, zoom and rotation on screen.
     */
    public Bitmap getClipRectImage() {
        isClipping = true;
        destroyDrawingCache();
        setDrawingCacheEnabled(true);
        buildDrawingCache();
        Bitmap clipped = getDrawingCache();
        isClipping = false;
        return Bitmap.createBitmap(clipped, (int) cropRect.left, (int) cropRect.top, (int) cropRect.width(), (int) cropRect.height());
    }

    /**
     * Adds a further 90 degrees around the bitmap's centre in its own pixel space. preRotate
     * applies the turn before the existing pan and zoom, so the image turns in place rather than
     * around the view origin.
     */
    public void rotateImage() {
        // 顺时针旋转90度
        drawMatrix.preRotate(90.0f, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        invalidate();
    }

    /**
     * Decodes the file at full size and redraws; the matrix and frame are not reset, so a new
     * image keeps the previous pan and zoom.
     */
    public void setImage(String file) {
        imagePath = file;
        bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap == null)
            imagePath = null;
        invalidate();
    }
}
