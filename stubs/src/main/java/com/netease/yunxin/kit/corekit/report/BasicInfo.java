/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): report data; nothing is reported here. */
package com.netease.yunxin.kit.corekit.report;

import java.util.HashMap;
import java.util.Map;

public class BasicInfo {
    public Map<String, Object> toReportItem() {
        return new HashMap<>();
    }
}
