package app.image;

import com.privoro.seaeyes.CalulateParams;
import com.privoro.seaeyes.CalulateResult;

/**
 * The colour correction of underwater photos and video frames. calculateFromPixels analyses a
 * picture: water swallows red first, so the hue is turned until the average red is back, and each
 * channel is stretched between the levels where its histogram starts and ends. getMatrix writes
 * that as the 4x5 row-major colour matrix the filters read (red mixes all three channels, green and
 * blue have a gain at 6 and 12 and an offset at 9 and 14; offsets are in 0..1 units).
 * buildMatrix turns the analysis into one of the editors' filters at a given intensity.
 */
public class ColorMatrixUtil {

    /** The intensity at which a filter gives the analysed correction itself. */
    public static final float DEFAULT_INTENSITY = 1.28f;
    /** Average red (0..255), after the hue turn, that the analysis brings the picture up to. */
    private static final float MIN_AVERAGE_RED = 60f;
    private static final int MAX_HUE_SHIFT = 120;
    /** A channel's darkest and brightest 1/2000 of the pixels are left out of the stretch. */
    private static final int CLIP_RATIO = 2000;
    /** Filter index 1 is the plain correction; the others turn the hue further and tint warm or cool. */
    private static final float[] HUE_STEPS = {0f, 8f, -8f, 16f, -16f};
    private static final float[] TINT_STEPS = {0f, 0.03f, -0.03f, 0.06f, -0.06f};
    private static final float[] IDENTITY = {1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0};
    /** Red row of the hue rotation, per unit of gain: columns are the constant, cos and sin terms. */
    private static final double[][] HUE_ROW = {{0.299, 0.701, 0.168}, {0.587, -0.587, 0.330}, {0.114, -0.114, -0.497}};

    private final CalulateResult result;

    public ColorMatrixUtil(CalulateResult result) {
        this.result = result;
    }

    public float[] getMatrix() {
        return getMatrix(result);
    }

    public float[] getMatrix(CalulateResult ret) {
        float[] hue = hueRow(ret.hueShift);
        return new float[]{
                hue[0] * ret.redGain, hue[1] * ret.redGain, hue[2] * ret.redGain, 0, ret.redOffset,
                0, ret.greenGain, 0, 0, ret.greenOffset,
                0, 0, ret.blueGain, 0, ret.blueOffset,
                0, 0, 0, 1, 0};
    }

    /** Pixels are ARGB ints in row-major order, width × height of them. */
    public static CalulateResult calculateFromPixels(int[] pixels, int width, int height) {
        CalulateResult ret = new CalulateResult();
        int count = width * height;
        if (count <= 0) return ret;
        long sumR = 0, sumG = 0, sumB = 0;
        for (int i = 0; i < count; i++) {
            sumR += (pixels[i] >> 16) & 0xff;
            sumG += (pixels[i] >> 8) & 0xff;
            sumB += pixels[i] & 0xff;
        }
        float avgR = sumR / (float) count, avgG = sumG / (float) count, avgB = sumB / (float) count;
        int shift = 0;
        float[] row = hueRow(0);
        while (shift < MAX_HUE_SHIFT && row[0] * avgR + row[1] * avgG + row[2] * avgB < MIN_AVERAGE_RED) {
            row = hueRow(++shift);
        }
        int[] histR = new int[256], histG = new int[256], histB = new int[256];
        for (int i = 0; i < count; i++) {
            int r = (pixels[i] >> 16) & 0xff, g = (pixels[i] >> 8) & 0xff, b = pixels[i] & 0xff;
            histR[Math.min(255, Math.max(0, Math.round(row[0] * r + row[1] * g + row[2] * b)))]++;
            histG[g]++;
            histB[b]++;
        }
        int clip = count / CLIP_RATIO;
        float[] red = stretch(histR, clip), green = stretch(histG, clip), blue = stretch(histB, clip);
        ret.hueShift = shift;
        ret.redGain = red[0];
        ret.redOffset = red[1];
        ret.greenGain = green[0];
        ret.greenOffset = green[1];
        ret.blueGain = blue[0];
        ret.blueOffset = blue[1];
        return ret;
    }

    /** Reads an analysis back from a matrix that getMatrix wrote; null gives null. */
    public static CalulateResult calculateFromMatrix(float[] matrix) {
        if (matrix == null) return null;
        CalulateResult ret = new CalulateResult();
        // The red row is gain × (0.299 + 0.701 cos + 0.168 sin, ...): solve for gain, gain·cos, gain·sin.
        double[] abc = solve(HUE_ROW, new double[]{matrix[0], matrix[1], matrix[2]});
        ret.redGain = (float) abc[0];
        ret.hueShift = (float) Math.toDegrees(Math.atan2(abc[2], abc[1]));
        ret.redOffset = matrix[4];
        ret.greenGain = matrix[6];
        ret.greenOffset = matrix[9];
        ret.blueGain = matrix[12];
        ret.blueOffset = matrix[14];
        return ret;
    }

    /**
     * The matrix of filter params.position at params.intensity: DEFAULT_INTENSITY gives the
     * filter itself, 0 the identity, and values in between or beyond scale its difference from
     * the identity. Null when there is no analysis.
     */
    public static float[] buildMatrix(CalulateParams params, CalulateResult result) {
        if (result == null) return null;
        CalulateResult variant = new CalulateResult(result);
        int index = Math.max(0, params.position - 1);
        variant.hueShift += HUE_STEPS[index % HUE_STEPS.length];
        float tint = TINT_STEPS[(index / HUE_STEPS.length) % TINT_STEPS.length];
        variant.redOffset += tint;
        variant.blueOffset -= tint;
        float[] matrix = new ColorMatrixUtil(variant).getMatrix();
        float strength = params.intensity / DEFAULT_INTENSITY;
        for (int i = 0; i < matrix.length; i++) {
            matrix[i] = IDENTITY[i] + (matrix[i] - IDENTITY[i]) * strength;
        }
        return matrix;
    }

    private static float[] hueRow(float degrees) {
        double u = Math.cos(Math.toRadians(degrees)), w = Math.sin(Math.toRadians(degrees));
        float[] row = new float[3];
        for (int i = 0; i < 3; i++) {
            row[i] = (float) (HUE_ROW[i][0] + HUE_ROW[i][1] * u + HUE_ROW[i][2] * w);
        }
        return row;
    }

    /** Gain and offset that map the histogram's first and last levels beyond clip to 0 and 1. */
    private static float[] stretch(int[] hist, int clip) {
        int low = 0, high = 255, seen = 0;
        while (low < 255 && (seen += hist[low]) <= clip) low++;
        seen = 0;
        while (high > 0 && (seen += hist[high]) <= clip) high--;
        if (high <= low) return new float[]{1f, 0f};
        float gain = 255f / (high - low);
        return new float[]{gain, -low / 255f * gain};
    }

    /** Cramer's rule for the 3x3 system m·x = v. */
    private static double[] solve(double[][] m, double[] v) {
        double det = det(m[0][0], m[0][1], m[0][2], m[1][0], m[1][1], m[1][2], m[2][0], m[2][1], m[2][2]);
        double[] x = new double[3];
        for (int c = 0; c < 3; c++) {
            double[][] k = {m[0].clone(), m[1].clone(), m[2].clone()};
            for (int r = 0; r < 3; r++) k[r][c] = v[r];
            x[c] = det(k[0][0], k[0][1], k[0][2], k[1][0], k[1][1], k[1][2], k[2][0], k[2][1], k[2][2]) / det;
        }
        return x;
    }

    private static double det(double a, double b, double c, double d, double e, double f, double g, double h, double i) {
        return a * (e * i - f * h) - b * (d * i - f * g) + c * (d * h - e * g);
    }
}
