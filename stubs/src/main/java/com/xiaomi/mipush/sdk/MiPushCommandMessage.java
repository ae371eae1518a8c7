// Stand-in for Xiaomi MiPush (com.xiaomi.mipush.sdk.MiPushCommandMessage), which no registry serves: the result
// of a push command such as registration.
package com.xiaomi.mipush.sdk;

public class MiPushCommandMessage {
}
