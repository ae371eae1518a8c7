package com.privoro.seaeyes.bean;

import java.util.List;

/**
 * A reply of the server as its screens read it: code and msg (NetworkResult) and data,
 * parsed by JsonUtil, with the fields that the callers read.
 */
public class ScoreSectionBean extends NetworkResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataBean> data;
        private int after;
        private int before;

        public List<DataBean> getData() {
            return data;
        }

        public int getAfter() {
            return after;
        }

        public int getBefore() {
            return before;
        }
    }
}
