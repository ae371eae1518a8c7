/*
 * Suspending pass-through that returns the given sticky-top session info unchanged, null included.
 */
package com.netease.yunxin.kit.teamkit.repo

import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo

suspend fun addStickTopLambda(
    v: StickTopSessionInfo?
): StickTopSessionInfo? =v
