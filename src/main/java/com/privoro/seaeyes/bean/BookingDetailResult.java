/*
 * Response wrapper whose data field holds a single BookingDetailBean.
 */
package com.privoro.seaeyes.bean;

public class BookingDetailResult extends NetworkResult{
    private BookingDetailBean data;

    public BookingDetailBean getData() {
        return data;
    }
}
