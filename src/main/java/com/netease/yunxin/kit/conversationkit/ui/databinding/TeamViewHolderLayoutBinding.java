/*
 * Gives typed access to every child of the team_view_holder_layout row through final fields set
 * once at construction, including conversationAitTv, which the p2p row lacks. A binding is created
 * either through inflate, which hands the inflated root to bind, or through bind on an existing
 * root. bind resolves the required children in a fixed order and throws at the first one absent,
 * so no field is ever null. The root FrameLayout is kept in both rootView and rootView_, and
 * getRoot returns the latter.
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

public final class TeamViewHolderLayoutBinding implements ViewBinding {
    /**
     * Same FrameLayout object as rootView_, exposed publicly; bind supplies it for both.
     */
    public final FrameLayout rootView;

    public final ContactAvatarView avatarView;

    public final Button btnDelete;

    public final TextView conversationAitTv;

    public final FrameLayout conversationAvatarFl;

    public final TextView conversationMessageTv;

    public final ImageView conversationMuteIv;

    public final TextView conversationNameTv;

    public final TextView conversationTime;

    public final FrameLayout conversationTimeFl;

    public final TextView conversationUnreadTv;

    public final LinearLayout llChatConversation;

    /**
     * Returned by getRoot.
     */
    private final FrameLayout rootView_;

    public final MySwipeMenuLayout swipeMenu;

    public final View vLine;

    /**
     * Parameter rootView fills field rootView_ and parameter rootView_ fills field rootView; both
     * fields end up identical only because bind passes one FrameLayout twice.
     */
    private TeamViewHolderLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull ContactAvatarView avatarView, @NonNull Button btnDelete,
            @NonNull TextView conversationAitTv, @NonNull FrameLayout conversationAvatarFl,
            @NonNull TextView conversationMessageTv, @NonNull ImageView conversationMuteIv,
            @NonNull TextView conversationNameTv, @NonNull TextView conversationTime,
            @NonNull FrameLayout conversationTimeFl, @NonNull TextView conversationUnreadTv,
            @NonNull LinearLayout llChatConversation, @NonNull FrameLayout rootView_,
            @NonNull MySwipeMenuLayout swipeMenu, @NonNull View vLine) {
        this.rootView_ = rootView;
        this.avatarView = avatarView;
        this.btnDelete = btnDelete;
        this.conversationAitTv = conversationAitTv;
        this.conversationAvatarFl = conversationAvatarFl;
        this.conversationMessageTv = conversationMessageTv;
        this.conversationMuteIv = conversationMuteIv;
        this.conversationNameTv = conversationNameTv;
        this.conversationTime = conversationTime;
        this.conversationTimeFl = conversationTimeFl;
        this.conversationUnreadTv = conversationUnreadTv;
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
     * Convenience overload with no parent, so there are no container layout params and no
     * attaching.
     */
    @NonNull
    public static TeamViewHolderLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeamViewHolderLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // attachToRoot is always false here: with true, inflate would return parent instead of the
        // layout root, and bind would search the wrong view; parent still supplies layout params,
        // and the row is added by hand when attachToParent is set.
        View root = inflater.inflate(R.layout.team_view_holder_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TeamViewHolderLayoutBinding bind(@NonNull View rootView) {

        // Each lookup first writes its id, so a break out of missingId leaves id naming the first
        // required view that could not be found.
        int id;
        missingId:
        {
            id = R.id.avatar_view;
            // ViewBindings.findChildViewById returns null for a missing id and searches only
            // beneath the root view, never matching the root itself.
            ContactAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.btnDelete;
            Button btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.conversation_ait_tv;
            TextView conversationAitTv = ViewBindings.findChildViewById(rootView, id);
            if (conversationAitTv == null) {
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

            id = R.id.ll_chat_conversation;
            LinearLayout llChatConversation = ViewBindings.findChildViewById(rootView, id);
            if (llChatConversation == null) {
                break missingId;
            }

            // Throws ClassCastException when the inflated root is not a FrameLayout; it sits ahead
            // of the swipe_menu and v_line lookups, so this failure wins over their absence.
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

            // Reached only after all thirteen required children resolved; rootview is passed in
            // both root positions.
            return new TeamViewHolderLayoutBinding(rootview, avatarView, btnDelete,
                    conversationAitTv, conversationAvatarFl, conversationMessageTv,
                    conversationMuteIv, conversationNameTv, conversationTime, conversationTimeFl,
                    conversationUnreadTv, llChatConversation, rootview, swipeMenu,vLine);
        }
        // Reached only via break; getResourceName turns the stored id into a package:type/entry
        // name for the NullPointerException message, e.g. one naming conversation_ait_tv when that
        // view is absent.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
