/*
 * Stand-in for the Weibo SDK (io.github.sinaweibosdk:core), which can't run here: it needs its native
 * library and Weibo's servers. No Weibo account can sign in or share on this machine; this is a message to share:
 * a text and an image.
 */
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
