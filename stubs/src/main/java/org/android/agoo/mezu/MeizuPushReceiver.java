/*
 * Stand-in for Umeng's Meizu channel receiver (com.umeng.umsdk:meizu-push is not served). No Meizu
 * push service runs here; onReceive is the empty default that a subclass extends.
 */
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
