// Stand-in for Huawei HMS push (com.huawei.hms.push.RemoteMessage), which no registry serves: a pushed message.
package com.huawei.hms.push;

public class RemoteMessage {
}
