/*
 * Returns the given nullable Void unchanged; the call does nothing else.
 */
package com.netease.yunxin.kit.teamkit.repo

internal suspend fun quitTeam(v: Void?): Void? {
  return v
}
