package com.privoro.seaeyes;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.YuvImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.OutputStream;

/**
 * YuvImage's JPEG encoder (native on a phone; Robolectric's answers false): converts the NV21 camera frame's rectangle
 * to RGB on the CPU and writes it as a JPEG. Registered for every test and run in robolectric.properties.
 */
@Implements(YuvImage.class)
public class ShadowYuvJpeg {
    @RealObject
    private YuvImage image;

    @Implementation
    protected boolean compressToJpeg(Rect rect, int quality, OutputStream stream) {
        byte[] yuv = image.getYuvData();
        int width = image.getWidth(), height = image.getHeight();
        int[] argb = new int[rect.width() * rect.height()];
        for (int y = rect.top; y < rect.bottom; y++) {
            for (int x = rect.left; x < rect.right; x++) {
                int uv = width * height + (y / 2) * width + (x / 2) * 2;
                float l = (yuv[y * width + x] & 0xff), v = (yuv[uv] & 0xff) - 128, u = (yuv[uv + 1] & 0xff) - 128;
                int r = clamp(l + 1.402f * v), g = clamp(l - 0.344f * u - 0.714f * v), b = clamp(l + 1.772f * u);
                argb[(y - rect.top) * rect.width() + x - rect.left] = 0xff000000 | r << 16 | g << 8 | b;
            }
        }
        return Bitmap.createBitmap(argb, rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.JPEG, quality, stream);
    }

    private static int clamp(float c) {
        return Math.max(0, Math.min(255, Math.round(c)));
    }
}
