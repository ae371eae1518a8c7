/*
 * Pairs a team member with that account's user info from UserInfoProvider, after logging whether
 * the member is null. A null member returns null before any fetch happens.
 */
package com.netease.yunxin.kit.teamkit.repo

import com.netease.nimlib.sdk.team.model.TeamMember
import com.netease.yunxin.kit.alog.ALog
import com.netease.yunxin.kit.corekit.im.provider.UserInfoProvider
import com.netease.yunxin.kit.teamkit.model.UserInfoWithTeam

suspend fun memberInfoLambda(
    result: TeamMember?,
    accId: String
): UserInfoWithTeam? {
    ALog.d(
        "TeamKit",
        "TeamRepo",
        "getMemberInfo,result:" + (result == null)
    )
    if (result == null) {
        return null
    }
    val list = listOf(accId) //需要获取用户信息的accountId列表
    val userInfoResult = UserInfoProvider.fetchUserInfoCoroutine(list)

    // A failed or empty fetch leaves info null, but a UserInfoWithTeam is still returned.
    val info = userInfoResult.value?.let { it.firstOrNull() }
    return UserInfoWithTeam(
        info,
        result
    )
}
