/*
 * Hooks OPPO data-message callbacks: processMessage leaves handling to DataMessageCallbackService
 * and then writes a fixed marker line to the info log, without reading the payload.
 */
package com.privoro.seaeyes.thirdpush;

import android.content.Context;
import android.util.Log;

import com.heytap.msp.push.service.DataMessageCallbackService;

import com.heytap.msp.push.mode.DataMessage;

public class OPPOPushMessageService extends DataMessageCallbackService {
    @Override
    public void processMessage(Context context, DataMessage appPushMessage) {
        super.processMessage(context, appPushMessage);
        Log.i("xiaomiPushMessageReceiver", "QQQQQQQQQQ");
    }
}
