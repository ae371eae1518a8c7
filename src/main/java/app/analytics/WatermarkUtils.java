/*
 * Stamps an image or text onto a bitmap at a corner, at the center, or at a spot chosen by one of
 * the POSITION_ constants. Margins and font sizes are given in dp and converted with dpToPx. Image
 * placements paint onto a new ARGB_8888 bitmap, as drawBitmapAt does. Text placements paint onto a
 * mutable copy, as drawTextWithPaint does. Either way the input bitmap is left unchanged.
 * drawTextListWithIcons differs: it draws straight onto the bitmap it is given and returns that
 * same object.
 */
package app.analytics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.List;

public class WatermarkUtils {

    /**
     * Position codes read by drawImageAtPosition, drawTextAtPosition and drawTextListWithIcons.
     * Any other value leaves the coordinates at 0, 0.
     */
    public static final int POSITION_START_BOTTOM = 0;// 底部居左
    public static final int POSITION_CENTER_BOTTOM = 1;// 底部中间居左
    public static final int POSITION_END_BOTTOM = 2;// 底部居右
    public static final int POSITION_START_TOP = 3;// 顶部居左
    public static final int POSITION_END_TOP = 4;// 顶部居右

    /**
     * 左下角
     *
     * @return bitmap
     */
    public static Bitmap drawImageBottomLeft(Context context, Bitmap bitmap, Bitmap watermark, int marginLeft, int marginBottom) {
        int offsetX = dpToPx(context, marginLeft);
        // Subtracting the watermark height keeps the watermark's bottom edge marginBottom dp above
        // the image's bottom edge.
        int offsetY = bitmap.getHeight() - watermark.getHeight() - dpToPx(context, marginBottom);
        return drawBitmapAt(bitmap, watermark, offsetX, offsetY);
    }

    /**
     * 图片左上角
     */
    public static Bitmap drawImageTopLeft(Context context, Bitmap bitmap, Bitmap watermark, int marginLeft, int marginTop) {
        int offsetX = dpToPx(context, marginLeft);
        int offsetY = dpToPx(context, marginTop);
        return drawBitmapAt(bitmap, watermark, offsetX, offsetY);
    }

    /**
     * 图片右下角
     */
    public static Bitmap drawImageBottomRight(Context context, Bitmap bitmap, Bitmap watermark, int marginRight, int marginBottom) {
        // Example: a 1080 px wide image, a 200 px watermark and 10 dp at density 2 give x = 1080 -
        // 200 - 20 = 860.
        int offsetX = bitmap.getWidth() - watermark.getWidth() - dpToPx(context, marginRight);
        int offsetY = bitmap.getHeight() - watermark.getHeight() - dpToPx(context, marginBottom);
        return drawBitmapAt(bitmap, watermark, offsetX, offsetY);
    }

    /**
     * 图片右上角
     */
    public static Bitmap drawImageTopRight(Context context, Bitmap bitmap, Bitmap watermark, int marginRight, int marginTop) {
        int offsetX = bitmap.getWidth() - watermark.getWidth() - dpToPx(context, marginRight);
        int offsetY = dpToPx(context, marginTop);
        return drawBitmapAt(bitmap, watermark, offsetX, offsetY);
    }

    /**
     * 文字左上角
     */
    public static Bitmap drawTextTopLeft(Context context, Bitmap bitmap, String text, int textSize, int color, int marginLeft, int marginTop) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setTextSize(dpToPx(context, textSize));
        Rect bounds = new Rect();
        p.getTextBounds(text, 0, text.length(), bounds);
        int offsetX = dpToPx(context, marginLeft);
        // drawText takes y as the baseline, so adding the text's bound height puts the glyphs
        // below the top margin rather than above it.
        int offsetY = dpToPx(context, marginTop) + bounds.height();
        return drawTextWithPaint(context, bitmap, text, p, offsetX, offsetY);
    }

    /**
     * draw bitmap at the center of bitmap
     */
    public static Bitmap drawImageCentered(Bitmap bitmap, Bitmap watermark) {
        // This uses integer division. A watermark larger than the image gives negative offsets and
        // is drawn partly off the canvas.
        int offsetX = (bitmap.getWidth() - watermark.getWidth()) / 2;
        int offsetY = (bitmap.getHeight() - watermark.getHeight()) / 2;
        return drawBitmapAt(bitmap, watermark, offsetX, offsetY);
    }

    /**
     * 文字右下角
     *
     * @return bitmap
     */
    public static Bitmap drawTextBottomRight(Context context, Bitmap bitmap, String text, int textSize, int color, int marginRight, int marginBottom) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setTextSize(dpToPx(context, textSize));
        Rect bounds = new Rect();
        p.getTextBounds(text, 0, text.length(), bounds);
        // The baseline sits marginBottom dp above the bottom edge. The right end of the text
        // bounds sits marginRight dp from the right edge.
        int offsetX = bitmap.getWidth() - bounds.width() - dpToPx(context, marginRight);
        int offsetY = bitmap.getHeight() - dpToPx(context, marginBottom);
        return drawTextWithPaint(context, bitmap, text, p, offsetX, offsetY);
    }

    /**
     * 文字右上角
     *
     * @return bitmap
     */
    public static Bitmap drawTextTopRight(Context context, Bitmap bitmap, String text, int textSize, int color, int marginRight, int marginTop) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setTextSize(dpToPx(context, textSize));
        Rect bounds = new Rect();
        p.getTextBounds(text, 0, text.length(), bounds);
        int offsetX = bitmap.getWidth() - bounds.width() - dpToPx(context, marginRight);
        int offsetY = dpToPx(context, marginTop) + bounds.height();
        return drawTextWithPaint(context, bitmap, text, p, offsetX, offsetY);
    }

    /**
     * Draw bitmap on background bitmap at x,y postion.
     *
     * @param backgroundBitmap 背景
     * @param bitmap           前景
     */
    public static Bitmap drawBitmapAt(Bitmap backgroundBitmap, Bitmap bitmap, int x, int y) {
        // A null background returns null; the overlay is drawn without a check.
        if (backgroundBitmap == null) {
            return null;
        }
        // Painting onto a fresh bitmap leaves backgroundBitmap unchanged. The result is ARGB_8888
        // at the background's size.
        Bitmap resultBitmap = Bitmap.createBitmap(backgroundBitmap.getWidth(),
                backgroundBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(backgroundBitmap, 0, 0, null);
        canvas.drawBitmap(bitmap, x, y, null);
        canvas.save();
        canvas.restore();
        return resultBitmap;
    }

    public static Bitmap drawTextBottomLeft(Context context, Bitmap bitmap, String text, int textSize, int color, int marginLeft, int marginBottom) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setTextSize(dpToPx(context, textSize));
        Rect bounds = new Rect();
        p.getTextBounds(text, 0, text.length(), bounds);
        int offsetX = dpToPx(context, marginLeft);
        int offsetY = bitmap.getHeight() - dpToPx(context, marginBottom);
        return drawTextWithPaint(context, bitmap, text, p, offsetX, offsetY);
    }

    /**
     * draw text in center position
     */
    public static Bitmap drawTextCentered(Context context, Bitmap bitmap, String text, int textSize, int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setTextSize(dpToPx(context, textSize));
        Rect bounds = new Rect();
        p.getTextBounds(text, 0, text.length(), bounds);
        int offsetX = (bitmap.getWidth() - bounds.width()) / 2;
        // Adding the text height before halving puts the baseline half a text height below center,
        // so the glyphs straddle the middle. For example, a 600 px image and 40 px text give a
        // baseline at 320.
        int offsetY = (bitmap.getHeight() + bounds.height()) / 2;
        return drawTextWithPaint(context, bitmap, text, p, offsetX, offsetY);
    }

    /**
     * 在bitmap的可变副本上按给定坐标绘制文字
     */
    public static Bitmap drawTextWithPaint(Context context, Bitmap bitmap, String text,
                                           Paint paint, int marginLeft, int offsetY) {
        Bitmap newb;
        // getConfig can return null for bitmaps whose format has no public config, so the copy
        // falls back to ARGB_8888.
        Bitmap.Config bitmapConfig = bitmap.getConfig();
        paint.setDither(true); // 获取跟清晰的图像采样
        paint.setFilterBitmap(true);// 过滤一些
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // copy with true returns a new mutable bitmap, which a Canvas needs in order to draw. The
        // caller's bitmap is not touched.
        newb = bitmap.copy(bitmapConfig, true);
        Canvas canvas = new Canvas(newb);
        // marginLeft and offsetY are pixel coordinates here, not dp, and offsetY is the text
        // baseline.
        canvas.drawText(text, marginLeft, offsetY, paint);// 绘制上去字，开始未知xy坐标，方便定位
        return newb;
    }

    /**
     * 返回指定宽度和指定高度的bitmap
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int w, int h) {
        // A zero target size or a null bitmap returns the input itself, not a new bitmap.
        if (w == 0 || h == 0 || bitmap == null) {
            return bitmap;
        } else {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Matrix matrix = new Matrix();
            // Width and height scale independently, so the aspect ratio is not kept. For example,
            // 200x100 to 100x100 scales by 0.5 and 1.0.
            float scaleWidth = (float) (w) / (float) (width);
            float scaleHeight = (float) (h) / (float) (height);
            matrix.postScale(scaleWidth, scaleHeight); // 长和宽放大缩小的比例
            // The final true turns on filtering for smoother scaling.
            return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        }
    }

    /**
     * 图片按照顶部还是底部，居左还是居中还是居右对齐
     */
    public static Bitmap drawImageAtPosition(Bitmap bitmap, Bitmap watermark, Context context, int x, int y, int position) {
        // Only the background is null-checked, so watermark must be non-null. x and y are dp
        // margins.
        if (bitmap == null) {
            return null;
        }
        int resultX = 0;
        int resultY = 0;
        int width = watermark.getWidth();
        int height = watermark.getHeight();
        switch (position) {
            // The x margin is subtracted from the centered position, so a positive x moves the
            // watermark left of center.
            case POSITION_CENTER_BOTTOM:
                // bitmap底部居中
                resultX = bitmap.getWidth() / 2 - width / 2 - dpToPx(context, x);
                resultY = bitmap.getHeight() - height - dpToPx(context, y);
                break;
            // Example: a 1080x720 image, a 200x100 watermark and x = y = 10 dp at density 2 place
            // the watermark at 860, 600.
            case POSITION_END_BOTTOM:
                // bitmap底部居右
                resultX = bitmap.getWidth() - width - dpToPx(context, x);
                resultY = bitmap.getHeight() - height - dpToPx(context, y);
                break;
            case POSITION_START_TOP:
                // bitmap顶部居左
                resultX = dpToPx(context, x);
                resultY = dpToPx(context, y);
                break;
            case POSITION_END_TOP:
                // bitmap顶部居右
                resultX = bitmap.getWidth() - width - dpToPx(context, x);
                resultY = dpToPx(context, y);
                break;
            // The empty default follows, so the missing break changes nothing. An unknown position
            // keeps resultX and resultY at 0 and draws at the top left.
            case POSITION_START_BOTTOM:
                resultX = dpToPx(context, x);
                resultY = bitmap.getHeight() - height - dpToPx(context, y);
            default:
        }
        // As in drawBitmapAt, both layers go onto a new ARGB_8888 bitmap and the inputs are left
        // unchanged.
        Bitmap resultBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.drawBitmap(watermark, resultX, resultY, null);
        canvas.save();
        canvas.restore();
        return resultBitmap;
    }


    /**
     * 文字按照顶部还是底部，居左还是居中还是居右对齐
     */
    public static Bitmap drawTextAtPosition(Context context, Bitmap bitmap, String text, int color, int fontSize, int offsetX, int offsetY, int position) {
        if (bitmap == null) {
            return null;
        }
        int resultX = 0;
        int resultY = 0;
        Bitmap.Config bitmapConfig = bitmap.getConfig();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(dpToPx(context, fontSize));
        Rect bounds = new Rect();
        // The bounds are measured before the switch so the text's width and height can feed the
        // placement formulas.
        paint.getTextBounds(text, 0, text.length(), bounds);
        paint.setDither(true); // 获取跟清晰的图像采样
        paint.setFilterBitmap(true);// 过滤一些
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // The text is drawn on a mutable copy, with the same null-config fallback as
        // drawTextWithPaint.
        Bitmap resultBitmap = bitmap.copy(bitmapConfig, true);
        Canvas canvas = new Canvas(resultBitmap);
        int width = bounds.width();
        int height = bounds.height();
        switch (position) {
            case POSITION_CENTER_BOTTOM:
                resultX = resultBitmap.getWidth() / 2 - width / 2 - dpToPx(context, offsetX);
                resultY = resultBitmap.getHeight() - height - dpToPx(context, offsetY);
                break;
            case POSITION_END_BOTTOM:
                resultX = resultBitmap.getWidth() - width - dpToPx(context, offsetX);
                resultY = resultBitmap.getHeight() - height - dpToPx(context, offsetY);
                break;
            case POSITION_START_TOP:
                resultX = dpToPx(context, offsetX);
                resultY = dpToPx(context, offsetY);
                break;
            case POSITION_END_TOP:
                resultX = resultBitmap.getWidth() - width - dpToPx(context, offsetX);
                resultY = dpToPx(context, offsetY);
                break;
            case POSITION_START_BOTTOM:
                resultX = dpToPx(context, offsetX);
                resultY = resultBitmap.getHeight() - height - dpToPx(context, offsetY);
            default:
        }
        // resultX is where the text starts and resultY is its baseline. The bottom cases therefore
        // put the baseline one text height plus the margin above the bottom edge.
        canvas.drawText(text, resultX, resultY, paint);
        return resultBitmap;
    }

    /**
     * 在原始bitmap上逐条绘制文字，并按需绘制对应图标
     *
     * @param bitmap  原始图片bitmap
     */
    public static Bitmap drawTextListWithIcons(Context context, Bitmap bitmap, List<String> texts, List<Bitmap> bitmaps, boolean needDrawIcon, int offsetX, int offsetY, int position) {
        if (bitmap == null) {
            return null;
        }
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int textSize;
            // The font size follows the shorter side: a 1080x1920 portrait image gives 36 px and a
            // 1920x1080 landscape one gives 43 px.
            if (height > width) {
                textSize = width / 30;
            } else {
                textSize = height / 25;
            }

            // Canvas needs a mutable bitmap, so an immutable input makes this line throw. The
            // catch below then returns the input unchanged.
            Canvas canvas = new Canvas(bitmap);
            TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);//设置画笔
            textPaint.setTextSize(textSize);
            textPaint.setTypeface(Typeface.DEFAULT);//设置字体
            textPaint.setColor(Color.WHITE);
            Rect textBounds = new Rect();
            // The fixed sample string is measured only for its line height, which is taken off the
            // wrap width.
            textPaint.getTextBounds("hello world!", 0, 12, textBounds);
            // Three times offsetX is also subtracted, with offsetX used as raw pixels. If the
            // result is negative, StaticLayout throws and the catch ends the drawing.
            int maxTextWidth = width - offsetX * 3 - textBounds.height();
            // Draws from the last entry to the first. bitmaps needs at least as many entries as
            // texts, and each icon is measured even when needDrawIcon is false.
            for (int i = texts.size() - 1; i >= 0; i--) {
                String text = texts.get(i);//要绘制的文字
                Bitmap icon = bitmaps.get(i);
                int resultX = 0;
                int resultY = 0;
                int iconWidth = icon.getWidth();
                int iconHeight = icon.getHeight();

                // Each entry saves the canvas and restores it after drawing, so the translate
                // below applies to that entry alone.
                canvas.save();
                // Each text wraps to maxTextWidth, and the final true includes line padding in the
                // layout height.
                StaticLayout staticLayout = new StaticLayout(text, textPaint, maxTextWidth,
                        Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
                if (needDrawIcon) {
                    switch (position) {
                        case POSITION_CENTER_BOTTOM:
                            // bitmap底部居中
                            resultX = width / 2 - iconWidth / 2 - dpToPx(context, offsetX);
                            resultY = height - iconHeight - dpToPx(context, offsetY);
                            break;
                        case POSITION_END_BOTTOM:
                            // bitmap底部居右
                            resultX = width - iconWidth - dpToPx(context, offsetX) - iconWidth;
                            resultY = height - iconHeight - dpToPx(context, offsetY);
                            break;
                        case POSITION_START_TOP:
                            // bitmap顶部居左
                            resultX = dpToPx(context, offsetX);
                            resultY = dpToPx(context, offsetY);
                            break;
                        case POSITION_END_TOP:
                            // bitmap顶部居右
                            resultX = width - iconWidth - dpToPx(context, offsetX);
                            resultY = dpToPx(context, offsetY);
                            break;
                        case POSITION_START_BOTTOM:
                            resultX = dpToPx(context, offsetX);
                            resultY = height - iconHeight - dpToPx(context, offsetY);
                        default:
                    }
                    canvas.drawBitmap(icon, resultX, resultY, null);
                }

                // 文字紧接在图标右侧绘制
                canvas.translate(resultX + iconWidth,
                        height - offsetY - iconHeight / 2 - staticLayout.getHeight());
                // The translate above moves the origin just right of the icon. It also moves it up
                // from the bottom by offsetY, half the icon height and the layout height, so the
                // text block ends at that point. When no icon is drawn, resultX stays 0 and the
                // text starts iconWidth from the left edge.
                staticLayout.draw(canvas);
                canvas.restore();
            }
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            // Any failure is printed, and whatever was drawn before it stays on the returned
            // bitmap.
            e.printStackTrace();
        }
        return bitmap;
    }

    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative values to the nearest pixel. For
        // example, 10 dp at density 2.75 gives 27.5 + 0.5, so 28 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
