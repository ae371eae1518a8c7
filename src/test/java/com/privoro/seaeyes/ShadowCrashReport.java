package com.privoro.seaeyes;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Bugly's crash-report service, not rebuilt: its start-up reports to Tencent's host, and runs and tests call no host
 * outside this machine, so starting it does nothing here. Registered for every test and run in robolectric.properties.
 */
@Implements(CrashReport.class)
public class ShadowCrashReport {

    @Implementation
    protected static void initCrashReport(Context context) {
    }

    @Implementation
    protected static void initCrashReport(Context context, String appId, boolean isDebug, CrashReport.UserStrategy strategy) {
    }
}
