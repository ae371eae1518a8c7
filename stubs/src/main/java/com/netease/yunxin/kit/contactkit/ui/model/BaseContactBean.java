/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): one row of a contact list. */
package com.netease.yunxin.kit.contactkit.ui.model;

public class BaseContactBean {
}
