/*
 * Fixed arrays of Android manifest permission names, one per feature, passed to
 * XPermission.permissions; XPermission falls back to STORAGE when none are given.
 */
package com.privoro.seaeyes.permission;

import android.Manifest;

/**
 * The permission groups that screens ask for through XPermission.
 */
public final class Permission {

    /**
     * Private, so the class is never instantiated and only holds constants.
     */
    private Permission() {
    }

    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public static final String[] CAMERA = {Manifest.permission.CAMERA};

    /**
     * CAMERA and STORAGE together, so both can be granted in one request.
     */
    public static final String[] CAMERA_STORAGE = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final String[] NOTIFICATIONS = {Manifest.permission.POST_NOTIFICATIONS};
}
