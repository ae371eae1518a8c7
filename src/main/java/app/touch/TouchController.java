/*
 * Turns touch events on an ImageView into pan, pinch-zoom and rotation, all kept in one Matrix.
 * onTouch switches mode on down and up events: one pointer starts a drag, and a second pointer
 * more than 10 px away starts a zoom. Lifting any pointer ends the gesture. Each move rebuilds the
 * matrix from savedMatrix, the snapshot taken when the gesture began, so changes are measured from
 * that start rather than added up event by event. The static geometry helpers read pointers 0 and
 * 1, so they need two pointers down.
 */
package app.touch;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class TouchController {
    public String tag = TouchController.class.getSimpleName();
    /**
     * The transform shown on the view; onTouch writes it to the ImageView after every event.
     */
    public Matrix matrix = new Matrix();
    /**
     * Snapshot of matrix taken at ACTION_DOWN, or at a second-pointer down that starts a zoom;
     * each move starts again from it.
     */
    public Matrix savedMatrix = new Matrix();
    // 不同状态的表示：
    public static final int MODE_NONE = 0;
    public static final int MODE_DRAG = 1;
    public static final int MODE_ZOOM = 2;
    public int mode = MODE_NONE;
    public PointF startPoint = new PointF();
    public PointF midPoint = new PointF();
    /**
     * Pointer spacing when the second pointer went down; it is the divisor for the zoom scale.
     */
    public float oldDist=1f;
    /**
     * 初始触点和点距的斜率
     */
    public float startRotation = 0.0f;
    public float currentRotation = 0.0f;
    /**
     * Holds x0, x1, y0 and y1 of the two pointers at the second touch; onTouch only tests it for
     * null before rotating.
     */
    public float[] touchPoints=null;


    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        // Masking drops the pointer index bits, so a second pointer's down or up matches the
        // POINTER cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // 主点按下
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(matrix);
                startPoint.set(event.getX(), event.getY());
                mode = MODE_DRAG;
                touchPoints=null;
                break;
            // 副点按下
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = getSpacing(event);
                // Pointers closer than 10 px leave the mode at drag, so a second finger placed
                // almost on the first keeps panning.
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    //计算中点坐标，用于缩放
                    calculateMidPoint(midPoint, event);
                    mode = MODE_ZOOM;
                }
                touchPoints=new float[4];
                touchPoints[0]=event.getX(0);
                touchPoints[1]=event.getX(1);
                touchPoints[2]=event.getY(0);
                touchPoints[3]=event.getY(1);
                startRotation=getRotation(event);
                break;
            // 副点放开
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any single pointer ends the gesture; later moves change nothing until a
                // new ACTION_DOWN.
                mode = MODE_NONE;
                touchPoints=null;
                break;
            // 主点放开
            case MotionEvent.ACTION_UP:
                mode = MODE_NONE;
                touchPoints=null;
                break;
            case MotionEvent.ACTION_MOVE:
                // 拖动
                if (mode == MODE_DRAG) {
                    // Starting again from the snapshot makes the translation the total offset
                    // since the down event; for example, down at (100,100) and a move to (130,90)
                    // shift the image by (30,-10).
                    matrix.set(savedMatrix);
                    float dx = event.getX() - startPoint.x;
                    float dy = event.getY() - startPoint.y;
                    matrix.postTranslate(dx, dy);
                }
                // 双点缩放
                else if (mode == MODE_ZOOM) {
                    // 双点缩放
                    float newDist = getSpacing(event);
                    String msg = "onTouch() case MotionEvent.ACTION_MOVE: newDist=" + newDist
                            + " oldDist=" + oldDist + " scale=" + newDist / oldDist
                            + " mid.x=" +midPoint.x + " mid.y=" + midPoint.y;
                    Log.i(tag,msg);
                    // Same 10 px floor as at pointer down; below it the matrix keeps whatever the
                    // previous move set.
                    if(newDist > 10f) {
                        matrix.set(savedMatrix);

                        // 等比例缩放
                        float scale = (newDist  / oldDist);
                        matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }
                        if(touchPoints!=null){
                            // Rotation runs only while exactly three pointers are down, and it
                            // uses the angle between pointers 0 and 1.
                            if(event.getPointerCount() == 3){
                                currentRotation = getRotation(event);
                                // getRotation returns -180 to 180; a delta beyond 180 turns the
                                // same as its 360-degree complement.
                                float deltaRotation = currentRotation - startRotation;
                                float[] values = new float[9];
                                matrix.getValues(values);
                                final float transX = values[Matrix.MTRANS_X];
                                final float transY = values[Matrix.MTRANS_Y];
                                final float scale = values[Matrix.MSCALE_X];
                                // The pivot is the translation plus half the view size (integer
                                // division) times MSCALE_X; for example, transX 20, width 400 and
                                // scale 1.5 give 320.
                                final float moveX = transX + view.getWidth() / 2 * scale;
                                final float moveY = transY + view.getHeight() / 2 * scale;
                                matrix.postRotate(deltaRotation, moveX, moveY);
                            }
                    }
                    }
                    break;
            }
                //设置ImageView 为当前新的缩放状态
            view.setImageMatrix(matrix);
            // Every event is consumed, so this view receives the whole gesture.
            return true;
        }
        private float getSpacing (MotionEvent event){
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            // Euclidean distance between pointers 0 and 1; dx 30 and dy 40 give 50.
            return (float) Math.sqrt(x * x + y * y);
        }
        /**
         * 计算两点之间的中点
         */
        private void calculateMidPoint (PointF point, MotionEvent event) {
            float x = event.getX(0) + event.getX(1);
            float y = event.getY(0) + event.getY(1);
            // Writes into the given point instead of returning a new one, so midPoint is reused
            // across gestures.
            point.set(x / 2, y / 2);
        }

        /**
         * 两触点连线的角度（0~360度）
         */
        public static float getAngle (MotionEvent event){
            double deltrX = (event.getX(0) - event.getX(1));

            double deltrY = (event.getY(0) - event.getY(1));

            // Absolute values fold the angle into 0 to 90; the branches below then place it
            // according to the signs of the deltas.
            double radian = Math.atan2(Math.abs(deltrY), Math.abs(deltrX));

            double angle = Math.toDegrees(radian);


            // Trace: dx 1, dy -1 stays 45; dx -1, dy -1 gives 135; dx -1, dy 1 gives 225; dx 1, dy
            // 1 gives 315. When both deltas are zero, no branch matches and the result is 0.
            if (deltrX > 0 && deltrY == 0) {
            } else if (deltrX > 0 && deltrY < 0) {
            } else if (deltrX == 0 && deltrY < 0) {
                angle = 180 - angle;
            } else if (deltrX < 0 && deltrY < 0) {
                angle = 180 - angle;
            } else if (deltrX < 0 && deltrY == 0) {
                angle = angle + 180;
            } else if (deltrX < 0 && deltrY > 0) {
                angle = angle + 180;
            } else if (deltrX == 0 && deltrY > 0) {
                angle = 360 - angle;
            } else if (deltrX > 0 && deltrY > 0) {
                angle = 360 - angle;
            }


            return (float) angle;
        }

        /**
         * 两触点连线所在的象限（1~4）
         */
        public static int getQuadrant (MotionEvent event){

            // Stays 1 when both deltas are zero, since no branch matches then.
            int quadrant = 1;

            double deltrX = (event.getX(0) - event.getX(1));

            double deltrY = (event.getY(0) - event.getY(1));

            // Uses the same sign cases as getAngle, so each quadrant number matches one 90-degree
            // range of that angle: 1 for 0 up to 90, 2 for 90 up to 180, and so on.
            if (deltrX > 0 && deltrY == 0) {
                quadrant = 1;
            } else if (deltrX > 0 && deltrY < 0) {
                quadrant = 1;
            } else if (deltrX == 0 && deltrY < 0) {
                quadrant = 2;
            } else if (deltrX < 0 && deltrY < 0) {
                quadrant = 2;
            } else if (deltrX < 0 && deltrY == 0) {
                quadrant = 3;
            } else if (deltrX < 0 && deltrY > 0) {
                quadrant = 3;
            } else if (deltrX == 0 && deltrY > 0) {
                quadrant = 4;
            } else if (deltrX > 0 && deltrY > 0) {
                quadrant = 4;
            }


            return quadrant;
        }

        public static float getRotation (MotionEvent event){
               double deltrX = (event.getX(0) - event.getX(1));
               double deltrY = (event.getY(0) - event.getY(1));
               // 两触点连线与水平方向的夹角（-180~180度）
               double radian =Math.atan2(deltrY, deltrX);
               // The signs of both deltas count, so the direction of the line is kept. Example:
               // dx -1 and dy 1 give 135.
               double degrees=Math.toDegrees(radian);
               String msg="getRotation(MotionEvent event) 弧度：radians="+radian+" 角度：degrees=" +degrees;
               // Logs at info level on every call, including at each rotating move.
               Log.i("TouchController",msg);

                return (float)degrees;


        }
}
