/*
 * Binds the contact list layout: an empty-state frame with its image and text, the RecyclerView
 * for contacts, and an IndexBar. inflate creates the layout and passes the root to bind. bind
 * resolves the five children in a fixed order, then either builds the binding or throws naming the
 * first missing id. Callers then use these fields directly instead of searching the view tree.
 */
package com.netease.yunxin.kit.contactkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.contactkit.ui.R;
import com.netease.yunxin.kit.contactkit.ui.indexbar.IndexBar;

public final class ContactListViewBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView contactEmptyIv;

  @NonNull public final TextView contactEmptyTv;

  @NonNull public final FrameLayout contactEmptyView;

  @NonNull public final RecyclerView contactList;

  @NonNull public final IndexBar indexBar;

  private ContactListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contactEmptyIv, @NonNull TextView contactEmptyTv,
      @NonNull FrameLayout contactEmptyView, @NonNull RecyclerView contactList,
      @NonNull IndexBar indexBar) {
    this.rootView = rootView;
    this.contactEmptyIv = contactEmptyIv;
    this.contactEmptyTv = contactEmptyTv;
    this.contactEmptyView = contactEmptyView;
    this.contactList = contactList;
    this.indexBar = indexBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the caller adds the returned root itself.
   */
  @NonNull
  public static ContactListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the layout root; when attachToParent is true
    // the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.contact_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactListViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order. So if both contact_empty_tv and index_bar are absent, the break
    // after contact_empty_tv fires first and only that id is reported.
    missingId: {
      id = R.id.contact_empty_iv;
      ImageView contactEmptyIv = ViewBindings.findChildViewById(rootView, id);
      if (contactEmptyIv == null) {
        break missingId;
      }

      id = R.id.contact_empty_tv;
      TextView contactEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (contactEmptyTv == null) {
        break missingId;
      }

      id = R.id.contact_empty_view;
      FrameLayout contactEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (contactEmptyView == null) {
        break missingId;
      }

      id = R.id.contactList;
      RecyclerView contactList = ViewBindings.findChildViewById(rootView, id);
      if (contactList == null) {
        break missingId;
      }

      id = R.id.index_bar;
      IndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      return new ContactListViewBinding((ConstraintLayout) rootView, contactEmptyIv, contactEmptyTv,
          contactEmptyView, contactList, indexBar);
    }
    // Builds the message from the id left by the failed lookup, turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
