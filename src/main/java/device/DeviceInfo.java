/*
 * Device facts that go out in the request headers: maker, model and Android version.
 */
package device;

import android.os.Build;

public class DeviceInfo {

    /** Maker and model, e.g. "Google Pixel 7". */
    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /** Android release, e.g. "14". */
    public static String getDeviceVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getAndroidVersionName() {
        return "Android " + Build.VERSION.RELEASE;
    }

    /** API level, e.g. "34". */
    public static String getSystemVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }
}
