/*
 * Binds the views of the p2p_view_holder_layout row into typed final fields, so a view holder can
 * reach each child without its own lookups. Callers either inflate the layout, which always ends
 * in bind, or call bind directly on an inflated root. bind looks up every required child in a
 * fixed order and throws on the first absent one, so a binding never holds a null view. The root
 * must be a FrameLayout; it is stored in both rootView and rootView_, and getRoot returns it.
 */
package com.netease.yunxin.kit.conversationkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.netease.yunxin.kit.conversationkit.ui.R;
import com.netease.yunxin.kit.conversationkit.ui.view.MySwipeMenuLayout;

/**
 * @noinspection DuplicatedCode
 */
public final class P2pViewHolderLayoutBinding implements ViewBinding {

    /**
     * Public handle to the root FrameLayout; bind passes the same object that getRoot returns.
     */
    public final FrameLayout rootView;

    public final ContactAvatarView avatarView;

    public final Button btnDelete;

    public final FrameLayout conversationAvatarFl;

    public final TextView conversationMessageTv;

    public final ImageView conversationMuteIv;

    public final TextView conversationNameTv;

    public final TextView conversationTime;

    public final FrameLayout conversationTimeFl;

    public final TextView conversationUnreadTv;

    public final ImageView ivCoachTag;

    public final LinearLayout llChatConversation;

    /**
     * Returned by getRoot; holds the same FrameLayout as rootView.
     */
    private final FrameLayout rootView_;

    public final MySwipeMenuLayout swipeMenu;

    public final  View vLine;

    /**
     * The rootView and rootView_ parameters are assigned crosswise to the fields; this works out
     * only because bind passes the same FrameLayout for both.
     */
    private P2pViewHolderLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull ContactAvatarView avatarView, @NonNull Button btnDelete,
            @NonNull FrameLayout conversationAvatarFl, @NonNull TextView conversationMessageTv,
            @NonNull ImageView conversationMuteIv, @NonNull TextView conversationNameTv,
            @NonNull TextView conversationTime, @NonNull FrameLayout conversationTimeFl,
            @NonNull TextView conversationUnreadTv, @NonNull ImageView ivCoachTag,
            @NonNull LinearLayout llChatConversation, @NonNull FrameLayout rootView_,
            @NonNull MySwipeMenuLayout swipeMenu, @NonNull View vLine) {
        this.rootView_ = rootView;
        this.avatarView = avatarView;
        this.btnDelete = btnDelete;
        this.conversationAvatarFl = conversationAvatarFl;
        this.conversationMessageTv = conversationMessageTv;
        this.conversationMuteIv = conversationMuteIv;
        this.conversationNameTv = conversationNameTv;
        this.conversationTime = conversationTime;
        this.conversationTimeFl = conversationTimeFl;
        this.conversationUnreadTv = conversationUnreadTv;
        this.ivCoachTag = ivCoachTag;
        this.llChatConversation = llChatConversation;
        this.rootView = rootView_;
        this.swipeMenu = swipeMenu;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView_;
    }

    /**
     * Inflates without a parent, so the row gets no layout params from a container and is not
     * attached.
     */
    @NonNull
    public static P2pViewHolderLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    @NonNull
    public static P2pViewHolderLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // Always inflates with attachToRoot false, so the returned view is the layout root itself,
        // which bind needs; parent is still used to generate layout params, and attaching is done
        // by hand afterwards.
        View root = inflater.inflate(R.layout.p2p_view_holder_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static P2pViewHolderLayoutBinding bind(@NonNull View rootView) {

        // id is updated before every lookup so that, when a lookup breaks out of the missingId
        // block, it still names the view that was not found.
        int id;
        missingId:
        {
            id = R.id.avatar_view;
            // findChildViewById searches the children of rootView, not rootView itself, and
            // returns null rather than throwing when the id is absent.
            ContactAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.btnDelete;
            Button btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.conversation_avatar_fl;
            FrameLayout conversationAvatarFl = ViewBindings.findChildViewById(rootView, id);
            if (conversationAvatarFl == null) {
                break missingId;
            }

            id = R.id.conversation_message_tv;
            TextView conversationMessageTv = ViewBindings.findChildViewById(rootView, id);
            if (conversationMessageTv == null) {
                break missingId;
            }

            id = R.id.conversation_mute_iv;
            ImageView conversationMuteIv = ViewBindings.findChildViewById(rootView, id);
            if (conversationMuteIv == null) {
                break missingId;
            }

            id = R.id.conversation_name_tv;
            TextView conversationNameTv = ViewBindings.findChildViewById(rootView, id);
            if (conversationNameTv == null) {
                break missingId;
            }

            id = R.id.conversation_time;
            TextView conversationTime = ViewBindings.findChildViewById(rootView, id);
            if (conversationTime == null) {
                break missingId;
            }

            id = R.id.conversation_time_fl;
            FrameLayout conversationTimeFl = ViewBindings.findChildViewById(rootView, id);
            if (conversationTimeFl == null) {
                break missingId;
            }

            id = R.id.conversation_unread_tv;
            TextView conversationUnreadTv = ViewBindings.findChildViewById(rootView, id);
            if (conversationUnreadTv == null) {
                break missingId;
            }

            id = R.id.iv_coach_tag;
            ImageView ivCoachTag = ViewBindings.findChildViewById(rootView, id);
            if (ivCoachTag == null) {
                break missingId;
            }

            id = R.id.ll_chat_conversation;
            LinearLayout llChatConversation = ViewBindings.findChildViewById(rootView, id);
            if (llChatConversation == null) {
                break missingId;
            }

            // This cast fails with ClassCastException if the layout root is not a FrameLayout; it
            // runs before the last two lookups, so such a root fails here even if swipe_menu or
            // v_line is also missing.
            FrameLayout rootview = (FrameLayout) rootView;

            id = R.id.swipe_menu;
            MySwipeMenuLayout swipeMenu = ViewBindings.findChildViewById(rootView, id);
            if (swipeMenu == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine=ViewBindings.findChildViewById(rootView, id);
            if(vLine==null){
                break missingId;
            }

            // Reached only when all thirteen child views were found; the root is passed twice,
            // filling both rootView and rootView_.
            return new P2pViewHolderLayoutBinding(rootview, avatarView, btnDelete,
                    conversationAvatarFl, conversationMessageTv, conversationMuteIv,
                    conversationNameTv, conversationTime, conversationTimeFl,
                    conversationUnreadTv, ivCoachTag, llChatConversation, rootview, swipeMenu,vLine);
        }
        // Reached only through a break; the resource name of the last id set, in package:id/name
        // form, e.g. ending in id/v_line, goes into the NullPointerException message.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
