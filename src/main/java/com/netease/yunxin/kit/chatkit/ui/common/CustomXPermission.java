/*
 * Asks for runtime permissions through a CustomPermissionFragment added to the host activity, and
 * reports to the listener; permissions that are already granted succeed at once.
 */
package com.netease.yunxin.kit.chatkit.ui.common;

import android.app.Activity;
import android.app.FragmentManager;

/**
 * Builds a permission request for one activity: with() stores the activity, permissions() replaces
 * the default storage set, and request() either reports success at once (below Android M, or when
 * nothing is denied) or passes the listener and permissions to a fragment kept under TAG.
 */
public final class CustomXPermission {
  private static final String TAG = "CustomPermissionFragment";
  private final Activity activity;
  private String[] permissions = CustomPermission.STORAGE;

  private CustomXPermission(Activity activity) {
    this.activity = activity;
  }

  public static CustomXPermission with(Activity activity) {
    return new CustomXPermission(activity);
  }

  public CustomXPermission permissions(String... permissions) {
    this.permissions = permissions;
    return this;
  }

  public void request(CustomPermissionListener listener) {
    if (!CustomPermissionUtils.isUpAndroidM()
        || CustomPermissionUtils.getDeniedPermissions(activity, permissions).isEmpty()) {
      listener.onSucceed();
      return;
    }
    FragmentManager manager = activity.getFragmentManager();
    // A fragment already added under TAG is reused, and its listener is replaced.
    CustomPermissionFragment fragment = (CustomPermissionFragment) manager.findFragmentByTag(TAG);
    if (fragment == null) {
      fragment = new CustomPermissionFragment(activity);
      // commitNow attaches the fragment synchronously, so it is in place before requestPermissions
      // runs on it.
      manager.beginTransaction().add(fragment, TAG).commitNow();
    }
    fragment.setPermissionListener(listener);
    fragment.requestPermissions(activity, permissions);
  }
}
