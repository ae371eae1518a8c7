/*
 * Stand-in for the Weibo SDK (io.github.sinaweibosdk:core), which can't run here: it needs its native
 * library and Weibo's servers. No Weibo account can sign in or share on this machine; this is the token that a
 * completed sign-in would carry.
 */
package com.sina.weibo.sdk.auth;

public class Oauth2AccessToken {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
