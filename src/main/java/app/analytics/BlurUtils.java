/*
 * Shrinks a bitmap and blurs the smaller copy with the RenderScript blur intrinsic, returning a
 * new bitmap at the reduced size.
 */
package app.analytics;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurUtils {
    //缩放因子
    public static final float SCALE_FACTOR = 0.4f;

    public static Bitmap blurBitmap(Context context, Bitmap bitmap, float blurRadius) {
        //缩放原始图 缩小图片是一种很便捷快速的模糊操作
        Bitmap inputBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * SCALE_FACTOR), Math.round(bitmap.getHeight() * SCALE_FACTOR), false);
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);
        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur intrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
        // The blur intrinsic accepts radii above 0 and up to 25, and throws outside that range.
        intrinsicBlur.setRadius(blurRadius);
        intrinsicBlur.setInput(tmpIn);
        intrinsicBlur.forEach(tmpOut);
        tmpOut.copyTo(outputBitmap);
        tmpIn.destroy();
        tmpOut.destroy();
        intrinsicBlur.destroy();
        rs.destroy();
        return outputBitmap;
    }
}
