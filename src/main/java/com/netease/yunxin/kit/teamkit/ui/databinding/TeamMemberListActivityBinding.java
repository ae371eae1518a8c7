/*
 * Connects the team member list screen's layout to typed fields for its widgets. inflate builds
 * the view tree from the layout resource and passes its root to bind. bind finds the search box,
 * back and clear controls, member list and title by ID and stores them in a new instance with
 * final fields. Callers set getRoot as the screen content and reach the widgets through the public
 * fields.
 */
package com.netease.yunxin.kit.teamkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.teamkit.ui.R;

public final class TeamMemberListActivityBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final EditText etSearch;

  /**
   * Typed as a TextView, so bind fails with ClassCastException if the view with this ID is some
   * other widget.
   */
  @NonNull public final TextView ivBack;

  @NonNull public final ImageView ivClear;

  @NonNull public final ConstraintLayout mainLayout;

  @NonNull public final RecyclerView rvMemberList;

  @NonNull public final TextView tvTitle;

  private TeamMemberListActivityBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch,
      @NonNull TextView ivBack,
      @NonNull ImageView ivClear,
      @NonNull ConstraintLayout mainLayout,
      @NonNull RecyclerView rvMemberList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.mainLayout = mainLayout;
    this.rvMemberList = rvMemberList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamMemberListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamMemberListActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so that bind receives the layout's own root rather than
    // the parent; attaching, when requested, happens separately on the next lines.
    View root = inflater.inflate(R.layout.team_member_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamMemberListActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing child; a layout lacking both ivClear and tvTitle reports only ivClear.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      // The root itself serves as mainLayout, so no lookup is needed; this cast fails if the
      // layout's root is not a ConstraintLayout.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.rvMemberList;
      RecyclerView rvMemberList = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TeamMemberListActivityBinding(
          (ConstraintLayout) rootView, etSearch, ivBack, ivClear, mainLayout, rvMemberList, tvTitle);
    }
    // Converts the numeric ID to its resource name so that the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
