/*
 * Stand-in for OPPO (HeyTap) push's DataMessage, the payload of a data message (the OPPO push SDK
 * is not served; see DataMessageCallbackService).
 */
package com.heytap.msp.push.mode;

public class DataMessage {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
