package app.analytics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.utils.AppUtil;

import java.util.List;

public class AppMarketHelper {

    /* ================= 厂商常量 ================= */

    public static final String XIAOMI_PACKAGE = "com.xiaomi.market";
    public static final String XIAOMI_DETAIL_ACTIVITY =
            "com.xiaomi.market.ui.AppDetailActivity";

    public static final String MEIZU_PACKAGE = "com.meizu.mstore";
    public static final String MEIZU_MAIN_ACTIVITY =
            "com.meizu.flyme.appcenter.activitys.AppMainActivity";

    public static final String BBK_PACKAGE = "com.bbk.appstore";
    public static final String BBK_TAB_ACTIVITY =
            "com.bbk.appstore.ui.AppStoreTabActivity";

    public static final String HEYTAP_PACKAGE = "com.heytap.market";
    public static final String HEYTAP_ACTIVITY = "a.a.a.aoz";

    public static final String HUAWEI_PACKAGE = "com.huawei.appmarket";
    public static final String HUAWEI_ACTIVITY =
            "com.huawei.appmarket.service.externalapi.view.ThirdApiActivity";

    public static final String ZTE_PACKAGE = "zte.com.market";
    public static final String ZTE_ACTIVITY =
            "zte.com.market.view.zte.drain.ZtDrainTrafficActivity";

    public static final String QIHOO_PACKAGE = "com.qihoo.appstore";
    public static final String QIHOO_ACTIVITY =
            "com.qihoo.appstore.distribute.SearchDistributionActivity";

    public static final String COOLAPK_PACKAGE = "com.coolapk.market";
    public static final String COOLAPK_ACTIVITY =
            "com.coolapk.market.view.app.AppViewV8Activity";

    public static final String TENCENT_PACKAGE = "com.tencent.android.qqdownloader";
    public static final String TENCENT_ACTIVITY =
            "com.tencent.pangu.link.LinkProxyActivity";

    public static final String PP_PACKAGE = "com.pp.assistant";
    public static final String PP_MAIN_ACTIVITY =
            "com.pp.assistant.activity.MainActivity";

    public static final String WANDOUJIA_PACKAGE = "com.wandoujia.phoenix2";
    /**
     * WANDOUJIA_ACTIVITY and UC_ACTIVITY hold the same class name; findMarketComponent pairs each
     * with its own package, so the launched components differ by package only.
     */
    public static final String WANDOUJIA_ACTIVITY =
            "com.pp.assistant.activity.PPMainActivity";

    public static final String UC_PACKAGE = "com.UCMobile";
    public static final String UC_ACTIVITY =
            "com.pp.assistant.activity.PPMainActivity";

    /* ================= 对外方法 ================= */

    /**
     * 打开应用所在应用市场的应用详情页
     */
    public static void openMarketDetail(Context context, String from) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The details URI carries this app's own package id from getAppPackageName, so whichever
        // store handles it opens the listing of the running app.
        intent.setData(Uri.parse("market://details?id=" + getAppPackageName(context)));

        String[] component = findMarketComponent(context);
        if (component != null) {
            intent.setClassName(component[0], component[1]);
        }

        // Checked after the class name is set, so with a pinned store this succeeds only if that
        // exact activity resolves; an installed store without that activity also ends in the
        // fallback branch.
        if (canResolveIntent(context, intent)) {
            context.startActivity(intent);
        } else {
            // Fallback: starts the download service with type "apk" and the caller's from tag,
            // then shows the no-market toast; no market activity is started.
            AppUtil.startDownloadService(context, "apk", from);
            ToastUtils.showDefault(
                    R.string.label_no_market
            );
        }
    }

    public static String getAppPackageName(Context context) {
        // Looks the package up by its own name, so on success the result equals
        // context.getPackageName(); null comes back only when the package manager throws
        // NameNotFoundException.
        try {
            return context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0)
                    .packageName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /* ================= 市场查找逻辑 ================= */

    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        // An intent with only a package set matches activities of that package, so a non-empty
        // query result is taken as proof the store is installed.
        Intent intent = new Intent().setPackage(packageName);

        List<ResolveInfo> info =
                pm.queryIntentActivities(intent, 32);

        // A null result and an empty list both give false.
        return info != null && info.size() >= 1;
    }

    public static String[] findMarketComponent(Context context) {
        // Both slots stay null unless a branch below matches, and at most one branch fills them.
        String[] component = new String[2];

        // Stores are checked in a fixed priority order and the first installed one wins. For
        // example, a device with both the Huawei and Tencent stores gets the Huawei pair because
        // its branch comes first. Reordering these branches changes which store opens.
        if (isPackageInstalled(context, XIAOMI_PACKAGE)) {
            component[0] = XIAOMI_PACKAGE;
            component[1] = XIAOMI_DETAIL_ACTIVITY;

        } else if (isPackageInstalled(context, BBK_PACKAGE)) {
            component[0] = BBK_PACKAGE;
            component[1] = BBK_TAB_ACTIVITY;

        } else if (isPackageInstalled(context, HEYTAP_PACKAGE)) {
            component[0] = HEYTAP_PACKAGE;
            component[1] = HEYTAP_ACTIVITY;

        } else if (isPackageInstalled(context, HUAWEI_PACKAGE)) {
            component[0] = HUAWEI_PACKAGE;
            component[1] = HUAWEI_ACTIVITY;

        } else if (isPackageInstalled(context, ZTE_PACKAGE)) {
            component[0] = ZTE_PACKAGE;
            component[1] = ZTE_ACTIVITY;

        } else if (isPackageInstalled(context, COOLAPK_PACKAGE)) {
            component[0] = COOLAPK_PACKAGE;
            component[1] = COOLAPK_ACTIVITY;

        } else if (isPackageInstalled(context, QIHOO_PACKAGE)) {
            component[0] = QIHOO_PACKAGE;
            component[1] = QIHOO_ACTIVITY;

        } else if (isPackageInstalled(context, MEIZU_PACKAGE)) {
            component[0] = MEIZU_PACKAGE;
            component[1] = MEIZU_MAIN_ACTIVITY;

        } else if (isPackageInstalled(context, TENCENT_PACKAGE)) {
            component[0] = TENCENT_PACKAGE;
            component[1] = TENCENT_ACTIVITY;

        } else if (isPackageInstalled(context, PP_PACKAGE)) {
            component[0] = PP_PACKAGE;
            component[1] = PP_MAIN_ACTIVITY;

        } else if (isPackageInstalled(context, WANDOUJIA_PACKAGE)) {
            component[0] = WANDOUJIA_PACKAGE;
            component[1] = WANDOUJIA_ACTIVITY;

        } else if (isPackageInstalled(context, UC_PACKAGE)) {
            component[0] = UC_PACKAGE;
            component[1] = UC_ACTIVITY;
        }

        // component[0] is empty only when no branch ran, so callers get null instead of a
        // half-filled array; a returned array always holds the package, then the activity.
        if (TextUtils.isEmpty(component[0])) {
            return null;
        }
        return component;
    }

    @SuppressLint("WrongConstant")
    public static boolean canResolveIntent(Context context, Intent intent) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> info =
                pm.queryIntentActivities(intent, 1);
        // True when at least one activity answers the intent, which, for a pinned intent, means
        // the named component itself.
        return info.size() > 0;
    }
}
