/*
 * Writes bitmaps to JPEG files and resizes them, both on disk and in memory. saveImageToGallery2
 * and saveImageToCache each write a full-quality JPEG with a timestamped name into the directory
 * that MediaFileUtils.getCacheDirForType returns for "image". Only saveImageToGallery2 records its
 * result in the static bitmapBeanList, which clearBitmapBeanList empties and getBitmapBeanList
 * exposes, so a caller clears the list, runs a batch of saves, then reads it. Three methods read
 * originImg.jpg from the external storage root and write a reduced copy back next to it.
 * shrinkBitmap and scaleBitmap return new bitmaps without touching disk, and formatFileSize turns
 * byte counts into readable strings for the log.
 */
package app.analytics;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.event.PhotoPreviewBeanEvent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class ImageUtils {
    public static String logTag = "ImgUtils";
    /**
     * Shared by every caller without locking. saveImageToGallery2 appends one bean for each file
     * it writes, and only clearBitmapBeanList removes entries.
     */
    public static ArrayList<PhotoPreviewBeanEvent.BitmapBean> bitmapBeanList = new ArrayList<>();

    /**
     * Recreates the list if the field was set to null and then empties it, so later callers of
     * getBitmapBeanList get an empty list rather than null.
     */
    public static void clearBitmapBeanList() {
        if(bitmapBeanList == null) {
            bitmapBeanList = new ArrayList<>();
        }
        bitmapBeanList.clear();
    }

    public static ArrayList<PhotoPreviewBeanEvent.BitmapBean> getBitmapBeanList() {
        return bitmapBeanList;
    }

    /**
     * 保存图片到指定路径下
     */
    public static boolean saveImageToGallery2(Context context, Bitmap bmp, boolean isSaveToPublicDirectory) {
        // Returns true only when compress reports success and no IOException occurs while opening,
        // writing or closing the file. Any IOException is caught below and gives false.
        String filePath = MediaFileUtils.getCacheDirForType(context, "image");
        // 首先保存图片
        String fileName = "ud_photo_color_reduction_" + MediaFileUtils.createTimestampName() + ".jpg";
        Log.i(logTag, "saveImageToGallery(Context context, Bitmap bmp) ---> filePath=" + filePath + " isSaveToPublicDirectory=" + isSaveToPublicDirectory);
        File appDir = new File(filePath);
        // mkdirs also creates missing parent directories. Its result is not checked, so a failure
        // shows up as a FileNotFoundException from the stream below, which returns false.
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        appDir.setWritable(true);
        Log.i(logTag, "saveImageToGallery(Context context, Bitmap bmp) ---> filePath=" + filePath + " fileName=" + fileName);
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the JPEG maximum. compress returns false if encoding fails, and that
            // flag alone decides the return value further down.
            boolean compressRet = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            Uri uri = Uri.parse("file://" + file.getAbsolutePath());
            PhotoPreviewBeanEvent.BitmapBean bean = new PhotoPreviewBeanEvent.BitmapBean(bmp, file.getAbsolutePath(), uri);
            // Added before compressRet is checked, so a bean is recorded even when this method
            // ends up returning false.
            bitmapBeanList.add(bean);
            Log.i(logTag, "saveImageToGallery(Context context, Bitmap bmp) ---> file.getAbsolutePath()=" + file.getAbsolutePath() + " bitmapBeanList.size()=" + bitmapBeanList.size());

            // Asks the media scanner to index the new file so it shows up in gallery apps. This
            // happens whether or not compress succeeded.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if(compressRet) {
                // Only a successful encode is passed on to MediaUtils2.saveMedia2, and it receives
                // the application context rather than the caller's.
                MediaUtils2.saveMedia2(MyApplication.getContext(), file.getAbsolutePath(), "image", fileName, 0L);
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 保存图片到指定路径下
     */
    public static String saveImageToCache(Context context, Bitmap bmp) {
        // Uses the same directory and naming as saveImageToGallery2 but leaves bitmapBeanList and
        // the media store alone. Returns the absolute path, or an empty string on IOException.
        String filePath = MediaFileUtils.getCacheDirForType(MyApplication.getContext(), "image");
        // 首先保存图片
        String fileName = "ud_photo_color_reduction_" + MediaFileUtils.createTimestampName() + ".jpg";
        Log.i(logTag, "test113 saveImageToGallery(Context context, Bitmap bmp) ---> filePath=" + filePath);
        File appDir = new File(filePath);
        if (!appDir.exists()) {
            // mkdir creates only the last path element, so this step needs the parent directory to
            // exist already.
            appDir.mkdir();
        }
        appDir.setWritable(true);
        Log.i(logTag, "test113 saveImageToGallery(Context context, Bitmap bmp) ---> filePath=" + filePath + " fileName=" + fileName);
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // After a successful write, bmp is recycled, so the caller must not draw or reuse that
            // bitmap afterwards. If an IOException happens earlier, the bitmap is left as it was.
            bmp.recycle();

            Log.i(logTag, "test113 saveImageToGallery(Context context, Bitmap bmp) ---> file.getAbsolutePath()=" + file.getAbsolutePath() + " bitmapBeanList.size()=" + bitmapBeanList.size());
            return file.getAbsolutePath();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 质量压缩
     *
     * @param format     图片保存格式
     * @param qualityNum 图片保存质量
     */
    public static void compressOriginImage(Bitmap.CompressFormat format, int qualityNum) {
        //app扩展存储目录
        File externalStorageDir = Environment.getExternalStorageDirectory();
        //原始图像存储位置
        File originImgFile = new File(externalStorageDir, "originImg.jpg");
        // Reads the fixed file originImg.jpg at the external storage root. decodeFile returns null
        // when it is missing or undecodable, and the method then returns without writing. The
        // output resultImg.jpg is shared with sampleOriginImage, so each overwrites the other.
        Bitmap originBitmap = BitmapFactory.decodeFile(originImgFile.getAbsolutePath());
        if (originBitmap == null) {
            return;
        }
        // The whole encoded image is buffered in memory before the output file is opened, so peak
        // memory is about the decoded bitmap plus its encoded bytes.
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        //将bitmap按照一定格式，写入到ByteArrayOutputStream中
        originBitmap.compress(format, qualityNum, os);
        //质量压缩的结果存储位置
        File outputImgFile = new File(externalStorageDir, "resultImg.jpg");
        // Exceptions are printed and swallowed, and the method returns void, so callers cannot
        // tell whether resultImg.jpg was written.
        try {
            FileOutputStream fos = new FileOutputStream(outputImgFile);
            byte[] bytes = os.toByteArray();
            fos.write(bytes);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 尺寸压缩
     *
     * @param sampleSize 压缩倍数.大于0.
     *                   1表示原图，2表示压缩到原来的1/2, 4表示压缩到原来的1/4，依此类推...
     */
    public static void sampleOriginImage(final int sampleSize) {
        //app扩展存储目录
        File externalStorageDir = Environment.getExternalStorageDirectory();
        //原始图像位置
        File imgFile = new File(externalStorageDir, "originImg.jpg");
        // The first decode, with inJustDecodeBounds set, only fills in size fields and returns no
        // bitmap. The second decode reuses the same options with inSampleSize set. For example, a
        // 4000x3000 image with sampleSize 4 decodes to about 1000x750.
        BitmapFactory.Options options = new BitmapFactory.Options();
        //仅解码图片尺寸
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
        //获得了原始图像尺寸
        options.inJustDecodeBounds = false;
        //设置缩放比例
        options.inSampleSize = sampleSize;
        //根据options参数，减少所需要的内存
        Bitmap sampledBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
        //bitmap-->byte[]
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Re-encodes at quality 100, so the smaller output comes from the reduced pixel count
        // rather than from lossy compression.
        sampledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        //压缩结果存储文件
        File resultFile = new File(externalStorageDir, "resultImg.jpg");
        try {
            FileOutputStream fos = new FileOutputStream(resultFile);
            byte[] daraByte = baos.toByteArray();
            fos.write(daraByte);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 将原图缩小到1/8后保存
     */
    public static void saveScaledDownImage(View view) {
        //获取app扩展存储目录
        File externalStorageDir = Environment.getExternalStorageDirectory();
        // Reads originImg.jpg from the external storage root and returns silently when the file is
        // missing or cannot be decoded.
        File originImgFile = new File(externalStorageDir, "originImg.jpg");
        Bitmap bitmap = BitmapFactory.decodeFile(originImgFile.getAbsolutePath());
        if (bitmap == null) {
            return;
        }
        // Integer division truncates, so a 4000x3000 source gives a 500x375 target. A width or
        // height under 8 gives 0, and createBitmap throws IllegalArgumentException for that.
        Bitmap sizeCompressBitmap = Bitmap.createBitmap((int) bitmap.getWidth() / 8, (int) bitmap.getHeight() / 8, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(sizeCompressBitmap);
        Rect srcRect = null;
        RectF dstRectF = new RectF(0, 0, (int) bitmap.getWidth() / 8, (int) bitmap.getHeight() / 8);
        Paint paint = null;
        // A null source rect draws the whole bitmap, and the destination rect scales it down to
        // fill the smaller canvas.
        canvas.drawBitmap(bitmap, srcRect, dstRectF, paint);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Quality 60 adds lossy compression on top of the 1/8 size reduction. The output goes to
        // sizeCompress.jpg, not the resultImg.jpg used by the other two methods.
        sizeCompressBitmap.compress(Bitmap.CompressFormat.JPEG, 60, byteArrayOutputStream);
        File outputFile = new File(externalStorageDir, "sizeCompress.jpg");
        try {
            FileOutputStream fos = new FileOutputStream(outputFile);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            fos.write(byteArray);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * bitmap 尺寸压缩
     */
    public static Bitmap shrinkBitmap(Bitmap bitmap) {
        Log.i(logTag, "compressSize(Bitmap bitmap) ---> 11");
        // Makes the same 1/8 reduction as saveScaledDownImage, but for a bitmap already in memory.
        // It returns a new ARGB_8888 bitmap and does not recycle the input. Inputs narrower or
        // shorter than 8 pixels make createBitmap throw.
        Bitmap sizeCompressBitmap = Bitmap.createBitmap((int) bitmap.getWidth() / 8, (int) bitmap.getHeight() / 8, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(sizeCompressBitmap);
        Rect srcRect = null;
        RectF dstRectF = new RectF(0, 0, (int) bitmap.getWidth() / 8, (int) bitmap.getHeight() / 8);
        Log.i(logTag, "compressSize(Bitmap bitmap) ---> 22");
        Paint paint = null;
        canvas.drawBitmap(bitmap, srcRect, dstRectF, paint);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        sizeCompressBitmap.compress(Bitmap.CompressFormat.JPEG, 60, byteArrayOutputStream);
        // getByteCount measures decoded pixel memory, not file size. An ARGB_8888 bitmap of
        // 4000x3000 is 48,000,000 bytes, logged as 45.78MB, and its 500x375 result is 750,000
        // bytes, logged as 732.42KB.
        Log.i(logTag, "compressSize(Bitmap bitmap) ---> 33 原图的大小：" + formatFileSize((long)bitmap.getByteCount())
                + " 缩小8倍后的大小：0" + formatFileSize((long)sizeCompressBitmap.getByteCount()));
        return sizeCompressBitmap;
    }

    /**
     * Scales each axis on its own, so the aspect ratio changes unless the target matches it. For
     * example, 800x600 to 400x400 gives factors 0.5 and about 0.667. When the target equals the
     * original size, createBitmap may return origin itself, so recycling one bitmap can affect the
     * other.
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        int height = origin.getHeight();
        int width = origin.getWidth();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        return newBM;
    }

    /**
     * @param size byte大小
     * @return 格式化后的大小
     */
    public static String formatFileSize(long size) {
        // Pattern #.00 always prints two decimals, using the default locale's decimal separator.
        // Units step by powers of 1024: 512 gives "512.00B", 1536 gives "1.50KB" and 1048576 gives
        // "1.00MB".
        DecimalFormat decimalFormat = new DecimalFormat("#.00"); // 取小数点后两位有效数字
        String fileSizeString = "";
        // Zero is handled separately because "#.00" would format it as ".00" with no leading
        // digit. A negative size falls into the bytes branch, so -5 gives "-5.00B".
        if (size == 0L) {
            fileSizeString = "0B";
        } else if (size < 1024L) {
            fileSizeString = decimalFormat.format((double) size) + "B";
        } else if (size < 1048576L) {
            fileSizeString = decimalFormat.format((double) size / 1024) + "KB";
        } else if (size < 1073741824L) {
            fileSizeString = decimalFormat.format((double) size / 1048576) + "MB";
        } else {
            fileSizeString = decimalFormat.format((double) size / 1073741824) + "GB";
        }
        return fileSizeString;
    }

}
