/*
 * Turns touch events on an `ImageView` into dragging, pinch zooming and, while three fingers are
 * down, rotation of the view's image matrix. `onTouch` works as a state machine. The first finger
 * snapshots the matrix and starts a drag, and a second finger switches to zoom. Each move rebuilds
 * the matrix from that snapshot plus the gesture so far, and any finger lifting stops the gesture.
 * Because mode, start points and matrices live in fields between calls, one instance must receive
 * one view's events in order. Static helpers measure the direction of the line between the first
 * two pointers.
 */
package app.touch;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class ImageTouchController {
    public String tag = getClass().getSimpleName();

    /**
     * `matrix` is applied to the view on every event, while `savedMatrix` is the snapshot taken
     * when a gesture starts, so moves never accumulate rounding from earlier moves.
     */
    public Matrix matrix = new Matrix();
    public Matrix savedMatrix = new Matrix();
    public static final int MODE_NONE = 0;
    public static final int MODE_DRAG = 1;
    public static final int MODE_ZOOM = 2;

    public int mode = MODE_NONE;

    public PointF startPoint = new PointF();
    public PointF midPoint = new PointF();

    /**
     * Finger spacing when the pinch started, used as the denominator of the zoom scale.
     */
    public float oldDist = 1.0f;

    public float startRotation = 0.0f;
    public float rotation = 0.0f;

    /**
     * Set when a second finger goes down and cleared on any other down or up; only whether it is
     * null is read, and that gates rotation.
     */
    public float[] lastCoords = null;

    public boolean onTouch(View v, MotionEvent motionEvent) {
        ImageView iv = (ImageView) v;
        // Masking removes the pointer index bits so pointer down and up events for any finger
        // reach their cases.
        int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(matrix);
                startPoint.set(motionEvent.getX(), motionEvent.getY());
                mode = MODE_DRAG;
                lastCoords = null;
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                // Lifting any finger ends the gesture, and a remaining finger does not drag again
                // until a new `ACTION_DOWN`.
                mode = MODE_NONE;
                lastCoords = null;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(motionEvent);
                // Fingers closer than 10 pixels leave the mode as drag, which also avoids dividing
                // by a tiny distance later.
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    midPoint(midPoint, motionEvent);
                    mode = MODE_ZOOM;
                }

                /*if the multiple touch event occurs this will be the latest coordinates, this
                 * will be used in the onTouch when ACTION_MOVE event is occured*/
                lastCoords = new float[4];
                lastCoords[0] = motionEvent.getX(0);
                lastCoords[1] = motionEvent.getX(1);
                lastCoords[2] = motionEvent.getY(0);
                lastCoords[3] = motionEvent.getY(1);
                startRotation = getRotation(motionEvent);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_DRAG) {
                    matrix.set(savedMatrix);
                    // For example, a touch down at (100,100) that moves to (130,90) translates the
                    // saved matrix by (30,-10).
                    matrix.postTranslate(motionEvent.getX() - startPoint.x, motionEvent.getY() - startPoint.y);
                } else if (mode == MODE_ZOOM) {
                    float dist = spacing(motionEvent);
                    Log.i(tag, "onTouch() case MotionEvent.ACTION_MOVE: newDist=" + dist
                            + " oldDist=" + oldDist
                            + " scale=" + dist / oldDist + " mid.x="+midPoint.x+" mid.y="+midPoint.y );
                    if (dist > 10f) {
                        matrix.set(savedMatrix);
                        // For example, fingers 100 pixels apart at pinch start and 150 now give a
                        // scale of 1.5 about the midpoint captured at pinch start.
                        float scale = dist / oldDist;
                        matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }

                    /*when multiple touch event occurs this will used for rotation, the center of
                     * bitmap will be used as a pivot point for rotation*/
                    if (lastCoords != null && motionEvent.getPointerCount() == 3) {
                        rotation = getRotation(motionEvent);
                        float r = rotation - startRotation;
                        float[] value = new float[9];
                        matrix.getValues(value);
                        float tx = value[2];
                        float ty = value[5];
                        float sx = value[0];
                        // The pivot is the matrix translation plus half the view size times the x
                        // scale, and `sx` is used for both axes.
                        float xc = (iv.getWidth() / 2) * sx;
                        float yc = (iv.getHeight() / 2) * sx;
                        matrix.postRotate(r, tx + xc, ty + yc);
                    }
                }
                break;
        }

        ((ImageView) v).setImageMatrix(matrix);
        // Returning true consumes the event, so the rest of the gesture keeps arriving here.
        return true;
    }

    public static float getRotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        // The signed offsets give an angle from -180 to 180 degrees; for example, dx = -3 and dy
        // = 4 gives about 126.87.
        double radians = Math.atan2(delta_y, delta_x);
        double degrees = Math.toDegrees(radians);

        Log.i("TouchController","getRotation(MotionEvent event) 弧度：radians="+radians+" 角度：degrees="+degrees);
        return (float)degrees;
    }

    public static float getAngle(MotionEvent event) {
        double deltaX = (event.getX(0) - event.getX(1));
        double deltaY = (event.getY(0) - event.getY(1));
        double a = Math.abs(deltaY);
        double b = Math.abs(deltaX);
        double angle = Math.toDegrees(Math.atan2(a, b));
        // The branches map the folded angle onto 0 to 360 by sign; dx = -3 and dy = 4 falls in the
        // left-lower branch and returns 233.13. Two coincident pointers match no branch and return
        // 0.
        if (deltaX > 0 && deltaY == 0) {  //正右方
            return (float) angle;
        } else if (deltaX > 0 && deltaY < 0) {  //右上
            return (float) angle;
        } else if (deltaX == 0 && deltaY < 0) { //正上方
            return (float)(180 - angle);
        } else if (deltaX < 0 && deltaY < 0) {    //左上
            return (float)(180 - angle);
        } else if (deltaX < 0 && deltaY == 0) { //正左方
            return (float) (angle+180);
        } else if (deltaX < 0 && deltaY > 0) {  //左下
            return (float) (angle+180);
        } else if (deltaX == 0 && deltaY > 0) { //正下方
            return (float) (360 - angle);
        } else if (deltaX > 0 && deltaY > 0) {    //右下
            return (float) (360 - angle);
        }
        return (float) angle;
    }

    /**
     * Uses the same sign tests as `getAngle`, returning quadrant 1 to 4, and returns 1 when both
     * pointers coincide.
     */
    public static int getQuadrant(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        if (x>0 && y==0) {  //正右方
            return 1;
        } else if (x>0 && y<0) {  //右上
            return 1;
        } else if (x==0 && y<0) { //正上方
            return 2;
        } else if (x<0 && y<0) {    //左上
            return 2;
        } else if (x<0 && y==0) { //正左方
            return 3;
        } else if (x<0 && y>0) {  //左下
            return 3;
        } else if (x==0 && y>0) { //正下方
            return 4;
        } else if (x>0 && y>0) {    //右下
            return 4;
        } else {
            return 1;
        }
    }

    public final float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        // Distance between the first two pointers, for example 5 for offsets 3 and 4; the event
        // must carry at least two pointers.
        return (float) Math.sqrt(x * x + y * y);
    }
    //calculate the mid point of the first two fingers
    public final void midPoint(PointF point, MotionEvent event) {
        // The midpoint of (0,0) and (100,40) is (50,20).
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }
}
