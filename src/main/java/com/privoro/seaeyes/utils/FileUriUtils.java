/*
 * Builds URIs for local files that other apps can open and attaches them to intents. On Android N
 * and above it uses a FileProvider content URI with authority packageName + ".fileprovider" and
 * adds a read grant flag, plus a write flag on request. Older versions get a plain file URI with
 * no flags. installApk chains these helpers to launch the package installer, and
 * grantUriPermissionToIntentApps grants a URI explicitly to every activity that can handle an
 * intent.
 */
package com.privoro.seaeyes.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

public class FileUriUtils {
    public static String logTag = "FileProvider7";

    /**
     * On N and above a file URI exposed to another app raises FileUriExposedException, which is
     * why a content URI is built there.
     */
    public static Uri getUriForFile(@NonNull Context context, @NonNull File file) {
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = getFileProviderUri(context, file);
            Log.i(logTag, "getUriForFile(Context context, File file) ---> if (VERSION.SDK_INT >= 24) { fileUri.getPath()=" + fileUri.getPath() + " fileUri.getAuthority()=" + fileUri.getAuthority());
        } else {
            fileUri = Uri.fromFile(file);
        }

        return fileUri;
    }

    public static Uri getFileProviderUri(@NonNull Context context, @NonNull File file) {
        // FileProvider.getUriForFile throws IllegalArgumentException when the file lies outside
        // the paths configured for this authority, so the provider declared in the manifest must
        // use the same authority and must cover the file.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * 为launchIntent对应的可处理该intent的app们添加该uri的对应权限
     */
    public static void grantUriPermissionToIntentApps(Context context, Intent launchIntent, Uri dataUri, boolean write) {
        // Read access is always granted, and write access is added only when requested.
        int flagBits = Intent.FLAG_GRANT_READ_URI_PERMISSION;
        if (write) {
            flagBits |= Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        }
        launchIntent.addFlags(flagBits); // for activities
        List<ResolveInfo> resInfoList =
                context.getPackageManager().queryIntentActivities(launchIntent, PackageManager.MATCH_DEFAULT_ONLY);

        // Each package whose activity resolves the intent gets an explicit grant, so the URI stays
        // readable by whichever matching app ends up handling the intent.
        for (ResolveInfo resInfo : resInfoList) {
            context.grantUriPermission(
                    resInfo.activityInfo.packageName, dataUri, flagBits);
        }
    }
    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context; write permission is
     * requested along with read.
     */
    public static void installApk(@NonNull Context context, @NonNull File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        setIntentDataAndTypeForFile(
                context, intent, "application/vnd.android.package-archive", apkFile, true);
        context.startActivity(intent);
    }
    /**
     * Uses the same version split as setIntentDataAndTypeForFile but leaves the intent's type
     * unset; below N, no grant flags are added.
     */
    public static void setIntentDataForFile(@NonNull Context context, @NonNull Intent intent,
                                            @NonNull File file, boolean write) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = getUriForFile(context, file);
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (write) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setData(Uri.fromFile(file));
        }
    }
    public static void setIntentDataAndTypeForFile(@NonNull Context context, @NonNull Intent intent,
                                                   @NonNull String type, @NonNull File file,
                                                   boolean write) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri fileUri = getUriForFile(context, file);
            intent.setDataAndType(fileUri, type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (write) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), type);
        }
    }
}
