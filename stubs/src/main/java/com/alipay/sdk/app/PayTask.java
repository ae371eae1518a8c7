// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android), a payment service that is not rebuilt
// and that would reach hosts outside this machine. Every payment answers as cancelled by the user (resultStatus
// 6001), never as paid; only a test may make it answer paid, by a shadow that lies among the tests.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String CANCELLED = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", CANCELLED);
        result.put("result", "");
        result.put("memo", "cancelled");
        return result;
    }
}
