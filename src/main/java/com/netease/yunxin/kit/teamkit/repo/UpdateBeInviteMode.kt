/*
 * Returns its nullable Void argument directly; nothing else happens here.
 */
package com.netease.yunxin.kit.teamkit.repo

internal suspend fun updateBeInviteMode(v: Void?): Void? {
  return v
}
