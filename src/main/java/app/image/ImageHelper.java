/*
 * Redraws a bitmap through an Android color-matrix filter. applyHslEffect chains a hue rotation, a
 * saturation change and an RGB scale, then paints onto a new ARGB_8888 bitmap of the source's
 * size, leaving the source unchanged. applyColorMatrixTo folds an optional caller matrix, a
 * saturation factor and a brightness scale into one filter and paints into a bitmap the caller
 * provides.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.Log;

public class ImageHelper {

    public static Bitmap applyHslEffect(Bitmap bm, float hue, float saturation, float lum) {

        Log.d("ImageHelper", "handleImageEffect() called with: bm = [" + bm + "], hue = [" + hue + "], saturation = [" + saturation + "], lum = [" + lum + "]");

        //Create Hue
        ColorMatrix hueMatrix = new ColorMatrix();
        hueMatrix.setRotate(0, hue);
        ColorMatrix axisRotateMatrix = new ColorMatrix();
        axisRotateMatrix.setRotate(1, hue);
        hueMatrix.postConcat(axisRotateMatrix);
        axisRotateMatrix.setRotate(2, hue);
        hueMatrix.postConcat(axisRotateMatrix);

        //Create Saturation
        ColorMatrix saturationMatrix = new ColorMatrix();
        saturationMatrix.setSaturation(saturation);

        //Create Lum
        ColorMatrix lumMatrix = new ColorMatrix();
        // Alpha scale stays 1 so transparency is kept; with lum 1.2 a red value of 200 becomes
        // 240, and results above 255 are clamped by the filter.
        lumMatrix.setScale(lum, lum, lum, 1);

        //Concat hue & Saturation & lum
        ColorMatrix imageMatrix = new ColorMatrix();
        // postConcat applies these in order: hue first, then saturation, then the scale.
        imageMatrix.postConcat(hueMatrix);
        imageMatrix.postConcat(saturationMatrix);
        imageMatrix.postConcat(lumMatrix);


        //Creating Paint
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(imageMatrix));

        //Creating Image
        Bitmap bmpResult = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmpResult);
        canvas.drawBitmap(bm, 0, 0, paint);

        return bmpResult;
    }


    /**
     * dst must be a mutable bitmap for Canvas and is not cleared first, so src is drawn over its
     * current pixels at the origin and dst itself is returned.
     */
    public static Bitmap applyColorMatrixTo(Bitmap src, Bitmap dst, float alpha, float brightness,
                                            float[] colorMatrix) {
        Canvas canvas = new Canvas(dst);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        if (colorMatrix != null) {
            cm.postConcat(new ColorMatrix(colorMatrix));
        }
        ColorMatrix cm2 = new ColorMatrix();
        // The alpha argument serves as the saturation factor: 0 gives grayscale, 1 keeps colors as
        // they are.
        cm2.setSaturation(alpha);
        cm.postConcat(cm2);

        ColorMatrix cm3 = new ColorMatrix();
        cm3.setScale(brightness, brightness, brightness, 1.0f);
        cm.postConcat(cm3);

        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        canvas.drawBitmap(src, 0, 0, paint);
        return dst;
    }
}
