/*
 * Returns its nullable Void argument as is, with no other effect.
 */
package com.netease.yunxin.kit.teamkit.repo

internal suspend fun removeMembers(v: Void?): Void? {
  return v
}
