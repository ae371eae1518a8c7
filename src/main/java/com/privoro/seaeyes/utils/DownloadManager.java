/*
 * Downloads a remote file with OkHttp and saves it under a timestamped .jpg name, either in the
 * app cache "image" subdirectory or in the private "splash" directory. Progress and the result go
 * to a DownloadCallback, which runs on OkHttp's background thread. shareImage is built on
 * downloadFile: it resolves the full URL, downloads to the splash directory, decodes the saved
 * file and opens a poster preview for the activity held in activityRef. getInstance hands out one
 * shared instance and client, and each shareImage call overwrites activityRef.
 */
package com.privoro.seaeyes.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Collections;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadManager {

    public static final String   TAG      = "com.privoro.seaeyes.utils.l";
    public static       DownloadManager instance;
    public final        OkHttpClient    httpClient;
    /**
     * Held weakly so a pending download does not keep the activity alive; get() can return null
     * once the activity is gone.
     */
    public              WeakReference<Activity> activityRef;
    /**
     * Methods run on the OkHttp worker thread; onProgress may fire many times before onSuccess or
     * onError.
     */
    public interface DownloadCallback {
        void onSuccess(String filePath);
        void onError(Exception e);

        void onProgress(int i);
    }

    public DownloadManager() {
        // HTTP/1.1 is the only protocol offered, so HTTP/2 is never negotiated.
        this.httpClient = new OkHttpClient.Builder()
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .build();
    }

    public static DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public void shareImage(Activity activity, String url, String title) {
        activityRef = new WeakReference<>(activity);
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/UnionDive/share/";
        String completeUrl = AppUtil.toFullUrl(url);
        // With picture false the file goes to the private splash directory, and onSuccess receives
        // its absolute path.
        downloadFile(completeUrl, filePath, false, new DownloadManager.DownloadCallback() {
            @Override
            public void onProgress(int percent) {

            }

            @Override
            public void onSuccess(String savePath) {
                // This runs off the main thread; decodeFile gives null for non-image bytes, and
                // that null is passed on to the preview.
                Bitmap bitmap = BitmapFactory.decodeFile(savePath);
                PageNavigator.openPoster((Activity) activityRef.get(),bitmap,0,title);
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * A null or empty URL shows an error dialog and returns without any callback; otherwise the
     * request is queued and this method returns at once.
     */
    public void downloadFile(final String fileUrl, final String saveDir, final boolean picture, final DownloadCallback callback) {
        if (TextUtils.isEmpty(fileUrl)) {
            try {
                ToastUtils2.showDialogMessage(MyApplication.getContext().getResources().getString(R.string.label_download_error));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        // url() throws for a string OkHttp cannot parse, and that exception reaches the caller
        // rather than onError.
        Request request = new Request.Builder().url(fileUrl).build();

        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream inputStream = null;
                FileOutputStream outputStream = null;
                File file = null;

                try {

                    final int BUFFER_SIZE = 2048;

                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("Unexpected response code " + response.code());
                    }
                    inputStream = response.body().byteStream();
                    int bufferLength;
                    long total = 0;
                    // OkHttp reports -1 when the server sends no length; no progress is reported
                    // then.
                    long fileLength = response.body().contentLength();
                    String fileName = "";
                    byte[] buffer = new byte[BUFFER_SIZE];

                    String timestamp = FileUtils.currentTimestamp();
                    // The name comes from the current timestamp plus .jpg, whatever the content
                    // actually is.
                    fileName = timestamp + ".jpg";

                    String saveDirectory = "";
                    if (picture) {
                        saveDirectory = FileUtils.getCacheSubDir(MyApplication.getContext(), "image");
                    } else {
                        saveDirectory = MyApplication.getContext().getDir("splash", Context.MODE_PRIVATE).getAbsolutePath();
                    }

                    File fileDir = new File(saveDirectory);
                    if (!fileDir.exists()) {
                        fileDir.mkdirs();
                    }
                    fileDir.setWritable(true);
                    Log.i(TAG, "onClick() ---> saveDirectory=" + saveDirectory + " fileName=" + fileName);
                    file = new File(fileDir, fileName);
                    String saveFile = file.getAbsolutePath();
                    fileName = saveFile;
                    outputStream = new FileOutputStream(file);
                    while ((bufferLength = inputStream.read(buffer)) != -1) {

                        outputStream.write(buffer, 0, bufferLength);

                        total += bufferLength;
                        // For example, 1024 of 4096 bytes gives 0.25 times 100, so 25.
                        if (fileLength > 0) {
                            int progress = (int) (total * 1.0f / fileLength * 100);
                            callback.onProgress(progress);
                        }
                    }

                    outputStream.flush();

                    // Picture files are decoded and passed to saveWithWaterMask, and the callback
                    // then receives saveDir instead of the written path.
                    if (picture) {
                        Bitmap bitmap = BitmapFactory.decodeFile(fileName);
                        BitmapUtils.saveWithWaterMask(MyApplication.getContext(), bitmap);
                        callback.onSuccess(saveDir);
                    } else {
                        callback.onSuccess(fileName);
                    }
                } catch (Exception e) {
                    callback.onError(e);
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        });
    }

    @NonNull
    public static String getFileName(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    public static String getSdCardPath() {
        String file = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
        Log.i(TAG, "getSDCardPath:" + file);
        return file;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * If mkdirs returns false, because the path already exists or could not be made, it tries to
     * create an empty file there; the absolute path is returned either way.
     */
    public String createDirectory(String path) throws IOException {
        File dir = new File(path);
        if (!dir.mkdirs()) {
            dir.createNewFile();
        }
        return dir.getAbsolutePath();
    }
}
