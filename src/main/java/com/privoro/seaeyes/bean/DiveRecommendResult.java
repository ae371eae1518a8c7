/*
 * Response wrapper whose data holds a list of DiveRecommend entries, returned as stored and null
 * when never filled.
 */
package com.privoro.seaeyes.bean;

import java.util.List;

public class DiveRecommendResult extends NetworkResult{
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DiveRecommend> recommend;

        public List<DiveRecommend> getRecommend() {
            return recommend;
        }
    }
}
