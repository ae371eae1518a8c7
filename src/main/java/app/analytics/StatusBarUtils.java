/*
 * Adjusts an activity's status bar: makes it transparent, tints it from a color resource, switches
 * its icons between dark and light, and reads its height. setStatusBarDarkMode reads the dark
 * choice from the config key "change_skin". It detects a mode once through RomUtils, caches it in
 * barMode, then sends the call to a vendor reflection path or to the decor view's visibility
 * flags. The vendor paths look up hidden fields and methods by reflection and change nothing when
 * these are absent.
 */
package app.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

    /**
     * Cached result of RomUtils.getStatusBarMode, where -1 means not detected yet. It is shared by
     * all callers and is read only on API 23 and up.
     */
    public static int barMode = -1;

    public static void setTransparentStatusBar(Activity activity) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Android 5.0 and up get a transparent bar, 4.4 only gets the window flag set below, and
        // older versions are left unchanged.
        if (sdkInt >= 21) {
            Window window = activity.getWindow();
            window.clearFlags(67108864);
            window.addFlags(-2147483648);
            window.setStatusBarColor(0);
            window.getDecorView().setSystemUiVisibility(1280);
        } else if (sdkInt >= 19) {
            Window window = activity.getWindow();
            window.setFlags(67108864, 67108864);
        }

    }

    public static void setStatusBarColor(Activity activity, int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // resId must be a color resource, which is resolved through the activity's resources.
            // Below Android 5.0 nothing happens.
            window.setStatusBarColor(activity.getResources().getColor(resId));
        }
    }

    public static void setMiuiDarkMode(Object obj, boolean dark) {
        Window window = null;
        if (obj instanceof Activity) {
            window = ((Activity) obj).getWindow();
        } else if (obj instanceof Window) {
            window = (Window) obj;
        }
        if (window != null) {
            Class windowClass = window.getClass();

            try {
                Class layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                // The flag is read from a static field, so the object passed to getInt is ignored.
                int darkModeFlag = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsClass);
                Method setExtraFlags = windowClass.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE);
                if (dark) {
                    setExtraFlags.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    setExtraFlags.invoke(window, 0, darkModeFlag);
                }
                // This runs only on API 23 and up when RomUtils.isMiui() is also true. Any
                // exception in the reflection above skips it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && RomUtils.isMiui()) {
                    if (dark) {
                        window.getDecorView().setSystemUiVisibility(9216);
                    } else {
                        window.getDecorView().setSystemUiVisibility(1280);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    public static boolean setFlymeDarkMode(Object obj, boolean dark) {
        Window window = null;
        if (obj instanceof Activity) {
            window = ((Activity) obj).getWindow();
        } else if (obj instanceof Window) {
            window = (Window) obj;
        }
        if (window != null) {
            try {
                WindowManager.LayoutParams attributes = window.getAttributes();
                Field darkIconField = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlagsField = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkIconField.setAccessible(true);
                meizuFlagsField.setAccessible(true);
                int darkIconFlag = darkIconField.getInt(null);
                // meizuFlags is read from this window's own attributes, so only the dark-icon bit
                // is toggled and the window's other bits stay as they were.
                int meizuFlags = meizuFlagsField.getInt(attributes);
                if (dark) {
                    meizuFlags |= darkIconFlag;
                } else {
                    meizuFlags &= ~darkIconFlag;
                }
                meizuFlagsField.setInt(attributes, meizuFlags);
                // Writing the changed attributes back through setAttributes is what makes the
                // window apply them.
                window.setAttributes(attributes);
                return true;
            } catch (Exception e) {
            }
        }
        // false means the window could not be resolved or a reflected field was missing, so
        // callers can tell whether the change took effect.
        return false;
    }

    /**
     * 设置状态栏亮色调或者暗色调
     *
     * @param useLightBars 是否同时让布局延伸到状态栏下方
     */
    public static void setStatusBarDarkMode(Activity activity, boolean useLightBars) {
        // The dark choice comes from the stored "change_skin" setting. useLightBars only chooses
        // which decor flag value of each pair is written.
        boolean changeSkinDark = ConfigManager.getInstance(activity).getBooleanByKey("change_skin");
        Log.i("status_bar", changeSkinDark + "" + "-change_skin");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (barMode == -1) {
                barMode = RomUtils.getStatusBarMode();
            }
            // Mode 1 goes to the MIUI path and 3 to the decor flags. Mode 2 goes to the decor
            // flags above API 23 and to the Flyme path on exactly API 23. Any other value changes
            // nothing.
            switch (barMode) {
                case 2:
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        setDecorDarkMode(activity, changeSkinDark, useLightBars);
                    } else {
                        setFlymeDarkMode(activity, changeSkinDark);
                    }
                    break;
                case 1:
                    setMiuiDarkMode(activity, changeSkinDark);
                    break;
                case 3:
                    setDecorDarkMode(activity, changeSkinDark, useLightBars);
                    break;
            }
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void setDecorDarkMode(Object obj, boolean dark, boolean isFullScreen) {
        View decorView = null;
        if (obj instanceof Activity) {
            decorView = ((Activity) obj).getWindow().getDecorView();
        } else if (obj instanceof Window) {
            decorView = ((Window) obj).getDecorView();
        }

        if (decorView == null) {
            return;
        }
        if (dark) {
            // setSystemUiVisibility replaces the whole set of visibility flags, so flags set
            // elsewhere on this decor view are dropped.
            decorView.setSystemUiVisibility(isFullScreen ? 9216 : 8192);
        } else {
            decorView.setSystemUiVisibility(isFullScreen ? 1280 : 256);
        }
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        Class<?> c;
        Object obj;
        Field field;
        int x, statusBarHeight = 0;
        try {
            // The resource id is found by reflection on the internal dimension class. Any failure
            // is printed and the method returns 0; on success the id resolves to a pixel size.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }
}
