package com.privoro.seaeyes.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.List;

/**
 * Puts the app's mark on an edited photo: each icon followed by its text, in one row in a bottom
 * corner.
 */
public class ImageWatermarkUtil {

    public static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Returns a copy of bitmap with the row drawn in the bottom-right corner (bottom-left when
     * alignRight is false), texts at textSizeDp, marginDp from the edges; style 0 writes white,
     * any other style black.
     */
    public static Bitmap addWatermark(Context context, Bitmap bitmap, List<String> texts, List<Bitmap> icons,
                                      boolean alignRight, int textSizeDp, int marginDp, int style) {
        Bitmap out = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(style == 0 ? Color.WHITE : Color.BLACK);
        paint.setTextSize(dipToPx(context, textSizeDp));
        int margin = dipToPx(context, marginDp);
        float rowWidth = 0, rowHeight = -paint.ascent();
        for (int i = 0; i < Math.max(texts.size(), icons.size()); i++) {
            if (i < icons.size()) {
                rowWidth += icons.get(i).getWidth() + margin;
                rowHeight = Math.max(rowHeight, icons.get(i).getHeight());
            }
            if (i < texts.size()) rowWidth += paint.measureText(texts.get(i)) + margin;
        }
        float x = alignRight ? out.getWidth() - margin - rowWidth : margin;
        float bottom = out.getHeight() - margin;
        for (int i = 0; i < Math.max(texts.size(), icons.size()); i++) {
            if (i < icons.size()) {
                Bitmap icon = icons.get(i);
                canvas.drawBitmap(icon, x, bottom - (rowHeight + icon.getHeight()) / 2, null);
                x += icon.getWidth() + margin;
            }
            if (i < texts.size()) {
                canvas.drawText(texts.get(i), x, bottom - (rowHeight + paint.ascent()) / 2, paint);
                x += paint.measureText(texts.get(i)) + margin;
            }
        }
        return out;
    }
}
