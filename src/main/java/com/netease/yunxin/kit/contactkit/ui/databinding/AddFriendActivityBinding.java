/*
 * Holds typed references to the views of the add-friend screen layout. inflate builds the layout
 * and passes its root to bind. bind resolves each child by id in a fixed order, then either
 * returns a binding holding all of them or throws naming the first id it could not find. All
 * fields are final and set once in the private constructor, so a binding comes only from inflate
 * or bind.
 */
package com.netease.yunxin.kit.contactkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.contactkit.ui.R;

public final class AddFriendActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; typed ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final LinearLayout addFriendEmptyLayout;

  @NonNull public final TextView addFriendEmptyTv;

  @NonNull public final EditText etAddFriendAccount;

  @NonNull public final ImageView ivAddFriendBack;

  @NonNull public final ImageView ivFriendClear;

  @NonNull public final LinearLayout layoutAddFriendInput;

  @NonNull public final LinearLayout layoutAddFriendTitle;

  @NonNull public final TextView tvAddFriendMore;

  @NonNull public final TextView tvAddFriendTitle;

  /**
   * Only called from bind after every lookup succeeded, so no field of a built binding is null.
   */
  private AddFriendActivityBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addFriendEmptyLayout,
      @NonNull TextView addFriendEmptyTv,
      @NonNull EditText etAddFriendAccount,
      @NonNull ImageView ivAddFriendBack,
      @NonNull ImageView ivFriendClear,
      @NonNull LinearLayout layoutAddFriendInput,
      @NonNull LinearLayout layoutAddFriendTitle,
      @NonNull TextView tvAddFriendMore,
      @NonNull TextView tvAddFriendTitle) {
    this.rootView = rootView;
    this.addFriendEmptyLayout = addFriendEmptyLayout;
    this.addFriendEmptyTv = addFriendEmptyTv;
    this.etAddFriendAccount = etAddFriendAccount;
    this.ivAddFriendBack = ivAddFriendBack;
    this.ivFriendClear = ivFriendClear;
    this.layoutAddFriendInput = layoutAddFriendInput;
    this.layoutAddFriendTitle = layoutAddFriendTitle;
    this.tvAddFriendMore = tvAddFriendMore;
    this.tvAddFriendTitle = tvAddFriendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attach, so the caller places the returned root
   * itself.
   */
  @NonNull
  public static AddFriendActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static AddFriendActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false so the layout root itself is returned rather than parent;
    // it is then added by hand when requested.
    View root = inflater.inflate(R.layout.add_friend_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with ClassCastException if rootView is not a ConstraintLayout, and with
   * NullPointerException if any required child is absent.
   */
  @NonNull
  public static AddFriendActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried;
    // reaching the return means every view was found. For example, if only et_add_friend_account
    // is absent, the first two lookups pass, the third breaks, and the message names that
    // resource.
    missingId:
    {
      id = R.id.add_friend_empty_layout;
      LinearLayout addFriendEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (addFriendEmptyLayout == null) {
        break missingId;
      }

      id = R.id.add_friend_empty_tv;
      TextView addFriendEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (addFriendEmptyTv == null) {
        break missingId;
      }

      id = R.id.et_add_friend_account;
      EditText etAddFriendAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAddFriendAccount == null) {
        break missingId;
      }

      id = R.id.iv_add_friend_back;
      ImageView ivAddFriendBack = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFriendBack == null) {
        break missingId;
      }

      id = R.id.iv_friend_clear;
      ImageView ivFriendClear = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendClear == null) {
        break missingId;
      }

      id = R.id.layout_add_friend_input;
      LinearLayout layoutAddFriendInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddFriendInput == null) {
        break missingId;
      }

      id = R.id.layout_add_friend_title;
      LinearLayout layoutAddFriendTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddFriendTitle == null) {
        break missingId;
      }

      id = R.id.tv_add_friend_more;
      TextView tvAddFriendMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriendMore == null) {
        break missingId;
      }

      id = R.id.tv_add_friend_title;
      TextView tvAddFriendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriendTitle == null) {
        break missingId;
      }

      return new AddFriendActivityBinding(
          (ConstraintLayout) rootView,
          addFriendEmptyLayout,
          addFriendEmptyTv,
          etAddFriendAccount,
          ivAddFriendBack,
          ivFriendClear,
          layoutAddFriendInput,
          layoutAddFriendTitle,
          tvAddFriendMore,
          tvAddFriendTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
