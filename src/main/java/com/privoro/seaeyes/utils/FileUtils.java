package com.privoro.seaeyes.utils;

import android.content.Context;

import com.privoro.seaeyes.MyApplication;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * File helpers of the publishing, cache and settings screens: cache folders, sizes, deletion and
 * the cache clean-up of the settings screen.
 */
public class FileUtils {

    /** Size units of getFormattedPathSize. */
    public static final int SIZE_TYPE_B = 1;
    public static final int SIZE_TYPE_KB = 2;
    public static final int SIZE_TYPE_MB = 3;
    public static final int SIZE_TYPE_GB = 4;

    public static String childFilePath(String dir, String name) {
        return new File(dir, name).getAbsolutePath();
    }

    /** A time stamp for new file names, e.g. 20240501_120102_123. */
    public static String currentTimestamp() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
    }

    public static String getCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        return (dir != null ? dir : context.getCacheDir()).getAbsolutePath();
    }

    /** The cache sub folder of the given name, created when missing. */
    public static String getCacheSubDir(Context context, String name) {
        File dir = new File(getCacheDir(context), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static boolean isFileExists(String path) {
        return path != null && new File(path).exists();
    }

    /** The first file under the folder, subfolders included, whose name contains the text. */
    public static File findFileContaining(File dir, String part) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                File found = child.isDirectory() ? findFileContaining(child, part)
                        : child.getName().contains(part) ? child : null;
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    /** Deletes the folder with all it holds. */
    public static boolean deleteDir(String path) {
        return deleteRecursively(new File(path));
    }

    private static boolean deleteRecursively(File file) {
        if (!file.exists()) {
            return true;
        }
        boolean deleted = true;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleted &= deleteRecursively(child);
            }
        }
        return file.delete() && deleted;
    }

    /** Deletes what a folder holds and keeps the folder. */
    private static boolean cleanDir(File dir) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        boolean cleaned = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                cleaned &= deleteRecursively(child);
            }
        }
        return cleaned;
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
        return path == null || cleanDir(new File(path));
    }

    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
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

    /** A size in bytes as text with the largest fitting unit, e.g. 1536 gives "1.50KB". */
    public static String formatSize(long size) {
        DecimalFormat format = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return format.format(size / (1024.0 * 1024)) + "MB";
        }
        return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    public static String formatPathSize(String path) {
        return formatSize(getFolderSize(path == null ? null : new File(path)));
    }

    /** The size of a file or folder in the given unit (SIZE_TYPE_*), with two decimals; no path has size 0. */
    public static double getFormattedPathSize(String path, int sizeType) {
        double size = getFolderSize(path == null ? null : new File(path));
        switch (sizeType) {
            case SIZE_TYPE_KB:
                size /= 1024;
                break;
            case SIZE_TYPE_MB:
                size /= 1024 * 1024;
                break;
            case SIZE_TYPE_GB:
                size /= 1024 * 1024 * 1024;
                break;
            default:
                break;
        }
        return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Moves a file whose path holds spaces to the same path without them and returns the new path;
     * the old path is returned when the move fails.
     */
    public static String stripSpacesFromPath(File file) {
        File target = new File(file.getAbsolutePath().replace(" ", ""));
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        return file.renameTo(target) ? target.getAbsolutePath() : file.getAbsolutePath();
    }
}
