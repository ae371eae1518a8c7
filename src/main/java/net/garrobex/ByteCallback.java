/*
 * Carries a byte response across threads: onSuccessBytes packs the status and bytes into a what-0
 * message, and handleMessage unpacks it for onResponseBytes, leaving other codes to the base
 * class.
 */
package net.garrobex;

import android.os.Message;

public abstract class ByteCallback extends HandlerCallback {
    public abstract void onResponseBytes(int statusCode, byte[] bytes);

    public void onSuccessBytes(int statusCode, byte[] bytes) {
        sendMessage(createMessage(0, new Object[]{statusCode, bytes}));
    }

    @Override
    public void handleMessage(Message msg) {
        Object[] args = (Object[]) msg.obj;
        if (msg.what == 0) onResponseBytes((Integer) args[0], (byte[]) args[1]);
        else super.handleMessage(msg);
    }
}
