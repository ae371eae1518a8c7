/*
 * Finds the first occurrence of a query in a text by KMP matching. search wraps the index from
 * kmpSearch into a RecordHitInfo, or returns null when there is no match.
 */
package com.netease.yunxin.kit.searchkit

import com.netease.nimlib.sdk.search.model.RecordHitInfo

/**
 * 文本匹配
 * */
class TextSearcher : ISearcher {

    /** 通过Kmp搜索算法搜索
     * @param text 文本内容，比如Kmp算法案例中的ABC（暂不考虑文本过大）
     * @param pattern 需要搜索的内容，比如ABCDABD
     *
     * @return 返回搜索到的起始下标，如果没搜索到则返回 -1
     * */
    fun kmpSearch(text: String, pattern: String): Int {
        val m = text.length
        val n = pattern.length
        var j = 0
        // An empty pattern counts as no match.
        if (n == 0) return -1
        for (i in 0 until m) {
            while (j > 0 && text[i] != pattern[j]) {
                // On a mismatch, j falls back through pi, so i never moves backward.
                j = pi(j - 1, pattern)
            }
            // When j reaches n, the match ends at i; text xABC with pattern ABC gives 3-3+1=1.
            if (text[i] == pattern[j]) j++
            if (j == n) return i - n + 1
        }
        return -1
    }

    /** next 数组（递归计算）
     * @param j 模式串中的索引
     *
     * @return 返回 pattern[0..j] 的最长相同前后缀长度
     * */
    fun pi(j: Int, pattern: String): Int {
        // Base case; pi is recomputed recursively on every call, with no caching.
        if (j == 0) return 0
        var k = pi(j - 1, pattern)
        for (i in 1 until pattern.length) {
            if (pattern[j] != pattern[k] &&
                k > 0
            ) {
                k = pi(k - 1, pattern)
            }
            if (pattern[j] == pattern[k]) {
                return k + 1
            }
        }
        return 0
    }

    override fun search(target: String, query: String): RecordHitInfo? {
        val index = kmpSearch(target, query)
        return if (index >= 0) {
            // Example: index 1 and query ABC give RecordHitInfo(1, 4).
            RecordHitInfo(index, index + query.length)
        } else {
            null
        }
    }
}
