/*
 * Receives the permission outcome: onSucceed when all are granted, onFailed with the requested
 * array otherwise.
 */
package com.privoro.seaeyes.permission;

public interface PermissionListener {

    /**
     * 权限请求成功
     */
    void onSucceed();

    /**
     * 权限请求失败
     */
    void onFailed(String[] permissions);
}
