/*
 * Switches an Activity's or Window's status-bar text between dark and light, and sets the bar's
 * background colour. setStatusBarDarkMode is the entry point. On API 23+ it looks up a ROM code
 * once through RomUtils and dispatches on it. One route uses reflective MIUI extra flags, another
 * uses reflective LayoutParams flags, and the third uses the platform
 * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR path. The reflective routes swallow every exception, so on a
 * device without those hidden members the call does nothing. getStatusBarHeight reads an internal
 * framework dimension by reflection and returns 0 when that fails.
 */
package com.privoro.seaeyes.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {
  /**
   * Cached result of RomUtils.getRomType(), where -1 means not yet queried. It is public and
   * static, so any write to it changes the routing of every later setStatusBarDarkMode call.
   */
  public static int romType = -1;

  public static int getStatusBarHeight(Context context) {
    int result = 0;
    try {
      // The resource id of status_bar_height comes from the hidden R$dimen class. If any
      // reflective step throws, the catch leaves result at 0, so callers must treat 0 as unknown.
      Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
      Object object = dimenClass.newInstance();

      // The static field holds a resource id, which is converted through toString and parseInt and
      // then resolved to pixels for this context's density.
      int height = Integer.parseInt(dimenClass.getField("status_bar_height")
          .get(object)
          .toString());
      result = context.getResources()
          .getDimensionPixelSize(height);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * 设置MIUI状态栏字体深色模式
   *
   * @param object activity或window对象
   * @param lightStatusBar 状态栏字体是否为深色
   */
  public static void setMiuiStatusBarDarkMode(Object object, boolean lightStatusBar) {
    // Only an Activity or a Window is accepted. Any other object, including null, leaves window
    // null and the method does nothing.
    Window window = null;
    if (object instanceof Activity) {
      window = ((Activity) object).getWindow();
    } else if (object instanceof Window) {
      window = (Window) object;
    }
    if (window != null) {
      Class<? extends Window> clazz = window.getClass();
      try {
        int darkModeFlag;
        Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
        Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
        // getInt on a static field ignores its instance argument, so passing the class object
        // works.
        darkModeFlag = field.getInt(layoutParams);
        // Both invoke calls pass darkModeFlag as the second argument. The first argument is
        // darkModeFlag when lightStatusBar is true and 0 otherwise.
        Method extraFlageField = clazz.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE);
        if (lightStatusBar) {
          extraFlageField.invoke(window, darkModeFlag, darkModeFlag);
        } else {
          extraFlageField.invoke(window, 0, darkModeFlag);
        }
        // 原生API支持MIUI的深色模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && RomUtils.isMiuiWithNativeDarkMode()) {
          // setSystemUiVisibility replaces all visibility flags, so any earlier flags on the decor
          // view are dropped here.
          if (lightStatusBar) {
            window.getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
          } else {
            window.getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
          }
        }
      } catch (Exception ignored) {
      }
    }
  }

  /**
   * 根据厂商设置状态栏字体颜色
   *
   * @param activity 需要设置的activity
   * @param needFullScreen
   * @param lightStatusBar
   */
  public static void setStatusBarDarkMode(Activity activity, boolean needFullScreen,
      boolean lightStatusBar) {
    // 根据厂商修改状态栏字体颜色
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      // The lookup is lazy and happens once. The cached code is never refreshed afterwards.
      if (romType == -1) {
        romType = RomUtils.getRomType();
      }

      // Codes other than ROM_MIUI, ROM_FLYME and ROM_OTHER leave the bar unchanged, and below API 23 nothing happens at
      // all.
      switch (romType) {
        case RomUtils.ROM_MIUI:
          setMiuiStatusBarDarkMode(activity, lightStatusBar);
          break;
        case RomUtils.ROM_FLYME:
          // For ROM_FLYME, API 24+ takes the platform flag path, while exactly API 23 takes the
          // reflective LayoutParams path.
          if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            setLightStatusBar(activity, lightStatusBar, needFullScreen);
          } else {
            setMeizuStatusBarDarkMode(activity, lightStatusBar);
          }

          break;
        case RomUtils.ROM_OTHER:
          setLightStatusBar(activity, lightStatusBar, needFullScreen);
          break;
      }
    }
  }

  /**
   * Both booleans map onto a full replacement of the decor view's visibility flags. Light adds
   * LIGHT_STATUS_BAR, dark uses LAYOUT_STABLE, and needFullScreen adds LAYOUT_FULLSCREEN so
   * content is laid out under the bar. Because flags are replaced rather than merged, a call with
   * needFullScreen false also removes an earlier fullscreen layout.
   */
  @RequiresApi(api = Build.VERSION_CODES.M)
  public static void setLightStatusBar(Object object, boolean lightStatusBar, boolean needFullScreen) {
    View decorView = null;
    if (object instanceof Activity) {
      decorView = ((Activity) object).getWindow()
          .getDecorView();
    } else if (object instanceof Window) {
      decorView = ((Window) object).getDecorView();
    }

    if (null == decorView) {
      return;
    }

    if (lightStatusBar) {
      if (needFullScreen) {
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
      } else {
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      }
    } else {
      if (needFullScreen) {
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
      } else {
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
      }
    }
  }

  /**
   * 设置魅族手机状态栏字体深色
   *
   * @param object activity或window对象
   * @param lightStatusBar 深色字体
   */
  public static boolean setMeizuStatusBarDarkMode(Object object, boolean lightStatusBar) {
    // Returns true only when every reflective read and write succeeds. An unsupported object or
    // any exception yields false.
    boolean result = false;
    Window window = null;
    if (object instanceof Activity) {
      window = ((Activity) object).getWindow();
    } else if (object instanceof Window) {
      window = (Window) object;
    }

    if (window != null) {
      try {
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Both fields are looked up on the platform LayoutParams class. On builds without them,
        // getDeclaredField throws and the window is left untouched.
        Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
        Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
        darkFlag.setAccessible(true);
        meizuFlags.setAccessible(true);

        // The field is static, so null is passed as the instance.
        int darkMask = darkFlag.getInt(null);
        int flags = meizuFlags.getInt(layoutParams);
        // Only the mask bits change. For example, flags 0b0001 with mask 0b0100 becomes 0b0101 for
        // dark text and stays 0b0001 otherwise.
        if (lightStatusBar) {
          flags |= darkMask;
        } else {
          flags &= ~darkMask;
        }
        meizuFlags.setInt(layoutParams, flags);
        // The modified attributes must be written back to the window, or the new flags have no
        // effect.
        window.setAttributes(layoutParams);
        result = true;
      } catch (Exception e) {
      }
    }

    return result;
  }

  /**
   * color is a colour resource id, not an ARGB value, and is resolved through getColor.
   * Translucent status is cleared and DRAWS_SYSTEM_BAR_BACKGROUNDS is added first so that
   * setStatusBarColor takes effect.
   */
  public static void setStatusBarColor(Activity activity, int color) {
    Window window = activity.getWindow();
    //取消状态栏透明
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    //添加Flag把状态栏设为可绘制模式
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    //设置状态栏颜色
    window.setStatusBarColor(activity.getResources().getColor(color));
  }

  /**
   * Uses the same window-flag sequence as setStatusBarColor but with a transparent colour, then
   * lays content out beneath the bar. Views at the top therefore need their own top padding, for
   * example from getStatusBarHeight.
   */
  public static void setTransparentStatusBar(Activity activity) {
    Window window = activity.getWindow();
    // 取消状态栏透明
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    // 添加Flag把状态栏设为可绘制模式
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    // 设置状态栏背景颜色透明
    window.setStatusBarColor(Color.TRANSPARENT);
    // 内容延伸到状态栏区域
    window.getDecorView()
        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
  }
}
