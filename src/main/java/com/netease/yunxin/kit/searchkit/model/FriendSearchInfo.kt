/*
 * Pairs a friend with a hit kind and hit range, which default to None and null.
 */
package com.netease.yunxin.kit.searchkit.model

import com.netease.nimlib.sdk.search.model.RecordHitInfo
import com.netease.yunxin.kit.corekit.im.model.FriendInfo

class FriendSearchInfo(var friendInfo: FriendInfo) {
    var hitType: HitType = HitType.None
    var hitInfo: RecordHitInfo? = null
}
