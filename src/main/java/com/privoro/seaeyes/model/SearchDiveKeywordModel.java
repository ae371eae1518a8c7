/*
 * Network response whose data wraps a list of keyword entries, each exposing one keyword string;
 * there are only getters, with no null fallback at either level.
 */
package com.privoro.seaeyes.model;

import com.privoro.seaeyes.bean.NetworkResult;

import java.util.List;

public class SearchDiveKeywordModel extends NetworkResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class SearchBean {

        private String keyword;

        public String getKeyword() {
            return keyword;
        }
    }


    public static class DataBean {
        private List<SearchBean> keyword;

        public List<SearchBean> getKeyword() {
            return keyword;
        }
    }
}
