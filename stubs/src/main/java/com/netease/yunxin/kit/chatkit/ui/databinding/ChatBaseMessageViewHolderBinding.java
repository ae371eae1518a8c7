/* Stand-in for the NetEase Yunxin UIKit (com.netease.yunxin.kit, not served): the frame of a chat row (sender name above a message container), built in code. */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ChatBaseMessageViewHolderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvName;
    public final FrameLayout messageContainer;

    private ChatBaseMessageViewHolderBinding(LinearLayout rootView, TextView tvName, FrameLayout messageContainer) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.messageContainer = messageContainer;
    }

    /**
     * A generated binding inflates its XML layout. This stub instead builds the name view and the
     * container in code and never attaches the root to the parent.
     */
    public static ChatBaseMessageViewHolderBinding inflate(ViewGroup parent) {
        LinearLayout root = new LinearLayout(parent.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView name = new TextView(parent.getContext());
        FrameLayout container = new FrameLayout(parent.getContext());
        root.addView(name);
        root.addView(container);
        return new ChatBaseMessageViewHolderBinding(root, name, container);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
