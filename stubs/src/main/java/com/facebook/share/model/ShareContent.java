/*
 * Stand-in for the Facebook SDK (com.facebook.android facebook-core/common/login/share), which can't
 * run here: it must be initialised against Facebook's servers. No Facebook account can sign in or
 * share on this machine; this is what can be shared.
 */
package com.facebook.share.model;

public abstract class ShareContent {
}
