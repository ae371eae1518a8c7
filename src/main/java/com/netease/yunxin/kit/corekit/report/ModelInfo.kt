/*
 * Builds a report payload from basic info, then module info, then the receiver map under "data",
 * plus type, platform and timestamp keys that override any entries with the same name.
 */
package com.netease.yunxin.kit.corekit.report

fun HashMap<String, Any>.toALLReportItem(
    basicInfo: BasicInfo, moduleInfo: ModuleInfo, reportType: String
): HashMap<String, Any> {
    return HashMap<String, Any>().also {
        it.putAll(basicInfo.toReportItem())
        it.putAll(moduleInfo.toReportItem())
        it["data"] = this
        it["reportType"] = reportType
        it["platform"] = "Android"
        it["timeStamp"] = System.currentTimeMillis()
    }
}
