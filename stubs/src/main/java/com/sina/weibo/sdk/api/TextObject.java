/*
 * Stand-in for the Weibo SDK (io.github.sinaweibosdk:core), which can't run here: it needs its native
 * library and Weibo's servers. No Weibo account can sign in or share on this machine; this is the text of a share.
 */
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
}
