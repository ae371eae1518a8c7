/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): an event sent through EventCenter. */
package com.netease.yunxin.kit.corekit.event;

public abstract class BaseEvent {
}
