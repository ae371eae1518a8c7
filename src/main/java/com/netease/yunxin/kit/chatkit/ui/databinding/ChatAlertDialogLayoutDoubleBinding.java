/*
 * Wraps the chat_alert_dialog_layout_double view tree, the two-button variant with a cancel view
 * beside the positive one, in typed, final fields. inflate builds the tree and passes it to bind,
 * which finds each required child by id or throws naming the first missing one. Here the root is a
 * LinearLayout, and getRoot and rlDialogLayout return that same object.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class ChatAlertDialogLayoutDoubleBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final View lineBottom;

  @NonNull public final LinearLayout rlDialogLayout;

  @NonNull public final TextView tvDialogCancel;

  @NonNull public final TextView tvDialogContent;

  @NonNull public final TextView tvDialogPositive;

  private ChatAlertDialogLayoutDoubleBinding(
      @NonNull LinearLayout rootView,
      @NonNull View lineBottom,
      @NonNull LinearLayout rlDialogLayout,
      @NonNull TextView tvDialogCancel,
      @NonNull TextView tvDialogContent,
      @NonNull TextView tvDialogPositive) {
    this.rootView = rootView;
    this.lineBottom = lineBottom;
    this.rlDialogLayout = rlDialogLayout;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogPositive = tvDialogPositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAlertDialogLayoutDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAlertDialogLayoutDoubleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so only when asked, which needs a non-null parent
    // or a NullPointerException follows.
    View root = inflater.inflate(R.layout.chat_alert_dialog_layout_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAlertDialogLayoutDoubleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      // A cast of the root, not a child lookup: a root of any type other than LinearLayout throws
      // ClassCastException at this point.
      LinearLayout rlDialogLayout = (LinearLayout) rootView;

      id = R.id.tv_dialog_cancel;
      TextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_positive;
      TextView tvDialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPositive == null) {
        break missingId;
      }

      return new ChatAlertDialogLayoutDoubleBinding(
          (LinearLayout) rootView,
          lineBottom,
          rlDialogLayout,
          tvDialogCancel,
          tvDialogContent,
          tvDialogPositive);
    }
    // Only the first missing id is reported, following the order line_bottom, tv_dialog_cancel,
    // tv_dialog_content, tv_dialog_positive, so a layout lacking both cancel and positive views
    // reports tv_dialog_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
