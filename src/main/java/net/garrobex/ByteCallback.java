package net.garrobex;

public abstract class ByteCallback extends HandlerCallback {
    public abstract void onResponseBytes(int statusCode, byte[] bytes);

    public void onSuccessBytes(int statusCode, byte[] bytes) {
        sendMessage(createMessage(0, new Object[]{statusCode, bytes}));
    }
}
