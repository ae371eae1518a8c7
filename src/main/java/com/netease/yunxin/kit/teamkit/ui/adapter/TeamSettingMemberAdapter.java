/*
 * Shows team members on a team settings screen as avatar-and-name cells. Cells with user info get
 * a tap that goes through router keys: to the own-profile page when the member is the signed-in
 * account, or to the contact profile page with the member's account otherwise. When type is Owner,
 * the last two positions are redrawn as add and remove buttons. The add button calls the listener
 * set through setOnAddItemClickListener, so that listener must be set before the button is tapped.
 */
package com.netease.yunxin.kit.teamkit.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.yunxin.kit.corekit.im.IMKitClient;
import com.netease.yunxin.kit.corekit.route.XKitRouter;
import com.netease.yunxin.kit.teamkit.model.UserInfoWithTeam;
import com.netease.yunxin.kit.teamkit.ui.R;
import com.netease.yunxin.kit.teamkit.ui.databinding.TeamSettingUserItemBinding;
import com.netease.yunxin.kit.teamkit.ui.utils.ColorUtils;

public class TeamSettingMemberAdapter
    extends TeamCommonAdapter<UserInfoWithTeam, TeamSettingUserItemBinding> {
  /**
   * Public and read on every bind, so a change takes effect on the next bind; only Owner alters
   * the binding.
   */
  public TeamMemberType type;
  private OnAddItemClickListener mOnAddItemClickListener;

  public TeamSettingMemberAdapter(
      Context context,
      Class<TeamSettingUserItemBinding> teamSettingUserItemBindingClass,
      TeamMemberType type) {
    super(context, teamSettingUserItemBindingClass);
    this.type = type;
  }

  public void setOnAddItemClickListener(OnAddItemClickListener onAddItemClickListener) {
    this.mOnAddItemClickListener = onAddItemClickListener;
  }

  @Override
  public void onBindViewHolder(
      TeamSettingUserItemBinding binding,
      int position,
      UserInfoWithTeam data,
      int payload) {
    NimUserInfo userInfo = data.getUserInfo();
    if (userInfo != null) {
      binding.cavUserIcon.setData(
          userInfo.getAvatar(), data.getName(), ColorUtils.avatarColor(data.getUserInfo().getAccount()));
      binding.cavUserIcon.setOnClickListener(
          view -> {
            // TextUtils.equals treats two nulls as equal and does not throw on a null account.
            if (TextUtils.equals(userInfo.getAccount(), IMKitClient.account())) {
              XKitRouter.withKey("imkit://mine/userInfo.page")
                  .withContext(view.getContext())
                  .navigate();
            } else {
              XKitRouter.withKey("imkit://contact/userInfo.page")
                  .withContext(view.getContext())
                  .withParam("contact_accountId", userInfo.getAccount())
                  .navigate();
            }
          });
      binding.tvUserName.setText(userInfo.getName());
    }

    if (type == TeamMemberType.Owner) {
      int itemCount = getItemCount();
      Log.i("onBindViewHolder:", "itemCount=" + itemCount);

      // Position itemCount-2 becomes the add button and itemCount-1 the remove button; with 7
      // items these are positions 5 and 6. They overwrite the avatar, name and tap set above, but
      // still read data.getUserInfo() for the colour, so those items need user info.
      if (position == itemCount - 2) {

        binding.cavUserIcon.setData(
            R.drawable.icon_team_setting_add, data.getName(), ColorUtils.avatarColor(data.getUserInfo().getAccount()));
        binding.tvUserName.setText("");
        binding.cavUserIcon.setOnClickListener(
            view -> {
              Log.i("onBindViewHolder:", "onBindViewHolder=添加");
              // Hands the listener the tapped view and the bound position.
              mOnAddItemClickListener.onClick(view, position);
            });
      }
      if (position == itemCount - 1) {
        binding.cavUserIcon.setData(
            R.drawable.icon_team_setting_lose, data.getName(), ColorUtils.avatarColor(data.getUserInfo().getAccount()));
        binding.tvUserName.setText("");
        binding.cavUserIcon.setOnClickListener(
            view -> {
              Log.i("onBindViewHolder:", "onBindViewHolder=移除");
            });
      }
    }
  }

  /**
   * Callback for taps on the add cell, receiving the view and its adapter position.
   */
  public interface OnAddItemClickListener {
    void onClick(View v, int position);
  }
}
