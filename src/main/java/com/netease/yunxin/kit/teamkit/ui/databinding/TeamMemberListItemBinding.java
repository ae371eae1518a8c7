/*
 * Connects one row of a team member list to typed fields for its avatar, coach tag, identity
 * label, user name and divider. inflate builds the row from its layout resource and passes the
 * root to bind. bind looks each child up by ID, stops at the first one that is absent, and
 * otherwise returns an instance whose final fields hold the found views. Callers use getRoot as
 * the row view and fill in the children through the fields.
 */
package com.netease.yunxin.kit.teamkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.netease.yunxin.kit.teamkit.ui.R;

public final class TeamMemberListItemBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ContactAvatarView cavUserIcon;

  /**
   * Holds the same object as rootView; bind assigns it by casting the root, not by a child lookup.
   */
  @NonNull public final ConstraintLayout itemLayout;

  /**
   * Bound from the ID iv_coach_tag, whose spelling differs from this field's name, so renaming
   * either one means keeping bind in step.
   */
  @NonNull public final ImageView ivCoachTag;

  @NonNull public final TextView tvIdentify;

  @NonNull public final TextView tvUserName;

  /**
   * Typed as a plain View, so a view of any class that has the ID v_line satisfies the lookup.
   */
  @NonNull public final View vLine;

  private TeamMemberListItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ContactAvatarView cavUserIcon,
      @NonNull ConstraintLayout itemLayout,
      @NonNull ImageView ivCoachTag,
      @NonNull TextView tvIdentify,
      @NonNull TextView tvUserName,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.cavUserIcon = cavUserIcon;
    this.itemLayout = itemLayout;
    this.ivCoachTag = ivCoachTag;
    this.tvIdentify = tvIdentify;
    this.tvUserName = tvUserName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamMemberListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamMemberListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that bind gets the row's own root; when attachToParent is
    // true, the row is added to the parent afterward.
    View root = inflater.inflate(R.layout.team_member_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamMemberListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order: cavUserIcon, iv_coach_tag, tvIdentify, tvUserName, v_line. The
    // first null ends the block with id still holding that ID.
    missingId: {
      id = R.id.cavUserIcon;
      ContactAvatarView cavUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (cavUserIcon == null) {
        break missingId;
      }

      // This cast runs after the avatar lookup, so a missing avatar is reported before a root of
      // the wrong type can throw.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.iv_coach_tag;
      ImageView ivCoachTag = ViewBindings.findChildViewById(rootView, id);
      if (ivCoachTag == null) {
        break missingId;
      }

      id = R.id.tvIdentify;
      TextView tvIdentify = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentify == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new TeamMemberListItemBinding(
          (ConstraintLayout) rootView,
          cavUserIcon,
          itemLayout,
          ivCoachTag,
          tvIdentify,
          tvUserName,
          vLine);
    }
    // The resource name, not the raw integer, goes into the message, which makes a missing row
    // child easy to spot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
