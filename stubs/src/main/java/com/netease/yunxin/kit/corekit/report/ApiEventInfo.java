/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): one reported kit call; nothing is reported here. */
package com.netease.yunxin.kit.corekit.report;

public class ApiEventInfo {
}
