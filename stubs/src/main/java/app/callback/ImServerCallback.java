/* Stand-in for the MobileIMSDK client (net.x52im.mobileimsdk, not served; its IM server is not rebuilt): the base events of the IM connection, as the app's ServerEventHandler receives them. */
package app.callback;

import net.x52im.mobileimsdk.server.protocal.s.PKickoutInfo;

public interface ImServerCallback {
    /** 0 when the login succeeded, else an error code. */
    void onLoginResult(int code);

    void onLinkClosed(int errorCode);

    void onKickout(PKickoutInfo kickoutInfo);
}
