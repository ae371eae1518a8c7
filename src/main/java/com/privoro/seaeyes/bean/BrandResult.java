/*
 * Response wrapper whose data field holds a single BrandBean.
 */
package com.privoro.seaeyes.bean;

public class BrandResult extends NetworkResult {

    private BrandBean data;

    public BrandBean getData() {
        return data;
    }
}
