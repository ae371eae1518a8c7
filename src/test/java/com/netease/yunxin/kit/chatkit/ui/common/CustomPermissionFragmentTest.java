/*
 * Robolectric tests of CustomXPermission, which adds a CustomPermissionFragment to the activity to
 * request permissions, plus a date check from DataUtils. A permission already held calls onSucceed
 * at once, with no system prompt. A missing one starts the permission request. The fragment's
 * result callback then either calls onFailed with the refused names and shows a dialog, or calls
 * onSucceed on a grant. The last test pins the clock to check "yesterday" across a month boundary.
 */
package com.netease.yunxin.kit.chatkit.ui.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.widget.TextView;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.conversationkit.ui.common.DataUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** The chat kit's permission request: held permissions pass at once, asked ones report the answer. Also the conversation kit's date check. */
@RunWith(RobolectricTestRunner.class)
public class CustomPermissionFragmentTest {

    static class Outcome implements CustomPermissionListener {
        /**
         * Counts onSucceed calls and keeps the array passed to the latest onFailed.
         */
        int succeeded;
        String[] failed;

        @Override
        public void onFailed(String[] permissions) {
            failed = permissions;
        }

        @Override
        public void onSucceed() {
            succeeded++;
        }
    }

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void heldPermissionsSucceedWithoutAsking() {
        // The permission is granted on the shadow application, so the check made before asking
        // passes.
        shadowOf(activity.getApplication()).grantPermissions(CustomPermission.CAMERA);
        Outcome outcome = new Outcome();
        CustomXPermission.with(activity).permissions(CustomPermission.CAMERA).request(outcome);
        assertEquals(1, outcome.succeeded);
        // No activity was started, so no system prompt appeared.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void askedPermissionsReportGrantOrRefusal() {
        Outcome outcome = new Outcome();
        CustomXPermission.with(activity).permissions(CustomPermission.CAMERA).request(outcome);
        // the platform fragment asks through the system's permission screen
        Intent asked = shadowOf(activity).getNextStartedActivity();
        // Robolectric records the permission request as a started activity whose extra lists the
        // names that were asked for.
        assertArrayEquals(CustomPermission.CAMERA, asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
        // The fragment is found on the platform fragment manager under its tag.
        CustomPermissionFragment fragment = (CustomPermissionFragment) activity.getFragmentManager().findFragmentByTag("CustomPermissionFragment");

        // refused: the listener hears it and a dialog points to the settings
        fragment.onRequestPermissionsResult(66, CustomPermission.CAMERA, new int[]{PackageManager.PERMISSION_DENIED});
        // The refusal passes the same array to onFailed.
        assertArrayEquals(CustomPermission.CAMERA, outcome.failed);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The dialog's title is the permission-request label string.
        assertEquals(activity.getString(R.string.label_permission_request), ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());

        // granted
        shadowOf(activity.getApplication()).grantPermissions(CustomPermission.CAMERA);
        // The permission is granted on the shadow application before the granted result arrives,
        // so the app's permission state matches the result. The success count then goes from 0 to
        // 1.
        fragment.onRequestPermissionsResult(66, CustomPermission.CAMERA, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, outcome.succeeded);
    }

    /** On the first of a month the last day of the month before is yesterday (the kit's clock is the test's). */
    @Test
    @Config(instrumentedPackages = "com.netease.yunxin.kit.conversationkit.ui.common")
    public void lastDayOfThePreviousMonthIsYesterday() throws Exception {
        Calendar today = Calendar.getInstance();
        today.set(2024, Calendar.MARCH, 1, 12, 0, 0);
        // instrumentedPackages makes Robolectric instrument the kit's common package, so its reads
        // of the current time follow the clock set here through SystemClock.
        SystemClock.setCurrentTimeMillis(today.getTimeInMillis());
        // 2024 is a leap year, so the day before 1 March is 29 February.
        assertEquals(true, DataUtils.IsYesterday("2024-02-29"));
    }
}
