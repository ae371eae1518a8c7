/*
 * Configures and wires the chat client behind a single shared ChatSdk: getInstance creates it, and
 * the constructor stores the server address and calls initialize. initialize writes the app key,
 * server address and 5-second heartbeat mode into the static ConfigEntity, initializes
 * MobileIMManager with the context, then creates the three handlers and registers them with the
 * manager. The initialized flag guards this setup; logout clears it, so a later initialize call
 * repeats the whole setup on the same instance.
 */
package app.chat;

import android.content.Context;
import android.util.Log;

import io.netty.util.internal.StringUtil;

import net.x52im.mobileimsdk.android.conf.ConfigEntity;

import im.client.sdk.core.MobileIMManager;
import app.chat.event.ChatHandler;
import app.chat.event.ChatMessageHandler;
import app.chat.event.ServerEventHandler;

public class ChatSdk {

    /**
     * Lazily created by getInstance and never cleared, even on logout.
     */
    public static ChatSdk instance = null;

    public static String TAG = "b";

    public boolean initialized = false;

    /**
     * Static, so each constructor call overwrites the values every instance sees; initialize
     * copies them into ConfigEntity.
     */
    public static String serverIp;
    public static int serverPort;

    public ServerEventHandler eventHandler = null;
    public ChatHandler chatHandler = null;
    public ChatMessageHandler messageHandler = null;

    public Context context = null;

    public ChatSdk(Context context, String serverIp, int serverPort) {
        this.context = context;
        this.serverIp = serverIp;
        this.serverPort = serverPort;

        initialize();
    }

    /**
     * Arguments only matter on the first call with a non-empty address: a later call with a
     * different address still returns the existing instance, and a null or empty address returns
     * null.
     */
    public static ChatSdk getInstance(Context context, String chatServerIp, int chatServerPort) {
        Log.i(TAG, "chat_log initChatSdk() ---> getInstance() chatServer=" + chatServerIp + " chatPort=" + chatServerPort);
        if(!StringUtil.isNullOrEmpty(chatServerIp)) {
            if (ChatSdk.instance == null) {
                instance = new ChatSdk(context, chatServerIp, chatServerPort);
            }
            return instance;
        }else{
            return null;
        }
    }

    public ChatHandler getChatHandler() {
        return chatHandler;
    }

    public ChatMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void initialize() {
        android.util.Log.d("chat_log", "initChatSdk() ---> initMobileIMSDK() init=" + initialized);

        if (!initialized) {
            // 设置AppKey(" 请确保应用的KEY是否和服务端一致!")
            ConfigEntity.appKey = "YOUR_APP_KEY";
            // 设置服务器ip
            ConfigEntity.serverIP = serverIp;
            // 设置服务器端口
            ConfigEntity.serverPort = serverPort;

            Log.i(TAG, "chat_log initChatSdk() ---> initMobileIMSDK() ConfigEntity.serverIP=" + ConfigEntity.serverIP + " ConfigEntity.serverPort=" + ConfigEntity.serverPort);

            // 调试用：指定心跳间隔为5秒
            ConfigEntity.setSenseMode(ConfigEntity.SenseMode.MODE_5S);

            // 执行IMClient的核心初始化（注意：初始化并非登陆成功哦）
            MobileIMManager.getInstance().init(context);
            // After logout, a repeated initialize creates fresh handler objects, so the getters
            // then return new handlers with no listener set.
            eventHandler = new ServerEventHandler();
            chatHandler = new ChatHandler();
            messageHandler = new ChatMessageHandler();

            MobileIMManager.getInstance().setServerEventHandler(eventHandler);
            MobileIMManager.getInstance().setChatHandler(chatHandler);
            MobileIMManager.getInstance().setChatMessageHandler(messageHandler);

            this.initialized = true;
        }
    }

    public void logout() {
        MobileIMManager.getInstance().logout();
        // Clearing the flag lets initialize() run again on the same instance, which getInstance
        // keeps returning after logout.
        resetState();
    }

    public void resetState() {
        this.initialized = false;
    }

    public ServerEventHandler getEventHandler() {
        return eventHandler;
    }
}
