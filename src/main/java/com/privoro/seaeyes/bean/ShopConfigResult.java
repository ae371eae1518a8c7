/*
 * Network result whose payload is a ShopConfigBean, read and replaced through getData and setData.
 */
package com.privoro.seaeyes.bean;

public class ShopConfigResult extends NetworkResult {

    private ShopConfigBean data;

    public ShopConfigBean getData() {
        return data;
    }

    public void setData(ShopConfigBean data) {
        this.data = data;
    }
}
