package com.privoro.seaeyes.bean;

public class UserInfoResult extends NetworkResult {

    private UserInfoBean data;

    public UserInfoBean getData() {
        return data;
    }
}
