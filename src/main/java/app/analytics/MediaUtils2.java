/*
 * Moves media between content Uris, app storage and the shared media collections. saveMedia2 is
 * the main path: it reads a file fully into memory, measures it as a JPEG image or an MP4 video,
 * and derives a MIME type from the file name. It then either inserts a pending MediaStore row and
 * writes the bytes into it, or writes the file under a public directory plus albumDir and inserts
 * a row pointing at that path. The MIME-type helpers choose the directory and collection Uri;
 * copyUriToCache, copyUriToFile and copyStream copy a content Uri into app storage.
 */
package app.analytics;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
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

import m.datetime.ObjectUtils;
import m.f0.c.g.a;

public class MediaUtils2 {

    public static String tag = "p";

    /**
     * Subfolder created under the public type directory in the direct-file branch of saveMedia2.
     */
    public static String albumDir = "SampleAlbum";

    /**
     * 复制 content Uri 到 本地app的外部存储目录路径下
     */
    public static String copyUriToCache(Context context, Uri uri){
        File storageDir = context.getExternalFilesDir(null);
        // The copy is named after the Uri's last path segment, so an existing file of that name is
        // overwritten. An empty or missing name returns null without copying.
        String fileName = MediaUtils2.getFileNameFromUri(uri);
        if(!TextUtils.isEmpty(fileName)){
            String newFilePath = storageDir + File.separator + fileName;
            File newFile = new File(newFilePath);
            MediaUtils2.copyUriToFile(context, uri, newFile);
            // The path is returned even when copyUriToFile failed, since that method only prints
            // its exceptions.
            return newFile.getAbsolutePath();
        }
        return null;
    }

    /**
     * 是否修改这个方法去自定义保存的文件夹名
     * Android 10之前的版本
     */
    public static String getDirectoryForMimeType(String mimeType) {
        String directory = Environment.DIRECTORY_DOWNLOADS;
        // Null and non-media types fall to Downloads; audio goes to Podcasts.
        if(!isMediaMimeType(mimeType)){
            return directory;
        }
        if(mimeType.startsWith("image/")){
            // 图片
            directory = Environment.DIRECTORY_PICTURES;
        }
        else if(mimeType.startsWith("video/")){
            // 视频
            directory = Environment.DIRECTORY_MOVIES;
        }
        else if(mimeType.startsWith("audio/")){
            // 音乐
            directory = Environment.DIRECTORY_PODCASTS;
        }
        return directory;
    }

    /**
     * 对应数据库的Uri，例如媒体库无限级目录的(videos、audio、images)的-数据库Uri
     */
    public static Uri getContentUriForMimeType(String mimeType) {
        // Anything other than image, video or audio uses the general Files collection. mimeType
        // must be non-null, because startsWith is called on it without a check.
        Uri uri = MediaStore.Files.getContentUri("external");
        if(mimeType.startsWith("image/")){
            // 图片
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
        else if(mimeType.startsWith("video/")){
            // 视频
            uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        }
        else if(mimeType.startsWith("audio/")){
            // 音乐
            uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }
        return uri;
    }

    /**
     * 获取mimeType
     */
    public static String getMimeTypeFromFileName(String fileName) {
        if(!fileName.contains(".")){
            throw new IllegalArgumentException("parameter $fileName is invalidate, Must have And Only one '.'");
        }
        String[] dotArray = fileName.split(".");
        if(dotArray.length > 2){
            throw new IllegalArgumentException("parameter $fileName is invalidate, Only one '.' can exist");
        }
        // The extension is the text after the last '.', for example clip.mp4 gives mp4. It is
        // looked up in MimeTypeMap, which returns null for an unknown extension.
        int lastIndex = fileName.lastIndexOf(".");
        String fileTypeWithoutDot = fileName.substring(lastIndex + 1);

        MimeTypeMap mime = MimeTypeMap.getSingleton();
        return mime.getMimeTypeFromExtension(fileTypeWithoutDot);
    }

    /**
     * 是否是media类型mimeType，对应数据库的Uri，例如媒体库无限级目录的(videos、audio、images)的-数据库Uri
     */
    public static boolean isMediaMimeType(String mimeType) {
        if(mimeType == null){
            return false;
        }
        if(mimeType.startsWith("image/") || mimeType.startsWith("video/") || mimeType.startsWith("audio/")){
            return true;
        }else{
            return false;
        }
    }

    /**
     * 从Uri中提取文件名，例如Uri是: content://com.android/xxx_file.jpg，则返回xxx_file.jpg
     * @param uri Uri
     * @return String
     */
    public static String getFileNameFromUri(Uri uri){
        String fileName = null;
        if(uri == null){
            return null;
        }
        String uriPath = uri.getPath();
        // Takes the text after the last '/', so a path of /media/12/a.jpg gives a.jpg. A path
        // ending in '/' gives an empty string, and one with no '/' gives null.
        int cut = uriPath.lastIndexOf('/');
        if (cut != -1) {
            fileName = uriPath.substring(cut + 1);
        }
        return fileName;
    }

    /**
     * Failures are printed, not thrown. A null input stream returns before the target file is
     * created.
     */
    public static void copyUriToFile(Context context, Uri uri, File targetFile){
        try {
            // content类uri
            ContentResolver contentResolver = context.getContentResolver();
            InputStream input = contentResolver.openInputStream(uri);
            if (input == null) {
                return;
            }

            OutputStream output;
            try {
                output = new FileOutputStream(targetFile);
            } catch (IOException e) {
                // The input is closed before rethrowing because copyStream never runs to close it.
                input.close();
                throw e;
            }
            copyStream(input, output);
            input.close();
            output.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies in 2048-byte chunks and returns the byte count, so 5000 bytes arrive as reads of
     * 2048, 2048 and 904. Both streams are closed in the finally block whatever happens, and
     * errors from closing are ignored.
     */
    public static int copyStream(InputStream input, OutputStream output) throws Exception, IOException {
        final int BUFFER_SIZE = 2048;
        byte[] buffer = new byte[BUFFER_SIZE];

        BufferedInputStream in = new BufferedInputStream(input, BUFFER_SIZE);
        BufferedOutputStream out = new BufferedOutputStream(output, BUFFER_SIZE);
        int count = 0, n = 0;
        try {
            while ((n = in.read(buffer, 0, BUFFER_SIZE)) != -1) {
                out.write(buffer, 0, n);
                count += n;
            }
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

    public static File getPublicDirectoryForType(String mimeType) {
        String directory = getDirectoryForMimeType(mimeType);
        return Environment.getExternalStoragePublicDirectory(directory);
    }


    /**
     * Reads the whole file into memory. A missing or unreadable file is printed, not thrown, and
     * yields the bytes read so far, which is empty when the file cannot be opened.
     */
    public static byte[] readFileBytes(File file) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try (FileInputStream fis = new FileInputStream(file)) {

            byte[] buffer = new byte[1024];
            int len;
            while ((len = fis.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            baos.close();
            fis.close();

        }catch (FileNotFoundException e){

            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }

        byte[] data = baos.toByteArray();
        return data;
    }


    /**
     * 向系统保存多媒体, 包括图片和视频, 注意关闭OutputStream
     * @param context 上下文
     * @param filePath 所要保存的文件路径
     * @return Uri
     */
    @SuppressLint("InlinedApi")
    public static Uri saveMedia2(Context context,String filePath,String fileType,String fileName,long videoDuration) {
        Log.i(tag, "saveMedia() " + "fileName=" + fileName + " fileType=" + fileType + " filePath=" + filePath);

        File file = new File(filePath);
        byte[] data = readFileBytes(file);

        int width = 0;
        int height = 0;

        String bpm = null;
        // Only a fileType of "image" is treated as a JPEG; any other value is handled as an MP4
        // video.
        if (fileType.equals("image")) {
            bpm = "image/jpeg";
        }else{
            bpm = "video/mp4";
        }

        if(bpm.equals("image/jpeg")){

            // Width and height come from decoding the full bitmap.
            Bitmap bmp =  BitmapFactory.decodeByteArray(data, 0, data.length);
            width = bmp.getWidth();
            height = bmp.getHeight();

        }else{

            // Video size comes from container metadata, and the retriever is released even if
            // reading fails.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(filePath);

                // 宽
                String videoWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                // 高
                String videoHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

                width = Integer.parseInt(videoWidth);
                height = Integer.parseInt(videoHeight);
            } finally {
                try {
                    retriever.release();
                } catch (Exception e) {
                }
            }
        }

        // Unless ObjectUtils.isEmpty reports bpm empty, the stored MIME type comes from fileName's
        // extension, so fileName must contain a '.'. bpm itself only picks the collection Uri, the
        // size probe and whether a duration is stored.
        String mciType = ObjectUtils.isEmpty((Object) bpm) ? "" : MediaUtils2.getMimeTypeFromFileName(fileName);
        Uri mediaContentUri = MediaUtils2.getContentUriForMimeType(bpm);
        // The MediaStore branch also requires that the app no longer has legacy external storage.
        // Otherwise the file is written directly under the public directory.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()){
            // Android 10之后用MediaStore存储

            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, mciType);
            values.put(MediaStore.MediaColumns.WIDTH, width);
            values.put(MediaStore.MediaColumns.HEIGHT, height);
            if(bpm.equals("video/mp4")){
                // The duration is stored as passed; MediaStore reads this column in milliseconds.
                values.put(MediaStore.MediaColumns.DURATION, videoDuration);
            }

            // Android 10才加上
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
            // With IS_PENDING set to 1, the row stays hidden from other apps until it is cleared
            // below. A null Uri from insert means nothing was created.
            Uri uri = context.getContentResolver().insert(mediaContentUri, values);
            if(uri == null){
                return null;
            }
            OutputStream out;
            try {
                out = context.getContentResolver().openOutputStream(uri);
                if(out == null){
                    return null;
                }
                try {
                    out.write(data);
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                    // A failed write or flush removes the half-written row before returning null.
                    context.getContentResolver().delete(uri, null, null);
                    return null;
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            // Android 10才加上
            values.clear();
            // Pending is cleared here. A failed write has already deleted the entry and returned,
            // but a failed open still reaches this point.
            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
            context.getContentResolver().update(uri, values, null, null);


            // 删除缓存文件
            boolean is = a.a(filePath);
            // The result of a.a is only logged; the Uri is returned either way.
            Log.i(tag, "saveMediaToPublicDirectory() 删除缓存文件 是否成功："+"cleanCacheFileIsSucceed="+is);

            return uri;
        }else{
            // Android 10之前
            File dirType = getPublicDirectoryForType(mciType);
            // For example, clip.mp4 maps to video/mp4 and is written to
            // Movies/SampleAlbum/clip.mp4. An unknown extension gives a null type and lands in
            // Downloads.
            File dir = new File(dirType, albumDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // An existing file with the same name is overwritten.
            File mediaFile = new File(dir, fileName);
            try {
                // Open failures are caught by the inner handler, which returns null without
                // inserting. Only write or close errors reach the outer handler, which deletes the
                // partial file and returns null.
                try (FileOutputStream out = new FileOutputStream(mediaFile)) {
                    out.write(data);
                    out.flush();
                    out.close();
                }catch (FileNotFoundException e){
                    e.printStackTrace();
                    return null;
                }
            } catch (Exception e) {

                e.printStackTrace();
                // delete on error
                mediaFile.delete();
                return null;
            }

            ContentValues values = new ContentValues();
            // Here the row points at the written file through DATA instead of receiving the bytes.
            values.put(MediaStore.MediaColumns.DATA, mediaFile.getAbsolutePath());
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, mciType);
            values.put(MediaStore.MediaColumns.WIDTH, width);
            values.put(MediaStore.MediaColumns.HEIGHT, height);
            if(bpm.equals("video/mp4")) {
                values.put(MediaStore.MediaColumns.DURATION, videoDuration);
            }
            // Returns the new row's Uri, or null if the resolver declines the insert.
            return context.getContentResolver().insert(mediaContentUri, values);
        }

    }

}
