/*
 * Passes the nullable Void argument straight back to the caller unchanged.
 */
package com.netease.yunxin.kit.teamkit.repo

internal suspend fun removeStickTop(v: Void?): Void? {
  return v
}
