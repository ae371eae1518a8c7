/*
 * Robolectric tests of the underwater colour correction. ColorMatrixUtil analyses raw pixels into
 * a CalulateResult, turns that into a 20-entry colour matrix, and can recover an analysis from a
 * stored matrix. buildMatrix scales the correction by an intensity, with 1.28 as full strength,
 * and varies it by a filter number. The first test runs the matrix through GPUImage and checks
 * that red rises; the second checks scaling, filter variants and a null analysis; the last checks
 * ImageScaleUtil's static scaled size.
 */
package app.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.privoro.seaeyes.CalulateParams;
import com.privoro.seaeyes.CalulateResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.analytics.ImageScaleUtil;
import app.camera.filter.WaterEnhanceFilter;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

@RunWith(RobolectricTestRunner.class)
public class ColorMatrixUtilTest {

    /** A blue-green underwater scene: little red, green and blue spread over part of the range. */
    private static int[] underwaterPixels(int w, int h) {
        // For a 48 by 48 image, red runs from 10 to 21 (10 + x/4) and green from 60 to 154 (60 +
        // 2x) across the width, and blue from 90 to 184 (90 + 2y) down the rows, so red stays far
        // below the other channels.
        int[] px = new int[w * h];
        for (int i = 0; i < px.length; i++) {
            int x = i % w, y = i / w;
            px[i] = Color.rgb(10 + x / 4, 60 + x * 2, 90 + y * 2);
        }
        return px;
    }

    private static float meanRed(Bitmap b) {
        long sum = 0;
        for (int y = 0; y < b.getHeight(); y++) for (int x = 0; x < b.getWidth(); x++) sum += Color.red(b.getPixel(x, y));
        // Gives the average red value, 0 to 255, over every pixel.
        return sum / (float) (b.getWidth() * b.getHeight());
    }

    @Test
    public void photoColourCorrectionBringsBackRed() {
        int[] px = underwaterPixels(48, 48);
        Bitmap photo = Bitmap.createBitmap(px, 48, 48, Bitmap.Config.ARGB_8888);
        CalulateResult analysis = ColorMatrixUtil.calculateFromPixels(px, 48, 48);
        assertTrue(analysis.hueShift > 0);
        assertTrue(analysis.greenGain > 1.5f);

        // As the photo editors do: the stored matrix is read back and turned into filter 1.
        float[] stored = new ColorMatrixUtil(analysis).getMatrix();
        // Recovering the analysis from the stored matrix and rebuilding it with filter 1 at
        // intensity 1.28 must give back the same 20 entries within 1e-3.
        float[] matrix = ColorMatrixUtil.buildMatrix(new CalulateParams(1.28f, 1), ColorMatrixUtil.calculateFromMatrix(stored));
        for (int i = 0; i < 20; i++) assertEquals(stored[i], matrix[i], 1e-3f);

        GPUImageFilterGroup group = new GPUImageFilterGroup();
        group.addFilter(new WaterEnhanceFilter(matrix));
        // Contrast 1 and brightness 0 are GPUImage's neutral settings, so any colour change comes
        // from the matrix filter.
        group.addFilter(new GPUImageContrastFilter(1f));
        group.addFilter(new GPUImageBrightnessFilter(0f));
        GPUImage gpuImage = new GPUImage(RuntimeEnvironment.getApplication());
        gpuImage.setImage(photo);
        gpuImage.setFilter(group);
        Bitmap corrected = gpuImage.getBitmapWithFilterApplied(photo);
        // In the source image x/4 averages 5.5 over x = 0..47, so the mean red is 15.5 and the
        // corrected mean must exceed 55.5.
        assertTrue(meanRed(corrected) > meanRed(photo) + 40);
    }

    @Test
    public void filtersScaleWithIntensityAndDifferByPosition() {
        CalulateResult analysis = ColorMatrixUtil.calculateFromPixels(underwaterPixels(32, 32), 32, 32);
        // At intensity 0 the checked entries keep identity values: 1 at entry 0, and 0 at entries
        // 1 and 9.
        float[] identity = ColorMatrixUtil.buildMatrix(new CalulateParams(0f, 1), analysis);
        assertEquals(1f, identity[0], 1e-4f);
        assertEquals(0f, identity[1], 1e-4f);
        assertEquals(0f, identity[9], 1e-4f);
        float[] half = ColorMatrixUtil.buildMatrix(new CalulateParams(0.64f, 1), analysis);
        float[] full = ColorMatrixUtil.buildMatrix(new CalulateParams(1.28f, 1), analysis);
        // The distance of entry 6 from 1 scales linearly with intensity, and 0.64 is half of 1.28.
        // For example, if full[6] were 2.0, half[6] would have to be 1.5.
        assertEquals((full[6] - 1f) / 2, half[6] - 1f, 1e-4f);
        float[] warm = ColorMatrixUtil.buildMatrix(new CalulateParams(1.28f, 6), analysis);
        // At the same intensity, filter 6 raises entry 4 and lowers entry 14 compared with filter
        // 1.
        assertTrue(warm[4] > full[4] && warm[14] < full[14]);
        // An analysis recovered from a null matrix makes buildMatrix return null instead of a
        // matrix.
        assertNull(ColorMatrixUtil.buildMatrix(new CalulateParams(1.28f, 1), ColorMatrixUtil.calculateFromMatrix(null)));
        // AppUtil's helper: filter 1 at the reset intensity is the analysed correction itself
        float[] helper = com.privoro.seaeyes.utils.AppUtil.computeCalulateResult(analysis, 1.28f, 1);
        float[] plain = com.privoro.seaeyes.utils.AppUtil.toFloatArray(analysis);
        for (int i = 0; i < 20; i++) assertEquals(plain[i], helper[i], 1e-4f);
    }

    /** An image with one side on its bound and none larger keeps its own size, not the last call's. */
    @Test
    public void imageWithASideOnItsBoundKeepsItsSize() {
        // The getters read static state set by the latest fitToBounds call. This first call, with
        // a wider image, runs beforehand so that values left over from it would show up below.
        ImageScaleUtil.fitToBounds(400, 100, 200, 200);
        ImageScaleUtil.fitToBounds(200, 100, 200, 300);
        assertEquals(200, ImageScaleUtil.getScaledWidth(), 0);
        // The 200 by 100 image already fits within 200 by 300, with its width on the bound, so it
        // keeps 200 by 100.
        assertEquals(100, ImageScaleUtil.getScaledHeight(), 0);
    }
}
