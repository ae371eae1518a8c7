/*
 * Returns the given nullable Void as is, with no side effects.
 */
package com.netease.yunxin.kit.teamkit.repo

internal suspend fun updateMemberNick(v: Void?): Void? {
  return v
}
