/*
 * Wraps an f logger and forwards every f method to the object returned by c(), inherited from h_2.
 * One shared instance, built around a b_2, is obtained through b(). The Context setup method acts
 * only on its first call: it passes the app's debuggable bit to b(boolean) and hands a log
 * directory path to a(String).
 */
package com.meizu.cloud.pushsdk.b;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.meizu.cloud.pushsdk.util.MzSystemUtils;

public class g_2 extends h_2<f> implements f {
    public static g_2 a;
    /**
     * Set on the first a(Context, String) call so later calls return at once; it is read and
     * written without a lock.
     */
    public boolean b = false;

    public g_2(f logger) {
        super(logger);
    }

    public static g_2 b() {
        if (a == null) {
            synchronized (g_2.class) {
                if (a == null) {
                    a = new g_2(new b_2());
                }
            }
        }
        return a;
    }

    public void a(Context context) {
        a(context, null);
    }

    public void a(Context context, String str) {
        if (this.b) {
            return;
        }
        this.b = true;
        // Bit 2 of ApplicationInfo.flags is FLAG_DEBUGGABLE, so b(true) is passed only for
        // debuggable builds.
        b((context.getApplicationInfo().flags & 2) != 0);
        // With no path given, API 29 and up use the documents path from MzSystemUtils and older
        // versions the external storage root; both end in pushSdk followed by the package name.
        if (str == null) {
            if (Build.VERSION.SDK_INT >= 29) {
                str = MzSystemUtils.getDocumentsPath(context) + "/pushSdk/" + context.getPackageName();
            } else {
                str = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/pushSdk/" + context.getPackageName();
            }
        }
        a(str);
    }

    /**
     * This and the remaining overrides only delegate to c() and add no logic of their own.
     */
    @Override
    public void a(String str) {
        c().a(str);
    }

    @Override
    public void a(String str, String str2) {
        c().a(str, str2);
    }

    @Override
    public void a(String str, String str2, Throwable th) {
        c().a(str, str2, th);
    }

    @Override
    public void a(boolean z) {
        c().a(z);
    }

    @Override
    public boolean a() {
        return c().a();
    }

    @Override
    public void b(String str, String str2) {
        c().b(str, str2);
    }

    @Override
    public void b(boolean z) {
        c().b(z);
    }

    @Override
    public void c(String str, String str2) {
        c().c(str, str2);
    }

    @Override
    public void d(String str, String str2) {
        c().d(str, str2);
    }
}
