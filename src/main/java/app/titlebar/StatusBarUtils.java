package app.titlebar;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具类
 */
public class StatusBarUtils {
    /**
     * 设置状态栏颜色
     *
     * @param color    状态栏颜色值
     */
    public static void setStatusBarColor(Activity activity, int color) {
        int version = Build.VERSION.SDK_INT;
        if (version >= 21) {//android版本 >= 5.0系统
            Window window = activity.getWindow();
            window.setStatusBarColor(color);
        } else if (version >= 19) {//android 版本 >= 4.4系统
            // The translucent flag lets content draw under the bar, so the content view is then
            // padded down by the same height to start below the coloured view.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //创建个view
            View statusBarView = new View(activity);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
            statusBarView.setBackgroundColor(color);
            statusBarView.setLayoutParams(lp);
            ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
            viewGroup.addView(statusBarView);
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            // Left, right and bottom padding of the content view are overwritten with 0 here.
            content.setPadding(0, getStatusBarHeight(activity), 0, 0);
        }
    }

    /**
     * 顶部状态栏透明
     */
    public static void setTranslucentStatusBar(Activity activity) {
        // The later check is "> 21", so API 21 itself takes the else branch and gets only the
        // translucent flag plus an invisible view.
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }

        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT > 21) {
            Window window = activity.getWindow();
            // Swapping the translucent flag for system-bar-background drawing, together with the
            // layout-fullscreen flags, lets content extend under a bar coloured 0, which is fully
            // transparent.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(0);

        } else if (Build.VERSION.SDK_INT >= 19) {
            //创建个view
            View statusBarView = new View(activity);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    getStatusBarHeight(activity));
            // The alpha is zero, so the added view only occupies the bar area and shows nothing.
            statusBarView.setBackgroundColor(Color.parseColor("#00FFFFFF"));
            statusBarView.setLayoutParams(lp);
            ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
            viewGroup.addView(statusBarView);
        }
    }

    /**
     * 设置View 的 paddingTop为 状态栏高度
     */
    public static void setViewPaddingTop(Activity activity, View view) {
        if (view == null) {
            return;
        }
        // The caller's left, right and bottom padding are replaced with 0 in both branches.
        if (Build.VERSION.SDK_INT >= 19) {
            view.setPadding(0, getStatusBarHeight(activity), 0, 0);
        } else {
            view.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Activity context) {
        Resources resources = context.getResources();
        // 获取status_bar_height资源的ID
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getDimensionPixelOffset truncates the dimension to whole pixels instead of rounding.
        return resources.getDimensionPixelOffset(resourceId);
    }
}
