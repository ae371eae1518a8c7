/*
 * Callback contract through which CustomPermissionFragment reports whether requested permissions
 * were granted.
 */
package com.netease.yunxin.kit.chatkit.ui.common;

public interface CustomPermissionListener {

  /**
   * Callback requires permission.
   *
   * @param permissions Denied permissions.
   */
  void onFailed(String[] permissions);

  /** Callback grant permission. */
  void onSucceed();
}
