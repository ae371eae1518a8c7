/* Stand-in for the MobileIMSDK client (net.x52im.mobileimsdk, not served; its IM server is not rebuilt): the client core. There is no IM server here: the core logs in at once and answers each
 * sent message with a delivery receipt; deliver() stands for the server pushing a message to this
 * client. Callbacks run on the main thread, as the library's do. */
package im.client.sdk.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.callback.ImServerCallback;

import java.util.Collections;
import java.util.List;

public class MobileIMManager {
    /** Messages that reach this client, and errors the server reports. */
    public interface MessageCallback {
        void onReceiveMessage(String fp, String fromUserId, String dataContent, int typeu);

        void onErrorResponse(int errorCode, String errorMsg);
    }

    /** Delivery receipts of the messages this client sent. */
    public interface QoSCallback {
        void messagesLost(List<String> fps);

        void messagesBeReceived(String fp);
    }

    /** Code of a send or login that the client can't do now. */
    public static final int ERROR_NOT_LOGGED_IN = 203;

    private static MobileIMManager instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean initialized;
    private String loginUserId;
    private ImServerCallback serverEventHandler;
    private MessageCallback chatHandler;
    private QoSCallback chatMessageHandler;

    public static synchronized MobileIMManager getInstance() {
        if (instance == null) {
            instance = new MobileIMManager();
        }
        return instance;
    }

    public void init(Context context) {
        initialized = true;
    }

    public void setServerEventHandler(ImServerCallback handler) {
        serverEventHandler = handler;
    }

    public void setChatHandler(MessageCallback handler) {
        chatHandler = handler;
    }

    public void setChatMessageHandler(QoSCallback handler) {
        chatMessageHandler = handler;
    }

    public boolean isLoginInit() {
        return loginUserId != null;
    }

    public boolean isConnected() {
        return loginUserId != null;
    }

    public boolean isLoggedIn() {
        return loginUserId != null;
    }

    /** Returns 0 when the login was sent; the result arrives through onLoginResult. */
    public int login(String userId, String token) {
        if (!initialized || userId == null || userId.isEmpty()) {
            return ERROR_NOT_LOGGED_IN;
        }
        loginUserId = userId;
        main.post(() -> {
            if (serverEventHandler != null) {
                serverEventHandler.onLoginResult(0);
            }
        });
        return 0;
    }

    public int logout() {
        if (loginUserId == null) {
            return ERROR_NOT_LOGGED_IN;
        }
        loginUserId = null;
        return 0;
    }

    /**
     * Returns 0 when the message was sent. A message with a fingerprint gets its receipt; one sent
     * to this client's own user comes back to it.
     */
    public int send(String dataContent, String toUserId, String fp, int typeu) {
        if (loginUserId == null) {
            return ERROR_NOT_LOGGED_IN;
        }
        final String from = loginUserId;
        if (fp != null) {
            main.post(() -> {
                if (chatMessageHandler != null) {
                    chatMessageHandler.messagesBeReceived(fp);
                }
            });
        }
        if (from.equals(toUserId)) {
            deliver(from, fp, dataContent, typeu);
        }
        return 0;
    }

    /** The server pushes a message from another user to this client. */
    public void deliver(String fromUserId, String fp, String dataContent, int typeu) {
        main.post(() -> {
            if (chatHandler != null && loginUserId != null) {
                chatHandler.onReceiveMessage(fp, fromUserId, dataContent, typeu);
            }
        });
    }

}
