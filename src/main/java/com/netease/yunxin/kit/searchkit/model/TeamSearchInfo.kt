/*
 * Pairs a team with a hit kind and range, which start as None and null.
 */
package com.netease.yunxin.kit.searchkit.model

import com.netease.nimlib.sdk.search.model.RecordHitInfo
import com.netease.nimlib.sdk.team.model.Team

class TeamSearchInfo(var team: Team) {
    var hitType: HitType = HitType.None
    var hitInfo: RecordHitInfo? = null
}
