/*
 * Hands back the given team member list unchanged, including null.
 */
package com.netease.yunxin.kit.teamkit.repo

import com.netease.nimlib.sdk.team.model.TeamMember

internal suspend fun transferTeam(list: List<TeamMember>?): List<TeamMember>? {
  return list
}
