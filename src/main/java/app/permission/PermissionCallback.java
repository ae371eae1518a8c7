/*
 * Result contract for request(): onGranted when nothing is left to ask, otherwise onDenied with
 * the array the fragment reports as failed.
 */
package app.permission;

/**
 * 权限回调
 */

public interface PermissionCallback {
    void onGranted();

    void onDenied(String[] grantedPermissions);
}
