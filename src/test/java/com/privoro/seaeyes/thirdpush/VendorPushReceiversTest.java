/*
 * Checks two things for each vendor push component: that the manifest routes the vendor's action
 * to it, resolved through the package manager as a service or a broadcast receiver, and that
 * calling its callbacks directly writes the expected lines under its log tag. ShadowLog keeps the
 * lines of the whole test in order, so each expected list follows the order of the calls. The
 * message payloads are empty objects, since only the log lines are compared.
 */
package com.privoro.seaeyes.thirdpush;

import android.app.Application;

import com.heytap.msp.push.mode.DataMessage;
import com.huawei.hms.push.RemoteMessage;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Each vendor push callback runs the vendor's handling and logs which callback fired. */
@RunWith(RobolectricTestRunner.class)
public class VendorPushReceiversTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Keeps only the message text of the lines logged under the tag, in the order they were
     * written.
     */
    private static List<String> messages(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The vendor's broadcast (or service intent) of that action reaches the component. */
    private void reaches(String action, Class<?> component, boolean service) {
        android.content.Intent intent = new android.content.Intent(action).setPackage(app.getPackageName());
        // Receivers are looked up as a list and only the first match is used; when no receiver
        // matches, the list is empty and get(0) throws.
        android.content.pm.ResolveInfo info = service ? app.getPackageManager().resolveService(intent, 0)
                : app.getPackageManager().queryBroadcastReceivers(intent, 0).get(0);
        // The action is the failure message; receivers are compared through activityInfo, since
        // the package manager reports broadcast receivers there.
        assertEquals(action, component.getName(), service ? info.serviceInfo.name : info.activityInfo.name);
    }

    @Test
    public void huaweiCallbacksAreLogged() {
        // true resolves the action as a service.
        reaches("com.huawei.push.action.MESSAGING_EVENT", HWNotifyReceiver.class, true);
        HWNotifyReceiver service = Robolectric.buildService(HWNotifyReceiver.class).create().get();
        service.onNewToken("token");
        service.onMessageReceived(new RemoteMessage());
        assertEquals(List.of("onNewToken", "onMessageReceived"), messages("HUAWEIPushMessageReceiver"));
    }

    @Test
    public void xiaomiCallbacksAreLogged() {
        // All three message actions must resolve to the same receiver.
        for (String action : new String[]{"com.xiaomi.mipush.RECEIVE_MESSAGE", "com.xiaomi.mipush.MESSAGE_ARRIVED", "com.xiaomi.mipush.ERROR"}) {
            reaches(action, XiaoMiMessageReceiver.class, false);
        }
        // The flyme action is checked here as well and resolves to its own receiver.
        reaches("com.meizu.flyme.push.intent.MESSAGE", MfrMzMessageReceiver.class, false);
        XiaoMiMessageReceiver receiver = new XiaoMiMessageReceiver();
        receiver.onReceiveRegisterResult(app, new MiPushCommandMessage());
        receiver.onNotificationMessageClicked(app, new MiPushMessage());
        // The register result's line comes first and the click's second, following the order of
        // the calls above; the strings are compared exactly as logged.
        assertEquals(List.of("3333333333333", "11111111111"), messages("xiaomiPushMessageReceiver"));
    }

    @Test
    public void oppoDataMessagesAreLogged() {
        reaches("com.heytap.msp.push.RECEIVE_MCS_MESSAGE", OPPOPushMessageService.class, true);
        reaches("com.coloros.mcs.action.RECEIVE_MCS_MESSAGE", PushMessageService.class, true);
        // Both services log under the same tag once each, so two equal lines are expected.
        Robolectric.buildService(OPPOPushMessageService.class).create().get().processMessage(app, new DataMessage());
        Robolectric.buildService(PushMessageService.class).create().get().processMessage(app, new DataMessage());
        assertEquals(List.of("QQQQQQQQQQ", "QQQQQQQQQQ"), messages("xiaomiPushMessageReceiver"));
    }
}
