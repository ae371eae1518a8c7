/*
 * Feeds push payloads into the app's push entry points and checks the intent each starts or the
 * notification it posts. A payload is JSON with a body and an extra whose type chooses the screen:
 * type 3 opens the message details and type 4 the fans list. The notification-tap activity decodes
 * the title when the push_body_encoded preference is set, the receiver reads the whole payload
 * from the intent's data URI, and the in-app message service posts a system notification.
 */
package com.privoro.seaeyes.thirdpush;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.privoro.seaeyes.activity.FollowAndFansActivity;
import com.privoro.seaeyes.activity.MessageDetailsActivity;
import com.privoro.seaeyes.model.MessageListModel;
import app.util.PrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push messages: a tapped vendor-channel notification, a Meizu push and an in-app Umeng message open their screens. */
@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds one payload in which only the title varies; extra.type 3 and id 77 mark it as a
     * system message.
     */
    private static String systemNotice(String title) {
        return "{\"msg_id\":\"uu1\",\"display_type\":\"notification\",\"body\":{\"title\":\"" + title + "\",\"text\":\"Dive site closed\"},"
                + "\"extra\":{\"type\":3,\"id\":\"77\",\"createdTime\":\"2026-01-01 09:00\"}}";
    }

    @Test
    public void tappedVendorNotificationOpensTheDecodedSystemMessage() {
        // With this preference true the title is taken as percent-encoded and decoded before it
        // reaches the screen.
        PrefsStore.putBoolean(app, "push_body_encoded", true);
        // The title goes in percent-encoded, and the assertion below expects it decoded.
        Intent tap = new Intent(app, MfrMessageActivity.class).putExtra("body", systemNotice("%E6%BD%AE%E6%B1%90"));
        MfrMessageActivity activity = Robolectric.buildActivity(MfrMessageActivity.class, tap).setup().get();
        // The test calls onMessage itself with the same intent after setup, instead of waiting for
        // it.
        activity.onMessage(tap);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("潮汐", ((MessageListModel.DataBean.MsgListBean) opened.getSerializableExtra("item")).getTitle());
        // The tap activity finishes itself once it has handed the message on.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void meizuPushOfANewFanOpensTheFansList() {
        // The whole JSON is carried as the intent's data URI, and extra.type 4 names a new fan.
        new MfrMzMessageReceiver().onReceive(app, new Intent().setData(Uri.parse("{\"msg_id\":\"uu2\",\"display_type\":\"notification\",\"body\":{\"title\":\"Fan\"},\"extra\":{\"type\":4}}")));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(FollowAndFansActivity.class.getName(), opened.getComponent().getClassName());
        // followOrFans set to fans makes the shared follow and fans screen show the fans list.
        assertEquals("fans", opened.getStringExtra("followOrFans"));
    }

    @Test
    public void umengInAppMessageIsPostedAsANotification() {
        // POST_NOTIFICATIONS is granted first, so the service is able to post.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        UmengNotificationService service = Robolectric.buildService(UmengNotificationService.class).create().get();
        service.onMessage(app, new Intent().putExtra("body", systemNotice("Tide")));
        // Draining the main looper lets any work the service queued there run before the count.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification shows that the message was posted once.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }
}
