/*
 * Response wrapper that pairs the inherited message and code with a single MyShopBean payload,
 * held in data and read or replaced through its accessor pair.
 */
package com.privoro.seaeyes.bean;

public class MyShopResult extends NetworkResult {

    private MyShopBean data;

    public MyShopBean getData() {
        return data;
    }

    public void setData(MyShopBean data) {
        this.data = data;
    }
}
