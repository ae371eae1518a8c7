/*
 * Keeps one zoom-and-pan transform, baseMatrix, and holds it within per-axis scale limits and
 * within translation bounds taken from displayRect and the overscroll allowance. The create and
 * set helpers build candidate matrices from a copy of baseMatrix and leave baseMatrix itself
 * untouched. applyMatrix then clamps a candidate, stores it as baseMatrix and writes the clamped
 * result back. Every scale-limit setter re-clamps baseMatrix at once. currentScaleX/Y and
 * translateX/Y are written only by clampMatrix, so they describe the last clamped state.
 * displayRect keeps its right and bottom as gaps from the view edges, and setViewSize preserves
 * those gaps.
 */
package image.zoom;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class ImageZoomHelper {

    /**
     * The committed transform. Within this class only applyMatrix and clampMatrix change its
     * values, but getBaseMatrix hands out this same instance.
     */
    public final Matrix baseMatrix = new Matrix();
    /**
     * Its width and height bound translation in clampMatrix, and its right and bottom are set as
     * gaps from viewWidth and viewHeight by setDisplayRect.
     */
    public RectF displayRect = new RectF();
    public float viewWidth = 0;//显示区域宽度
    public float viewHeight = 0;//显示区域高度

    /**
     * The setters never store a minimum below 1, and a maximum passed as 0 is stored as
     * Float.MAX_VALUE, which leaves that axis unbounded.
     */
    public float minScaleY = 1;
    public float maxScaleY = Float.MAX_VALUE;

    public float minScaleX = 1;
    public float maxScaleX = Float.MAX_VALUE;

    /**
     * Results of the last clampMatrix call, not live reads of baseMatrix.
     */
    public float currentScaleX = 1;
    public float currentScaleY = 1;

    public float translateX = 0;
    public float translateY = 0;

    /**
     * Distance the image may be moved past its bounds; 0 on both axes allows no overscroll.
     */
    public float overScrollX = 0;
    public float overScrollY = 0;



    public float getTranslateY() {
        return translateY;
    }


    public boolean hasViewSize() {
        return viewHeight > 0 && viewWidth > 0;
    }

    public boolean hasNoOverScroll() {
        return overScrollX <= 0 && overScrollY <= 0;
    }

    public boolean isAtMinScale() {
        return isXAtMinScale() && isYAtMinScale();
    }

    /**
     * True only when currentScaleX <= minScaleX and minScaleX <= 1. The setters keep the minimum
     * at 1 or more, so this needs a minimum of exactly 1; a minimum of 1.5 makes it false even
     * when the scale sits at 1.5.
     */
    public boolean isXAtMinScale() {
        return !((currentScaleX > minScaleX) || (minScaleX > 1));
    }

    public boolean isYAtMinScale() {
        return !((currentScaleY > minScaleY) || (minScaleY > 1));
    }

    /**
     * x serves as the threshold for both the left and the right check, and y for both top and
     * bottom, each with the tolerances below.
     */
    public boolean isWithinBounds(float x, float y) {
        return isHorizontalInBounds(x) && isVerticalInBounds(y);
    }

    public boolean isAtBottomEdge(float emptySpace) {
        // The threshold is truncated to two decimals: 12.345 becomes 1234.5, then 1234, then
        // 12.34. The int cast truncates toward zero and saturates at the int range.
        return displayRect.bottom >= ((int) (emptySpace * 100.0F) / 100.0F);
    }
    public boolean isAtLeftEdge(float emptySpace) {
        // Allows one pixel of slack, so left = 11 still passes for a threshold of 10.
        return displayRect.left <= emptySpace + 1;
    }
    public boolean isAtRightEdge(float emptySpace) {
        // Uses the truncated threshold minus one, so 12.345 gives 11.34.
        return displayRect.right >= ((int) (emptySpace * 100.0F) / 100.0F) - 1;
    }

    public boolean isAtTopEdge(float emptySpace) {
        // Has no tolerance, unlike the left and right checks.
        return displayRect.top <= emptySpace;
    }

    public boolean isHorizontalInBounds(float emptySpace) {
        return isAtLeftEdge(emptySpace) && isAtRightEdge(emptySpace);
    }

    public boolean isVerticalInBounds(float emptySpace) {
        return isAtTopEdge(emptySpace) && isAtBottomEdge(emptySpace);
    }

    /**
     * Scratch storage reused across calls: tempValues by resetMatrix, tempMatrix by panTo,
     * matrixValues by clampMatrix. Each call overwrites what the previous one left.
     */
    public float[] tempValues = new float[9];
    public Matrix tempMatrix = new Matrix();
    public final float[] matrixValues = new float[9];

    public void clampMatrix(Matrix matrix, RectF rect) {
        // Only indices 0, 2, 4 and 5 are rewritten (MSCALE_X, MTRANS_X, MSCALE_Y, MTRANS_Y), so
        // skew and perspective pass through unchanged.
        matrix.getValues(matrixValues);
        float x = matrixValues[2];
        float scaleX = matrixValues[0];
        float y = matrixValues[5];
        float scaleY = matrixValues[4];
        // If min exceeds max, max wins: min 3, max 2 and scale 1 give max(3, 1) = 3, then min(3,
        // 2) = 2.
        currentScaleX = Math.min(Math.max(minScaleX, scaleX), maxScaleX);
        currentScaleY = Math.min(Math.max(minScaleY, scaleY), maxScaleY);
        float width = 0;
        float height = 0;
        // With a null rect both sizes stay 0, so translation is limited to the overscroll band
        // alone.
        if (rect != null) {
            width = rect.width();
            height = rect.height();
        }
        // The extra size the scaled image adds: width 1000 at scale 2 gives 1000.
        float maxTranslateX = width * (currentScaleX - 1);
        float maxTranslateY = height * (currentScaleY - 1);
        // X stays within [-maxTranslateX - overScrollX, overScrollX]. With maxTranslateX 1000 and
        // no overscroll, -1500 becomes -1000 and 40 becomes 0.
        translateX = Math.min(Math.max(x, -maxTranslateX - overScrollX), overScrollX);
        // The Y range is [-overScrollY, maxTranslateY + overScrollY]. With height 500 at scale
        // 1.5, maxTranslateY is 250, so 300 becomes 250 and -40 becomes 0 when there is no
        // overscroll.
        translateY = Math.max(Math.min(y, maxTranslateY + overScrollY), -overScrollY);
        matrixValues[2] = translateX;
        matrixValues[0] = currentScaleX;
        matrixValues[5] = translateY;
        matrixValues[4] = currentScaleY;
        matrix.setValues(matrixValues);
    }

    public float getBottomGap() {
        return viewHeight - displayRect.bottom;
    }

    public float getRectLeft() {
        return displayRect.left;
    }

    public float getRightGap() {
        return viewWidth - displayRect.right;
    }

    public float getRectTop() {
        return displayRect.top;
    }


    /**
     * Clamps the given matrix to the current scale and translation limits and
     * invalidates the view if requested.
     *
     * @return The clamped matrix
     */
    public Matrix applyMatrix(Matrix matrix, View mImageView, boolean invalidate) {
        // Clamping runs on baseMatrix, and the clamped values are then copied back. After the call
        // the argument and baseMatrix are equal, and the returned matrix is the argument itself.
        baseMatrix.set(matrix);
        clampMatrix(baseMatrix, displayRect);
        if (invalidate) {
            mImageView.invalidate();
        }
        matrix.set(baseMatrix);
        return matrix;
    }

    /**
     * Leaves matrix equal to baseMatrix; the unit postScale changes nothing.
     */
    public void copyBaseMatrix(Matrix matrix) {
        matrix.reset();
        matrix.set(baseMatrix);
        matrix.postScale(1.0F, 1.0F, 0, 0);
    }

    public void setDisplayRect(float l, float t, float l1, float m) {
        // l1 and m are gaps from the right and bottom edges. In a 1000x800 view,
        // setDisplayRect(10, 20, 30, 40) gives (10, 20, 970, 760).
        displayRect.set(l, t, viewWidth - l1 , viewHeight - m);
    }

    public void setViewSize(float width, float height) {
        // The gaps are read before the size fields change, so margins survive a resize. A right
        // edge of 950 in width 1000 is a gap of 50, and at width 800 the right edge becomes 750.
        // On the first call everything is 0, so the rect becomes the full view.
        float l = getRectLeft();
        float t = getRectTop();
        float rightGap = getRightGap();
        float bottomGap = getBottomGap();
        viewHeight = height;
        viewWidth = width;
        setDisplayRect(l,t, rightGap,bottomGap);
    }

    public void setOverScrollX(float v) {
        // Stored after UpdateChatResponseBuilderMarker.toPixels. No re-clamp runs here, so the new
        // allowance applies from the next clamp.
        overScrollX = UpdateChatResponseBuilderMarker.toPixels(v);
    }

    public void setOverScrollY(float overScrollY) {
        this.overScrollY = UpdateChatResponseBuilderMarker.toPixels(overScrollY);
    }

    public void setMaxScaleX(float max) {
        // 0 means unbounded. Re-clamping right away can lower currentScaleX.
        maxScaleX = max == 0 ? Float.MAX_VALUE : max;
        clampMatrix(baseMatrix, displayRect);
    }

    public void setMaxScaleY(float max) {
        maxScaleY = max == 0 ? Float.MAX_VALUE : max;
        clampMatrix(baseMatrix, displayRect);
    }

    public boolean canZoomInX() {
        // Compares against the last clamped scale, not baseMatrix directly.
        return currentScaleX < maxScaleX;
    }

    public void setScaleXRange(float min, float max) {
        // Both limits are updated before a single clamp. A min below 1 becomes 1. A min above max
        // is not rejected, and the clamp then settles on max.
        max = max == 0 ? Float.MAX_VALUE : max;
        min = min < 1 ? 1 : min;
        minScaleX = min;
        maxScaleX = max;
        clampMatrix(baseMatrix, displayRect);
    }

    public boolean canZoomInY() {
        return currentScaleY < maxScaleY;
    }

    public void setScaleYRange(float min, float max) {
        max = max == 0 ? Float.MAX_VALUE : max;
        min = min < 1 ? 1 : min;
        minScaleY = min;
        maxScaleY = max;
        clampMatrix(baseMatrix, displayRect);
    }

    public boolean canZoomOutX() {
        return currentScaleX > minScaleX;
    }

    public void setMinScaleX(float min) {
        // Re-clamping can raise the scale: a minimum of 2 lifts a scale of 1 to 2 in baseMatrix.
        minScaleX = min < 1 ? 1 : min;
        clampMatrix(baseMatrix, displayRect);
    }

    public boolean canZoomOutY() {
        return currentScaleY > minScaleY;
    }

    public void setMinScaleY(float min) {
        minScaleY = min < 1 ? 1 : min;
        clampMatrix(baseMatrix, displayRect);
    }


    public void panTo(float[] centerCoordinates, View mImageView) {
        Matrix matrix1 = tempMatrix;
        matrix1.reset();
        matrix1.set(baseMatrix);
        // The offset is measured from displayRect's top-left. Point (300, 250) with left 100 and
        // top 50 yields postTranslate(-200, -200). applyMatrix then clamps the result, stores it
        // and requests a redraw.
        float x = centerCoordinates[0] - getRectLeft();
        float y = centerCoordinates[1] - getRectTop();
        matrix1.postTranslate(-x, -y);
        applyMatrix(matrix1, mImageView, true);
    }

    /**
     * Helper method for creating a scale matrix.
     *
     * @param scaleX The scaling factor on the X-axis
     * @param scaleY The scaling factor on the Y-axis
     * @return The resulting matrix
     */
    public Matrix createScaleMatrix(float scaleX, float scaleY) {
        Matrix matrix = new Matrix();
        setScaleMatrix(scaleX, scaleY, matrix);
        return matrix;
    }

    public float getDisplayBottom() {
        return displayRect.bottom;
    }


    public Matrix createScaleMatrixAround(float scaleX, float scaleY, float centerX, float centerY) {
        Matrix matrix = new Matrix();
        matrix.set(baseMatrix);
        // setScale replaces the whole matrix, so the copied baseMatrix is dropped and the result
        // is a pure scale about (centerX, centerY).
        matrix.setScale(scaleX, scaleY, centerX, centerY);
        return matrix;
    }

    public float getDisplayHeight() {
        return displayRect.height();
    }

    public void setScaleMatrix(float scaleX, float scaleY, Matrix m) {
        m.reset();
        m.set(baseMatrix);
        // Likewise setScale discards the copy, leaving a pure scale about the origin.
        m.setScale(scaleX, scaleY);
    }

    public float getDisplayLeft() {
        return displayRect.left;
    }


    public Matrix createTranslateMatrix(float[] centerCoordinates) {
        Matrix matrix = new Matrix();
        setTranslateMatrix(centerCoordinates, matrix);
        return matrix;
    }

    public float getDisplayRight() {
        return displayRect.right;
    }


    public void setTranslateMatrix(float[] centerCoordinates, Matrix m) {
        m.reset();
        m.set(baseMatrix);
        float x = centerCoordinates[0] - getRectLeft();
        float y = centerCoordinates[1] - getRectTop();
        // Same offset as panTo, but nothing is clamped or stored until the caller passes the
        // matrix to applyMatrix.
        m.postTranslate(-x, -y);
    }

    public float getDisplayTop() {
        return displayRect.top;
    }


    public Matrix createPostScaleMatrix(float scaleX, float scaleY) {
        Matrix matrix = new Matrix();
        setPostScaleMatrix(scaleX, scaleY, matrix);
        return matrix;
    }

    public float getDisplayWidth() {
        return displayRect.width();
    }


    /**
     * Helper method for creating a scale matrix around a pivot point, applied
     * relative to the current display position.
     *
     * @param scaleX The scaling factor on the X-axis
     * @param scaleY The scaling factor on the Y-axis
     * @param pivotX The pivot point on the X-axis to scale around
     * @param pivotY The pivot point on the Y-axis to scale around
     * @return The resulting matrix
     */
    public Matrix createPostScalePivotMatrix(float scaleX, float scaleY, float pivotX, float pivotY) {
        Matrix matrix = new Matrix();
        setPostScalePivotMatrix(scaleX, scaleY, pivotX, pivotY, matrix);
        return matrix;
    }

    public Matrix getDisplayMatrixCopy() {
        Matrix matrix = new Matrix();
        // Goes through resetMatrix, so this getter also resets minScaleX and minScaleY to 1.
        resetMatrix(matrix);
        return matrix;
    }

    /**
     * Helper method for setting up a relative scaling postConcat to a matrix.
     * Unlike {@link #setScaleMatrix}, this
     * will scale relative to the current matrix position, and is useful when the image is already
     * displayed at a non-1.0f scale. The existing transformations on the matrix will not be
     * displaced.
     *
     * @param scaleX The scaling factor on the X-axis
     * @param scaleY The scaling factor on the Y-axis
     * @param pivotX The pivot point on the X-axis to scale around
     * @param pivotY The pivot point on the Y-axis to scale around
     * @param m      The matrix to set to.
     */
    public void setPostScalePivotMatrix(float scaleX, float scaleY, float pivotX, float pivotY, Matrix m) {
        m.reset();
        m.set(baseMatrix);
        // Composes with the copy: a base scale of 2 post-scaled by 1.5 gives 3, with the pivot's
        // screen position unchanged.
        m.postScale(scaleX, scaleY, pivotX, pivotY);
    }


    /**
     * Resets the minimum scales to 1 and writes the base matrix into the given one
     * with translation cleared and scale set to 1.
     */
    public void resetMatrix(Matrix mSuppMatrix) {
        // No clamp follows, so currentScaleX and currentScaleY keep their old values until the
        // next clampMatrix.
        minScaleX = 1.0F;
        minScaleY = 1.0F;
        mSuppMatrix.set(baseMatrix);

        float[] matrixValues = tempValues;
        for (int i = 0; i < matrixValues.length; i++) {
            matrixValues[i] = 0;
        }
        // getValues fills all nine entries. Skew and perspective from baseMatrix survive, while
        // translation and scale are overwritten.
        mSuppMatrix.getValues(matrixValues);
        matrixValues[Matrix.MTRANS_X] = 0;
        matrixValues[Matrix.MTRANS_Y] = 0;
        matrixValues[Matrix.MSCALE_X] = 1;
        matrixValues[Matrix.MSCALE_Y] = 1;
        mSuppMatrix.setValues(matrixValues);
    }

    /**
     * Helper method for setting up a relative scaling postConcat to a matrix. Unlike {@link
     * #setScaleMatrix}, this will scale relative to the current matrix position, and is useful when
     * the image is already displayed at a non-1.0f scale. The existing transformations on the
     * matrix will not be displaced.
     *
     * @param scaleX The scaling factor on the X-axis
     * @param scaleY The scaling factor on the Y-axis
     * @param m      The matrix to set to.
     */
    public void setPostScaleMatrix(float scaleX, float scaleY, Matrix m) {
        m.reset();
        m.set(baseMatrix);
        // Scales about the origin, so translation scales too: translate 100 at ×2 becomes 200.
        m.postScale(scaleX, scaleY);
    }


    public float getViewHeight() {
        return viewHeight;
    }

    /**
     * Helper method for creating a zoom-in matrix.
     *
     * @param centerX The pivot point on the X-axis to scale around
     * @param centerY The pivot point on the Y-axis to scale around
     * @return The resulting matrix
     */
    public Matrix createZoomInMatrix(float centerX, float centerY) {
        Matrix matrix = new Matrix();
        setZoomInMatrix(centerX, centerY, matrix);
        return matrix;
    }
    public float getViewWidth() {
        return viewWidth;
    }

    /**
     * Helper method for zooming in by a fixed factor of 1.4.
     *
     * @param centerX The pivot point on the X-axis to scale around
     * @param centerY The pivot point on the Y-axis to scale around
     * @param zoomInMatrix The matrix to set to
     */
    public void setZoomInMatrix(float centerX, float centerY, Matrix zoomInMatrix) {
        zoomInMatrix.reset();
        zoomInMatrix.set(baseMatrix);
        // Not clamped here; the caller commits the result through applyMatrix.
        zoomInMatrix.postScale(1.4f, 1.4f, centerX, centerY);
    }

    public FloatPoint getCenter() {
        return FloatPoint.of(displayRect.centerX(), displayRect.centerY());
    }


    public Matrix createZoomOutMatrix(float centerX, float centerY) {
        Matrix matrix = new Matrix();
        setZoomOutMatrix(centerX, centerY, matrix);
        return matrix;
    }

    /**
     * Gets the display rectangle.
     * <p>
     * Do not alter the returned RectF!
     *
     * @return displayRect - the display rectangle
     */
    public RectF getDisplayRect() {
        return displayRect;
    }


    public void setZoomOutMatrix(float centerX, float centerY, Matrix zoomMatrix) {
        zoomMatrix.reset();
        zoomMatrix.set(baseMatrix);
        // 1.4 × 0.7 = 0.98, so zooming in and then out from scale 1 gives 0.98, which applyMatrix
        // would lift back to a minimum of 1.
        zoomMatrix.postScale(0.7f, 0.7f, centerX, centerY);
    }


    public Matrix getBaseMatrix() {
        // Live instance: changes made through it skip the limits until the next clampMatrix.
        return baseMatrix;
    }

    public float getMaxScaleX() {
        return maxScaleX;
    }

    public float getMaxScaleY() {
        return maxScaleY;
    }

    public float getMinScaleX() {
        return minScaleX;
    }

    public float getMinScaleY() {
        return minScaleY;
    }


    public float getCurrentScaleX() {
        return currentScaleX;
    }

    public float getCurrentScaleY() {
        return currentScaleY;
    }


    public float getMinDisplayDimension() {
        float width = this.displayRect.width();
        float height = this.displayRect.height();
        return Math.min(width, height);
    }

    public float getTranslateX() {
        return translateX;
    }
}
