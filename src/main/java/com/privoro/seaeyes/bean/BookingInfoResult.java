/*
 * Response wrapper whose data field holds a list of BookingInfoBean.
 */
package com.privoro.seaeyes.bean;

import java.util.List;

public class BookingInfoResult extends NetworkResult {
    private List<BookingInfoBean> data;

    public List<BookingInfoBean> getData() {
        return data;
    }
}
