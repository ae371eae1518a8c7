/*
 * Response wrapper whose data holds a chat list of OnlineMsgBean; DataBean.getData returns that
 * chat field as is, null if it was never filled.
 */
package com.privoro.seaeyes.bean;

import java.util.List;

public class OnlineMsgResult extends NetworkResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<OnlineMsgBean> chat;

        public List<OnlineMsgBean> getData() {
            return chat;
        }
    }
}
