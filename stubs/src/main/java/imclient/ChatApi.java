/* Stand-in for the MobileIMSDK client (net.x52im.mobileimsdk, not served; its IM server is not rebuilt): the client's data sender. It hands each login, logout and message to MobileIMManager; the
 * tasks run the call and give its code to the main thread. */
package imclient;

import android.os.Handler;
import android.os.Looper;

import im.client.sdk.core.MobileIMManager;

import net.x52im.mobileimsdk.server.protocal.c.PLoginInfo;

import java.util.UUID;

public class ChatApi {
    private static final ChatApi instance = new ChatApi();
    private static final Handler main = new Handler(Looper.getMainLooper());

    public static ChatApi getInstance() {
        return instance;
    }

    /** Sends a message that is acknowledged under a fingerprint of its own; 0 when sent. */
    public int sendMessage(String dataContent, String toUserId, int typeu) {
        return MobileIMManager.getInstance().send(dataContent, toUserId, UUID.randomUUID().toString(), typeu);
    }

    public int logout() {
        return MobileIMManager.getInstance().logout();
    }

    public static class LoginTask {
        private final PLoginInfo loginInfo;

        public LoginTask(PLoginInfo loginInfo) {
            this.loginInfo = loginInfo;
        }

        public void execute() {
            int code = MobileIMManager.getInstance().login(loginInfo.getLoginUserId(), loginInfo.getLoginToken());
            main.post(() -> onResult(code));
        }

        public void onResult(int code) {
        }
    }

    /** Sends one message; the fingerprint identifies its delivery receipt. */
    public static class SendMessageTask {
        private final String dataContent;
        private final String toUserId;
        private final String fp;
        private final int typeu;

        public SendMessageTask(String dataContent, String toUserId, int typeu) {
            this(dataContent, toUserId, UUID.randomUUID().toString(), typeu);
        }

        public SendMessageTask(String dataContent, String toUserId, String fp, int typeu) {
            this.dataContent = dataContent;
            this.toUserId = toUserId;
            this.fp = fp;
            this.typeu = typeu;
        }

        public void execute() {
            int code = MobileIMManager.getInstance().send(dataContent, toUserId, fp, typeu);
            main.post(() -> onPostExecute(code));
        }

        public void onPostExecute(Integer code) {
            onResult(code);
        }

        public void onResult(Integer code) {
        }
    }
}
