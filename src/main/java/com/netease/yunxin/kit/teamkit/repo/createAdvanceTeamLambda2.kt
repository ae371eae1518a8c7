/*
 * Returns the given team creation result as is, null included, without other work.
 */
package com.netease.yunxin.kit.teamkit.repo

import com.netease.nimlib.sdk.team.model.CreateTeamResult

suspend fun createAdvanceTeamLambda2(
    v: CreateTeamResult?
): CreateTeamResult? = v
