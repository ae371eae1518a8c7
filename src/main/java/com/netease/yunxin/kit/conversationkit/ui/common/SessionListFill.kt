/*
 * Suspends to turn recent-contact records into conversation info by delegating entirely to
 * ConversationRepoNew.fillSessionInfo.
 */
package com.netease.yunxin.kit.conversationkit.ui.common

import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.yunxin.kit.conversationkit.model.ConversationInfo

suspend fun sessionListFill(list: List<RecentContact>?): List<ConversationInfo>? =
    ConversationRepoNew.fillSessionInfo(list)
