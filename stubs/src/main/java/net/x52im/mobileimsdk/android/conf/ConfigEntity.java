/* Stand-in for the MobileIMSDK client (net.x52im.mobileimsdk, not served; its IM server is not rebuilt): where the IM server is and how often the client beats. */
package net.x52im.mobileimsdk.android.conf;

public class ConfigEntity {
    public enum SenseMode { MODE_5S }

    public static String appKey;
    public static String serverIP;
    public static int serverPort;
    public static SenseMode senseMode = SenseMode.MODE_5S;

    public static void setSenseMode(SenseMode mode) {
        senseMode = mode;
    }
}
