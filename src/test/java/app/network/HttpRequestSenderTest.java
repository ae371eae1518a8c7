/*
 * Robolectric tests of the request layer, run against a local backend started once for the class.
 * Requests go out through the app's request classes with a Recorder as the ResponseCallback.
 * Replies come back on the main looper, so each test sleeps and idles the looper until a final
 * event arrives, then compares the exact order of events. The tests cover a protobuf reply, a
 * server error code reported ahead of its reply, a failed connection, a JSON reply consumed by the
 * launcher screen, and ByteCallback's delivery with and without a handler.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.activity.LauncherActivity;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.utils.UserPrefs;
import com.shop.protobuf.ResponseProto;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.account.AppRequestService;
import app.account.UserApiClient;
import app.config.UrlConstants;
import net.garrobex.ByteCallback;
import stubs.server.BackendServer;

/** The request layer's paths, sent through the app's facades to the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestSenderTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test; every test that sends a request depends on it.
        BackendServer.start();
    }

    /** Records each event as "kind url", and the replies. */
    static class Recorder implements ResponseCallback {
        /**
         * Events are kept in arrival order, so a test can assert the exact sequence through
         * toString.
         */
        final List<String> events = new ArrayList<>();
        ResponseProto.responseMessage proto;
        NetworkResult serverError;

        public void onStart2(String url) { events.add("start " + url); }
        public void onError2(String url, Exception e) { events.add("error " + url); }
        /**
         * Progress is not recorded, so the asserted sequences never contain progress events.
         */
        public void onProgress2(String url, int progress) { }
        public void onSuccess2(String url, String json) { events.add("json " + url); }
        public void onServerError(String url, NetworkResult result) { serverError = result; events.add("serverError " + url); }
        public void onProtoResponse(String url, ResponseProto.responseMessage response) { proto = response; events.add("proto " + url); }

        /** Lets the main looper run until a final event (reply or error) arrived. */
        Recorder await() throws InterruptedException {
            // Runs at most 500 rounds of 10 ms, about five seconds. Each sleep gives the request
            // thread time, and each idle runs whatever callbacks it posted to the main looper.
            for (int i = 0; i < 500 && !done(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue("no reply: " + events, done());
            return this;
        }

        boolean done() {
            for (String event : events) {
                // A serverError event is not final because the reply still follows it, so waiting
                // continues until a json, proto or error event.
                if (event.startsWith("error") || event.startsWith("json") || event.startsWith("proto")) return true;
            }
            return false;
        }
    }

    /** A byte callback that notes the replies that reach it. */
    static class ByteRecorder extends ByteCallback {
        final List<String> events = new ArrayList<>();

        public void onResponseBytes(int statusCode, byte[] bytes) { events.add(statusCode + " " + Arrays.toString(bytes)); }
        public void onFailure(int statusCode, String responseString, Throwable throwable) { events.add("failure " + statusCode); }
        public void onFinish() { }
        public void onSuccess() { events.add("success"); }
    }

    @Test
    public void protobufReplyComesBackThroughTheHeaderSwap() throws Exception {
        Recorder recorder = new Recorder();
        new AppRequestService(recorder, MyApplication.getContext()).getRemoteAppVersion();
        recorder.await();
        // Only start and proto are expected, so no JSON event is reported for a protobuf reply.
        assertEquals("[start " + UrlConstants.checkVersionUrl + ", proto " + UrlConstants.checkVersionUrl + "]", recorder.events.toString());
        assertEquals("0", recorder.proto.getCode());
    }

    /** The launcher's launch report goes to a /json/ path: its JSON reply reaches the screen's onSuccess2. */
    @Test
    public void launcherKeepsTheSplashScreensOfTheJsonReply() throws Exception {
        UserPrefs.getInstance(MyApplication.getContext()).setFirstRun(false);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Polls the same way as Recorder.await, for about five seconds at most, until the
        // launcher's screens list fills.
        for (int i = 0; i < 500 && launcher.screens.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, launcher.screens.size());
        assertEquals(1, launcher.screens.get(0).getScreenType());
    }

    @Test
    public void serverErrorCodeComesBeforeTheReply() throws Exception {
        Recorder recorder = new Recorder();
        new UserApiClient(recorder, MyApplication.getContext()).login("nobody@example.com", "secret");
        recorder.await();
        // The server error arrives between start and the protobuf reply, and the reply is still
        // delivered after it.
        assertEquals("[start " + UrlConstants.loginUrl + ", serverError " + UrlConstants.loginUrl + ", proto " + UrlConstants.loginUrl + "]", recorder.events.toString());
        assertEquals(2007, recorder.serverError.getCode());
    }

    @Test
    public void networkFailureGoesToOnError2() throws Exception {
        int closedPort;
        // Port 0 lets the system pick a free port. Closing the socket at the end of the try leaves
        // nothing listening there, so the request fails to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        String url = "http://127.0.0.1:" + closedPort + "/diveProto/user/checkVersion";
        Recorder recorder = new Recorder();
        new ApiClient(recorder).postBytes(url, new byte[0], null);
        recorder.await();
        // The failure ends the request with only start and error, and no reply event.
        assertEquals("[start " + url + ", error " + url + "]", recorder.events.toString());
    }

    /** A byte reply posted to the callback's handler carries its status code and bytes. */
    @Test
    public void byteReplyReachesTheHandlerWithItsBytes() {
        ByteRecorder callback = new ByteRecorder();
        // List.add returns true, so this Handler callback reports each message as handled and
        // records it itself. The message's what is 0 and its obj is an Object array of the status
        // code and the bytes, which deepToString prints nested.
        callback.setHandler(new Handler(Looper.getMainLooper(), msg -> callback.events.add(msg.what + " " + Arrays.deepToString((Object[]) msg.obj))));
        callback.onSuccessBytes(200, new byte[]{1, 2, 3});
        // The message is queued on the main looper, so nothing is recorded until the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[0 [200, [1, 2, 3]]]", callback.events.toString());
    }

    /** A callback given no handler gets its reply at once instead of throwing on the request thread. */
    @Test
    public void callbackWithoutHandlerGetsItsReply() {
        ByteRecorder callback = new ByteRecorder();
        callback.onSuccessBytes(200, new byte[]{1, 2, 3});
        // Without a handler, onSuccessBytes reaches onResponseBytes directly on the calling
        // thread. The single event shows that onSuccess is not called.
        assertEquals("[200 [1, 2, 3]]", callback.events.toString());
    }
}
