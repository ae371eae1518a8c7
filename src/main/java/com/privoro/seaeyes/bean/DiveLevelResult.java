/*
 * Response wrapper whose data is a single DiveLevelBean.
 */
package com.privoro.seaeyes.bean;

public class DiveLevelResult extends NetworkResult {

    private DiveLevelBean data;

    public DiveLevelBean getData() {
        return data;
    }
}
