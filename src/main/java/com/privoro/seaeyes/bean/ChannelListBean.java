/*
 * Wraps a channel list response: data holds a ParentBean whose channel list is read through
 * getData(), each entry giving an id and a name.
 */
package com.privoro.seaeyes.bean;

import java.util.List;

import app.util.StringUtils2;

public class ChannelListBean extends NetworkResult {

    private ParentBean data;

    public ParentBean getData() {
        return data;
    }

    public static class ParentBean {
        private List<DataBean> channel;

        public List<DataBean> getData() {
            return channel;
        }
    }

    public static class DataBean {

        private String channelId;
        private String channelName;

        /**
         * An id that StringUtils2.isEmpty reports empty is returned as "0"; the field itself is
         * left as stored.
         */
        public String getChannelId() {
            return StringUtils2.isEmpty(channelId)? "0" : channelId;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }
    }
}
