/* Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, not served): a team constant. */
package com.netease.nimlib.sdk.team.constant;

public enum TeamMemberType {
    Normal, Owner, Apply
}
