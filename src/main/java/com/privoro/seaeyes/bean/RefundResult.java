/*
 * Response wrapper carrying one RefundBean, exposed only through getData.
 */
package com.privoro.seaeyes.bean;

public class RefundResult extends NetworkResult {

    private RefundBean data;

    public RefundBean getData() {
        return data;
    }
}
