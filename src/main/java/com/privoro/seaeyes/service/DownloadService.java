/*
 * Downloads one file over HTTP in two worker-thread passes and reports back through a main-thread
 * handler. onStartCommand reads the URL, file type and target directory from the intent and starts
 * InitThread. InitThread asks for the size, derives the file name, preallocates the file and posts
 * MSG_START with the length. The handler then starts DownloadThread, which streams the body into
 * that file, pushes notification progress about once a second for non-txt types, and posts
 * MSG_COMPLETE or MSG_FAILURE. On completion a txt file's path is published in filePath, and any
 * other type is handed to the APK installer; the static downloadPath and fileName are shared by
 * both threads and the handler.
 */
package com.privoro.seaeyes.service;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.content.FileProvider;

import com.privoro.seaeyes.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import app.util.LogUtil;
import com.privoro.seaeyes.utils.ApkInstaller;
import app.analytics.ToastUtils;

public class DownloadService extends Service {
    public String url;

    public final String TAG = DownloadService.class.getSimpleName();

    // 下载路径
    public static String downloadPath;

    /**
     * Assigned only when a txt download completes, as downloadPath plus fileName joined by plain
     * concatenation, so it is a usable path only if downloadPath ends with a separator.
     */
    public static String filePath;

    /**
     * Chooses the flow: txt runs without a notification and is not installed, apk gets a fallback
     * name, and every other value takes the notification and install path. A missing extra leaves
     * it null, and InitThread's equals check then throws into its catch, which posts MSG_ERROR.
     */
    public String fileType;

    // 通过service来更新notification,从而显示progressbar
    public NotificationManager notificationManager;

    public Notification notification;

    public RemoteViews remoteViews;

    public static int progress = 0;

    public static String fileName;

    /**
     * Byte count measured by InitThread and carried in MSG_START; always greater than zero once
     * set, because InitThread stops with MSG_ERROR on a zero or unknown length.
     */
    public int contentLength;

    /**
     * MSG_START comes from InitThread, MSG_ERROR from InitThread or onStartCommand, MSG_COMPLETE
     * and MSG_FAILURE from DownloadThread; the two error codes show different toasts.
     */
    public static final int MSG_START = 0;
    public static final int MSG_ERROR = 1;
    public static final int MSG_FAILURE = 2;
    public static final int MSG_COMPLETE = 3;

    public static NotificationChannel notificationChannel;

    // 安卓8.0 支持
    private static final String CHANNEL_ID = "channel_app_download";

    public static String getFileName() {
        return fileName;
    }

    /**
     * Returns the value just stored; because the field is static, a later InitThread run
     * overwrites the name that DownloadThread and the handler read.
     */
    public static String setFileName(String fileName) {
        return DownloadService.fileName = fileName;
    }

    /**
     * Created with the no-argument constructor while the service is constructed, so it is bound to
     * the main thread's looper; worker threads post here so toasts, notification setup and
     * installation run on the main thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START:
                    // msg.obj is the Integer length boxed by InitThread; it must be stored before
                    // DownloadThread is built because the thread takes it as its range end and
                    // progress total.
                    setContentLength(DownloadService.this, (Integer) msg.obj);
                    new DownloadThread(getUrl(DownloadService.this), getContentLength(DownloadService.this)).start();

                    // No notification for txt, matching DownloadThread and the completion branch
                    // never calling notifyProgress for txt; notifyProgress needs the objects
                    // created here.
                    if (!getFileType(DownloadService.this).equals("txt")) {
                        createNotification();
                    }

                    break;
                case MSG_ERROR:
                    ToastUtils.showDefault(getString(R.string.label_download_error));
                    break;
                case MSG_FAILURE:
                    ToastUtils.showDefault(getString(R.string.S0313));
                    break;
                case MSG_COMPLETE:
                    if (getFileType(DownloadService.this).equals("txt")) {
                        // For txt only the path is recorded; nothing is installed and no toast is
                        // shown.
                        filePath = downloadPath + getFileName();
                        Log.i(TAG, "DOWNLOAD_SUCCESS filePath=" + filePath);
                    } else {
                        // Forces the bar to full, since the worker reports at most once per second
                        // and its last report can be below 100%.
                        updateProgress(DownloadService.this, 100, 100);
                        File mFile = new File(downloadPath, getFileName()); // 下载路径
                        // Reached for every file type other than txt, including image and video.
                        ApkInstaller.install(DownloadService.this.getApplicationContext(), mFile);

                        ToastUtils.showWarning(getString(R.string.label_download_complete));
                    }

                    break;
            }
        }
    };

    /**
     * Called directly from DownloadThread rather than through the handler, so these notification
     * updates run on the worker thread.
     */
    public static void updateProgress(DownloadService download, long finished, long length) {
        download.notifyProgress(finished, length);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            url = intent.getStringExtra("url");
            fileType = intent.getStringExtra("fileType");
            // All three extras are read on every start; downloadPath is static, so it replaces the
            // directory for any download still running.
            downloadPath = intent.getStringExtra("DOWNLOAD_PATH");

            LogUtil.info(TAG, " onStartCommand（）999 intent != null 下载地址1 是：url="+ url + " fileType=" + fileType + " DOWNLOAD_PATH="+downloadPath);

            if ((url != null) && (!TextUtils.isEmpty(url))) {
                if (!url.contains("http")) {
                    url = "http://" + url;
                }

                LogUtil.info(TAG, " onStartCommand（）999 intent != null 下载地址 2是："+url);
                new InitThread(url).start();

            } else {
                // A null or empty URL ends here with the error toast, and no thread is started.
                handler.sendEmptyMessage(MSG_ERROR);
            }

        } else {
            LogUtil.info(TAG, " onStartCommand（）999  intent == null 下载地址是："+ url);
        }

        // The base Service return value decides whether the system restarts the service; a restart
        // that delivers a null intent only logs and starts nothing.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 获取Handler，用于返回主线程
     */
    public static Handler getHandler(DownloadService download) {
        return download.handler;
    }

    /**
     * 获取文件类型
     * txt——信号文件
     */
    public static String getFileType(DownloadService download) {
        return download.fileType;
    }

    public static String getUrl(DownloadService download) {
        return download.url;
    }

    public static int getContentLength(DownloadService download) {
        return download.contentLength;
    }

    public static int setContentLength(DownloadService download, int contentLength) {
        return download.contentLength = contentLength;
    }

    /**
     * First pass: learns the content length and prepares the file, then hands over to
     * DownloadThread through MSG_START; any failure here posts MSG_ERROR.
     */
    public class InitThread extends Thread {
        public String url = "";

        public InitThread(String url) {
            super();
            this.url = url;
        }

        @Override
        public void run() {
            LogUtil.debug(TAG, "InitThread() run() url=" + url);
            HttpURLConnection conn = null;
            RandomAccessFile randomAccessFile = null;
            try {
                URL mUrl = new URL(url);
                conn = (HttpURLConnection) mUrl.openConnection();
                conn.setConnectTimeout(20000);
                conn.setReadTimeout(20000);
                conn.setRequestMethod("GET");
                // Asks the server not to compress the body, so the reported length matches the
                // bytes later written to the file.
                conn.setRequestProperty("Accept-Encoding", "identity");
                int length = -1;
                // Length stays -1 for any status other than 200 or 206, and getContentLength also
                // gives -1 when the header is absent; those cases and zero all stop below with
                // MSG_ERROR.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK || conn.getResponseCode() == HttpURLConnection.HTTP_PARTIAL) {
                    length = conn.getContentLength();
                }

                LogUtil.debug(TAG, "InitThread() run() length=" + length);

                if (length <= 0) {
                    handler.sendEmptyMessage(MSG_ERROR);
                    return;
                }
                // 创建目录
                // 下载路径
                File dir = new File(downloadPath);
                // mkdir creates only the last directory level, so the parent of downloadPath must
                // already exist or opening the file below throws into the catch.
                if (!dir.exists()) {
                    dir.mkdir();
                }

                // 创建文件
                setFileName(url.substring(url.lastIndexOf("/") + 1, url.length()));
                if (getFileType(DownloadService.this).equals("txt")) {
                    // 信号文件
                    if (getFileName() == null || TextUtils.isEmpty(getFileName()) || !getFileName().contains(".txt")) {
                        setFileName("mask.txt");
                    }
                } else if (getFileType(DownloadService.this).equals("apk")) {
                    // 下载APK
                    if (getFileName() == null || TextUtils.isEmpty(getFileName()) || !getFileName().contains(".apk")) {
                        setFileName("UnionDive.apk");
                    }
                } else if (getFileType(DownloadService.this).equals("image")) {
                    // 图片文件--暂时用不上
                } else if (getFileType(DownloadService.this).equals("video")) {
                    // 视频文件--暂时用不上
                }

                File file = new File(dir, getFileName()); // 文件完整路径
                Log.i(TAG, "test120 file.getAbsolutePath()=" + file.getAbsolutePath() + " fileName=" + getFileName());
                // In rwd mode content is written synchronously to storage; here the file is opened
                // only to size it and is closed again in finally.
                randomAccessFile = new RandomAccessFile(file, "rwd");
                // Sizes the file to the full length up front, truncating or extending any file
                // left from an earlier run, so DownloadThread writes from offset 0 into a file of
                // final size.
                randomAccessFile.setLength(length);
                // The length travels as the message object and is posted only after the file
                // exists, so DownloadThread always finds it.
                DownloadService.getHandler(DownloadService.this).obtainMessage(MSG_START, length).sendToTarget();

            } catch (Exception e) {
                handler.sendEmptyMessage(MSG_ERROR);
                e.printStackTrace();
            } finally {
                try {
                    if (conn != null) {
                        conn.disconnect();
                    }
                    if (randomAccessFile != null) {
                        randomAccessFile.close();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    /**
     * Second pass: streams the body into the preallocated file and reports progress; transfer
     * problems post MSG_FAILURE rather than MSG_ERROR.
     */
    public class DownloadThread extends Thread {
        public String url;
        public int length;

        public DownloadThread(String url, int length) {
            super();
            this.url = url;
            this.length = length;
        }

        @Override
        public void run() {

            HttpURLConnection conn = null;
            InputStream is = null;
            RandomAccessFile randomAccessFile = null;
            try {
                URL connURL = new URL(url);
                conn = (HttpURLConnection) connURL.openConnection();
                conn.setConnectTimeout(20000);
                conn.setReadTimeout(20000);
                conn.setRequestMethod("GET");
                // Requests from byte 0 up to the measured length; with the seek(0) below, every
                // run rewrites the file from its start.
                conn.setRequestProperty("Range", "bytes=" + "0" + "-" + length);
                // 创建文件
                File file = new File(downloadPath, getFileName()); // 断点下载，从0开始。
                randomAccessFile = new RandomAccessFile(file, "rwd");
                randomAccessFile.seek(0);

                LogUtil.info(TAG, "conn.getResponseCode()" + conn.getResponseCode());
                // Both 200 and 206 are accepted, so a server that ignores the Range header and
                // sends the full body still succeeds.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK || conn.getResponseCode() == HttpURLConnection.HTTP_PARTIAL) {
                    is = conn.getInputStream();
                    int len = -1;
                    byte[] buffer = new byte[1024 * 4];
                    long mFinished = 0;
                    long speed;
                    long time = System.currentTimeMillis();
                    long tempFinished = 0;
                    // Each read of up to 4096 bytes is written at the current file position;
                    // mFinished is the running total and tempFinished the count since the last
                    // report.
                    while ((len = is.read(buffer)) != -1) {
                        randomAccessFile.write(buffer, 0, len);
                        mFinished += len;
                        tempFinished += len;

                        // Reports only after more than 1000 ms since the last report: with reads
                        // ending at 400, 900 and 1100 ms, only the 1100 ms read triggers an
                        // update, and the timer restarts there.
                        if (System.currentTimeMillis() - time > 1000) {
                            time = System.currentTimeMillis();
                            // Bytes received in the last window of just over a second, used only
                            // for logging.
                            speed = tempFinished;
                            if (!getFileType(DownloadService.this).equals("txt")) {
                                DownloadService.updateProgress(DownloadService.this, mFinished, length);
                            }
                            tempFinished = 0;
                            LogUtil.info(TAG, "mFinished==" + mFinished);
                            LogUtil.info(TAG, "length==" + length);
                            LogUtil.info(TAG, "speed==" + speed);
                        }
                    }

                    // Sent once the stream reports end of data; the handler then finishes the
                    // notification or records the txt path.
                    DownloadService.getHandler(DownloadService.this).sendEmptyMessage(MSG_COMPLETE);
                    LogUtil.info(TAG, "下载完成了。。。");
                } else {
                    LogUtil.info(TAG, "下载出错了。。。");
                    DownloadService.getHandler(DownloadService.this).sendEmptyMessage(MSG_FAILURE);
                }

            } catch (Exception e1) {
                // Any exception, including a timeout after 20 seconds without connecting or
                // receiving data, is reported the same way as a bad status code.
                DownloadService.getHandler(DownloadService.this).sendEmptyMessage(MSG_FAILURE);
                e1.printStackTrace();
            } finally {
                try {
                    if (conn != null) {
                        conn.disconnect();
                    }
                    if (randomAccessFile != null) {
                        randomAccessFile.close();
                    }
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // 只构建安装Intent，不启动
    public static void buildApkIntent(Context ctx, File apkFile) {
        // On Android 7.0 and later the file is exposed through the app's FileProvider with read
        // and write grants; on older versions a file URI with FLAG_ACTIVITY_NEW_TASK is used.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri apkUri = FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".fileprovider", apkFile);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }

    /**
     * Starts the system installer for apkFile; FLAG_ACTIVITY_NEW_TASK lets ctx be a non-activity
     * context such as this service.
     */
    public static void installApk(Context ctx, File apkFile) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        // From API 24 a file URI handed to another app throws, so the file goes through the
        // FileProvider whose authority is the package name plus .fileprovider, and the installer
        // is granted read access.
        if (Build.VERSION.SDK_INT >= 24) {
            Uri apkUri = FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".fileprovider", apkFile);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//读写URI资源
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        ctx.startActivity(intent);
    }

    /**
     * Uses a file URI on every version, so it works only where file URIs can be shared, below API
     * 24.
     */
    public static void installApkLegacy(Context ctx, File apkFile) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 设置启动模式
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        ctx.startActivity(intent);
    }

    /**
     * Builds the progress notification from a custom layout at 0% and posts it under the id
     * R.layout.notification_item. Must run before any notifyProgress call, because it creates
     * remoteViews, notification and notificationManager.
     */
    public void createNotification() {
        LogUtil.info(TAG, "进度条 createNotification() ---> 1");

        // RemoteViews实现自定义样式的通知样式
        remoteViews = new RemoteViews(this.getPackageName(), R.layout.notification_item);

        // Sets the ProgressBar in the Notification. max=100,
        remoteViews.setProgressBar(R.id.progress, 100, 0, false);
        remoteViews.setTextViewText(R.id.tv_progress, 0 + "%");
        // From Android 8.0 a notification must name a registered channel, so the channel is
        // registered before the builder uses CHANNEL_ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(CHANNEL_ID, "APP下载通知", NotificationManager.IMPORTANCE_HIGH);
            LogUtil.info(TAG, "进度条 createNotification() ---> 2 系统版本 >= 8.0的 走这里");
            notificationChannel = new NotificationChannel(CHANNEL_ID, "APP下载通知", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setShowBadge(false);

            notification = new Notification.Builder(getApplicationContext(), CHANNEL_ID)
                    .setContent(remoteViews)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.icon_union_dive_logo)
                    .setShowWhen(true)
                    .setColor(getApplicationContext().getResources().getColor(R.color.color_FEDA26))
                    .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.icon_union_dive_logo))
                    .build();
        } else {
            notification = new  Notification.Builder(getApplicationContext())
                    .setContent(remoteViews)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.icon_union_dive_logo)
                    .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.icon_union_dive_logo))
                    .build();

            LogUtil.info(TAG, "进度条 createNotification() ---> 2 系统版本 < 8.0的 走这里");
        }




        // Plain assignment replaces any flags the builder set; with this flag the later reposts in
        // notifyProgress update the view without alerting again.
        notification.flags = Notification.FLAG_ONLY_ALERT_ONCE; // 只提醒一次
        LogUtil.info(TAG, "进度条 createNotification() ---> 3 ");
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(R.layout.notification_item, notification);
        LogUtil.info(TAG, "进度条 createNotification() ---> 4 ");
    }

    /**
     * 参数 channelID 通知id
     * 参数 channelname 通知名字（app名字）
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(String channelID, String channelname, int importance) {
        // Registering an id that already exists only updates its name, so calling this on each
        // download creates no duplicates and keeps the importance first registered.
        NotificationChannel channel = new NotificationChannel(channelID, channelname, importance);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * notifyProgress 更新通知栏进度
     */
    private void notifyProgress(long progress, long length) {
        // Percent uses long arithmetic before dividing: 512000 of 2048000 bytes gives 51200000 /
        // 2048000 = 25%. length is never zero here because InitThread rejects non-positive
        // lengths; the bar itself takes the raw byte counts cast to int.
        LogUtil.info(TAG, "进度条 更新 notifyNotification() ---> 5 当前下载进度：" + (progress * 100 / length) + "%");
        // 1.设置百分比
        remoteViews.setTextViewText(R.id.tv_progress, (progress * 100 / length) + "%");
        // 2.更新ProgressBar的进度
        remoteViews.setProgressBar(R.id.progress, (int) length, (int) progress, false);
        LogUtil.info(TAG, "进度条 更新 notifyNotification() ---> 7 当前下载进度：" + (progress * 100 / length) + "%");

        // The updated views are attached again and reposted under the same id, replacing the
        // notification from createNotification instead of adding another.
        notification.contentView = remoteViews;
        notificationManager.notify(R.layout.notification_item, notification);

        LogUtil.info(TAG, "进度条 notifyNotification() ---> 8 当前下载进度：" + (progress * 100 / length) + "%");
    }
}
