/*
 * Stand-in for OPPO (HeyTap) push's DataMessageCallbackService (the SDK is not served). No OPPO
 * push service runs here, so processMessage is never called by a vendor: it is the empty default
 * that a subclass extends, and the service binds to nothing.
 */
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

public class DataMessageCallbackService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void processMessage(Context context, DataMessage message) {
    }
}
