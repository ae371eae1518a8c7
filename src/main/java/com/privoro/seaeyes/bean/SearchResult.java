/*
 * Response wrapper carrying one SearchBean, exposed only through getData.
 */
package com.privoro.seaeyes.bean;

public class SearchResult extends NetworkResult {

    private SearchBean data;

    public SearchBean getData() {
        return data;
    }
}
