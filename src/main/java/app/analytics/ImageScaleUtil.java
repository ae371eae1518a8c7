package app.analytics;

/**
 * Results live in static fields shared by all callers, so read the getters right after
 * fitToBounds. A call that assigns nothing leaves the previous values in place.
 */
public class ImageScaleUtil {
    private static double scale;
    private static double scaledWidth, scaledHeight;

    private ImageScaleUtil() {
    }

    /**
     * Fits the given image dimensions within the specified bounds by scaling up or down.
     */
    public static void fitToBounds(double originalWidth, double originalHeight,
                                   double boundWidth, double boundHeight) {
        // If both sides are smaller, the image scales up until the longer side meets its bound,
        // e.g. 100x50 in 200x200 gives scale 2 and 200x100. If any side is larger, it scales down,
        // e.g. 400x100 in 200x200 gives scale 0.5 and 200x50. A side equal to its bound, with none
        // larger, keeps scale 1 and the original size, e.g. 200x100 in 200x300.
        if (originalWidth <= boundWidth && originalHeight <= boundHeight) {
            fitWithinBounds(originalWidth, originalHeight, boundWidth, boundHeight);
        } else if (originalWidth > boundWidth || originalHeight > boundHeight) {
            fitOutside(originalWidth, originalHeight, boundWidth, boundHeight);
        }
    }

    public static void computeInsideScale(double originalWidth, double originalHeight,
                                          double boundWidth, double boundHeight) {
        if (originalWidth >= boundWidth || originalHeight >= boundHeight) {
            return;
        }
        if (originalWidth == originalHeight) {
            // 1:1的图片不进行缩放
            return;
        }
        if (originalWidth > originalHeight) {
            // 图片是横版
            scale = (boundWidth / originalWidth);
        } else {
            // 图片是竖版
            scale = (boundHeight / originalHeight);
        }
    }

    private static void fitWithinBounds(double originalWidth, double originalHeight,
                                        double boundWidth, double boundHeight) {
        // A square image smaller than the bounds keeps its original size.
        if (originalWidth == originalHeight) {
            // 1:1的图片不进行缩放
            scale = 1;
            scaledWidth = originalWidth;
            scaledHeight = originalHeight;
            return;
        }
        if (originalWidth / boundWidth > originalHeight / boundHeight) {
            // 图片是横版
            scaledWidth = boundWidth;
            scale = (boundWidth / originalWidth);
            scaledHeight = scale * originalHeight;
        } else {
            // 图片是竖版
            scaledHeight = boundHeight;
            scale = (boundHeight / originalHeight);
            scaledWidth = scale * originalWidth;
        }
    }

    public static void computeCoverScale(double originalWidth, double originalHeight,
                                         double boundWidth, double boundHeight) {
        if (originalWidth <= boundWidth && originalHeight <= boundHeight) {
            return;
        }
        if (originalWidth / boundWidth > originalHeight / boundHeight) {
            scale = (boundWidth / originalWidth);
        } else {
            scale = (boundHeight / originalHeight);
        }
    }

    public static void fitOutside(double originalWidth, double originalHeight,
                                  double boundWidth, double boundHeight) {
        // The side with the larger ratio to its bound sets the scale, so both sides end within
        // bounds. A zero bound gives infinite ratios here rather than an exception.
        if (originalWidth / boundWidth > originalHeight / boundHeight) {
            scaledWidth = boundWidth;
            scale = (boundWidth / originalWidth);
            scaledHeight = scale * originalHeight;
        } else {
            scaledHeight = boundHeight;
            scale = (boundHeight / originalHeight);
            scaledWidth = scale * originalWidth;
        }
    }

    public static double getScaledHeight() {
        return scaledHeight;
    }

    public static double getScaledWidth() {
        return scaledWidth;
    }
}
