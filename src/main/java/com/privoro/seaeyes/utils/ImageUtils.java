/*
 * Decodes, shrinks and re-encodes bitmaps, then writes the results as JPEG data either to fixed
 * file names in the external storage root or to timestamped files in an app cache subdirectory.
 * The three compression demos each read originImg.jpg from that root. Two of them overwrite
 * resultImg.jpg and the third writes sizeCompress.jpg, so they share those files and the last call
 * wins. saveImageToGallery also records each written bitmap, with its path and file URI, in the
 * static bitmapBeans list. clearBitmapBeans empties that list and getBitmapBeans exposes it.
 * formatByteSize turns byte counts into readable units for the logs.
 */
package com.privoro.seaeyes.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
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

/**
 * 压缩图片大小
 * 1.采样率压缩
 * 2.质量压缩
 * 3.尺寸压缩
 */
public class ImageUtils
{

  public static String TAG = "ImgUtils";

  /**
   * Shared, process-wide list filled only by saveImageToGallery. Each entry keeps a reference to
   * the Bitmap itself, so those bitmaps stay reachable until clearBitmapBeans runs.
   */
  public static ArrayList<PhotoPreviewBeanEvent.BitmapBean> bitmapBeans = new ArrayList<>();

  /**
   * Rebuilds the list if the public, non-final field was set to null, then empties it, so
   * afterwards bitmapBeans is always a non-null empty list.
   */
  public static void clearBitmapBeans()
  {
    if (bitmapBeans == null)
      bitmapBeans = new ArrayList<>();

    bitmapBeans.clear();
  }

  /**
   * 使用inSampleSize降低分辨率来压缩图片
   */
  public static void saveDownsampledImage(int size)
  {

    // Input is always originImg.jpg in the external storage root; the caller passes only the
    // sampling factor.
    File sdCardDir = Environment.getExternalStorageDirectory();
    //原图文件
    File inputFile = new File(sdCardDir,"originImg.jpg");

    //BitmapFactory的options可以设定Bitmap的相关property
    BitmapFactory.Options options = new BitmapFactory.Options();

    /**
     * 如果inJustDecodeBounds设置为true，那么在使用BitmapFactory.decodefXXX的时候将不会返回一个Bitmap，而是返回Null。
     * 但仍然可以取得Bitmap的宽、高以及一些相关的属性。
     */
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(inputFile.getAbsolutePath(), options);

    /**
     * 设定为false，那BitmapFactory就是返回一个原图了
     */
    options.inJustDecodeBounds = false;

    /**
     * 设定subSampleSize，然我们就可以获得一个缩小至1/subSampleSize的图
     */
    options.inSampleSize = size;

    //返回一个缩小后的Bitmap
    Bitmap bitmap = BitmapFactory.decodeFile(inputFile.getAbsolutePath(), options);

    //存储查看缩小后的图对比结果
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    // The bitmap was decoded with inSampleSize, so with size 4 a 4000x3000 original arrives as
    // about 1000x750. Quality 100 keeps the JPEG re-encode from adding further loss. decodeFile
    // returns null when the file is missing or cannot be decoded, and then this call throws
    // NullPointerException, which the catch blocks below do not handle.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
    try
    {
      // Overwrites resultImg.jpg, the same file saveCompressedImage writes, so only the most
      // recent result survives.
      File outputFile = new File(sdCardDir, "resultImg.jpg");
      FileOutputStream fos = new FileOutputStream(outputFile);
      try
      {
        fos.write(bos.toByteArray());
        fos.flush();
      }
      finally
      {
        fos.close();
      }
    }
    catch (FileNotFoundException E)
    {
      // Write failures are only printed; the method returns normally and the caller gets no
      // signal.
      E.printStackTrace();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }

  }

  /**
   * 使用质量压缩
   */
  public static void saveCompressedImage(Bitmap.CompressFormat format, int quality)
  {
    // Decodes at full resolution, so only the format and quality passed in change the output size.
    File sdCardDir = Environment.getExternalStorageDirectory();Bitmap bitmap = BitmapFactory.decodeFile(new File(sdCardDir, "originImg.jpg")
      .getAbsolutePath());
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    // Quality runs from 0 to 100 and is ignored for PNG because PNG is lossless. Whatever the
    // format, the bytes go to a file named .jpg.
    bitmap.compress(format, quality, bos);
    try
    {
      File file = new File(sdCardDir, "resultImg.jpg");
      FileOutputStream fos = new FileOutputStream(file);
      try
      {
        fos.write(bos.toByteArray());
        fos.flush();
      }
      finally
      {
        fos.close();
      }
    }
    catch (FileNotFoundException e)
    {
      e.printStackTrace();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }

  }

  /**
   * 尺寸压缩：把图片缩小为原图的1/8
   */
  public static Bitmap shrinkBitmapEighth(Bitmap loadImgBm)
  {
    // Returns a new bitmap one eighth the width and height of the input; the input is neither
    // modified nor recycled.
    Log.i(TAG, "compressSize(Bitmap bitmap) ---> 11");
    //压缩前的图片大小
    int originWidth = loadImgBm.getWidth();
    int originHeight = loadImgBm.getHeight();

    //设定图片新的宽高
    int toWidth = originWidth / 8;
    // Integer division truncates, so 4000x3000 becomes 500x375. A side shorter than 8 pixels
    // becomes 0, and createBitmap then throws IllegalArgumentException.
    int toHeight = originHeight / 8;

    // ARGB_8888 uses 4 bytes per pixel, so a 500x375 result holds 750,000 bytes in memory.
    Bitmap compressedImage = Bitmap.createBitmap(toWidth, toHeight, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(compressedImage);
    RectF newRect = new RectF(0.0f, 0.0f, toWidth, toHeight);
    Log.i(TAG, "compressSize(Bitmap bitmap) ---> 22");
    // A null source rect means the whole input is scaled into newRect. A null paint means no
    // filtering is applied while drawing.
    canvas.drawBitmap(loadImgBm, null, newRect, null);

    ByteArrayOutputStream output = new ByteArrayOutputStream();
    compressedImage.compress(Bitmap.CompressFormat.JPEG, 60, output);

    // getByteCount is the in-memory pixel size, not a file size. A 4000x3000 ARGB_8888 input logs
    // as 45.78MB, and its 500x375 result as 732.42KB.
    Log.i(TAG, "compressSize(Bitmap bitmap) ---> 33 " + "原图的大小："+formatByteSize(loadImgBm.getByteCount())
      + " 缩小8倍后的大小：" + formatByteSize(compressedImage.getByteCount()));

    return compressedImage;
  }

  /**
   * 尺寸压缩原图并保存为 sizeCompress.jpg
   */
  public static void saveSizeCompressedImage(View resultImageView)
  {
    // Applies the same one-eighth scaling as shrinkBitmapEighth, but reads originImg.jpg from the
    // external storage root instead of taking a bitmap.
    File sdCardDir = Environment.getExternalStorageDirectory();Bitmap bitmap = BitmapFactory.decodeFile(new File(sdCardDir, "originImg.jpg")
      .getAbsolutePath());

    //压缩前的图片大小
    int originWidth = bitmap.getWidth();
    int originHeight = bitmap.getHeight();

    //设定图片新的宽高
    int toWidth = originWidth/8;
    int toHeight = originHeight/8;

    Bitmap compressedImage = Bitmap.createBitmap(toWidth, toHeight, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(compressedImage);
    RectF newRect = new RectF(0.0f, 0.0f, toWidth, toHeight);
    canvas.drawBitmap(bitmap, null, newRect, null);

    ByteArrayOutputStream output = new ByteArrayOutputStream();
    compressedImage.compress(Bitmap.CompressFormat.JPEG, 60, output);

    try
    {
      // Writes to a separate name, so this result does not replace resultImg.jpg.
      File file = new File(sdCardDir, "sizeCompress.jpg");
      FileOutputStream fos = new FileOutputStream(file);
      try
      {
        fos.write(output.toByteArray());
        fos.flush();
      }
      finally
      {
        fos.close();
      }
    }
    catch (FileNotFoundException e)
    {
      e.printStackTrace();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Returns the live shared list, not a copy, so changes made by the caller affect every other
   * user of bitmapBeans.
   */
  public static ArrayList<PhotoPreviewBeanEvent.BitmapBean> getBitmapBeans()
  {
    return bitmapBeans;
  }

  /**
   * Divides by 1024, 1024^2 or 1024^3, picking the largest unit that keeps the value at 1 or
   * above. The result always has two decimals, for example 1536 gives "1.50KB" and 1000 gives
   * "1000.00B".
   */
  public static String formatByteSize(long size) {
    DecimalFormat df = new DecimalFormat("#.00");
    String fileSizeString = "";
    String wrongSizeString = "0B";
    // Zero is returned as "0B" with no decimals, unlike every other value.
    if (size == 0) {
      return wrongSizeString;
    }
    if (size < 1024) {
      fileSizeString = df.format((double) size) + "B";
    } else if (size < 1048576) {
      fileSizeString = df.format((double) size / 1024) + "KB";
    } else if (size < 1073741824) {
      fileSizeString = df.format((double) size / 1048576) + "MB";
    } else {
      fileSizeString = df.format((double) size / 1073741824) + "GB";
    }
    return fileSizeString;
  }

  /**
   * 存在FileUtils.getCacheSubDir(MyApplication.getContext(), "image") 沙盒目录
   */
  public static String saveBitmapToFile(Context context, Bitmap bmp) {
    // The directory comes from FileUtils under the application context, and the name is made
    // unique per timestamp.
    String fileDir = FileUtils.getCacheSubDir(MyApplication.getContext(), "image");
    String fileName = "ud_photo_color_reduction_"+FileUtils.currentTimestamp()+".jpg";

    Log.i(TAG, "test113 saveImageToGallery(Context context, Bitmap bmp) ---> filePath="
            + fileDir);

    // 保存文件路径
    File appDir = new File(fileDir);
    // mkdir creates only the last directory level, so this relies on the parent cache directory
    // already existing. saveImageToGallery uses mkdirs instead.
    if (!appDir.exists()) {
      appDir.mkdir();
    }
    appDir.setWritable(true);

    Log.i(TAG, "test113 saveImageToGallery(Context context, Bitmap bmp) ---> filePath="
            + fileDir + " fileName=" + fileName);

    File file = new File(appDir, fileName);
    try {
      FileOutputStream fos = new FileOutputStream(file);
      try {
        // Encodes straight into the file stream at JPEG quality 100, without an intermediate byte
        // buffer.
        bmp.compress(Bitmap.CompressFormat.JPEG
                , 100, fos);
        fos.flush();
      } finally {
        fos.close();
      }
      // The bitmap is recycled once written, so the caller must not draw or reuse bmp after a
      // successful call.
      bmp.recycle();

      Log.i(TAG, "test113 saveImageToGallery(Context context, Bitmap bmp) ---> file.getAbsolutePath()="
              + file.getAbsolutePath() + " bitmapBeanList.size()=" + bitmapBeans.size());

      // Success yields the absolute path. Any exception yields "", so callers must check for an
      // empty string.
      return file.getAbsolutePath();
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }

  /**
   * 把图片保存到图库
   */
  public static boolean saveImageToGallery(Context context, Bitmap bmp, boolean isSaveToPublicDirectory) {
    // Uses the same cache subdirectory and name pattern as saveBitmapToFile, but at quality 95,
    // and it does not recycle bmp.
    String fileDir = FileUtils.getCacheSubDir(context, "image");
    String fileName = "ud_photo_color_reduction_"+FileUtils.currentTimestamp()+".jpg";

    Log.i(TAG, "saveImageToGallery(Context context, Bitmap bmp) ---> filePath="
            + fileDir + " isSaveToPublicDirectory=" + isSaveToPublicDirectory);

    // 保存文件路径
    File appDir = new File(fileDir);
    if (!appDir.exists()) {
      appDir.mkdirs();
    }
    appDir.setWritable(true);

    Log.i(TAG, "saveImageToGallery(Context context, Bitmap bmp) ---> filePath="
            + fileDir + " fileName=" + fileName);

    File file = new File(appDir, fileName);
    try {
      FileOutputStream fos = new FileOutputStream(file);
      // isSuccess reports whether compress produced output; it decides the public copy below and
      // is the method's result.
      boolean isSuccess;
      try {
        isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG
                , 95, fos);
        fos.flush();
      } finally {
        fos.close();
      }

      // 通知图库更新
      Uri imgUri = Uri.parse("file://" + file.getAbsolutePath());

      // The entry is added whether or not compress succeeded, and it keeps bmp alive in the shared
      // list.
      PhotoPreviewBeanEvent.BitmapBean bitmapBean = new PhotoPreviewBeanEvent.BitmapBean(bmp, file.getAbsolutePath(), imgUri);
      bitmapBeans.add(bitmapBean);

      Log.i(TAG, "saveImageToGallery(Context context, Bitmap bmp) ---> file.getAbsolutePath()="
              + file.getAbsolutePath() + " bitmapBeanList.size()=" + bitmapBeans.size());
      context.sendBroadcast(new Intent(
              Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imgUri));

      if(isSuccess)
      {
        // Runs only after a successful encode, copying the cached file into public media storage
        // under the same file name.
        MediaFileUtils.saveMediaToPublicDirectory(MyApplication.getContext(), file.getAbsolutePath(), "image", fileName,0L,false);
      }

      return isSuccess;
    } catch (IOException e) {
      e.printStackTrace();
    }
    // Reached only after an IOException. Other exception types propagate to the caller.
    return false;
  }


  /**
   * Scales the two axes independently, so the aspect ratio is not preserved. For example, 400x300
   * to 200x200 uses factors of 0.5 and about 0.667, and filter=true smooths the result. When the
   * target size equals the current size the matrix is the identity, and createBitmap may return
   * the original object.
   */
  public static Bitmap scaleBitmap(Bitmap originalBitmap, int newWidth, int newHeight) {
    int width = originalBitmap.getWidth();
    int height = originalBitmap.getHeight();
    Matrix matrix = new Matrix();
    matrix.postScale((float) newWidth / width, (float) newHeight / height);
    // 创建缩放后的图像
    return Bitmap.createBitmap(originalBitmap, 0, 0, width, height, matrix, true);
  }

}
