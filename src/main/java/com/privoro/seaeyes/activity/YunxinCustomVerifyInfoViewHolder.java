/*
 * Renders one row of a contact verification list from the SystemMessageInfo inside a
 * ContactVerifyInfoBean. onBind fills the avatar, tag badge, unread dot, background, text colors,
 * result area and content text in a fixed order, and applies the optional view attributes last.
 * The display name arrives later from an asynchronous user-info fetch. Accept and reject taps go
 * to an OnVerifyActionListener given through setListener. showResult is called from both the
 * status switch and the type switch, so whichever runs later decides whether the result and button
 * areas show.
 */
package com.privoro.seaeyes.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.UserPrefs;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.yunxin.kit.common.ui.utils.AvatarColor;
import com.netease.yunxin.kit.contactkit.ui.model.BaseContactBean;
import com.netease.yunxin.kit.contactkit.ui.model.ContactVerifyInfoBean;
import com.netease.yunxin.kit.contactkit.ui.view.ContactListViewAttrs;
import com.netease.yunxin.kit.contactkit.ui.view.viewholder.BaseContactViewHolder;
import com.netease.yunxin.kit.corekit.im.model.FriendNotify;
import com.netease.yunxin.kit.corekit.im.model.FriendVerifyType;
import com.netease.yunxin.kit.corekit.im.model.SystemMessageInfo;
import com.tencent.mm.opensdk.utils.Log;

import java.util.ArrayList;
import java.util.List;

public class YunxinCustomVerifyInfoViewHolder extends BaseContactViewHolder {

    /**
     * Created in initViewBinding, and every other method reads it, so initViewBinding must run
     * before onBind, loadConfig or showResult.
     */
    public YunxinCustomVerifyListViewHolderBinding binding;

    /**
     * Read when a button is clicked rather than when the row is bound, so a listener set after
     * binding still gets taps; while it is null, accept and reject clicks do nothing.
     */
    public OnVerifyActionListener listener;

    private SystemMessageInfo boundMessage;

    public void setListener(OnVerifyActionListener listener) {
        this.listener = listener;
    }

    /**
     * The base class receives the parent group; the layout itself is inflated in initViewBinding.
     */
    public YunxinCustomVerifyInfoViewHolder(@NonNull ViewGroup itemView) {
        super(itemView);
    }

    @Override
    public void initViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing true attaches the inflated layout directly to the given group.
        binding = YunxinCustomVerifyListViewHolderBinding.inflate(layoutInflater, viewGroup, true);
    }

    /**
     * Applies only the attributes a caller has set, treating -1 as "not set" for each one, so the
     * existing value stays in place otherwise. Example: a color of -1 and a size of 14 change only
     * the text size. A null config changes nothing.
     */
    public final void loadConfig(ContactListViewAttrs viewConfig) {
        if (viewConfig == null) {
            return;
        }
        if (viewConfig.getNameTextColor() != -1) {
            binding.nameText.setTextColor(viewConfig.getNameTextColor());
        }
        if (viewConfig.getNameTextSize() != -1) {
            binding.nameText.setTextSize(viewConfig.getNameTextSize());
        }
        if (viewConfig.getAvatarCornerRadius() != -1) {
            binding.avatarView.setCornerRadius(viewConfig.getAvatarCornerRadius());
        }
    }

    @Override
    public void onBind(BaseContactBean data, int position, ContactListViewAttrs viewConfig) {
        // The cast assumes the adapter binds only ContactVerifyInfoBean here; any other
        // BaseContactBean subtype throws ClassCastException.
        ContactVerifyInfoBean contactVerifyInfoBean = (ContactVerifyInfoBean) data;
        final SystemMessageInfo message = contactVerifyInfoBean.data;
        boundMessage = message;
        String id = message.getFromUserName();
        String targetName = message.getTargetName();
        final String icon;
        if (message.getTargetTeam() != null) {
            icon = message.getTargetTeam().getIcon();
        } else {
            icon = message.getFromUserInfo() != null ? message.getFromUserInfo().getAvatar() : null;
        }
        Log.i("verifyName", "targetName=" + targetName);
        // Only the sender's account is requested, so the first entry of the result is that sender.
        final List<String> s = new ArrayList<>();
        s.add(message.getFromAccount());
        // nameText is cleared here and set only in onSuccess for the message still bound; on
        // failure or exception it stays empty.
        binding.nameText.setText("");
        NIMClient.getService(UserService.class).fetchUserInfo(s).setCallback(new RequestCallback<List<NimUserInfo>>() {
            @Override
            public void onSuccess(List<NimUserInfo> param) {
                if (boundMessage != message) {
                    return;
                }
                Log.i("verifyName", "username=" + param.get(0).getName());
                binding.nameText.setText(param.get(0).getName());
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
        NIMClient.getService(TeamService.class).searchTeam(message.getFromAccount()).setCallback(new RequestCallback<Team>() {
            @Override
            public void onSuccess(Team param) {

            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
        // When fromUserInfo is null, the avatar is not touched and the tag badge is hidden. A null
        // or empty avatar URL falls back to the bundled default image. Otherwise setData gets the
        // URL, the sender name and a color derived from the account.
        binding.userTagImage.setVisibility(View.GONE);
        if (message.getFromUserInfo() != null) {
            if (message.getFromUserInfo().getAvatar() != null) {
                if (message.getFromUserInfo().getAvatar().isEmpty()) {
                    binding.avatarView.setCertainAvatar(R.drawable.image_ava);
                } else {
                    binding.avatarView.setData(message.getFromUserInfo().getAvatar(), id, AvatarColor.avatarColor(message.getFromAccount()));
                }
            } else {
                binding.avatarView.setCertainAvatar(R.drawable.image_ava);
            }
            // A null or empty extension leaves the badge hidden.
            if (message.getFromUserInfo().getExtension() != null) {
                String config = message.getFromUserInfo().getExtension();
                if (config.isEmpty()) {
                    binding.userTagImage.setVisibility(View.GONE);
                } else {
                    binding.userTagImage.setVisibility(View.VISIBLE);
                    // The match is by substring and "official" is tested first. An extension
                    // containing both words shows the official tag. A non-empty extension
                    // containing neither word hides the badge.
                    if (config.contains("official")) {
                        binding.userTagImage.setImageResource(R.drawable.icon_official_tag_12);
                    } else if (config.contains("coach")) {
                        binding.userTagImage.setImageResource(R.drawable.icon_coach_tag_12);
                    } else {
                        binding.userTagImage.setVisibility(View.GONE);
                    }
                }
            }

        }
        // Driven by the bean's count: 1 or more shows the dot, and 0 or less hides it.
        if (contactVerifyInfoBean.getUnreadCount() >= 1) {
            binding.unreadDot.setVisibility(View.VISIBLE);
        } else {
            binding.unreadDot.setVisibility(View.GONE);
        }
        // Uses the message's own unread flag, which is separate from the count checked above.
        if (contactVerifyInfoBean.data.getUnread()) {
            binding.itemContainer.setBackgroundColor(binding.itemContainer.getContext().getResources().getColor(R.color.color_ededef));
        } else {
            binding.itemContainer.setBackgroundColor(binding.itemContainer.getContext().getResources().getColor(R.color.color_white));
        }
        // Also sets the name color, but loadConfig runs at the end of onBind, so a configured name
        // color overrides the one chosen here.
        if (UserPrefs.getInstance(binding.itemContainer.getContext()).isChangeSkin()) {
            binding.getRoot().setBackgroundColor(binding.itemContainer.getContext().getResources().getColor(R.color.color_deep_bg));
            binding.nameText.setTextColor(binding.itemContainer.getContext().getResources().getColor(R.color.text_deep_color));
            binding.verifyContentText.setTextColor(binding.itemContainer.getContext().getResources().getColor(R.color.text_light_color));
            binding.resultText.setTextColor(binding.itemContainer.getContext().getResources().getColor(R.color.text_deep_color));
            binding.dividerLine.setBackgroundColor(binding.itemContainer.getContext().getResources().getColor(R.color.color_light_line_bg));
        } else {
            binding.getRoot().setBackgroundColor(binding.itemContainer.getContext().getResources().getColor(R.color.color_night_deep_bg));
            binding.nameText.setTextColor(binding.itemContainer.getContext().getResources().getColor(R.color.text_deep_color_skin));
            binding.verifyContentText.setTextColor(binding.itemContainer.getContext().getResources().getColor(R.color.text_light_color_skin));
            binding.resultText.setTextColor(binding.itemContainer.getContext().getResources().getColor(R.color.text_deep_color_skin));
            binding.dividerLine.setBackgroundColor(binding.itemContainer.getContext().getResources().getColor(R.color.color_light_line_bg_skin));
        }
        // Init shows the accept and reject buttons and wires their clicks. Passed, Declined,
        // Ignored and Expired hide the buttons through showResult, and Ignored shares the expired
        // label. Any other status leaves both layouts as they were.
        switch (message.getInfoStatus()) {
            case Init:
                binding.verifyResultLayout.setVisibility(View.GONE);
                binding.verifyButtonLayout.setVisibility(View.VISIBLE);
                // Each bind replaces the click listeners, so a tap always reports the bean from
                // the latest bind.
                binding.acceptButton.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.onAccept(contactVerifyInfoBean);
                    }
                });
                binding.rejectButton.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.onReject(contactVerifyInfoBean);
                    }
                });
                break;
            case Passed:
                showResult(binding.itemContainer.getContext().getResources().getString(R.string.contact_verify_agreed), true);
                break;
            case Ignored:
            case Expired:
                showResult(binding.itemContainer.getContext().getResources().getString(R.string.contact_verify_expired), false);
                break;
            case Declined:
                showResult(binding.itemContainer.getContext().getResources().getString(R.string.contact_verify_rejected), false);
                break;
            default:
                break;
        }

        // Runs after the status switch, so its showResult calls override the layout chosen there.
        // Example: AddFriend with AgreeAdd calls showResult(null, true), which hides both the
        // result and the buttons even when the status was Passed.
        binding.verifyOperateLayout.setVisibility(View.VISIBLE);
        switch (message.getInfoType()) {
            case TeamInvite:// 团队邀请待接受
                binding.verifyContentText.setText(String.format(binding.itemContainer.getContext().getResources().getString(R.string.invited_to_join_group), targetName));
                break;
            case DeclineTeamInvite:// 团队邀请已拒绝
                binding.verifyContentText.setText(String.format(binding.itemContainer.getContext().getResources().getString(R.string.decline_to_join_group), targetName));
                // Hides the operate area; it is shown again before this switch on the next bind.
                binding.verifyOperateLayout.setVisibility(View.GONE);
                break;
            case ApplyJoinTeam:// 群申请待验证
                binding.verifyContentText.setText(String.format(binding.itemContainer.getContext().getResources().getString(R.string.apply_to_join_group), targetName));
                break;
            case RejectTeamApply:// 群申请已拒绝
                binding.verifyContentText.setText(String.format(binding.itemContainer.getContext().getResources().getString(R.string.apply_to_join_group), targetName));
                showResult(binding.itemContainer.getContext().getResources().getString(R.string.contact_verify_rejected), false);
                break;
            case AddFriend:
                // The friend attachment decides the wording. A VerifyRequest, a missing attachment
                // or another type shows the friend_apply text and keeps the layout from the status
                // switch.
                Object attachment = message.getAttachObject();
                if (attachment != null && attachment instanceof FriendNotify) {
                    FriendNotify friendNotify = (FriendNotify) attachment;
                    if (friendNotify.getType() == FriendVerifyType.AgreeAdd) {
                        binding.verifyContentText.setText(R.string.accept_your_friend_apply);
                        showResult(null, true);
                    } else if (friendNotify.getType() == FriendVerifyType.DirectAdd) {
                        binding.verifyContentText.setText(R.string.direct_add_your_friend_apply);
                        showResult(null, true);
                    } else if (friendNotify.getType() == FriendVerifyType.RejectAdd) {
                        binding.verifyContentText.setText(R.string.reject_your_friend_apply);
                        showResult(null, true);
                    } else if (friendNotify.getType() == FriendVerifyType.VerifyRequest) {
                        binding.verifyContentText.setText(R.string.friend_apply);
                    }
                } else {
                    binding.verifyContentText.setText(R.string.friend_apply);
                }
                break;
            default:
                break;
        }
        // Runs last, so configured attributes override the skin colors set above.
        loadConfig(viewConfig);
        // Opens the sender's personal page by account, reading fromUserInfo when the avatar is
        // clicked, or the message's sender account when fromUserInfo is missing.
        binding.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nick = message.getFromUserInfo() != null ? message.getFromUserInfo().getName() : null;
                String account = message.getFromUserInfo() != null ? message.getFromUserInfo().getAccount() : message.getFromAccount();
                PageNavigator.openPersonalHome(binding.itemContainer.getContext(),account);
            }
        });
    }

    /**
     * Null or empty content hides the whole result area and ignores isPass. Otherwise it shows the
     * text with the agree or reject icon. In both cases the accept and reject buttons are hidden.
     */
    public final void showResult(String content, boolean isPass) {
        if (!TextUtils.isEmpty(content)) {
            binding.resultText.setText(content);
            binding.verifyResultIcon.setImageResource(isPass ? R.mipmap.ic_agree_status : R.mipmap.ic_reject_status);
            binding.verifyResultLayout.setVisibility(View.VISIBLE);
        } else {
            binding.verifyResultLayout.setVisibility(View.GONE);
        }
        binding.verifyButtonLayout.setVisibility(View.GONE);
    }


    /**
     * Receives the same bean that was bound to the row that was tapped.
     */
    public interface OnVerifyActionListener {
        void onAccept(ContactVerifyInfoBean data);

        void onReject(ContactVerifyInfoBean data);
    }

}
