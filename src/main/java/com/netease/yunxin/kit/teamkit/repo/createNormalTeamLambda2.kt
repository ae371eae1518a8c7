/*
 * Gives back the passed team creation result unchanged; a null input yields null.
 */
package com.netease.yunxin.kit.teamkit.repo

import com.netease.nimlib.sdk.team.model.CreateTeamResult

suspend fun createNormalTeamLambda2(
    v: CreateTeamResult?
): CreateTeamResult? = v
