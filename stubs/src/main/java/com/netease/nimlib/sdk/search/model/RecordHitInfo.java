/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served): where a search hit starts and ends. */
package com.netease.nimlib.sdk.search.model;

public class RecordHitInfo {
    public final int start;
    public final int end;

    public RecordHitInfo(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
