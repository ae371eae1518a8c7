/*
 * Applies color-matrix adjustments to bitmaps on the CPU, using a Canvas and a Paint color filter.
 * Both methods build one ColorMatrix from stages joined with postConcat, so each stage acts on the
 * output of the stage before it. The source is then drawn once through the combined matrix.
 */
package app.image2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.Log;

public class ImageHelper {
    /**
     * 调节bitmap的 hue, lum ,sat 参数
     * @param bm 原图
     * @param hue 色相
     * @param sat 饱和度
     * @param lum 亮度
     * @return 新生成的bitmap
     */
    public static Bitmap adjustHueSatLum(Bitmap bm, float hue, float sat, float lum) {
        Log.d("ImageHelper", "handleImageEffect() called with: bm = [" + bm + "], hue = [" + hue +
                "], saturation = [" + sat + "], lum = [" + lum + "]");
        // Hue is applied as a rotation by the same angle, in degrees, around the red, green and
        // blue axes in turn (axis 0, 1, then 2). axisRotateMatrix is reused for the second and
        // third rotations after each one has been concatenated.
        ColorMatrix hueColorMatrix = new ColorMatrix();
        hueColorMatrix.setRotate(0, hue);
        ColorMatrix axisRotateMatrix = new ColorMatrix();
        axisRotateMatrix.setRotate(1, hue);
        hueColorMatrix.postConcat(axisRotateMatrix);
        axisRotateMatrix.setRotate(2,hue);
        hueColorMatrix.postConcat(axisRotateMatrix);

        ColorMatrix saturationColorMatrix = new ColorMatrix();
        saturationColorMatrix.setSaturation(sat);

        ColorMatrix lumColorMatrix = new ColorMatrix();
        // Multiplies red, green and blue by lum and keeps alpha at scale 1. So lum 1 leaves the
        // image unchanged, and lum 1.2 turns a channel value of 200 into 240; results above 255
        // clamp.
        lumColorMatrix.setScale(lum, lum, lum, 1);

        ColorMatrix imageMatrix = new ColorMatrix();
        imageMatrix.postConcat(hueColorMatrix);
        imageMatrix.postConcat(saturationColorMatrix);
        imageMatrix.postConcat(lumColorMatrix);

        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(imageMatrix));

        // Always returns a new ARGB_8888 bitmap the size of the source; bm itself is only read.
        Bitmap resultBitmap = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(bm, 0,0, paint);

        return resultBitmap;
    }

    /**
     * 用颜色矩阵、饱和度和亮度处理bitmap，结果绘制到effectBitmap
     * @param lum 亮度
     * @param sat 饱和度
     * @return effectBitmap
     */
    public static Bitmap applyColorMatrix(Bitmap bm, Bitmap effectBitmap, float sat,float lum, float[] array){
        // effectBitmap must be mutable for the Canvas to draw into it. Nothing clears it first, so
        // the source is drawn at 0,0 over whatever it already holds.
        Canvas canvas = new Canvas(effectBitmap);
        Paint paint  = new Paint();

        ColorMatrix colorMatrix = new ColorMatrix();
        // A null array skips the custom 4x5 matrix, leaving only saturation and luminance.
        // Otherwise the custom matrix runs first, then saturation (0 gives grey, 1 no change),
        // then the lum scale.
        if (array != null){
            colorMatrix.postConcat(new ColorMatrix(array));
        }

        ColorMatrix satColorMatrix = new ColorMatrix();
        satColorMatrix.setSaturation(sat);
        colorMatrix.postConcat(satColorMatrix);

        ColorMatrix lumColorMatrix = new ColorMatrix();
        lumColorMatrix.setScale(lum, lum, lum, 1);
        colorMatrix.postConcat(lumColorMatrix);

        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(bm, 0, 0, paint);
        return effectBitmap;
    }
}
