/*
 * Stand-in for Huawei HMS push's RemoteMessage: a pushed message as a data string (the SDK is not
 * served; see HmsMessageService).
 */
package com.huawei.hms.push;

public class RemoteMessage {
    private final String data;

    public RemoteMessage(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
