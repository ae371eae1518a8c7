/*
 * Stand-in for the Weibo SDK (io.github.sinaweibosdk:core), which can't run here: it needs its native
 * library and Weibo's servers. No Weibo account can sign in or share on this machine; this describes a failure.
 */
package com.sina.weibo.sdk.common;

public class UiError {
    public String errorMessage;
}
