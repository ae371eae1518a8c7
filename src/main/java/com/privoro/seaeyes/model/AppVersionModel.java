package com.privoro.seaeyes.model;

import com.privoro.seaeyes.bean.NetworkResult;

/**
 * A reply of the server as its screens read it: code and msg (NetworkResult) and data,
 * parsed by JsonUtil, with the fields that the callers read.
 */
public class AppVersionModel extends NetworkResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String link;
        private String version;
        private String explain;
        private String forceUpdate;

        public String getLink() {
            return link;
        }

        public String getVersion() {
            return version;
        }

        public String getExplain() {
            return explain;
        }

        public String getForceUpdate() {
            return forceUpdate;
        }
    }
}
