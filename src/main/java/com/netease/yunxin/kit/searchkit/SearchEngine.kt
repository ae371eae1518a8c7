/*
 * Delegates text searches to one shared TextSearcher and returns its RecordHitInfo, or null when
 * the pattern is not found.
 */
package com.netease.yunxin.kit.searchkit

import com.netease.nimlib.sdk.search.model.RecordHitInfo

class SearchEngine {

    private val kmp = TextSearcher()

    /** 通过Kmp搜索算法搜索
     * @param text 搜索内容，比如Kmp算法案例中的ABC
     * @param pattern 需要搜索的内容，比如ABCDABD
     *
     * @return 返回命中信息（起始下标与结束下标），搜索不到时返回 null
     * */
    fun searchText(text: String, pattern: String): RecordHitInfo? {
        return kmp.search(text, pattern)
    }
}
