/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served): one conversation in the recent list. */
package com.netease.nimlib.sdk.msg.model;

public class RecentContact {
    private final IMMessage last;

    public RecentContact(IMMessage last) {
        this.last = last;
    }

    public String getContactId() {
        return last.getSessionId();
    }

    public String getContent() {
        return last.getContent();
    }

    public long getTime() {
        return last.getTime();
    }
}
