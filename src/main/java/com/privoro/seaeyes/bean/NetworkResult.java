/*
 * Base response type holding a server message and a numeric code, where success means a code of
 * zero; the other result classes here extend it and add their own data payload.
 */
package com.privoro.seaeyes.bean;

import app.config.ApiResultCode;

import app.util.StringUtils2;

public class NetworkResult extends ApiResultCode {

    private String msg;
    private int code;

    public NetworkResult(String msg, int code) {
        this.msg = msg;
        this.code = code;
    }

    public int getCode() {
        // Yields -1 when StringUtils2.isEmpty judges the boxed code empty, otherwise the raw code.
        return StringUtils2.isEmpty(Integer.valueOf(code)) ? -1 : code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Tests the raw field rather than getCode, so a result built with the no-argument constructor,
     * whose int code defaults to 0, counts as successful.
     */
    public boolean isSuccess() {
        return code == 0;
    }

    @Override
    public String toString() {
        return "NetworkResult{" +
                "msg='" + msg + '\'' +
                ", code=" + code +
                '}';
    }

    public NetworkResult() {
    }
}
