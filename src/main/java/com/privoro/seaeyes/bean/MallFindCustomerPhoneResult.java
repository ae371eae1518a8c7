package com.privoro.seaeyes.bean;

/**
 * A reply of the server as its screens read it: code and msg (NetworkResult) and data,
 * parsed by JsonUtil, with the fields that the callers read.
 */
public class MallFindCustomerPhoneResult extends NetworkResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String phone;

        public String getPhone() {
            return phone;
        }
    }
}
