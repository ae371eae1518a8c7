/*
 * Static helpers for runtime permissions: filtering a set down to the entries not yet granted, and
 * testing whether the device runs API 23 or later.
 */
package com.netease.yunxin.kit.chatkit.ui.common;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class CustomPermissionUtils {

  /**
   * Returns the ungranted entries in input order, keeping duplicates. A null array gives an empty
   * list, which callers read as nothing denied.
   */
  public static List<String> getDeniedPermissions(
      Activity activity, String... permissions) {
    List<String> deniedPermissionList = new ArrayList<>();
    if (permissions == null) {
      return deniedPermissionList;
    }
    // Collect the permissions that are not granted.
    for (String permission : permissions) {
      int checkSelfPermission = ContextCompat.checkSelfPermission(activity, permission);
      if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
        deniedPermissionList.add(permission);
      }
    }
    return deniedPermissionList;
  }

  public static boolean isUpAndroidM() {
    // True from API 23 (M), the first level where permissions are requested at runtime.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
  }
}
