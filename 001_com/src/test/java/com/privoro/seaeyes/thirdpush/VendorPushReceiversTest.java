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
import static org.junit.Assert.assertNotNull;

/** Each vendor push callback runs the vendor's handling and logs which callback fired. */
@RunWith(RobolectricTestRunner.class)
public class VendorPushReceiversTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static List<String> messages(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void huaweiCallbacksAreLogged() {
        assertNotNull(app.getPackageManager().resolveService(new android.content.Intent(app, HWNotifyReceiver.class), 0));
        HWNotifyReceiver service = Robolectric.buildService(HWNotifyReceiver.class).create().get();
        service.onNewToken("token");
        service.onMessageReceived(new RemoteMessage());
        assertEquals(List.of("onNewToken", "onMessageReceived"), messages("HUAWEIPushMessageReceiver"));
    }

    @Test
    public void xiaomiCallbacksAreLogged() {
        XiaoMiMessageReceiver receiver = new XiaoMiMessageReceiver();
        receiver.onReceiveRegisterResult(app, new MiPushCommandMessage());
        receiver.onNotificationMessageClicked(app, new MiPushMessage());
        assertEquals(List.of("3333333333333", "11111111111"), messages("xiaomiPushMessageReceiver"));
    }

    @Test
    public void oppoDataMessagesAreLogged() {
        Robolectric.buildService(OPPOPushMessageService.class).create().get().processMessage(app, new DataMessage());
        Robolectric.buildService(PushMessageService.class).create().get().processMessage(app, new DataMessage());
        assertEquals(List.of("QQQQQQQQQQ", "QQQQQQQQQQ"), messages("xiaomiPushMessageReceiver"));
    }
}
