/* Stand-in for the MobileIMSDK client (net.x52im.mobileimsdk, not served; its IM server is not rebuilt): the client's settings, applied before a login. */
package imclient;

import net.x52im.mobileimsdk.android.conf.ConfigEntity;

public class ChatConfig {
    private static final ChatConfig instance = new ChatConfig();

    public static ChatConfig getInstance() {
        return instance;
    }

    /** Beats every 5 seconds, the mode the app sets up its IM client with. */
    public void apply() {
        ConfigEntity.setSenseMode(ConfigEntity.SenseMode.MODE_5S);
    }
}
