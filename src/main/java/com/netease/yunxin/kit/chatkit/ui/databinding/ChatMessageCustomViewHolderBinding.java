/*
 * Gives typed, non-null access to the views of the chat_message_custom_view_holder layout. Those
 * views are seven numbered mallBanner rows with matching mallTitle and mallType text views, two
 * linear containers, an unnumbered title and type, a message text, a recycler view and a divider
 * view. Callers either inflate the layout through inflate, which hands the new tree to bind, or
 * call bind on a tree they already have. bind looks up all 28 children in a fixed order and only
 * then calls the private constructor, so every public field of a built object refers to a real
 * view. The static methods keep no state, so each bind makes a fresh holder over the given tree.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

/**
 * Instances are immutable holders: every field is final and set once by the constructor, so a view
 * swapped out of the tree later is not reflected here.
 */
public final class ChatMessageCustomViewHolderBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with the FrameLayout type; bind produces it by casting
   * the root it was given.
   */
  @NonNull private final FrameLayout rootView;

  /**
   * The seven mallBannerN containers pair by their suffix with mallTitleN and mallTypeN; each is
   * found by its own id, so the numbering exists only in the ids, not in any array.
   */
  @NonNull public final RelativeLayout mallBanner1;

  @NonNull public final RelativeLayout mallBanner2;

  @NonNull public final RelativeLayout mallBanner3;

  @NonNull public final RelativeLayout mallBanner4;

  @NonNull public final RelativeLayout mallBanner5;

  @NonNull public final RelativeLayout mallBanner6;

  @NonNull public final RelativeLayout mallBanner7;

  @NonNull public final LinearLayout mallCustomMessageLayout;

  @NonNull public final LinearLayout mallMessageLl;

  /**
   * mallTitle and mallType carry no suffix and come from the ids mall_title and mall_type,
   * separate from the seven numbered pairs.
   */
  @NonNull public final TextView mallTitle;

  @NonNull public final TextView mallTitle1;

  @NonNull public final TextView mallTitle2;

  @NonNull public final TextView mallTitle3;

  @NonNull public final TextView mallTitle4;

  @NonNull public final TextView mallTitle5;

  @NonNull public final TextView mallTitle6;

  @NonNull public final TextView mallTitle7;

  @NonNull public final TextView mallType;

  @NonNull public final TextView mallType1;

  @NonNull public final TextView mallType2;

  @NonNull public final TextView mallType3;

  @NonNull public final TextView mallType4;

  @NonNull public final TextView mallType5;

  @NonNull public final TextView mallType6;

  @NonNull public final TextView mallType7;

  @NonNull public final TextView messageText;

  /**
   * Only the reference is stored; no adapter or layout manager is set here, so the caller has to
   * configure it before any items show.
   */
  @NonNull public final RecyclerView recyclerView;

  @NonNull public final View vLine;

  /**
   * Private so that bind is the only way in; it stores the references as given with no checks of
   * its own, relying on bind to have rejected any missing view.
   */
  private ChatMessageCustomViewHolderBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout mallBanner1, @NonNull RelativeLayout mallBanner2,
      @NonNull RelativeLayout mallBanner3, @NonNull RelativeLayout mallBanner4,
      @NonNull RelativeLayout mallBanner5, @NonNull RelativeLayout mallBanner6,
      @NonNull RelativeLayout mallBanner7, @NonNull LinearLayout mallCustomMessageLayout,
      @NonNull LinearLayout mallMessageLl, @NonNull TextView mallTitle,
      @NonNull TextView mallTitle1, @NonNull TextView mallTitle2, @NonNull TextView mallTitle3,
      @NonNull TextView mallTitle4, @NonNull TextView mallTitle5, @NonNull TextView mallTitle6,
      @NonNull TextView mallTitle7, @NonNull TextView mallType, @NonNull TextView mallType1,
      @NonNull TextView mallType2, @NonNull TextView mallType3, @NonNull TextView mallType4,
      @NonNull TextView mallType5, @NonNull TextView mallType6, @NonNull TextView mallType7,
      @NonNull TextView messageText, @NonNull RecyclerView recyclerView, @NonNull View vLine) {
    this.rootView = rootView;
    this.mallBanner1 = mallBanner1;
    this.mallBanner2 = mallBanner2;
    this.mallBanner3 = mallBanner3;
    this.mallBanner4 = mallBanner4;
    this.mallBanner5 = mallBanner5;
    this.mallBanner6 = mallBanner6;
    this.mallBanner7 = mallBanner7;
    this.mallCustomMessageLayout = mallCustomMessageLayout;
    this.mallMessageLl = mallMessageLl;
    this.mallTitle = mallTitle;
    this.mallTitle1 = mallTitle1;
    this.mallTitle2 = mallTitle2;
    this.mallTitle3 = mallTitle3;
    this.mallTitle4 = mallTitle4;
    this.mallTitle5 = mallTitle5;
    this.mallTitle6 = mallTitle6;
    this.mallTitle7 = mallTitle7;
    this.mallType = mallType;
    this.mallType1 = mallType1;
    this.mallType2 = mallType2;
    this.mallType3 = mallType3;
    this.mallType4 = mallType4;
    this.mallType5 = mallType5;
    this.mallType6 = mallType6;
    this.mallType7 = mallType7;
    this.messageText = messageText;
    this.recyclerView = recyclerView;
    this.vLine = vLine;
  }

  /**
   * Returns the same FrameLayout object that bind received, so the holder and the returned view
   * describe one tree.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent LayoutInflater does not apply the
   * root's layout_ attributes, so the caller must supply layout params when adding the view.
   */
  @NonNull
  public static ChatMessageCustomViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true parent must be non-null, since the code calls parent.addView
   * directly and would throw NullPointerException on null.
   */
  @NonNull
  public static ChatMessageCustomViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent; parent is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.chat_message_custom_view_holder, parent, false);
    if (attachToParent) {
      // Adding happens after inflation and before bind, so if a child is missing the root is still
      // left attached to parent when bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in the order listed and throws on the first missing one; rootView must be a
   * FrameLayout, or the cast in the return throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ChatMessageCustomViewHolderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null.
    int id;
    // Every failed lookup breaks out of this block, skipping the constructor and falling through
    // to the exception below; the block never ends normally because its last statement is a
    // return.
    missingId: {
      // Each id is written to id before its lookup. Example: if mall_banner_1 through mall_title_2
      // exist but mall_title_3 does not, the break at that step leaves id equal to
      // R.id.mall_title_3 and the message names that id.
      id = R.id.mall_banner_1;
      RelativeLayout mallBanner1 = ViewBindings.findChildViewById(rootView, id);
      if (mallBanner1 == null) {
        break missingId;
      }

      id = R.id.mall_banner_2;
      RelativeLayout mallBanner2 = ViewBindings.findChildViewById(rootView, id);
      if (mallBanner2 == null) {
        break missingId;
      }

      id = R.id.mall_banner_3;
      RelativeLayout mallBanner3 = ViewBindings.findChildViewById(rootView, id);
      if (mallBanner3 == null) {
        break missingId;
      }

      id = R.id.mall_banner_4;
      RelativeLayout mallBanner4 = ViewBindings.findChildViewById(rootView, id);
      if (mallBanner4 == null) {
        break missingId;
      }

      id = R.id.mall_banner_5;
      RelativeLayout mallBanner5 = ViewBindings.findChildViewById(rootView, id);
      if (mallBanner5 == null) {
        break missingId;
      }

      id = R.id.mall_banner_6;
      RelativeLayout mallBanner6 = ViewBindings.findChildViewById(rootView, id);
      if (mallBanner6 == null) {
        break missingId;
      }

      id = R.id.mall_banner_7;
      RelativeLayout mallBanner7 = ViewBindings.findChildViewById(rootView, id);
      if (mallBanner7 == null) {
        break missingId;
      }

      id = R.id.mall_custom_message_layout;
      LinearLayout mallCustomMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (mallCustomMessageLayout == null) {
        break missingId;
      }

      id = R.id.mall_message_ll;
      LinearLayout mallMessageLl = ViewBindings.findChildViewById(rootView, id);
      if (mallMessageLl == null) {
        break missingId;
      }

      id = R.id.mall_title;
      TextView mallTitle = ViewBindings.findChildViewById(rootView, id);
      if (mallTitle == null) {
        break missingId;
      }

      id = R.id.mall_title_1;
      TextView mallTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (mallTitle1 == null) {
        break missingId;
      }

      id = R.id.mall_title_2;
      TextView mallTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (mallTitle2 == null) {
        break missingId;
      }

      id = R.id.mall_title_3;
      TextView mallTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (mallTitle3 == null) {
        break missingId;
      }

      id = R.id.mall_title_4;
      TextView mallTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (mallTitle4 == null) {
        break missingId;
      }

      id = R.id.mall_title_5;
      TextView mallTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (mallTitle5 == null) {
        break missingId;
      }

      id = R.id.mall_title_6;
      TextView mallTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (mallTitle6 == null) {
        break missingId;
      }

      id = R.id.mall_title_7;
      TextView mallTitle7 = ViewBindings.findChildViewById(rootView, id);
      if (mallTitle7 == null) {
        break missingId;
      }

      id = R.id.mall_type;
      TextView mallType = ViewBindings.findChildViewById(rootView, id);
      if (mallType == null) {
        break missingId;
      }

      id = R.id.mall_type_1;
      TextView mallType1 = ViewBindings.findChildViewById(rootView, id);
      if (mallType1 == null) {
        break missingId;
      }

      id = R.id.mall_type_2;
      TextView mallType2 = ViewBindings.findChildViewById(rootView, id);
      if (mallType2 == null) {
        break missingId;
      }

      id = R.id.mall_type_3;
      TextView mallType3 = ViewBindings.findChildViewById(rootView, id);
      if (mallType3 == null) {
        break missingId;
      }

      id = R.id.mall_type_4;
      TextView mallType4 = ViewBindings.findChildViewById(rootView, id);
      if (mallType4 == null) {
        break missingId;
      }

      id = R.id.mall_type_5;
      TextView mallType5 = ViewBindings.findChildViewById(rootView, id);
      if (mallType5 == null) {
        break missingId;
      }

      id = R.id.mall_type_6;
      TextView mallType6 = ViewBindings.findChildViewById(rootView, id);
      if (mallType6 == null) {
        break missingId;
      }

      id = R.id.mall_type_7;
      TextView mallType7 = ViewBindings.findChildViewById(rootView, id);
      if (mallType7 == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null views.
      return new ChatMessageCustomViewHolderBinding((FrameLayout) rootView, mallBanner1, mallBanner2,
          mallBanner3, mallBanner4, mallBanner5, mallBanner6, mallBanner7, mallCustomMessageLayout,
          mallMessageLl, mallTitle, mallTitle1, mallTitle2, mallTitle3, mallTitle4, mallTitle5,
          mallTitle6, mallTitle7, mallType, mallType1, mallType2, mallType3, mallType4, mallType5,
          mallType6, mallType7, messageText, recyclerView, vLine);
    }
    // Turns the failing numeric id into its full resource name so the exception text identifies
    // the view; this runs only after a lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so no holder is returned and callers see that exception type
    // rather than a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
