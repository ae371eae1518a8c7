/*
 * Response wrapper whose data holds one GoodsOrderDetailBean, exposed read-only through getData.
 */
package com.privoro.seaeyes.bean;

public class GoodsOrderDetailResult extends NetworkResult {

    private GoodsOrderDetailBean data;

    public GoodsOrderDetailBean getData() {
        return data;
    }
}
