/*
 * Response wrapper carrying a single ProductBean, read only through getData.
 */
package com.privoro.seaeyes.bean;

public class ProductResult extends NetworkResult {

    private ProductBean data;

    public ProductBean getData() {
        return data;
    }
}
