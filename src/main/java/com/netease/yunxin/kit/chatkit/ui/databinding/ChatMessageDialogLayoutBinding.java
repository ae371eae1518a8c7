/*
 * Gives typed access to the chat_message_dialog_layout views: a ConstraintLayout root, a
 * ScrollView and a message TextView. bind casts the root once and then checks the two children,
 * throwing on the first one missing.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class ChatMessageDialogLayoutBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root to this field, so getRoot() and
   * dialogContainer always refer to one view.
   */
  @NonNull public final ConstraintLayout dialogContainer;

  @NonNull public final ScrollView dialogScrollview;

  @NonNull public final TextView message;

  private ChatMessageDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogContainer, @NonNull ScrollView dialogScrollview,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.dialogScrollview = dialogScrollview;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_message_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageDialogLayoutBinding bind(@NonNull View rootView) {
    // The cast happens before the labeled block, so a root that is not a ConstraintLayout fails
    // with ClassCastException before any child lookup, not with the missing-view message.
    ConstraintLayout dialogContainer = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // The scroll view is checked before message, so when both are missing the exception names
      // dialog_scrollview.
      id = R.id.dialog_scrollview;
      ScrollView dialogScrollview = ViewBindings.findChildViewById(rootView, id);
      if (dialogScrollview == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new ChatMessageDialogLayoutBinding((ConstraintLayout) rootView, dialogContainer,
          dialogScrollview, message);
    }
    // Reached only by a break; id holds the id of the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
