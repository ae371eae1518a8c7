package com.privoro.seaeyes.bean;

/**
 * A reply of the server as its screens read it: code and msg (NetworkResult) and data,
 * parsed by JsonUtil, with the fields that the callers read.
 */
public class CommonResult extends NetworkResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String picPath;
        private String orderId;

        public String getPicPath() {
            return picPath;
        }

        public String getOrderId() {
            return orderId;
        }
    }
}
