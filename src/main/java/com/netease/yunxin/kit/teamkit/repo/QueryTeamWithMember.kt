/*
 * Pairs a team with one account's membership record and a stick flag for callers.
 */
package com.netease.yunxin.kit.teamkit.repo

import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.team.model.TeamMember
import com.netease.yunxin.kit.corekit.im.provider.TeamProvider
import com.netease.yunxin.kit.teamkit.model.TeamWithCurrentMember

internal suspend fun queryTeamWithMember(
  team: Team?,
  tid: String,
  accId: String,
  stick: Boolean
): TeamWithCurrentMember? {
  // A null team returns null without any membership query; a missing member still yields a result.
  return team?.let {
    val res = TeamProvider.queryTeamMember(tid, accId)
    val member: TeamMember? = res.value
    TeamWithCurrentMember(it, member, stick)
  }
}
