/*
 * Runs GPUImage's filtering on the CPU for Robolectric. The constructor and setImage keep nothing,
 * setFilter stores the filter, and getBitmapWithFilterApplied filters the bitmap it is given. It
 * copies that bitmap's pixels into an array, lets render change them in place, and writes them
 * into a new ARGB_8888 bitmap. Groups are walked recursively, and each leaf filter's colour maths
 * comes from shade.
 */
package com.privoro.seaeyes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import app.camera.filter.WaterEnhanceFilter;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

/**
 * The host's GPU (Robolectric has no OpenGL): GPUImage's offscreen render of a bitmap runs the
 * fragment shaders of the filters the app uses on the CPU, pixel by pixel, in the group's order.
 * Registered for every test and run in robolectric.properties.
 */
@Implements(GPUImage.class)
public class ShadowGPUImage {

    /**
     * Null until setFilter is called; render then leaves the pixels unchanged.
     */
    private GPUImageFilter filter;

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    @Implementation
    protected void setImage(Bitmap bitmap) {
    }

    @Implementation
    protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // The input bitmap is never written to, because only the copied array is changed.
        render(filter, pixels);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    private static void render(GPUImageFilter f, int[] pixels) {
        if (f instanceof GPUImageFilterGroup) {
            // Children run in list order, each on the previous child's output, and nested groups
            // are flattened the same way.
            for (GPUImageFilter child : ((GPUImageFilterGroup) f).getFilters()) render(child, pixels);
            return;
        }
        if (f == null) return;
        for (int i = 0; i < pixels.length; i++) {
            float a = Color.alpha(pixels[i]) / 255f, r = Color.red(pixels[i]) / 255f;
            float g = Color.green(pixels[i]) / 255f, b = Color.blue(pixels[i]) / 255f;
            float[] c = shade(f, a, r, g, b);
            // shade returns alpha first, the same order that Color.argb takes.
            pixels[i] = Color.argb(channel(c[0]), channel(c[1]), channel(c[2]), channel(c[3]));
        }
    }

    private static float[] shade(GPUImageFilter f, float a, float r, float g, float b) {
        if (f instanceof GPUImageContrastFilter) {
            float k = ReflectionHelpers.getField(f, "contrast");
            // With contrast 1.2, r = 0.8 gives (0.3 × 1.2) + 0.5 = 0.86; results outside 0..1 are
            // clipped later by channel.
            return new float[]{a, (r - 0.5f) * k + 0.5f, (g - 0.5f) * k + 0.5f, (b - 0.5f) * k + 0.5f};
        }
        if (f instanceof GPUImageBrightnessFilter) {
            float k = ReflectionHelpers.getField(f, "brightness");
            // With brightness 0.1, r = 0.95 gives 1.05, which channel clips to 255.
            return new float[]{a, r + k, g + k, b + k};
        }
        if (f instanceof WaterEnhanceFilter) {
            // The uniforms that setIntensity uploads, then the shader's own arithmetic on 0..255.
            WaterEnhanceFilter m = (WaterEnhanceFilter) f;
            float t = m.intensity;
            // At intensity 0 every term but r * 255 drops out, so the colours pass through
            // unchanged.
            float red = r * 255 * (1 + t * (m.adjustRed - 1)) + g * 255 * m.adjustRedGreen * t
                    + b * 255 * m.adjustRedBlue * t + m.redOffset * t * 255;
            float green = g * 255 * (1 + t * (m.greenGain - 1)) + m.greenOffset * t * 255;
            float blue = b * 255 * (1 + t * (m.blueGain - 1)) + m.blueOffset * t * 255;
            // Alpha is forced to opaque whatever the input was.
            return new float[]{1f, clamp255(red) / 255, clamp255(green) / 255, clamp255(blue) / 255};
        }
        return new float[]{a, r, g, b};
    }

    private static float clamp255(float v) {
        return Math.min(255f, Math.max(0f, v));
    }

    private static int channel(float v) {
        // Rounds to the nearest level, so 0.5 becomes 127.5 and then 128.
        return Math.round(Math.min(1f, Math.max(0f, v)) * 255);
    }
}
