package com.privoro.seaeyes.bean;

/**
 * A reply of the server as its screens read it: code and msg (NetworkResult) and data,
 * parsed by JsonUtil, with the fields that the callers read.
 */
public class MallEvaluationCenterDetailResult extends NetworkResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String videoPic;
        private String pics;
        private String pic;
        private String name;
        private String spData;
        private int star;
        private String content;
        private String shopReplay;
        private String videoLink;

        public String getVideoPic() {
            return videoPic;
        }

        public String getPics() {
            return pics;
        }

        public String getPic() {
            return pic;
        }

        public String getName() {
            return name;
        }

        public String getSpData() {
            return spData;
        }

        public int getStar() {
            return star;
        }

        public String getContent() {
            return content;
        }

        public String getShopReplay() {
            return shopReplay;
        }

        public String getVideoLink() {
            return videoLink;
        }
    }
}
