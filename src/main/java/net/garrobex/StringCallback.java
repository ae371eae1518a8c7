/*
 * Carries a text response across threads: onSuccessText packs the status and string into a what-0
 * message, and handleMessage unpacks it for onResponseText, leaving other codes to the base class.
 */
package net.garrobex;

import android.os.Message;

public abstract class StringCallback extends HandlerCallback {
    public abstract void onResponseText(int statusCode, String responseString);

    public void onSuccessText(int statusCode, String responseString) {
        sendMessage(createMessage(0, new Object[]{statusCode, responseString}));
    }

    @Override
    public void handleMessage(Message msg) {
        Object[] args = (Object[]) msg.obj;
        if (msg.what == 0) onResponseText((Integer) args[0], (String) args[1]);
        else super.handleMessage(msg);
    }
}
