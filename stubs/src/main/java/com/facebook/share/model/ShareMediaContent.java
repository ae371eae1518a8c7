/*
 * Stand-in for the Facebook SDK (com.facebook.android facebook-core/common/login/share), which can't
 * run here: it must be initialised against Facebook's servers. No Facebook account can sign in or
 * share on this machine; this shares pictures, which nothing here sends.
 */
package com.facebook.share.model;

public class ShareMediaContent extends ShareContent {

    public static class Builder {

        public Builder addMedium(SharePhoto medium) {
            return this;
        }

        public ShareMediaContent build() {
            return new ShareMediaContent();
        }
    }
}
