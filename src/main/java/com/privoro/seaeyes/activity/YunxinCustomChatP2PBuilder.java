/*
 * Gives ChatFragmentBuilder a new YunxinCustomChatP2PFragment on every createFragment call.
 */
package com.privoro.seaeyes.activity;

public class YunxinCustomChatP2PBuilder extends ChatFragmentBuilder<YunxinCustomChatP2PFragment> {
    @Override
    public YunxinCustomChatP2PFragment createFragment() {
        return new YunxinCustomChatP2PFragment();
    }
}
