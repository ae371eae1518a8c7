/*
 * After a delay, opens the launch activity of the app named in the start intent and then stops
 * itself. The delay and package come from the extras Delayed (default 2000 ms) and PackageName.
 */
package com.privoro.seaeyes.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class KillSelfService extends Service {

    public Handler handler = new Handler();

    public static long delayMillis = 2000L;

    public String targetPackage;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no target, so the service stops at once and START_NOT_STICKY keeps
        // the system from restarting it.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        delayMillis = intent.getLongExtra("Delayed", 2000L);
        targetPackage = intent.getStringExtra("PackageName");
        // Runs on the main thread after delayMillis; the static delay is overwritten by each
        // start.
        handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    {
                        Intent intent = getPackageManager().getLaunchIntentForPackage(getTargetPackage(KillSelfService.this));

                        startActivity(intent);
                        stopSelf();
                    }
                }
            }, delayMillis);


        return super.onStartCommand(intent, flags, startId);
    }

    public static String getTargetPackage(KillSelfService killSelfService) {
        return killSelfService.targetPackage;
    }

}
