package com.privoro.seaeyes.bean;

import java.util.List;

/**
 * A reply of the server as its screens read it: code and msg (NetworkResult) and data,
 * parsed by JsonUtil, with the fields that the callers read.
 */
public class ChannelResult extends NetworkResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String channelName;
        private String channelId;

        public String getChannelName() {
            return channelName;
        }

        public String getChannelId() {
            return channelId;
        }
    }
}
