/*
 * Suspending pass-through that hands back the team creation result exactly as received.
 */
package com.netease.yunxin.kit.teamkit.repo

import com.netease.nimlib.sdk.team.model.CreateTeamResult

suspend fun createNormalTeamLambda1(
    v: CreateTeamResult?
): CreateTeamResult? = v
