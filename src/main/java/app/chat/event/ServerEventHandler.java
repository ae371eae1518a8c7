/*
 * Receives connection-level callbacks from the IM client and relays them to one ChatEventListener,
 * logging each event. Login results go to the listener's onLinkClosed and, once, to an optional
 * Observer that is dropped after its first notification.
 */
package app.chat.event;

import android.util.Log;

import java.util.Observer;

import net.x52im.mobileimsdk.server.protocal.s.PKickoutInfo;

import app.callback.ImServerCallback;
import app.chat.ChatEventListener;

/**
 * 事件监听类
 *
 * 描述：网络连接状态、用于登陆验证的反馈消息、被踢指令等相关事件回调实现.
 */
public class ServerEventHandler implements ImServerCallback {
    public static final String TAG = "a";

    public ChatEventListener listener;

    public Observer loginObserver = null;

    /**
     * The code reaches the observer as the update argument with a null Observable; clearing the
     * field afterwards means later login or reconnect results reach only the listener.
     */
    @Override
    public void onLoginResult(int code) {
        if(listener != null) {
            listener.onLinkClosed(code);
            if (code == 0) {
                android.util.Log.i(TAG, "【DEBUG_UI】IM服务器登录/重连成功！");
            } else {
                android.util.Log.e(TAG, "【DEBUG_UI】IM服务器登录/连接失败，" + "错误代码：" + code);
            }
        }
        if (loginObserver != null) {
            loginObserver.update(null, code);
            loginObserver = null;
        }
    }

    @Override
    public void onLinkClosed(int errorCode) {
        android.util.Log.e(TAG, "【DEBUG_UI】与IM服务器的网络连接出错关闭了，onLinkClose(int errorCode) error：" + errorCode);

        if(listener != null) {
            listener.onLinkClosed(errorCode);
        }
    }

    @Override
    public void onKickout(PKickoutInfo kickoutInfo) {
        android.util.Log.e(TAG, "【DEBUG_UI】已收到服务端的\"被踢\"指令，onKickoutkickout(PKickoutInfo kickoutInfo) Info.code：" + kickoutInfo.getCode());

        if(listener != null) {
            listener.onKickout(kickoutInfo);
        }
    }

    /**
     * Returns this so setting the listener can be chained onto construction or lookup.
     */
    public ServerEventHandler setListener(ChatEventListener listener) {
        this.listener = listener;
        return this;
    }

    public void setLoginObserver(Observer observer) {
        this.loginObserver = observer;
    }

}
