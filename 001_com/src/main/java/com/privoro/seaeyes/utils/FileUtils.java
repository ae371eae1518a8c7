package com.privoro.seaeyes.utils;

import android.content.Context;

import com.privoro.seaeyes.MyApplication;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * File helpers: cache folders, sizes, deletion and the cache clean-up of the settings screen.
 */
public class FileUtils {

    /** Size units of getFormattedPathSize. */
    public static final int SIZE_B = 1;
    public static final int SIZE_KB = 2;
    public static final int SIZE_MB = 3;
    public static final int SIZE_GB = 4;

    /** A folder of the given name in the app's cache folder, created when missing. */
    public static String getCacheSubDir(Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String childFilePath(String dir, String name) {
        return new File(dir, name).getAbsolutePath();
    }

    public static File getCacheDir(Context context) {
        return context.getCacheDir();
    }

    public static long currentTimestamp() {
        return System.currentTimeMillis();
    }

    public static boolean isFileExists(String path) {
        return path != null && new File(path).exists();
    }

    /** The size of a file, or of all files under a folder, in bytes. */
    public static long getFolderSize(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /** The size of the file or folder in the unit (SIZE_B to SIZE_GB), to two decimals. */
    public static double getFormattedPathSize(String path, int unit) {
        double size = getFolderSize(new File(path));
        for (int i = SIZE_B; i < unit; i++) {
            size /= 1024;
        }
        return BigDecimal.valueOf(size).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** The size of the file or folder in the largest fitting unit, e.g. "1.5MB". */
    public static String formatPathSize(String path) {
        return formatSize(getFolderSize(new File(path)));
    }

    public static String formatSize(long bytes) {
        String[] units = {"B", "KB", "MB", "GB"};
        double size = bytes;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return BigDecimal.valueOf(size).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + units[unit];
    }

    /** Renames the file to its name without spaces and returns the new path. */
    public static String stripSpacesFromPath(File file) {
        File target = new File(file.getParentFile(), file.getName().replace(" ", ""));
        file.renameTo(target);
        return target.getAbsolutePath();
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }

    /** Deletes the folder with everything in it. */
    public static boolean deleteDir(String path) {
        return deleteRecursively(new File(path));
    }

    public static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    /** Deletes what the folder holds and keeps the folder; true when nothing is left. */
    public static boolean cleanDir(File dir) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        boolean ok = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                ok &= deleteRecursively(child);
            }
        }
        return ok;
    }

    public static boolean cleanInternalCache() {
        return cleanDir(MyApplication.getContext().getCacheDir());
    }

    public static boolean cleanInternalFiles() {
        return cleanDir(MyApplication.getContext().getFilesDir());
    }

    public static boolean cleanExternalCache() {
        return cleanDir(MyApplication.getContext().getExternalCacheDir());
    }

    public static boolean cleanExternalFiles(String path) {
        return cleanDir(new File(path));
    }
}
