/*
 * Blurs a bitmap by first shrinking it to 40% with createScaledBitmap, then running RenderScript's
 * intrinsic blur on the small copy. The blurred bitmap comes back at the reduced size, so 1000x500
 * in gives 400x200 out.
 */
package com.privoro.seaeyes.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurUtils {

    /**
     * Applied to both sides before blurring, with rounding; 333 * 0.4 = 133.2 becomes 133.
     */
    public static final float DOWNSCALE = 0.4F;
    public static Bitmap blurBitmap(Context context, Bitmap bitmapOriginal, float blurRadius) {
        Bitmap bitmapScaled, bitmapBlur;
        bitmapScaled = Bitmap.createScaledBitmap(bitmapOriginal, Math.round(bitmapOriginal.getWidth() * DOWNSCALE),
                Math.round(bitmapOriginal.getHeight() * DOWNSCALE), false);
        // A separate output bitmap is created so the blur reads from one allocation and writes to
        // another.
        bitmapBlur = Bitmap.createBitmap(bitmapScaled);
        // 创建一个RenderScript上下文
        RenderScript rs = RenderScript.create(context);
        // 创建ScriptIntrinsicBlur脚本
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        // 创建输入和输出分配
        Allocation tmpIn = Allocation.createFromBitmap(rs, bitmapScaled);
        Allocation tmpOut = Allocation.createFromBitmap(rs, bitmapBlur);
        // 设置模糊半径
        theIntrinsic.setRadius(blurRadius);
        // 设置输入分配
        theIntrinsic.setInput(tmpIn);
        // 执行模糊操作
        theIntrinsic.forEach(tmpOut);
        // 将输出分配的结果复制到Bitmap
        tmpOut.copyTo(bitmapBlur);
        tmpIn.destroy();
        tmpOut.destroy();
        theIntrinsic.destroy();
        rs.destroy();

        // 返回模糊后的Bitmap
        return bitmapBlur;
    }
}
