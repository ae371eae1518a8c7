package com.privoro.seaeyes.bean;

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
    }
}
