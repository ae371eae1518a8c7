/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): the result of a kit call: a value, or an error code. */
package com.netease.yunxin.kit.corekit.model;

public class ResultInfo<T> {
    private final T value;
    private final boolean success;
    private final int code;

    public ResultInfo(T value) {
        this(value, true, 0);
    }

    public ResultInfo(T value, boolean success, int code) {
        this.value = value;
        this.success = success;
        this.code = code;
    }

    public T getValue() {
        return value;
    }

    public boolean getSuccess() {
        return success;
    }
}
