/*
 * Copies content-URI data into local files and publishes local image or video files to shared
 * storage through MediaStore. copyStream does the byte copying for copyUriToFile, which
 * copyUriToExternalFile calls after taking a name from the URI path. saveMediaToPublicDirectory
 * loads the whole source with readFileBytes and measures its width and height. It takes the stored
 * MIME type from the file name, then either inserts a pending MediaStore row and writes through
 * the resolver, or writes into a public folder directly and registers the path. The MIME helpers
 * map image, video and audio prefixes to collections and public directories, and send every other
 * type to Downloads and the generic Files collection.
 */
package com.privoro.seaeyes.utils;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.util.StringUtils2;




public class MediaFileUtils {

    /**
     * Log tag used for the saveMediaToPublicDirectory messages.
     */
    public static String logTag = "n";


    /**
     * Sub-folder created under the chosen public directory on the legacy-storage branch of
     * saveMediaToPublicDirectory; changing it changes where newly saved files are written.
     */
    public static String albumDirName = "MediaAlbum";

    /**
     * Opens the URI through the ContentResolver and copies all of its bytes into file, replacing
     * any existing content. It returns quietly when the resolver gives no stream, and any
     * exception is only printed, so callers cannot tell success from failure.
     */
    public static void copyUriToFile(
            @NonNull Context context,
            @NonNull Uri uri,
            @NonNull File file
    ) {

        try {
            InputStream is = context.getContentResolver().openInputStream(uri);
            if(is == null){
                return;
            }
            OutputStream os;
            try {
                os = new FileOutputStream(file);
            } catch (IOException e) {
                is.close();
                throw e;
            }
            // copyStream closes both streams itself, including when the copy throws.
            copyStream(is , os);
            is.close();
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Copies input to output through 2048-byte buffers and returns the number of bytes copied.
     * Both streams are always closed on exit, even when reading or writing throws, and close
     * failures are ignored, so callers must not reuse either stream. Example: a 5000-byte input is
     * read as 2048 + 2048 + 904 and the method returns 5000.
     */
    public static int copyStream(InputStream input, OutputStream output)
            throws Exception, IOException {
        byte[] buffer = new byte[2048];
        BufferedInputStream in = new BufferedInputStream(input, 2048);
        BufferedOutputStream out = new BufferedOutputStream(output, 2048);
        int count = 0, n = 0;
        try {
            while ((n = in.read(buffer, 0, 2048)) != -1) {
                out.write(buffer, 0, n);
                count += n;
            }
            // Flushing before the finally block pushes the last partial buffer to output while
            // write errors can still propagate; an IOException from close is swallowed below.
            out.flush();
        } finally {
            try {
                out.close();
            } catch (IOException e) {
            }
            try {
                in.close();
            } catch (IOException e) {
            }
        }
        return count;
    }
    /**
     * Reads the whole file into a byte array in 1024-byte chunks, so memory use equals the file
     * size and a large video is held entirely in memory.
     */
    public static byte[] readFileBytes(File file){
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (FileInputStream inputStream = new FileInputStream(file)) {
            byte[] b=new byte[1024];
            int n;
            while ((n = inputStream.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            bos.close();
            inputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bos.toByteArray();
    }
    /**
     * Returns the part of the URI path after the last occurrence of character code 47, or null
     * when uri is null or that character is absent; a path ending in that character yields an
     * empty string.
     */
    public static String getFileNameFromUri(Uri uri){
        if(uri == null){
            return null;
        }
        String result = null;
        String uriPath = uri.getPath();

        int lastSlash = uriPath.lastIndexOf(47);
        if(lastSlash != -1){
            result = uriPath.substring(lastSlash+1);
        }

        return result;

    }

    /**
     * Copies the URI's content into the app's external files directory under the name derived from
     * the URI path, overwriting any file with the same name. It returns null only when no name can
     * be derived; because copyUriToFile swallows its errors, a returned path does not by itself
     * show that the copy succeeded.
     */
    public static String copyUriToExternalFile(@NonNull Context context, @NonNull Uri uri){
        File externalAppFileDir = context.getExternalFilesDir(null);

        String fileName = getFileNameFromUri(uri);

        if(TextUtils.isEmpty(fileName)){
            return null;
        }
        File outFile = new File(externalAppFileDir+ File.separator+fileName);

        copyUriToFile(context, uri, outFile);

        return outFile.getAbsolutePath();

    }
    /**
     * Resolves the shared public directory for the MIME type's category; for example, image/png
     * gives the Pictures directory.
     */
    public static File getPublicDirectoryForMime(String mimeType) {
        return Environment.getExternalStoragePublicDirectory(getDirectoryNameForMime(mimeType));
    }
    /**
     * Maps the MIME prefix to an Environment directory name: image to Pictures, video to Movies,
     * audio to Podcasts, and null or any other type to Downloads.
     */
    public static String getDirectoryNameForMime(String mimeType) {
        if(!isMediaMimeType(mimeType)){
            return Environment.DIRECTORY_DOWNLOADS;
        }
        if (mimeType.startsWith("image/")) {
            return Environment.DIRECTORY_PICTURES;
        } else if (mimeType.startsWith("video/")) {
            return Environment.DIRECTORY_MOVIES;
        } else if (mimeType.startsWith("audio/")) {
            return Environment.DIRECTORY_PODCASTS;
        } else {
            return Environment.DIRECTORY_DOWNLOADS;
        }
    }
    /**
     * 根据文件的MIME类型来获取对应的媒体内容的URI。
     *
     * @param mimeType 文件的MIME类型
     * @return 对应的媒体内容 URI
     */
    public static Uri getMediaContentUri(String mimeType) {
        // Null and non-media types go to the generic external Files collection, so callers may
        // pass any string.
        if(!isMediaMimeType(mimeType)){
            return MediaStore.Files.getContentUri("external");
        }
        if (mimeType.startsWith("image/")) {
            return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if (mimeType.startsWith("video/")) {
            return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else if (mimeType.startsWith("audio/")) {
            return MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        } else {
            // 默认返回 MediaStore.Files 的 URI
            return MediaStore.Files.getContentUri("external");
        }
    }

    /**
     * 根据文件名推断MIME类型
     * @param fileName 文件名，须得有且仅有一个“.”且处在“.”后面的字段，作为文件类型标识
     */
    public static  String getMimeTypeFromFileName(String fileName){
        // A name without '.' is rejected with IllegalArgumentException, and
        // saveMediaToPublicDirectory lets that exception propagate to its caller.
        if(!fileName.contains(".")){
            throw new IllegalArgumentException("parameter $fileName is invalidate, Must have And Only one '.'");
        }

        if(fileName.split(".").length>2){
            throw new IllegalArgumentException("parameter $fileName is invalidate, Only one '.' can exist");
        }

        // The extension is everything after the last '.'; for example, clip.mp4 gives mp4.
        // MimeTypeMap returns null for an extension it does not know.
        String fileMimeType = fileName.substring(fileName.lastIndexOf(".")+1);

        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        return mimeTypeMap.getMimeTypeFromExtension(fileMimeType);
    }

    /**
     * 判断文件是不是媒体类型
     */
    public static boolean isMediaMimeType(String mimeType){
        // Null-safe check for an image/, video/ or audio/ prefix; getDirectoryNameForMime and
        // getMediaContentUri use it as their first test.
        return mimeType != null &&
                (mimeType.startsWith("image/") || mimeType.startsWith("video/") || mimeType.startsWith("audio/"));

    }
    /** 将媒体文件存储到公共目录中
        1.如果沙箱目录下不存在该文件，函数返回null
        @fileType     image/video
        @fileName     注意！！！其中fileName规定有且仅有一个点(.)，且处在点(.)后面的内容，作为该文件的后缀名 否则抛错。
        @duration     如果fileType为video，则必须传
        @deleteSource 是否删除沙箱文件 */
    @SuppressLint("InlinedApi")
    public static Uri saveMediaToPublicDirectory(@NonNull Context context, @NonNull String filePath, @NonNull String fileType, @NonNull String fileName, long duration,boolean deleteSource) {
        Log.i(logTag, "topic_log---saveMediaToPublicDirectory() fileName="+fileName+" fileType="+fileType+" 原视频filePath="+filePath+" FileUtils.isFileExists(filePath)="+FileUtils.isFileExists(filePath));
        // A missing source file ends the call before anything is read, inserted or written.
        if(!FileUtils.isFileExists(filePath)){
            return null;
        }

        // The whole source is loaded before branching because the same bytes are used to decode
        // the image dimensions and to write the copy.
        byte[] fileContent = readFileBytes(new File(filePath));

        //存储的文件类型（属于哪种mime类型）
        String fileMimeType = "";
        // Any fileType other than "image" is treated as MP4 video, so the duration argument
        // matters only in that case.
        if(fileType.equals("image")){
            fileMimeType = "image/jpeg";
        }else {
            fileMimeType = "video/mp4";
        }

        //文件的宽高信息
        int width=0;
        int height=0;
        if(fileMimeType.equals("image/jpeg")){
            // Images are decoded from the in-memory bytes only to read their pixel width and
            // height.
            Bitmap bmp = BitmapFactory.decodeByteArray(fileContent, 0, fileContent.length);
            if (bmp == null) {
                return null;
            }
            width = bmp.getWidth();
            height = bmp.getHeight();
        }else{
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            // Videos are measured from the file's metadata; a missing or non-numeric width or
            // height makes parseInt throw, and the method returns null without saving anything.
            try {
                retriever.setDataSource(filePath);
                width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            } catch (Exception e) {
                Log.i(logTag, "topic_log---saveMediaToPublicDirectory() 获取视频的 宽高信息---异常了！e="+e.getMessage());
                e.printStackTrace();
                return null;
            } finally {
                try {
                    retriever.release();
                } catch (IOException ignored) {
                }
            }
        }



        // fileMimeType is always non-empty at this point, so the MIME type stored in MediaStore
        // comes from fileName's extension, while the target collection comes from fileMimeType.
        // For example, photo.png with fileType "image" goes to the Images collection tagged
        // image/png.
        String mimeType = StringUtils2.isEmpty(fileMimeType)?"":getMimeTypeFromFileName(fileName);
        Uri fileUri = getMediaContentUri(fileMimeType);

        //Android Q 之后
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()){
            ContentValues videoValues = new ContentValues();
            videoValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            videoValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
            videoValues.put(MediaStore.MediaColumns.WIDTH, width);
            videoValues.put(MediaStore.MediaColumns.HEIGHT, height);
            if(fileMimeType.equals("video/mp4")){
                videoValues.put(MediaStore.Video.Media.DURATION, duration);
            }
            // IS_PENDING set to 1 keeps the new item hidden from other apps while its bytes are
            // written.
            videoValues.put(MediaStore.MediaColumns.IS_PENDING, 1);

            // When the provider refuses the row, insert returns null and the method returns null
            // with nothing written.
            Uri uri = context.getContentResolver().insert(fileUri, videoValues);
            if (uri == null) {
                return null;
            }

            OutputStream outputStream = null;
            try {
                outputStream = context.getContentResolver().openOutputStream(uri);
                if (outputStream == null) {
                    return null;
                }
                outputStream.write(fileContent);
                outputStream.flush();
                outputStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                context.getContentResolver().delete(uri, null, null);
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
                context.getContentResolver().delete(uri, null, null);
                return null;
            }

            // The values are cleared first so that the update changes only IS_PENDING, which
            // publishes the finished item.
            videoValues.clear();
            videoValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
            context.getContentResolver().update(uri, videoValues, null, null);

            // The sandbox file is removed only when deleteSource is true; the result is only
            // logged, and the new URI is returned either way.
            boolean cleanCacheFileIsSucceed = deleteSource && FileUtils.deleteFile(filePath);
            Log.i(logTag, "topic_log---saveMediaToPublicDirectory() 删除缓存文件 是否成功：cleanCacheFileIsSucceed="+cleanCacheFileIsSucceed);
            return uri;
        }else {
            // Legacy path: the bytes are written under the public directory chosen from mimeType
            // plus albumDirName, and the file is then registered with MediaStore by its absolute
            // path in DATA.
            File targetFile = getPublicDirectoryForMime(mimeType);
            File file = new File(targetFile, MediaFileUtils.albumDirName);
            if (!file.exists()) {
                file.mkdirs();
            }

            File outputFile = new File(file, fileName);
            // The inner catch returns null on FileNotFoundException, so only other failures, such
            // as an IOException during write, reach the outer catch, which deletes the partial file
            // and returns null.
            try {
                try (FileOutputStream outputStream = new FileOutputStream(outputFile)) {

                    outputStream.write(fileContent);
                    outputStream.flush();
                    outputStream.close();
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                    return null;
                }
            } catch (Exception e1) {
                e1.printStackTrace();
                outputFile.delete();
                return null;
            }

            ContentValues videoValues = new ContentValues();
            videoValues.put(MediaStore.MediaColumns.DATA, outputFile.getAbsolutePath());
            videoValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            videoValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
            videoValues.put(MediaStore.MediaColumns.WIDTH, width);
            videoValues.put(MediaStore.MediaColumns.HEIGHT, height);
            if(fileMimeType.equals("video/mp4")){
                videoValues.put(MediaStore.Video.Media.DURATION, duration);
            }

            File originalFile = new File(filePath);
            // The source file is removed only when deleteSource is true, and only after the copy
            // has been written.
            if (originalFile.exists() && deleteSource) {
                originalFile.delete();
            }

            // Returns the URI of the inserted row, or null if the resolver rejects the insert; the
            // written file stays on disk in both cases.
            return context.getContentResolver().insert(fileUri, videoValues);
        }

    }

}
