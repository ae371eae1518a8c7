/*
 * Network result carrying one SubjectListBean page; data has no setter here.
 */
package com.privoro.seaeyes.bean;

public class SubjectListResult extends NetworkResult {
    private SubjectListBean data;

    public SubjectListBean getData() {
        return data;
    }
}
