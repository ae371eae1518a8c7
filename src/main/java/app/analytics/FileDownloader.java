/*
 * Downloads a URL with a shared OkHttp client into a timestamp-named file and reports progress,
 * success or error through a DownloadListener. getInstance lazily creates the single instance,
 * whose client speaks HTTP/1.1 only. download enqueues the request, so every listener call for a
 * started request runs on OkHttp's callback thread, not the UI thread. Image downloads go to an
 * image cache subdirectory and are then copied to public media storage; other downloads go to a
 * private app directory. getFileName and createDirectory are separate path helpers.
 */
package app.analytics;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.utils.FileUtils;
import com.privoro.seaeyes.utils.MediaFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader {
    public static final String TAG = "m.q.e.q.n";

    public static FileDownloader instance;
    public final OkHttpClient client;

    public FileDownloader() {
        // Limiting protocols to HTTP/1.1 keeps every request this client makes off HTTP/2.
        OkHttpClient client = new OkHttpClient.Builder()
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .build();
        this.client = client;
    }

    public interface DownloadListener {
        void onSuccess(String path);
        void onProgress(int progress);
        void onError(Exception e);
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Created on the first call and reused afterwards, so all downloads share one client and its
     * connection pool.
     */
    public static FileDownloader getInstance() {
        if (instance==null){
            instance = new FileDownloader();
        }
        return instance;
    }

    public static String getSdCardPath() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
        Log.i(TAG, "getSDCardPath:" + path);
        return path;
    }

    public void download(String url, String key, boolean isImg,final DownloadListener listener) {
        // An empty or null URL only shows a toast. The listener is not called on this path, so a
        // caller waiting on it gets no result.
        if (TextUtils.isEmpty(url)) {
            try {
                ToastUtils.showDefault(MyApplication.getContext().getResources().getString(R.string.label_download_error));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        Request request = new Request.Builder().url(url).build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buffer = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    // A non-success status closes the response and throws, which the catch below
                    // turns into listener.onError.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("Unexpected response code " + response.code());
                    }
                    is = response.body().byteStream();
                    // contentLength is -1 when the server sends no length; progress is then never
                    // reported for this download.
                    long total = response.body().contentLength();
                    long sum = 0;

                    /**
                     * 创建目标文件路径以及文件对象
                     */
                    String name = FileUtils.currentTimestamp() + ".jpg";
                    String destFileDir;
                    if (isImg) {
                        destFileDir = FileUtils.getCacheSubDir(MyApplication.getContext(), "image");
                    } else {
                        destFileDir = MyApplication.getContext().getDir("splash", Context.MODE_PRIVATE).getAbsolutePath();
                    }

                    File fileDirs = new File(destFileDir);
                    //当文件不存时才创建目录
                    if (!fileDirs.exists()) {
                        fileDirs.mkdirs();
                    }
                    // 设置可写
                    fileDirs.setWritable(true);

                    Log.i(getTag(), "onClick() ---> saveDirectory=" + destFileDir + " fileName=" + name);
                    File result = new File(fileDirs, name);
                    String absPath = result.getAbsolutePath();
                    fos = new FileOutputStream(result);
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Percentage of bytes received so far, e.g. 512 of 2048 bytes gives
                            // 25.
                            int progress = (int) (sum * 1.0f / total * 100);
                            listener.onProgress(progress);
                        }
                    }
                    fos.flush();
                    // 下载完成
                    if (isImg) {
                        MediaFileUtils.saveMediaToPublicDirectory(MyApplication.getContext(), absPath, "image", name, 0L, false);
                        listener.onSuccess(key);
                    } else {
                        listener.onSuccess(absPath);
                    }
                } catch (Exception e) {
                    listener.onError(e);
                } finally {
                    // Each stream is closed in its own try, so a failure closing the input still
                    // lets the output be closed.
                    try {
                        if (is != null) is.close();
                    } catch (IOException e) {

                    }
                    try {
                        if (fos != null) fos.close();
                    } catch (IOException e) {

                    }
                }
            }
        });
    }

    @NonNull
    public static String getFileName(String pathandname) {
        // lastIndexOf gives -1 when there is no slash, so the whole string is returned;
        // "a/b/c.jpg" yields "c.jpg".
        int start = pathandname.lastIndexOf("/");
        return pathandname.substring(start + 1);
    }

    /**
     * 创建目录，目录创建失败时创建同名文件。
     */
    public String createDirectory(String dirName) throws IOException {
        File destDir = new File(dirName);
        // mkdirs also returns false when the directory already exists. createNewFile then changes
        // nothing, because that name is already taken.
        if (!destDir.mkdirs()){
            destDir.createNewFile();
        }
        //返回该文件磁盘路径
        return destDir.getAbsolutePath();
    }

}
