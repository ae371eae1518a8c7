/*
 * Fluent builder that collects chat UI settings into one lazily created ChatUIConfig and hands it
 * to the fragment made by the subclass's createFragment. Each setter creates the config on first
 * use and returns this, so calls can be chained in any order.
 */
package com.privoro.seaeyes.activity;

import com.netease.yunxin.kit.chatkit.ui.ChatUIConfig;
import com.netease.yunxin.kit.chatkit.ui.IChatFactory;
import com.netease.yunxin.kit.chatkit.ui.builder.IChatViewCustom;
import com.netease.yunxin.kit.chatkit.ui.view.message.MessageProperties;

public abstract class ChatFragmentBuilder<T extends YunxinCustomChatBaseFragment> {
    public ChatUIConfig config;

    // 设置消息属性
    public ChatFragmentBuilder<T> setMessageProperties(MessageProperties messageProperties) {
        if (config == null) {
            config = new ChatUIConfig();
        }
        config.messageProperties = messageProperties;
        return this;
    }

    // 设置ChatFactory
    public ChatFragmentBuilder<T> setChatFactory(IChatFactory chatFactory) {
        if (config == null) {
            config = new ChatUIConfig();
        }
        config.chatFactory = chatFactory;
        return this;
    }

    // 设置ChatViewCustom
    public ChatFragmentBuilder<T> setChatViewCustom(IChatViewCustom chatViewCustom) {
        if (config == null) {
            config = new ChatUIConfig();
        }
        config.chatViewCustom = chatViewCustom;
        return this;
    }

    public abstract T createFragment();

    public T build() {
        T chatFragment = createFragment();
        // If no setter was called, config is null and setChatConfig is skipped. Otherwise the same
        // config object goes to every fragment this builder makes.
        if (config != null) {
            chatFragment.setChatConfig(config);
        }
        return chatFragment;
    }
}
