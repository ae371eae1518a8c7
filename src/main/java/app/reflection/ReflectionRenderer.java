/*
 * Builds a taller bitmap that holds the source image, a 2-pixel gap and a copy of the image's
 * bottom fifth, optionally flipped vertically and faded by a white gradient, then hands the result
 * to a caller-supplied `SimpleTarget` target. `loadReflection` fetches the image with Glide into a wrapper
 * target, and that wrapper calls `createReflection` with the decoded bitmap, so the caller only
 * ever receives the finished composite.
 */
package app.reflection;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;


public class ReflectionRenderer {
    public static final int PADDING = 2;
    public static final float REFLECTION_RATIO = 0.2f;

    public final void createReflection(Bitmap srcBitmap, SimpleTarget<Bitmap> target, boolean verticalMirro) {
        // 获取输入bitmap的宽度
        int srcWidth = srcBitmap.getWidth();
        // 获取输入bitmap的高度
        int srcHeight = srcBitmap.getHeight();
        // 计算画布高度（原图、间隔与倒影）
        int canvasHeight = (int) (srcHeight * (1 + REFLECTION_RATIO) + PADDING);
        // 创建一个新的bitmap，作为画布
        Bitmap canvasBitmap = Bitmap.createBitmap(srcWidth, canvasHeight, srcBitmap.getConfig());
        // 创建画布
        Canvas canvas = new Canvas(canvasBitmap);

        // 首先将原图像画在上半部分
        canvas.drawBitmap(srcBitmap, 0, 0, null);

        Matrix matrix = new Matrix();
        if (verticalMirro) {
            matrix.setScale(1, -1);
        }
        // The strip starts at 80% of the height and is 20% tall, so a 100-pixel source gives rows
        // 80 to 99; with `verticalMirro` false the matrix stays identity and the strip is copied
        // unflipped.
        Bitmap reflectionBitmap = Bitmap.createBitmap(srcBitmap, 0, (int) (srcHeight * (1 - REFLECTION_RATIO)), srcWidth, (int) (srcHeight * REFLECTION_RATIO), matrix, false);
        // 将图像的下半部分区域（可选垂直翻转）画到画布上
        canvas.drawBitmap(reflectionBitmap, 0, srcHeight + PADDING, null);

        //创建一个渐变
        LinearGradient gradient = new LinearGradient(0, srcHeight + PADDING, 0, canvasBitmap.getHeight(), 0x00ffffff, 0x50ffffff, Shader.TileMode.MIRROR);
        Paint paint = new Paint();
        paint.setShader(gradient);
        // MULTIPLY with a gradient whose alpha runs from 0x00 to 0x50 darkens the reflection
        // progressively instead of covering it.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        //绘制,确定好渐变区域，绘制影子时将影子和渐变相交区域mask掉
        canvas.drawRect(0, srcHeight + PADDING, srcWidth, canvasBitmap.getHeight(), paint);

        // The composite is delivered synchronously with a null transition.
        target.onResourceReady(canvasBitmap, null);
    }

    public void loadReflection(String url, View view, SimpleTarget<Bitmap> target) {
        // Glide delivers the decoded bitmap here, and it is turned into a reflection before the
        // caller's target sees it, always unmirrored.
        SimpleTarget<Bitmap> fakeTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                createReflection(resource, target, false);
            }
        };

        // The image is resized to 300 by 200 and given the `RoundedCorners(20)` transform before the
        // reflection is built.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20)).diskCacheStrategy(DiskCacheStrategy.DATA).override(300, 200);
        Glide.with(view).asBitmap().load(url).apply(options).into(fakeTarget);
    }
}
