/*
 * Builds the IM kit's init options by resolving a storage root and deriving a verbose log
 * directory beneath it. getNimSDKRootPath stores its first result in nimRootPath. getIMKitRootPath
 * and logOption both go through that cached path, so every later call reuses it.
 */
package com.netease.yunxin.kit.corekit.im

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.netease.yunxin.kit.corekit.XKitInitOptions
import com.netease.yunxin.kit.corekit.XKitLogLevel
import com.netease.yunxin.kit.corekit.XKitLogOptions
import java.io.File

class IMKitInitOptions : XKitInitOptions {
    private var nimRootPath: String? = null
    @SuppressLint("UsingALog")
    fun getNimSDKRootPath(context: Context): String {
        // The path is resolved only once per instance; later calls return the cached path even if
        // they pass a different context.
        if (nimRootPath == null) {
            var result: String? = null
            // The external files dir is preferred, with the cache dir used when it is null; the
            // result of mkdirs is ignored, and the exists/canWrite check decides.
            val file = File(context.getExternalFilesDir(null) ?: context.cacheDir, "nim")
            file.mkdirs()
            if (file.exists() && file.canWrite()) {
                result = file.absolutePath
            }
            if (result == null) {
                // Fall back to internal storage when external storage is not writable
                result =
                    File(context.filesDir ?: context.cacheDir, "nim").absolutePath
            }
            nimRootPath = result
            Log.i("imkit_log", "nim sdk root path: $result")
        }
        return nimRootPath!!
    }

    @SuppressLint("UsingALog")
    fun getIMKitRootPath(context: Context): String {
        // Example: a root of /x/nim gives /x/nim/extra_log/imkit_log/ with a trailing slash.
        val result = getNimSDKRootPath(context) + "/extra_log/imkit_log/"
        Log.i("imkit_log", "imkit_log root path: $result")
        return result
    }

    override fun logOption(context: Context): XKitLogOptions {
        return XKitLogOptions.Builder()
            .level(XKitLogLevel.VERBOSE)
            .path(getIMKitRootPath(context))
            .build()
    }
}
