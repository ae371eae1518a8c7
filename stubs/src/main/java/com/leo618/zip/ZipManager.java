// Stand-in for ZipManager (com.leo618.zip.ZipManager), which no registry serves: unzips a (possibly
// password-protected) archive on a background thread through the served zip4j library, and reports start,
// progress and the result on the main thread. Only the members that the app calls.
package com.leo618.zip;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.progress.ProgressMonitor;

public class ZipManager {
    public static void unzip(String zipPath, String outDir, String password, IZipCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(callback::onStart);
        new Thread(() -> {
            boolean success;
            try (ZipFile zip = TextUtils.isEmpty(password) ? new ZipFile(zipPath) : new ZipFile(zipPath, password.toCharArray())) {
                zip.setRunInThread(true);
                ProgressMonitor monitor = zip.getProgressMonitor();
                zip.extractAll(outDir);
                while (monitor.getState() == ProgressMonitor.State.BUSY) {
                    final int percent = monitor.getPercentDone();
                    main.post(() -> callback.onProgress(percent));
                    Thread.sleep(100);
                }
                success = monitor.getResult() == ProgressMonitor.Result.SUCCESS;
            } catch (Exception e) {
                success = false;
            }
            final boolean result = success;
            if (result) main.post(() -> callback.onProgress(100));
            main.post(() -> callback.onFinish(result));
        }, "unzip").start();
    }
}
