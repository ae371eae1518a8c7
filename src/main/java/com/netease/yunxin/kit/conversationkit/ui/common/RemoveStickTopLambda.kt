/*
 * Suspending lambda that returns its Void? argument unchanged, doing nothing else.
 */
package com.netease.yunxin.kit.conversationkit.ui.common

val removeStickTopLambda: suspend (Void?) -> Void? = { it }
