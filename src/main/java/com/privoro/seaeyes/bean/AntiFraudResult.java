/*
 * Response wrapper carrying a list of keyword entries; getData never returns null, so callers can
 * loop over it directly.
 */
package com.privoro.seaeyes.bean;

import java.util.ArrayList;
import java.util.List;

public class AntiFraudResult extends NetworkResult {

    /**
     * data : []
     */

    private List<DataBean> data;

    public List<DataBean> getData() {
        // When nothing was parsed, each call builds a new empty list, so items added to it are not
        // kept.
        return data == null ? new ArrayList<DataBean>() : data;
    }

    @Override
    public String toString() {
        return "AntiFraudResult{"
                + "data=" + data +
                '}';
    }

    public static class DataBean {
        private String keyword;

        public String getKeyword() {
            return keyword;
        }

    }
}
