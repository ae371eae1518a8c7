/*
 * View binding of yunxin_custom_verify_list_view_holder, the row of one verification message.
 */
package com.privoro.seaeyes.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.privoro.seaeyes.R;

/**
 * Looks every row view up once, so the holder can reach them without repeated findViewById calls.
 */
public final class YunxinCustomVerifyListViewHolderBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot.
     */
    @NonNull private final LinearLayout rootView;
    @NonNull public final LinearLayout itemContainer;
    @NonNull public final ContactAvatarView avatarView;
    @NonNull public final ImageView userTagImage;
    @NonNull public final View unreadDot;
    @NonNull public final LinearLayout verifyOperateLayout;
    @NonNull public final TextView nameText;
    @NonNull public final TextView verifyContentText;
    @NonNull public final LinearLayout verifyButtonLayout;
    @NonNull public final TextView rejectButton;
    @NonNull public final TextView acceptButton;
    @NonNull public final LinearLayout verifyResultLayout;
    @NonNull public final ImageView verifyResultIcon;
    @NonNull public final TextView resultText;
    @NonNull public final View dividerLine;

    private YunxinCustomVerifyListViewHolderBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // The container is the root LinearLayout itself, not a child lookup.
        this.itemContainer = rootView;
        // Each lookup searches within the root. The layout must contain every id, since a missing
        // one leaves the @NonNull field null.
        this.avatarView = rootView.findViewById(R.id.avatar_view);
        this.userTagImage = rootView.findViewById(R.id.user_tag_image);
        this.unreadDot = rootView.findViewById(R.id.unread_dot);
        this.verifyOperateLayout = rootView.findViewById(R.id.verify_operate_layout);
        this.nameText = rootView.findViewById(R.id.name_text);
        this.verifyContentText = rootView.findViewById(R.id.verify_content_text);
        this.verifyButtonLayout = rootView.findViewById(R.id.verify_button_layout);
        this.rejectButton = rootView.findViewById(R.id.reject_button);
        this.acceptButton = rootView.findViewById(R.id.accept_button);
        this.verifyResultLayout = rootView.findViewById(R.id.verify_result_layout);
        this.verifyResultIcon = rootView.findViewById(R.id.verify_result_icon);
        this.resultText = rootView.findViewById(R.id.result_text);
        this.dividerLine = rootView.findViewById(R.id.divider_line);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YunxinCustomVerifyListViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and added by hand when attachToParent is true.
        // In that case parent must be non-null.
        View root = inflater.inflate(R.layout.yunxin_custom_verify_list_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast requires the layout's root element to be a LinearLayout.
        return new YunxinCustomVerifyListViewHolderBinding((LinearLayout) root);
    }
}
