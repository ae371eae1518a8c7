/*
 * The permission sets that the chat screens ask for.
 */
package com.netease.yunxin.kit.chatkit.ui.common;

import android.Manifest;

public final class CustomPermission {
  public static final String[] STORAGE = {
    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
  };

  public static final String[] CAMERA = {Manifest.permission.CAMERA};
}
