/*
 * Stand-in for Xiaomi MiPush's MiPushMessage: a pushed message's content (see PushMessageReceiver).
 */
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
