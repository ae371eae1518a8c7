/*
 * Binds the views of the dialog_chat_message_record_view layout to typed fields: a RelativeLayout
 * root holding an ImageView, a plain View, a LinearLayout and a TextView. The inflate overloads
 * build the tree and pass it to bind. bind looks up the four children in a fixed order and throws
 * on the first absent one, so a returned binding always has every field set.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class DialogChatMessageRecordViewBinding implements ViewBinding {
  /**
   * Root of the dialog tree, exposed only through getRoot.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView closeDialog;

  @NonNull public final View iconVoiceBottomBackground;

  @NonNull public final LinearLayout messageDownBackdrop;

  @NonNull public final TextView messageDownHint;

  private DialogChatMessageRecordViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeDialog, @NonNull View iconVoiceBottomBackground,
      @NonNull LinearLayout messageDownBackdrop, @NonNull TextView messageDownHint) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.iconVoiceBottomBackground = iconVoiceBottomBackground;
    this.messageDownBackdrop = messageDownBackdrop;
    this.messageDownHint = messageDownHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatMessageRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatMessageRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so root is the dialog layout
    // itself. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_chat_message_record_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatMessageRecordViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block to the exception. id keeps the last ID tried, so that
    // is the one reported.
    missingId: {
      id = R.id.closeDialog;
      ImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.icon_voice_bottom_background;
      // Looked up as a plain View, so any view type under that ID satisfies this binding.
      View iconVoiceBottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconVoiceBottomBackground == null) {
        break missingId;
      }

      id = R.id.message_down_backdrop;
      LinearLayout messageDownBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (messageDownBackdrop == null) {
        break missingId;
      }

      id = R.id.message_down_hint;
      TextView messageDownHint = ViewBindings.findChildViewById(rootView, id);
      if (messageDownHint == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout, or the cast throws ClassCastException.
      return new DialogChatMessageRecordViewBinding((RelativeLayout) rootView, closeDialog,
          iconVoiceBottomBackground, messageDownBackdrop, messageDownHint);
    }
    // For example, if only message_down_hint is missing, the three earlier lookups pass and the
    // message ends with id/message_down_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
