/*
 * Wraps the dialog_common_double_button layout, a RelativeLayout root with five TextViews, in
 * typed fields. inflate builds the tree and delegates to bind. bind resolves each TextView by ID
 * in the order content, describe, negative, positive, title, and throws at the first one that is
 * absent. Otherwise the private constructor stores all five as final fields that are never null.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class DialogCommonDoubleButtonBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  /**
   * Each TextView field is set once from a lookup that bind has already checked for null.
   */
  @NonNull public final TextView tvContent;

  @NonNull public final TextView tvDescribe;

  @NonNull public final TextView tvNegative;

  @NonNull public final TextView tvPositive;

  @NonNull public final TextView tvTitle;

  private DialogCommonDoubleButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvDescribe, @NonNull TextView tvNegative,
      @NonNull TextView tvPositive, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvDescribe = tvDescribe;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonDoubleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonDoubleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then calls addView when asked, so root is always the dialog
    // layout. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_common_double_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonDoubleButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run one after another. The first null breaks out to the exception, with id still
    // holding that failed ID.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new DialogCommonDoubleButtonBinding((RelativeLayout) rootView, tvContent, tvDescribe,
          tvNegative, tvPositive, tvTitle);
    }
    // For example, a layout lacking tv_negative passes the first two lookups and reports a name
    // ending in id/tv_negative. tv_positive and tv_title are then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
