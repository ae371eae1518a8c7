// Stand-in for Umeng push's com.umeng.message.api.UPushRegisterCallback (newer push versions than the served
// 6.0.1): the registration callback, which the served PushAgent.register takes as IUmengRegisterCallback.
package com.umeng.message.api;

import com.umeng.message.IUmengRegisterCallback;

public interface UPushRegisterCallback extends IUmengRegisterCallback {
}
