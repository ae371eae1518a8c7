/*
 * Network result carrying a list of SubjectBean entries, null until filled.
 */
package com.privoro.seaeyes.bean;

import java.util.List;

public class SubjectResult extends NetworkResult {
    private List<SubjectBean> data;

    public List<SubjectBean> getData() {
        return data;
    }
}
