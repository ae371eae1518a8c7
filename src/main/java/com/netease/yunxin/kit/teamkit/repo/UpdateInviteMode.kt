/*
 * Passes the nullable Void argument back unchanged, doing nothing else.
 */
package com.netease.yunxin.kit.teamkit.repo

internal suspend fun updateInviteMode(v: Void?): Void? {
  return v
}
