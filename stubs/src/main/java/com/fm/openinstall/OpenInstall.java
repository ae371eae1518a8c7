// Stand-in for OpenInstall (com.fm.openinstall.OpenInstall), an install-attribution service that is not
// rebuilt: a wake-up reports the query parameters of the link that opened the app; an install has no
// attribution server to ask, so it reports nothing. Only the members that the app calls.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /** Reports the link that started the activity, if any: its channel parameter and its query. */
    public static void getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null) return;
        adapter.onWakeUp(new AppData(uri.getQueryParameter("channelCode"), uri.getEncodedQuery()));
    }

    /** Asks for the install's attribution, waiting at most the given seconds; with no server to ask, none comes. */
    public static void getInstall(AppInstallAdapter adapter, int timeoutSeconds) {
    }
}
