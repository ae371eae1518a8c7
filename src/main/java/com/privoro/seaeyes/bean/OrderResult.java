package com.privoro.seaeyes.bean;

import java.util.List;

public class OrderResult extends NetworkResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<OrderBean> ticket;

        public List<OrderBean> getData() {
            return ticket;
        }
    }
}
