package com.privoro.seaeyes.bean;

public class OrderDetailResult extends NetworkResult {

    private OrderDetailBean data;

    public OrderDetailBean getData() {
        return data;
    }


}
