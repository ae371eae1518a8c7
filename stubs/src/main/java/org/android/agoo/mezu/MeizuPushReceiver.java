// Stand-in for Umeng's Meizu push channel (org.android.agoo.mezu.MeizuPushReceiver), which no registry serves:
// the receiver for Meizu push broadcasts, whose own handling is left to the app's subclass.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
