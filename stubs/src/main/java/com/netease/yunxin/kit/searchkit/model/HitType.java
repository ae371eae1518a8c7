/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): which field a search hit was found in. */
package com.netease.yunxin.kit.searchkit.model;

public enum HitType {
    None
}
