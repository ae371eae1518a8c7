/*
 * Drives XPermission.with(activity).permissions(...).request(listener) under Robolectric and
 * checks what reaches a PermissionListener. When the shadow application already holds the group,
 * the listener hears onSucceed at once and no activity is started. Otherwise a permission-request
 * intent is started, and the test plays the system's answer by calling onRequestPermissionsResult
 * on the request's fragment directly. The same XPermission object is kept across a refusal and a
 * later grant, so one request can be answered more than once.
 */
package com.privoro.seaeyes.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import com.privoro.seaeyes.R;

/** A screen asking for the location permission group: held at once, or asked and then granted or refused. */
@RunWith(RobolectricTestRunner.class)
public class XPermissionTest {

    /**
     * Records the listener's callbacks: succeeded counts onSucceed calls, so an extra or a missing
     * success shows as a number other than 1, and failed keeps the array last handed to onFailed,
     * which stays null until then.
     */
    static class Outcome implements PermissionListener {
        int succeeded;
        String[] failed;

        @Override
        public void onSucceed() {
            succeeded++;
        }

        @Override
        public void onFailed(String[] permissions) {
            failed = permissions;
        }
    }

    /**
     * A fresh resumed host for each test, since JUnit builds a new instance of the class for every
     * test method.
     */
    private final Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void heldPermissionsSucceedWithoutAsking() {
        // Granting through the shadow application makes the permission check report the whole
        // group as held before request runs.
        Shadows.shadowOf(activity.getApplication()).grantPermissions(Permission.LOCATION);
        Outcome outcome = new Outcome();
        XPermission.with(activity).permissions(Permission.LOCATION).request(outcome);
        assertEquals(1, outcome.succeeded);
        // No started activity shows that the system request was never made.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void missingPermissionsAreAskedAndTheAnswerReported() {
        Outcome outcome = new Outcome();
        XPermission permission = XPermission.with(activity).permissions(Permission.LOCATION);
        permission.request(outcome);
        // the fragment asks the system for the group
        Intent asked = Shadows.shadowOf(activity).getNextStartedActivity();
        // The system request is an intent whose names extra carries the asked permissions, so
        // equal arrays show that the whole group went out, in order.
        assertArrayEquals(Permission.LOCATION, asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
        // Passed unchanged to both answers below.
        int code = 0x42;

        // refused
        permission.fragment.onRequestPermissionsResult(code, Permission.LOCATION,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // A refusal hands the listener the permissions as given to onRequestPermissionsResult, and
        // no success is counted.
        assertArrayEquals(Permission.LOCATION, outcome.failed);
        assertEquals(0, outcome.succeeded);

        // granted on a later try
        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Both permissions are granted on the shadow before this answer, so a success holds
        // whether the fragment trusts the grant results or checks the permissions again.
        permission.fragment.onRequestPermissionsResult(code, Permission.LOCATION,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(1, outcome.succeeded);
    }

    @Test
    public void theDialogNamesTheRefusedPermissionNotTheHeldOne() {
        // Only the camera is held before asking for the CAMERA_STORAGE group; the answer below
        // grants the first entry and refuses the other two.
        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        XPermission permission = XPermission.with(activity).permissions(Permission.CAMERA_STORAGE);
        permission.request(new Outcome());
        permission.fragment.onRequestPermissionsResult(0x42, Permission.CAMERA_STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        // The dialog text is the storage label alone, so the granted camera entry is left out of
        // the refusal message.
        assertEquals(activity.getString(R.string.label_storage_permission), content.getText().toString());
    }
}
