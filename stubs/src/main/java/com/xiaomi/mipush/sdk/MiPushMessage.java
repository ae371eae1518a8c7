// Stand-in for Xiaomi MiPush (com.xiaomi.mipush.sdk.MiPushMessage), which no registry serves: a pushed message.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
}
