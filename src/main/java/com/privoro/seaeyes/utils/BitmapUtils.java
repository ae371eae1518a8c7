/*
 * Static bitmap helpers that turn a view into a bitmap, place a foreground bitmap or text on a
 * background at the centre or a corner, resize bitmaps, and write them to files. The corner
 * helpers convert dp margins with dpToPx and work out the top-left origin (for text, the first
 * baseline). They then hand off to overlayBitmap or drawTextOnBitmap, and both of those draw onto
 * a new bitmap and leave the inputs unchanged. saveWithWaterMask chains these steps: render a
 * view, resize it, overlay it at the bottom-right, then save as JPEG.
 */
package com.privoro.seaeyes.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;

import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.custom.WaterMaskView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * 将View转化为Bitmap
     */
    public static Bitmap viewToBitmap(View v) {
        // Both specs are UNSPECIFIED with size 0, so the view measures to its own preferred size.
        // It is then laid out at that size from the origin, and this must happen before the
        // drawing cache can hold any content.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(widthSpec, heightSpec);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        // The returned bitmap is the view's own drawing cache, not a separately allocated bitmap.
        v.buildDrawingCache();
        return v.getDrawingCache();
    }

    /**
     * 将两张位图叠加
     *
     * @param backgroundBmp 背景图
     * @param foregroundBmp 前景图
     * @param centerX       前景图左上角X的坐标
     * @param centreY       前景图左上角Y的坐标
     * @return 新的图片
     */
    public static Bitmap overlayBitmap(Bitmap backgroundBmp, Bitmap foregroundBmp, int centerX, int centreY) {
        // A null background yields null. Otherwise the result is an ARGB_8888 bitmap the size of
        // the background, with the foreground's top-left corner drawn at (centerX, centreY).
        // Despite the names, these are corner coordinates, not a centre, and negative or large
        // offsets simply clip the foreground.
        if (backgroundBmp == null) {
            return null;
        }
        // 背景图宽
        int bgWidth = backgroundBmp.getWidth();
        // 背景图高
        int bgHeight = backgroundBmp.getHeight();
        // 创建一个与背景图一样大小的bitmap
        Bitmap newmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        // 新建画布
        Canvas cv = new Canvas(newmap);
        // 在 0，0坐标开始画入背景图
        cv.drawBitmap(backgroundBmp, 0, 0, null);
        // 画入叠加图
        cv.drawBitmap(foregroundBmp, centerX, centreY, null);
        // 保存
        cv.save();
        // 恢复
        cv.restore();
        return newmap;
    }

    /**
     * 居中位置叠加
     *
     * @param backgroundBmp 背景图
     * @param foregroundBmp 前景图
     * @return 新的图片
     */
    public static Bitmap overlayCenter(Bitmap backgroundBmp, Bitmap foregroundBmp) {
        // Each offset is half the size difference. A 1000x600 background and a 200x100 foreground
        // give (400, 250). A larger foreground gives negative offsets and is cropped on every
        // side.
        int center_x = (backgroundBmp.getWidth() - foregroundBmp.getWidth()) / 2;
        int center_y = (backgroundBmp.getHeight() - foregroundBmp.getHeight()) / 2;
        return overlayBitmap(backgroundBmp, foregroundBmp, center_x, center_y);
    }

    /**
     * 底部左边位置叠加
     *
     * @param bottomLeftX   底部左边距离X
     * @param bottomLeftY   底部左边距离Y
     * @return 新的图片
     */
    public static Bitmap overlayBottomLeft(Context context, Bitmap backgroundBmp, Bitmap foregroundBmp, int bottomLeftX, int bottomLeftY) {
        int start_x = dpToPx(context, bottomLeftX);
        // The y origin puts the foreground's bottom edge bottomLeftY dp above the background's
        // bottom. For example, height 600, foreground height 100 and a 10 dp margin at density 2
        // give 600 - 100 - 20 = 480.
        int start_y = backgroundBmp.getHeight() - foregroundBmp.getHeight() - dpToPx(context, bottomLeftY);
        return overlayBitmap(backgroundBmp, foregroundBmp, start_x, start_y);
    }

    /**
     * Both margins are measured from the top-left corner and converted from dp to pixels.
     */
    public static Bitmap overlayTopLeft(Context context, Bitmap backgroundBmp, Bitmap foregroundBmp, int topLeftX, int topLeftY) {
        int start_x = dpToPx(context, topLeftX);
        int start_y = dpToPx(context, topLeftY);
        return overlayBitmap(backgroundBmp, foregroundBmp, start_x, start_y);
    }


    public static Bitmap overlayBottomRight(Context context, Bitmap backgroundBmp, Bitmap foregroundBmp, int bottomRightX, int bottomRightY) {
        // The origin is chosen so the foreground's right and bottom edges end the given dp margins
        // inside the background's right and bottom edges.
        int start_x = backgroundBmp.getWidth() - foregroundBmp.getWidth() - dpToPx(context, bottomRightX);
        int start_y = backgroundBmp.getHeight() - foregroundBmp.getHeight() - dpToPx(context, bottomRightY);
        return overlayBitmap(backgroundBmp, foregroundBmp, start_x, start_y);
    }

    public static Bitmap overlayTopRight(Context context, Bitmap backgroundBmp, Bitmap foregroundBmp, int topRightX, int topRightY) {
        // x keeps the foreground's right edge topRightX dp from the right side; y is a plain dp
        // offset from the top.
        int start_x = backgroundBmp.getWidth() - foregroundBmp.getWidth() - dpToPx(context, topRightX);
        int start_y = dpToPx(context, topRightY);
        return overlayBitmap(backgroundBmp, foregroundBmp, start_x, start_y);
    }

    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel for non-negative values, so 3
        // dp at density 1.5 gives 4.5 + 0.5 = 5 px. Negative results truncate toward zero instead.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Draws each newline-separated piece of str, using y as the first line's baseline and stepping
     * down by a fixed line pitch.
     */
    public static void drawMultiLineText(String str, float x, float y, Paint paint, Canvas canvas) {
        String[] lines = str.split("\n");
        // ascent is negative, so this is the full height from ascender to descender; ascent -30
        // and descent 8 give 38.
        float txtHeight = -paint.ascent() + paint.descent();
        // Stroked styles widen the glyphs by the stroke, so the stroke width is added to the line
        // height.
        if (paint.getStyle() == Paint.Style.FILL_AND_STROKE || paint.getStyle() == Paint.Style.STROKE) {
            txtHeight += paint.getStrokeWidth();
        }
        // The gap is 10% of the line height, so with 38 px lines, line i has its baseline at y +
        // 41.8 * i.
        float lineSpace = txtHeight * 0.1f;
        for (int i = 0; i < lines.length; ++i) {
            // An empty str still draws one empty line, because split returns a single element for
            // it.
            canvas.drawText(lines[i], x, y + (txtHeight + lineSpace) * i, paint);
        }
    }

    /**
     * The text is drawn on a mutable copy, which is returned. The copy is made before the Canvas
     * is created, so the caller's bitmap is never drawn on.
     */
    public static Bitmap drawTextOnBitmap(Context context, Bitmap bitmap, String text, Paint paint, Rect bounds, int start_x, int start_y) {
        Bitmap.Config bitmapConfig = bitmap.getConfig();
        paint.setDither(true);
        paint.setFilterBitmap(true);
        // When the source reports no config, the copy is made as ARGB_8888.
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        bitmap = bitmap.copy(bitmapConfig, true);
        Canvas canvas = new Canvas(bitmap);
        drawMultiLineText(text, start_x, start_y, paint, canvas);
        return bitmap;
    }

    /**
     * Text size is given in dp and measured over the whole string. x centres the measured width,
     * and y is the baseline that centres the measured height, so a 1000x600 bitmap and 200x40 text
     * give (400, 320).
     */
    public static Bitmap drawCenteredText(Context context, Bitmap bitmap, String text, int textSize, @ColorInt int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(dpToPx(context, textSize));
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int textWidth = bounds.width();
        int textHeight = bounds.height();
        int start_x = (bitmapWidth - textWidth) / 2;
        int start_y = (bitmapHeight + textHeight) / 2;
        return drawTextOnBitmap(context, bitmap, text, paint, bounds, start_x, start_y);
    }

    public static Bitmap drawTextBottomLeft(Context context, Bitmap bitmap, String text, int textSize, @ColorInt int color, int bottomLeftX, int bottomLeftY) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(dpToPx(context, textSize));
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        int bitmapHeight = bitmap.getHeight();
        int start_x = dpToPx(context, bottomLeftX);
        // The baseline sits bottomLeftY + 2 dp above the bottom edge, 2 dp higher than the margin
        // alone would put it.
        int start_y = bitmapHeight - dpToPx(context, bottomLeftY + 2);
        return drawTextOnBitmap(context, bitmap, text, paint, bounds, start_x, start_y);
    }

    public static Bitmap drawTextTopLeft(Context context, Bitmap bitmap, String text, int textSize, @ColorInt int color, int topLeftX, int topLeftY) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(dpToPx(context, textSize));
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        int textHeight = bounds.height();
        int start_x = dpToPx(context, topLeftX);
        // Adding the measured text height moves the baseline down, so the top of the text lands
        // near topLeftY dp from the top.
        int start_y = dpToPx(context, topLeftY) + textHeight;
        return drawTextOnBitmap(context, bitmap, text, paint, bounds, start_x, start_y);
    }

    public static Bitmap drawTextBottomRight(Context context, Bitmap bitmap, String text, int textSize, @ColorInt int color, int bottomRightX, int bottomRightY) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(dpToPx(context, textSize));
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int textWidth = bounds.width();
        // x right-aligns the measured width with a bottomRightX dp margin. The baseline itself
        // sits bottomRightY dp above the bottom, so descenders can reach into that margin.
        int start_x = bitmapWidth - textWidth - dpToPx(context, bottomRightX);
        int start_y = bitmapHeight - dpToPx(context, bottomRightY);
        return drawTextOnBitmap(context, bitmap, text, paint, bounds, start_x, start_y);
    }

    /**
     * Uses the same right alignment as drawTextBottomRight, with the baseline pushed down by the
     * text height so the top sits topRightY dp from the top.
     */
    public static Bitmap drawTextTopRight(Context context, Bitmap bitmap, String text, int textSize, @ColorInt int color, int topRightX, int topRightY) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(dpToPx(context, textSize));
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        int bitmapWidth = bitmap.getWidth();
        int textWidth = bounds.width();
        int textHeight = bounds.height();
        int start_x = bitmapWidth - textWidth - dpToPx(context, topRightX);
        int start_y = dpToPx(context, topRightY) + textHeight;
        return drawTextOnBitmap(context, bitmap, text, paint, bounds, start_x, start_y);
    }

    /**
     * 保存到app指定的文件夹下
     */
    public static void saveToCacheImage(Bitmap bitmap) {
        // Writes into an Image folder under the app's external cache directory, creating the
        // folder when it is missing.
        String savePath = MyApplication.getContext().getExternalCacheDir().getAbsolutePath() + "/Image";
        try {
            File filePic;
            File dirPic = new File(savePath);
            if (!dirPic.exists()) {
                dirPic.mkdirs();
            }
            // The name is fixed, so each call replaces the previous temp.png. PNG is lossless, so
            // the quality value 100 has no effect on it.
            filePic = new File(savePath, "temp" + ".png");
            try (FileOutputStream fos = new FileOutputStream(filePic)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            }
            Log.i("share_card", "saveBitmap");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 保存图片到SD卡,制定文件夹
     */
    public static void saveAndScanJpeg(Bitmap photo) {
        //保存图片到SD卡
        File appDir = new File(Build.VERSION.SDK_INT >= 29 ? MyApplication.getContext().getExternalCacheDir().getAbsolutePath() : Environment.getExternalStorageDirectory().getAbsolutePath() + "/UnionDive/");
        // mkdir creates only the last directory level. On API 29 and above the folder is the app's
        // external cache; below that it is UnionDive under external storage.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        long time = System.currentTimeMillis();
        // The name is the current time in milliseconds, so saves made in different milliseconds
        // get distinct files.
        String fileName = time + ".jpg";
        File file = new File(appDir, fileName);
        try {
            try (FileOutputStream fos = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // Reached only when the write succeeded, since both catch blocks return. The
        // path, the file name and the "image" type are passed on.
        MediaFileUtils.saveMediaToPublicDirectory(MyApplication.getContext(), file.getAbsolutePath(), "image", fileName, 0L, true);

    }

    /**
     * 保存图片带WARTER MASK
     *
     * @param sourBitmap 原图
     */
    public static void saveWithWaterMask(Context context, Bitmap sourBitmap) {
        // A null source only logs and returns, so nothing is written.
        if (sourBitmap == null) {
            Log.d("sourBitmap", "bitmap为空");
            return;
        }
        WaterMaskView waterMaskView = new WaterMaskView(context);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        waterMaskView.setLayoutParams(param);
        // The watermark view is measured at its wrap-content size and captured through
        // viewToBitmap.
        Bitmap watermarkBitmap = viewToBitmap(waterMaskView);
        float sourBitmapWidth = sourBitmap.getWidth();
        int screenWidth = com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
        // ratio is screenWidth over the photo's width, so dividing the watermark's size by it
        // scales the watermark by photoWidth / screenWidth. A 4320 px photo and a 1080 px screen
        // give a ratio of 0.25, and a 200 px watermark becomes 800 px, so it keeps the share of
        // width it would have on screen.
        float ratio = screenWidth / sourBitmapWidth;
        watermarkBitmap = resizeBitmap(watermarkBitmap, (int) (watermarkBitmap.getWidth() / ratio), (int) (watermarkBitmap.getHeight() / ratio));
        // Zero margins put the watermark flush in the bottom-right corner before the result is
        // saved as JPEG.
        Bitmap waterBitmap = overlayBottomRight(context, sourBitmap, watermarkBitmap, 0, 0);
        saveAndScanJpeg(waterBitmap);
    }


    /**
     * 按比例缩放图片
     *
     * @param origin 原图
     * @param ratioW 目标宽度
     * @param ratioH 目标高度
     * @return 新的bitmap
     */
    public static Bitmap scaleBitmap(Bitmap origin, double ratioW, double ratioH) {
        // ratioW and ratioH act as target sizes in pixels, and a zero for either returns origin
        // untouched. For example, an 800x600 origin with 400 and 300 gives scale factors of 0.5
        // and 0.5.
        if (ratioW == 0 || ratioH == 0) {
            return origin;
        } else {
            if (origin == null) {
                return null;
            }
            int width = origin.getWidth();
            int height = origin.getHeight();
            Matrix matrix = new Matrix();
            matrix.postScale((float) (ratioW / width), (float) (ratioH / height));// 长和宽放大缩小的比例
            return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        }
    }

    /**
     * 按照设定的宽高重新生成图片
     *
     * @param bitmap          原图
     * @param newWidthPixels  新图宽度
     * @param newHeightPixels 新图高度
     * @return 新的bitmap
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int newWidthPixels, int newHeightPixels) {
        // 获得图片的宽高
        int bitmapWidthPixels = bitmap.getWidth();
        int bitmapHeightPixels = bitmap.getHeight();
        // 计算缩放比例
        float ratioWidth = (float) newWidthPixels / bitmapWidthPixels;
        float ratioHeight = (float) newHeightPixels / bitmapHeightPixels;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        // Each scale is target size over source size, so 400x300 to 200x150 gives 0.5 and 0.5.
        // createBitmap applies them with filtering, and the output size is the source size times
        // the scale, rounded.
        matrix.postScale(ratioWidth, ratioHeight);
        // 得到新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, bitmapWidthPixels, bitmapHeightPixels, matrix, true);
    }

}
