/*
 * Handles one incoming push payload using the given Context.
 */
package app.message;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;

public interface MessageProcessor {

    void  processMessage(Context context, DataMessage message);
}
