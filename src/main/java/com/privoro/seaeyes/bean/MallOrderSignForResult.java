package com.privoro.seaeyes.bean;

/**
 * A reply of the server as its screens read it: code and msg (NetworkResult) and data,
 * parsed by JsonUtil, with the fields that the callers read.
 */
public class MallOrderSignForResult extends NetworkResult {
    private String data;

    public String getData() {
        return data;
    }
}
