/*
 * Returns its Void? argument unchanged; Void has no usable instances, so this is null.
 */
package com.netease.yunxin.kit.teamkit.repo

suspend fun dismissTeamLambda(
    v: Void?
): Void? = v
