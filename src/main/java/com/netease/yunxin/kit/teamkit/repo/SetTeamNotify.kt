/*
 * Returns the given nullable Void value unchanged and performs no work.
 */
package com.netease.yunxin.kit.teamkit.repo

internal suspend fun setTeamNotify(v: Void?): Void? {
  return v
}
