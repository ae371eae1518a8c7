/*
 * Contract for a searcher that returns hit info for a query, or null.
 */
package com.netease.yunxin.kit.searchkit

import com.netease.nimlib.sdk.search.model.RecordHitInfo

interface ISearcher {

    /** 执行搜索*/
    fun search(target: String, query: String): RecordHitInfo?
}
