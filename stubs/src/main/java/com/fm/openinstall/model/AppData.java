// Stand-in for OpenInstall (com.fm.openinstall), an install-attribution service that is not rebuilt: the
// channel and parameters that an install or wake-up carries.
package com.fm.openinstall.model;

public class AppData {
    private final String channel;
    private final String data;

    public AppData(String channel, String data) {
        this.channel = channel;
        this.data = data;
    }

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }
}
