/*
 * Runtime permission requests for an Activity. with() builds a builder that finds or attaches a
 * headless PermissionFragment under a fixed tag, and permissions() records the names to ask for.
 * request() first wires the caller's callback to the fragment, then decides the outcome. Below API
 * 23, or when every listed permission is already granted, it signals success through the fragment;
 * otherwise it passes only the missing permissions to the fragment's request. If permissions() is
 * never called, the array stays null, getDeniedPermissions returns an empty list and request()
 * reports success.
 */
package app.permission;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.FragmentManager;
import android.util.Log;

import com.privoro.seaeyes.permission.PermissionFragment;
import com.privoro.seaeyes.permission.PermissionListener;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 申请权限
 */
public class PermissionBuilder {
    /**
     * The same tag is used to look up and to attach the fragment, so all builders on one Activity
     * share a single fragment; it is also the log tag.
     */
    public static final String TAG = "XPermission";

    public Activity activity;
    public PermissionFragment fragment;
    public String[] permissions;

    public PermissionBuilder(Activity activity) {
        this.activity = new WeakReference<>(activity).get();
        fragment = getOrAddFragment(activity);
    }

    private PermissionFragment findFragment(Activity activity) {
        return (PermissionFragment) activity.getFragmentManager().findFragmentByTag(TAG);
    }

    /**
     * An existing tagged fragment is reused, so repeated with() calls don't stack duplicates.
     * commitAllowingStateLoss lets the add go through even after the Activity has saved its state.
     * executePendingTransactions runs the add at once, so a later findFragmentByTag sees the
     * fragment without waiting for the next frame.
     */
    private PermissionFragment getOrAddFragment(Activity activity) {
        PermissionFragment fragment = findFragment(activity);
        if (fragment == null) {
            fragment = new PermissionFragment(activity);
            FragmentManager fragmentManager = activity.getFragmentManager();
            fragmentManager
                    .beginTransaction()
                    .add(fragment, TAG)
                    .commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }

        return fragment;
    }

    public static PermissionBuilder with(Activity activity) {
        return new PermissionBuilder(activity);
    }

    /**
     * 需要申请的权限
     */
    public PermissionBuilder permissions(String... ps) {
        this.permissions = ps;
        for (int i = 0, n = ps.length; i < n; i++) {
            Log.i(TAG, "permissions() 需要申请的权限：p=" + ps[i]);
        }
        return this;
    }

    @SuppressLint("NewApi")
    public void request(final PermissionCallback permissionCallback) {
        // The listener is installed before either branch so that it is in place before any path
        // calls back into the fragment.
        fragment.setPermissionListener(new PermissionListener() {
            @Override
            public void onSucceed() {
                permissionCallback.onGranted();
            }

            @Override
            public void onFailed(String[] permissions) {
                permissionCallback.onDenied(permissions);
            }
        });
        if (!PermissionUtils.isAboveMarshmallow()) {
            fragment.onSucceed();
            return;
        }
        // Only permissions not yet granted are requested. For example, asking for CAMERA and a
        // location permission while CAMERA is already granted sends just the location one to the
        // fragment.
        List<String> deniedPermissions = PermissionUtils.getDeniedPermissions(activity, permissions);
        if (deniedPermissions.size() > 0) {
            fragment.requestPermissions(activity, deniedPermissions.toArray(new String[deniedPermissions.size()]));
        } else {
            fragment.onSucceed();
        }
    }
}
