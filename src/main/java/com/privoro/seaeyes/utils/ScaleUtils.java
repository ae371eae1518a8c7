/*
 * Computes how an image maps onto a destination box while keeping its aspect ratio. Results are
 * published through shared static fields rather than return values. scaleToFit uses applyFitScale
 * when the image is no larger than the box in either dimension and applyFillScale when it is larger
 * in either one. Callers then read scale, scaledWidth and scaledHeight. The state is global, so
 * each calculation overwrites the previous one.
 */
package com.privoro.seaeyes.utils;

public class ScaleUtils {
    /**
     * Last computed ratio of destination size to source size, 0.0 until a calculation runs.
     */
    public static double scale = 0.0;
    public static double scaledWidth = 0;
    public static double scaledHeight = 0;
    public static double getScaledHeight() {
        return scaledHeight;
    }

    public static double getScaledWidth() {
        return scaledWidth;
    }

    public static String name = "e0";

    public static void scaleToFit(double mImgWidth, double mImgHeight, double dstWidth, double dstHeight) {
        // An image that equals the box in one dimension and is not larger in the other takes
        // the fit branch. For example, 100x50 into 100x100 keeps scale 1.
        if (mImgWidth <= dstWidth && mImgHeight <= dstHeight) {
            applyFitScale(mImgWidth, mImgHeight, dstWidth, dstHeight);
        } else if (mImgWidth > dstWidth || mImgHeight > dstHeight) {
            applyFillScale(mImgWidth, mImgHeight, dstWidth, dstHeight);
        }
    }

    /**
     * Updates only scale, with the same side choice as applyFitScale, and does nothing for square
     * images.
     */
    public static void computeFitScale(double mImgWidth, double mImgHeight, double dstWidth, double dstHeight) {
        if (mImgWidth <= dstWidth && mImgHeight <= dstHeight && mImgWidth != mImgHeight) {
            if (dstWidth / mImgWidth < dstHeight / mImgHeight) {
                scale = dstWidth / mImgWidth;
            } else {
                scale = dstHeight / mImgHeight;
            }
        }
    }

    public static void applyFitScale(double mImgWidth, double mImgHeight, double dstWidth, double dstHeight) {
        // Enlarges by the side that reaches the box first, so 50x20 into 200x200 gives scale 4,
        // width 200 and height 80. Ties take the height branch.
        if (dstWidth / mImgWidth < dstHeight / mImgHeight) {
            scale = dstWidth / mImgWidth;
            scaledWidth = dstWidth;
            scaledHeight = mImgHeight * scale;
        } else {
            scale = dstHeight / mImgHeight;
            scaledHeight = dstHeight;
            scaledWidth = mImgWidth * scale;
        }
    }

    public static void computeFillScale(double mImgWidth, double mImgHeight, double dstWidth, double dstHeight) {
        if (mImgWidth > dstWidth || mImgHeight > dstHeight) {
            double wScale = mImgWidth / dstWidth;
            double hScale = mImgHeight / dstHeight;
            if (wScale > hScale) {
                scale = dstWidth / mImgWidth;
            } else {
                scale = dstHeight / mImgHeight;
            }
        }
    }

    public static void applyFillScale(double mImgWidth, double mImgHeight, double dstWidth, double dstHeight) {
        // Shrinks by whichever side overflows more. For 400x100 into 200x200, wScale is 2 and
        // hScale is 0.5, giving scale 0.5, width 200 and height 50.
        double wScale = mImgWidth / dstWidth;
        double hScale = mImgHeight / dstHeight;
        if (wScale > hScale) {
            scale = dstWidth / mImgWidth;
            scaledWidth = dstWidth;
            scaledHeight = mImgHeight * scale;
        } else {
            scale = dstHeight / mImgHeight;
            scaledHeight = dstHeight;
            scaledWidth = mImgWidth * scale;
        }
    }

}
