/*
 * Pairs a module's info with one API event's info and has no behaviour of its own.
 */
package com.netease.yunxin.kit.corekit.report

class ApiEventCache(val moduleInfo: ModuleInfo, val apiEventInfo: ApiEventInfo) {

}
