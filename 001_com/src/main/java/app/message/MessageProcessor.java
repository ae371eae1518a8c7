/*
 * Handles one incoming push payload using the given Context.
 */
package app.message;

import android.content.Context;

import push.OppoPushPayload;

public interface MessageProcessor {

    void  processMessage(Context context, OppoPushPayload message);
}
