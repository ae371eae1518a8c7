package com.privoro.seaeyes.bean;

import java.util.Map;

/**
 * The result map that Alipay's payV2 hands back, read by its keys resultStatus, result and memo.
 */
public class AliPayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public String getResultStatus() {
        return resultStatus;
    }

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
