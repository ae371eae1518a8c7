/*
 * Drives the chat screens under Robolectric against an IM client set up inside the test. One test
 * binds the IM service to its own binder, then sets up and logs in through SdkInitUtils. It sends
 * a message from ChatActivity and checks both the LitePal message table and the recycler view. It
 * then delivers a reply through MobileIMManager and checks that the reply is stored and listed
 * too. The other test opens FriendListActivity, taps its only friend and follows the started
 * intent into the peer-to-peer chat screen.
 */
package com.privoro.seaeyes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.db.Message;
import com.privoro.seaeyes.mall.MallTestBase;
import com.privoro.seaeyes.utils.SdkInitUtils;

import im.client.sdk.core.MobileIMManager;

import net.x52im.mobileimsdk.android.demo.service.GeniusService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The own chat with a followed user, and the friend list that leads to the IM chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest extends MallTestBase {

    @Test
    public void sentAndReceivedMessagesAreStoredAndShown() {
        Application app = RuntimeEnvironment.getApplication();
        // binding the IM service hands over the service's own binder, as the system would
        Intent bind = new Intent(app, GeniusService.class);
        // Robolectric does not run a real service on bindService, so the shadow maps this intent
        // to the binder of a created GeniusService. Without this mapping, the SDK's bind would not
        // get the service's binder back.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(),
                Robolectric.buildService(GeniusService.class, bind).create().get().onBind(bind));
        // The chat SDK is set up first, then the login helper, then the IM login, all as user
        // 10001, and only then is the chat screen built.
        SdkInitUtils sdk = SdkInitUtils.getInstance(app);
        sdk.initChatSdk();
        android.app.Activity host = host();
        sdk.initLoginHelper(host, "10001", "t");
        sdk.loginIm(host, "10001", "t");
        // friendId 10002 is the peer, and the stored message's receiveid is checked against the
        // same id.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(app, ChatActivity.class).putExtra("friendId", "10002")).setup().get();

        ((EditText) chat.findViewById(R.id.et_content)).setText("see you at the dock");
        chat.findViewById(R.id.tv_send).performClick();
        RecyclerView list = chat.findViewById(R.id.recycler_view);
        // The test does not assert right after the click; it waits until exactly one message row
        // has status 1.
        until(() -> LitePal.where("status = ?", "1").count("message") == 1);
        root(chat);

        // Exactly one row may be addressed to 10002, and it must hold the typed text. The editor
        // must also be empty after the send.
        List<Message> stored = LitePal.where("receiveid = ?", "10002").find(Message.class);
        assertEquals(1, stored.size());
        assertEquals("see you at the dock", stored.get(0).getData());
        assertTrue(shows(list, "see you at the dock"));
        assertEquals("", ((EditText) chat.findViewById(R.id.et_content)).getText().toString());

        // the friend's answer is stored as received and shown
        MobileIMManager.getInstance().deliver("10002", "fp-answer", "on my way", 1);
        // The reply is found by the fp value passed to deliver, which tells it apart from the sent
        // row.
        until(() -> LitePal.where("fp = ?", "fp-answer").count("message") == 1);
        root(chat);
        assertTrue(shows(list, "on my way"));
    }

    @Test
    public void friendListOpensTheChatWithTheTappedUser() {
        Application app = RuntimeEnvironment.getApplication();
        // Only the IM SDK is set up here; no login is made before the friend list opens.
        SdkInitUtils.getInstance(app).initImSdk(app);
        FriendListActivity friends = Robolectric.buildActivity(FriendListActivity.class).setup().get();
        RecyclerView list = friends.findViewById(R.id.rv_bottom_follow);
        until(() -> list.getAdapter().getItemCount() == 1);
        root(friends);
        assertTrue(shows(list, "Dive Buddy"));

        // Position 0 is the only friend, and tapping its row is expected to start the chat.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // peek leaves the started intent in place while the wait runs, then getNextStartedActivity
        // takes it.
        until(() -> shadowOf(friends).peekNextStartedActivity() != null);
        Intent chat = shadowOf(friends).getNextStartedActivity();
        assertEquals(YunxinCustomChatP2PActivity.class.getName(), chat.getComponent().getClassName());
        // The tapped friend's id travels as chat_account_id, and it is the same 10002 used as
        // friendId in the other test.
        assertEquals("10002", chat.getStringExtra("chat_account_id"));
        // the chat is titled with the peer's name, which the IM account that the server made holds
        untilShows(Robolectric.buildActivity(YunxinCustomChatP2PActivity.class, chat).setup().get(), "Dive Buddy");
    }
}
