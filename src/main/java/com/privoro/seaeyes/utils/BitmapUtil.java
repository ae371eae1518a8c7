package com.privoro.seaeyes.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.YuvImage;
import android.util.Log;
import android.view.Gravity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap helpers of the photo and video screens: scaling, rounded corners, mirroring, decoding
 * camera frames and files, saving, and stacking or overlaying two bitmaps. Each returns a new
 * bitmap and leaves its input as it is.
 */
public class BitmapUtil {

    /** Where overlay puts the small bitmap on a cover: a Gravity value. */
    public static int overlayPosition = Gravity.CENTER;

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static Bitmap roundCorners(Bitmap bitmap, int radius) {
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return out;
    }

    public static Bitmap flipHorizontal(Bitmap bitmap) {
        return transform(bitmap, -1f, 1f);
    }

    public static Bitmap flipVertical(Bitmap bitmap) {
        return transform(bitmap, 1f, -1f);
    }

    private static Bitmap transform(Bitmap bitmap, float scaleX, float scaleY) {
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** A camera preview frame (NV21) as a bitmap; null when it can't be decoded. */
    public static Bitmap decodePreviewFrame(byte[] data, int width, int height) {
        YuvImage image = new YuvImage(data, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        if (!image.compressToJpeg(new Rect(0, 0, width, height), 90, jpeg)) return null;
        byte[] bytes = jpeg.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** Saves as a JPEG in the app's cache and returns its path; null when it can't be written. */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        File file = new File(context.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.w("BitmapUtil", "saveBitmap", e);
            return null;
        }
    }

    public static Bitmap decodeFile(File file) {
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /** Decodes a resource at the smallest power-of-two reduction that still covers width × height. */
    public static Bitmap decodeScaledResource(Resources res, int resId, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /** top above bottom, as wide as the wider one. */
    public static Bitmap combineBitmaps(Bitmap top, Bitmap bottom) {
        Bitmap out = Bitmap.createBitmap(Math.max(top.getWidth(), bottom.getWidth()), top.getHeight() + bottom.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(top, 0, 0, null);
        canvas.drawBitmap(bottom, 0, top.getHeight(), null);
        return out;
    }

    /** Draws foreground over background where gravity puts it, margin pixels from the edges. */
    public static Bitmap overlay(Bitmap background, Bitmap foreground, int gravity, int margin) {
        Bitmap out = background.copy(Bitmap.Config.ARGB_8888, true);
        Rect place = new Rect();
        Gravity.apply(gravity, foreground.getWidth(), foreground.getHeight(),
                new Rect(0, 0, out.getWidth(), out.getHeight()), margin, margin, place);
        new Canvas(out).drawBitmap(foreground, place.left, place.top, null);
        return out;
    }
}
