/*
 * Gives typed, non-null access to the views of the chat_message_custom_view_holder_item layout.
 * These are a mallMessageItem container, a mallMessagePicture image, and text views for name,
 * description, price, price type and quantity. inflate creates the tree and passes it to bind.
 * bind looks up the seven children in order and builds the holder only when all are present;
 * otherwise it throws, naming the first missing id.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

/**
 * Fields are final and set once, so one instance describes one tree for its whole lifetime.
 */
public final class ChatMessageCustomViewHolderItemBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final TextView mallMessageDescription;

  @NonNull public final LinearLayout mallMessageItem;

  @NonNull public final TextView mallMessageName;

  /**
   * mallMessagePicture is the only ImageView; the other leaves are TextViews, so image loading and
   * text setting go to different fields.
   */
  @NonNull public final ImageView mallMessagePicture;

  @NonNull public final TextView mallMessagePrice;

  @NonNull public final TextView mallMessagePriceType;

  @NonNull public final TextView mallMessageQuantity;

  /**
   * Reached only from bind, which has already checked each argument for null.
   */
  private ChatMessageCustomViewHolderItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView mallMessageDescription, @NonNull LinearLayout mallMessageItem,
      @NonNull TextView mallMessageName, @NonNull ImageView mallMessagePicture,
      @NonNull TextView mallMessagePrice, @NonNull TextView mallMessagePriceType,
      @NonNull TextView mallMessageQuantity) {
    this.rootView = rootView;
    this.mallMessageDescription = mallMessageDescription;
    this.mallMessageItem = mallMessageItem;
    this.mallMessageName = mallMessageName;
    this.mallMessagePicture = mallMessagePicture;
    this.mallMessagePrice = mallMessagePrice;
    this.mallMessagePriceType = mallMessagePriceType;
    this.mallMessageQuantity = mallMessageQuantity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageCustomViewHolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only for layout params; attaching is done by addView, and a
   * true attachToParent with a null parent throws NullPointerException.
   */
  @NonNull
  public static ChatMessageCustomViewHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_message_custom_view_holder_item, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind throws the root stays in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, or the cast at the return throws ClassCastException once all
   * seven lookups have passed.
   */
  @NonNull
  public static ChatMessageCustomViewHolderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that was not found;
      // a missing mall_message_description, for example, is reported even if later views are also
      // absent, because it is checked first.
      id = R.id.mall_message_description;
      TextView mallMessageDescription = ViewBindings.findChildViewById(rootView, id);
      if (mallMessageDescription == null) {
        break missingId;
      }

      id = R.id.mall_message_item;
      LinearLayout mallMessageItem = ViewBindings.findChildViewById(rootView, id);
      if (mallMessageItem == null) {
        break missingId;
      }

      id = R.id.mall_message_name;
      TextView mallMessageName = ViewBindings.findChildViewById(rootView, id);
      if (mallMessageName == null) {
        break missingId;
      }

      id = R.id.mall_message_picture;
      ImageView mallMessagePicture = ViewBindings.findChildViewById(rootView, id);
      if (mallMessagePicture == null) {
        break missingId;
      }

      id = R.id.mall_message_price;
      TextView mallMessagePrice = ViewBindings.findChildViewById(rootView, id);
      if (mallMessagePrice == null) {
        break missingId;
      }

      id = R.id.mall_message_price_type;
      TextView mallMessagePriceType = ViewBindings.findChildViewById(rootView, id);
      if (mallMessagePriceType == null) {
        break missingId;
      }

      id = R.id.mall_message_quantity;
      TextView mallMessageQuantity = ViewBindings.findChildViewById(rootView, id);
      if (mallMessageQuantity == null) {
        break missingId;
      }

      return new ChatMessageCustomViewHolderItemBinding((FrameLayout) rootView,
          mallMessageDescription, mallMessageItem, mallMessageName, mallMessagePicture,
          mallMessagePrice, mallMessagePriceType, mallMessageQuantity);
    }
    // Only reached by a break; resolves the recorded id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
