package com.privoro.seaeyes.utils;

import android.content.Context;

import java.io.File;

/**
 * Where downloads of each file type are kept: the app's own external files folder for that type
 * ("apk", "txt", ...), ending with a separator, as DownloadService appends the file name to it.
 */
public class StoragePathUtil {

    public static String getDownloadPath(Context context, String fileType) {
        File dir = context.getExternalFilesDir(fileType);
        if (dir == null) {
            dir = new File(context.getFilesDir(), fileType);
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
