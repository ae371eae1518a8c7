/*
 * Network result whose data is a UseRecordBean, exposed read-only through getData.
 */
package com.privoro.seaeyes.bean;

public class UseRecordResult extends NetworkResult {
    private UseRecordBean data;

    public UseRecordBean getData() {
        return data;
    }
}
