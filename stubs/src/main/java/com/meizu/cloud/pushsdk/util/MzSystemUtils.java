// Stand-in for Meizu push (com.meizu.cloud.pushsdk.util.MzSystemUtils), which no registry serves. Only the
// members that the app calls.
package com.meizu.cloud.pushsdk.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class MzSystemUtils {
    /** The app's own documents folder on shared storage. */
    public static String getDocumentsPath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }
}
