/*
 * Suspending lambda that just hands back its Void? argument unchanged.
 */
package com.netease.yunxin.kit.conversationkit.ui.common

val setTeamNotifyLambda: suspend (Void?) -> Void? = { it }
