package com.privoro.seaeyes.permission;

import android.app.Activity;
import android.app.FragmentManager;

import java.util.List;

/**
 * Asks for runtime permissions: XPermission.with(activity).permissions(Permission.LOCATION).request(listener).
 * The permissions already held are not asked again; when all are held the listener hears onSucceed at
 * once, otherwise the PermissionFragment added to the activity asks and reports the result.
 */
public class XPermission {

    public static final String TAG = "XPermission";

    public final Activity activity;
    public final PermissionFragment fragment;
    public String[] permissions = Permission.STORAGE;

    public XPermission(Activity activity) {
        this.activity = activity;
        FragmentManager fragmentManager = activity.getFragmentManager();
        PermissionFragment found = (PermissionFragment) fragmentManager.findFragmentByTag(TAG);
        if (found == null) {
            found = new PermissionFragment(activity);
            fragmentManager.beginTransaction().add(found, TAG).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        fragment = found;
    }

    public static XPermission with(Activity activity) {
        return new XPermission(activity);
    }

    public XPermission permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request(PermissionListener listener) {
        fragment.setPermissionListener(listener);
        List<String> denied = PermissionUtils.getDeniedPermissions(activity, permissions);
        if (!PermissionUtils.isUpAndroidM() || denied.isEmpty()) {
            fragment.onSucceed();
        } else {
            fragment.requestPermissions(activity, denied.toArray(new String[0]));
        }
    }
}
