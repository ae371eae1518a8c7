package com.privoro.seaeyes.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Data bean with the fields that its callers read, named as the JSON keys it is parsed from.
 */
public class FishDiscernResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class ResultBean {
        private String score;
        private String name;

        public String getScore() {
            return score;
        }

        public String getName() {
            return name;
        }
    }

    public static class DataBean {
        private ArrayList<ResultBean> result;

        public ArrayList<ResultBean> getResult() {
            return result;
        }
    }
}
