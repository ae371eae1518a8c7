/*
 * Response wrapper whose data field holds a single ArticleBean.
 */
package com.privoro.seaeyes.bean;

public class ArticleResult extends NetworkResult {

    private ArticleBean data;

    public ArticleBean getData() {
        return data;
    }
}
