/*
 * Same hook on the compatible OPPO callback service: processMessage defers to
 * CompatibleDataMessageCallbackService, then logs the fixed marker under the same tag, ignoring
 * the payload.
 */
package com.privoro.seaeyes.thirdpush;

import android.content.Context;
import android.util.Log;

import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;

import com.heytap.msp.push.mode.DataMessage;

public class PushMessageService extends CompatibleDataMessageCallbackService {

    @Override
    public void processMessage(Context context, DataMessage appPushMessage) {
        super.processMessage(context, appPushMessage);
        Log.i("xiaomiPushMessageReceiver", "QQQQQQQQQQ");
    }
}
