/*
 * Holds typed references to the views of the chat_view_layout resource, whose root is a
 * LinearLayout, so callers reach the BackTitleBar, ChatMessageListView, MessageBottomLayout and
 * tip views without repeated ID lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind can also wrap a tree that was inflated elsewhere. bind finds every
 * required child by ID and passes them all to the private constructor. A built instance never
 * changes, and the first absent ID makes bind throw rather than return a partly filled binding.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.view.input.MessageBottomLayout;
import com.netease.yunxin.kit.chatkit.ui.view.message.ChatMessageListView;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

public final class ChatViewLayoutBinding implements ViewBinding {
  /**
   * Top of the bound tree. It is private and reached only through getRoot, which is how the
   * ViewBinding interface exposes it.
   */
  @NonNull private final LinearLayout rootView;

  /**
   * Every public field below is assigned exactly once in the constructor from a lookup that bind
   * has already checked for null, so none is ever null on a built instance. Each one refers to a
   * view inside rootView's tree.
   */
  @NonNull public final TextView chatUnreadText;

  @NonNull public final LinearLayout chatUnreadTip;

  @NonNull public final FrameLayout chatViewBody;

  @NonNull public final FrameLayout chatViewBodyBottom;

  @NonNull public final FrameLayout chatViewBodyTop;

  @NonNull public final FrameLayout chatViewBottom;

  @NonNull public final BackTitleBar chatViewTitle;

  @NonNull public final MessageBottomLayout inputView;

  @NonNull public final ImageView ivClose;

  @NonNull public final LinearLayout llTipsLayout;

  @NonNull public final ChatMessageListView messageView;

  @NonNull public final TextView tvFollow;

  @NonNull public final TextView tvInputTip;

  @NonNull public final FrameLayout tvInputTop;

  @NonNull public final TextView tvNotification;

  @NonNull public final TextView tvTips;

  @NonNull public final TextView tvTipsText;

  /**
   * Private, so bind is the only way to get an instance, and every argument has passed its null
   * check before it arrives here.
   */
  private ChatViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView chatUnreadText,
      @NonNull LinearLayout chatUnreadTip, @NonNull FrameLayout chatViewBody,
      @NonNull FrameLayout chatViewBodyBottom, @NonNull FrameLayout chatViewBodyTop,
      @NonNull FrameLayout chatViewBottom, @NonNull BackTitleBar chatViewTitle,
      @NonNull MessageBottomLayout inputView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llTipsLayout, @NonNull ChatMessageListView messageView,
      @NonNull TextView tvFollow, @NonNull TextView tvInputTip, @NonNull FrameLayout tvInputTop,
      @NonNull TextView tvNotification, @NonNull TextView tvTips, @NonNull TextView tvTipsText) {
    this.rootView = rootView;
    this.chatUnreadText = chatUnreadText;
    this.chatUnreadTip = chatUnreadTip;
    this.chatViewBody = chatViewBody;
    this.chatViewBodyBottom = chatViewBodyBottom;
    this.chatViewBodyTop = chatViewBodyTop;
    this.chatViewBottom = chatViewBottom;
    this.chatViewTitle = chatViewTitle;
    this.inputView = inputView;
    this.ivClose = ivClose;
    this.llTipsLayout = llTipsLayout;
    this.messageView = messageView;
    this.tvFollow = tvFollow;
    this.tvInputTip = tvInputTip;
    this.tvInputTop = tvInputTop;
    this.tvNotification = tvNotification;
    this.tvTips = tvTips;
    this.tvTipsText = tvTipsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container and the result is left detached.
   */
  @NonNull
  public static ChatViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand afterwards. This keeps root as
    // the inflated layout itself, not the parent that LayoutInflater returns when it attaches.
    // Passing parent still lets the root's layout parameters be built for that container.
    View root = inflater.inflate(R.layout.chat_view_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. When it is false, a null parent is fine.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any lookup that returns null breaks out of this labeled block. That skips the constructor
    // and falls through to the exception below. Only a run that finds all seventeen children
    // reaches the return.
    missingId: {
      // id is overwritten before every lookup, so after a break it still holds the ID that failed.
      // For example, if tv_follow is absent, the eleven earlier lookups succeed and id ends as
      // R.id.tv_follow.
      id = R.id.chat_unread_text;
      TextView chatUnreadText = ViewBindings.findChildViewById(rootView, id);
      if (chatUnreadText == null) {
        break missingId;
      }

      id = R.id.chat_unread_tip;
      LinearLayout chatUnreadTip = ViewBindings.findChildViewById(rootView, id);
      if (chatUnreadTip == null) {
        break missingId;
      }

      id = R.id.chat_view_body;
      FrameLayout chatViewBody = ViewBindings.findChildViewById(rootView, id);
      if (chatViewBody == null) {
        break missingId;
      }

      id = R.id.chat_view_body_bottom;
      FrameLayout chatViewBodyBottom = ViewBindings.findChildViewById(rootView, id);
      if (chatViewBodyBottom == null) {
        break missingId;
      }

      id = R.id.chat_view_body_top;
      FrameLayout chatViewBodyTop = ViewBindings.findChildViewById(rootView, id);
      if (chatViewBodyTop == null) {
        break missingId;
      }

      id = R.id.chat_view_bottom;
      FrameLayout chatViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (chatViewBottom == null) {
        break missingId;
      }

      id = R.id.chat_view_title;
      BackTitleBar chatViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatViewTitle == null) {
        break missingId;
      }

      id = R.id.inputView;
      MessageBottomLayout inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_tips_layout;
      LinearLayout llTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTipsLayout == null) {
        break missingId;
      }

      id = R.id.messageView;
      ChatMessageListView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_input_tip;
      TextView tvInputTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTip == null) {
        break missingId;
      }

      id = R.id.tv_input_top;
      FrameLayout tvInputTop = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTop == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_text;
      TextView tvTipsText = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsText == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout. A tree with a different root type
      // throws ClassCastException here, even after every child was found.
      return new ChatViewLayoutBinding((LinearLayout) rootView, chatUnreadText, chatUnreadTip,
          chatViewBody, chatViewBodyBottom, chatViewBodyTop, chatViewBottom, chatViewTitle,
          inputView, ivClose, llTipsLayout, messageView, tvFollow, tvInputTip, tvInputTop,
          tvNotification, tvTips, tvTipsText);
    }
    // Turns the failed int ID into its full resource name in package:type/entry form, so the
    // message names the first missing view, e.g. one ending in id/tv_follow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
