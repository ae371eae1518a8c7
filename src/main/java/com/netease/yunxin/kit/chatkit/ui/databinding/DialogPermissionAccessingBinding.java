/*
 * Gives typed access to the dialog_permission_accessing layout: a RelativeLayout root containing
 * an ImageView, a LinearLayout and four TextViews (access_title, access_describe, access_yes,
 * access_no). The inflate overloads create the tree and pass its root to bind. bind fetches the
 * six children by ID in a fixed order and hands them to the private constructor only if all are
 * present. A missing child stops binding with an exception naming that ID, so no instance ever
 * holds a null field.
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

public final class DialogPermissionAccessingBinding implements ViewBinding {
  /**
   * Root RelativeLayout of the dialog, returned by getRoot.
   */
  @NonNull private final RelativeLayout rootView;

  /**
   * The public fields are final and come only from bind's checked lookups, so they stay non-null
   * and fixed for the life of the binding.
   */
  @NonNull public final TextView accessDescribe;

  @NonNull public final ImageView accessIcon;

  @NonNull public final LinearLayout accessLayoutLl;

  @NonNull public final TextView accessNo;

  @NonNull public final TextView accessTitle;

  @NonNull public final TextView accessYes;

  private DialogPermissionAccessingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accessDescribe, @NonNull ImageView accessIcon,
      @NonNull LinearLayout accessLayoutLl, @NonNull TextView accessNo,
      @NonNull TextView accessTitle, @NonNull TextView accessYes) {
    this.rootView = rootView;
    this.accessDescribe = accessDescribe;
    this.accessIcon = accessIcon;
    this.accessLayoutLl = accessLayoutLl;
    this.accessNo = accessNo;
    this.accessTitle = accessTitle;
    this.accessYes = accessYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionAccessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionAccessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The view is added to parent afterwards only when attachToParent
    // is true, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.dialog_permission_accessing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionAccessingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup that comes back null leaves this block early and skips the constructor. id
    // holds the ID of the lookup that failed.
    missingId: {
      id = R.id.access_describe;
      TextView accessDescribe = ViewBindings.findChildViewById(rootView, id);
      if (accessDescribe == null) {
        break missingId;
      }

      id = R.id.access_icon;
      ImageView accessIcon = ViewBindings.findChildViewById(rootView, id);
      if (accessIcon == null) {
        break missingId;
      }

      id = R.id.access_layout_ll;
      LinearLayout accessLayoutLl = ViewBindings.findChildViewById(rootView, id);
      if (accessLayoutLl == null) {
        break missingId;
      }

      id = R.id.access_no;
      TextView accessNo = ViewBindings.findChildViewById(rootView, id);
      if (accessNo == null) {
        break missingId;
      }

      id = R.id.access_title;
      TextView accessTitle = ViewBindings.findChildViewById(rootView, id);
      if (accessTitle == null) {
        break missingId;
      }

      id = R.id.access_yes;
      TextView accessYes = ViewBindings.findChildViewById(rootView, id);
      if (accessYes == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, which throws ClassCastException if the layout's root is
      // another type.
      return new DialogPermissionAccessingBinding((RelativeLayout) rootView, accessDescribe,
          accessIcon, accessLayoutLl, accessNo, accessTitle, accessYes);
    }
    // For example, if access_layout_ll is absent, access_describe and access_icon are found first,
    // and the message ends with id/access_layout_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
