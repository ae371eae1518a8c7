/*
 * Base of the response callbacks: each event is packed into a Message and dispatched to an on*
 * method by handleMessage. With a Handler set, the callbacks run on that handler's thread. The
 * shown subclasses handle code 0 or 1 themselves before deferring here.
 */
package net.garrobex;

import android.os.Handler;
import android.os.Message;

public abstract class HandlerCallback {
    public Handler handler;

    public Handler getHandler() {
        return this.handler;
    }

    /**
     * Using the handler's pool gives the message a target; without a handler it has none, and
     * sendMessage then dispatches it in place.
     */
    public Message createMessage(int what, Object obj) {
        Handler handler = this.handler;
        Message message;
        if (handler != null) {
            message = handler.obtainMessage(what, obj);
        } else {
            message = Message.obtain();
            if (message != null) {
                message.what = what;
                message.obj = obj;
            }
        }
        return message;
    }

    public abstract void onFailure(int statusCode, String responseString, Throwable throwable);

    public abstract void onFinish();

    public void onProgress(long current, long total) {}

    public abstract void onSuccess();

    public void onStart() {}

    public void sendFailure(int statusCode, String responseString, Throwable throwable) 
    {
        sendMessage(createMessage(1, new Object[] { statusCode, responseString, throwable }));
    }

    public void sendMessage(Message msg) 
    {
        // Without a handler the message has no target, so it is handled here on the calling thread.
        if (msg != null && msg.getTarget() != null) msg.sendToTarget();
        else if (msg != null) handleMessage(msg);
    }

    /**
     * The codes are 1 for failure with status, text and cause, 4 for success, 5 for start and 6
     * for progress with current and total; any other code, including 7 from sendCancel, gets no
     * callback here.
     */
    public void handleMessage(Message msg) 
    {
        Object[] args = (Object[]) msg.obj;
        switch (msg.what) {
            case 1: onFailure((Integer) args[0], (String) args[1], (Throwable) args[2]); break;
            case 4: onSuccess(); break;
            case 5: onStart(); break;
            case 6: onProgress((Long) args[0], (Long) args[1]); break;
        }
    }

    public void sendCancel() 
    {
        sendMessage(createMessage(7, null));
    }

    public void sendProgress(long current, long total) 
    {
        sendMessage(createMessage(6, new Object[] { current, total }));
    }

    public void sendStart() 
    {
        sendMessage(createMessage(5, null));
    }

    public void sendSuccess() 
    {
        sendMessage(createMessage(4, null));
    }

    public void setHandler(Handler handler) 
    {
        this.handler = handler;
    }

}
