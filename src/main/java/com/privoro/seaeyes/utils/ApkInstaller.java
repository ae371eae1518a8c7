package com.privoro.seaeyes.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Installs the app update that DownloadService saved in the "apk" download folder.
 */
public class ApkInstaller {

    public static final String MIME_APK = "application/vnd.android.package-archive";

    /**
     * The newest APK in the download folder, or null when none was downloaded.
     */
    public static File findDownloadedApk(Context context) {
        File[] files = new File(StoragePathUtil.getDownloadPath(context, "apk")).listFiles();
        File newest = null;
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith(".apk") && file.length() > 0 && (newest == null || file.lastModified() > newest.lastModified())) {
                    newest = file;
                }
            }
        }
        return newest;
    }

    public static boolean isDownloaded(Context context) {
        return findDownloadedApk(context) != null;
    }

    public static void install(Context context) {
        File apk = findDownloadedApk(context);
        if (apk != null) {
            install(context, apk);
        }
    }

    /**
     * Hands the file to the system installer through the app's file provider.
     */
    public static void install(Context context, File apk) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, MIME_APK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
