/*
 * Suspending identity function: the team creation result, or null, comes back unchanged.
 */
package com.netease.yunxin.kit.teamkit.repo

import com.netease.nimlib.sdk.team.model.CreateTeamResult

suspend fun createAdvanceTeamLambda1(
    v: CreateTeamResult?
): CreateTeamResult? = v
