/*
 * Drives the IM client under Robolectric: a ChatSdk is built for a local address, one recorder
 * listens on its event, chat and message handlers, and ChatApi tasks plus MobileIMManager.deliver
 * feed it traffic. Callbacks posted to the main looper are only seen after idle() runs it, so each
 * batch of recorded events is asserted after an idle call.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import im.client.sdk.core.MobileIMManager;
import imclient.ChatApi;

import net.x52im.mobileimsdk.server.protocal.c.PLoginInfo;
import net.x52im.mobileimsdk.server.protocal.s.PKickoutInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The app's own IM client: login results, incoming messages and delivery receipts reach its listener. */
@RunWith(RobolectricTestRunner.class)
public class ChatSdkTest {

    /**
     * Records only errors, link closures, receipts and incoming chat messages, as strings in
     * arrival order, so comparing the whole list also checks ordering.
     */
    static class Events implements ChatEventListener {
        final List<String> log = new ArrayList<>();

        @Override public void onLogout() { }
        @Override public void onError(int errorCode, String message) { log.add("error " + errorCode); }
        @Override public void onMessage(String message) { log.add("delivered " + message); }
        @Override public void onChatMessage(String from, String fp, String message, int type) { log.add(from + " " + fp + " " + message + " " + type); }
        @Override public void onKickout(PKickoutInfo kickoutInfo) { }
        @Override public void onReconnect() { }
        @Override public void onLinkClosed(int error) { log.add("link " + error); }
        @Override public void onNotify(String content) { }
        @Override public void onFriendOnline(String uid) { }
        @Override public void onFriendOffline(String uid) { }
        @Override public void onGroupUpdate(String json) { }
        @Override public void onUserStatus(String msg) { }
    }

    /**
     * Runs the tasks queued on the main looper, so callbacks posted there have reached the
     * listeners before anything is asserted.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginMessagesAndReceiptsReachTheListener() {
        ChatSdk sdk = ChatSdk.getInstance(RuntimeEnvironment.getApplication(), "127.0.0.1", 8901);
        Events events = new Events();
        sdk.getEventHandler().setListener(events);
        sdk.getChatHandler().setListener(events);
        sdk.getMessageHandler().setListener(events);
        List<Object> loginCodes = new ArrayList<>();
        sdk.getEventHandler().setLoginObserver((observable, code) -> loginCodes.add(code));

        new ChatApi.LoginTask(new PLoginInfo("10001", "token")).execute();
        idle();
        int[] sent = {-1};
        // An anonymous class can capture only effectively final locals, so the result code is
        // written into a one-element array.
        new ChatApi.SendMessageTask("hi", "10002", "fp1", 1) {
            @Override
            public void onResult(Integer code) {
                sent[0] = code;
            }
        }.execute();
        // Injects an incoming message as if sent by user 10002, with fingerprint fp2 and type 1.
        MobileIMManager.getInstance().deliver("10002", "fp2", "hello", 1);
        idle();

        assertEquals(List.of(0), loginCodes);
        assertEquals(0, sent[0]);
        // The first entry comes from onLinkClosed with 0, the sent message returns as a receipt
        // named by its fingerprint fp1, and the injected message arrives with sender, fingerprint,
        // text and type.
        assertEquals(List.of("link 0", "delivered fp1", "10002 fp2 hello 1"), events.log);

        // after logout nothing can be sent, and a second login result no longer reaches the one-shot observer
        sdk.logout();
        assertEquals(MobileIMManager.ERROR_NOT_LOGGED_IN, ChatApi.getInstance().sendMessage("late", "10002", 1));
        new ChatApi.LoginTask(new PLoginInfo("10001", "token")).execute();
        idle();
        assertEquals(1, loginCodes.size());
    }

    @Test
    public void noSdkWithoutAServerAddress() {
        // An empty server address makes getInstance return null instead of an instance.
        assertNull(ChatSdk.getInstance(RuntimeEnvironment.getApplication(), "", 8901));
    }
}
