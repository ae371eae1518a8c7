/*
 * Fills recent contacts into conversation info via ConversationRepoNew, then returns a new list
 * ordered by the caller's comparator.
 */
package com.netease.yunxin.kit.conversationkit.ui.common

import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.yunxin.kit.conversationkit.model.ConversationInfo

suspend fun sessionListSort(
    infoList: List<RecentContact>?,
    comparator: Comparator<ConversationInfo>,
): List<ConversationInfo>? = ConversationRepoNew.fillSessionInfo(infoList).sortedWith(comparator)
