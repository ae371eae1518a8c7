package net.garrobex;

public abstract class StringCallback extends HandlerCallback {
    public abstract void onResponseText(int statusCode, String responseString);

    public void onSuccessText(int statusCode, String responseString) {
        sendMessage(createMessage(0, new Object[]{statusCode, responseString}));
    }
}
