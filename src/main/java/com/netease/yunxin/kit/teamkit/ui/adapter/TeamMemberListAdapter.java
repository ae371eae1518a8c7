/*
 * Shows team members as list rows and filters them in place by a typed keyword. addDataList keeps
 * a copy of the members it was given as the unfiltered source. filter scores the matching members
 * from that copy, sorts them and swaps them into the inherited dataSource. The keyword it stores
 * is read back by onBindViewHolder to colour the match in each name. Each row also gets theme
 * colours chosen by isSkin, an avatar, a tag icon picked from the user's extension text, and tap
 * handlers that broadcast the member's account.
 */
package com.netease.yunxin.kit.teamkit.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.yunxin.kit.common.utils.StringUtils;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.netease.yunxin.kit.teamkit.model.UserInfoWithTeam;
import com.netease.yunxin.kit.teamkit.ui.R;
import com.netease.yunxin.kit.teamkit.ui.databinding.TeamMemberListItemBinding;
import com.netease.yunxin.kit.teamkit.ui.utils.ColorUtils;
import com.netease.yunxin.kit.teamkit.ui.utils.FilterUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TeamMemberListAdapter
    extends TeamCommonAdapter<UserInfoWithTeam, TeamMemberListItemBinding> {

  private final TeamTypeEnum teamTypeEnum;

  // total data source before filtering
  private List<UserInfoWithTeam> backupTotalData;
  /**
   * Read only in onBindViewHolder's identify-label check and changed only through
   * setGroupIdentify.
   */
  private boolean showGroupIdentify = false;

  /**
   * Starts empty, so indexOf returns 0 for every name and a zero-length span is set, which colours
   * no characters.
   */
  private String keyword = "";
  private boolean isSkin;

  public TeamMemberListAdapter(
      Context context,
      TeamTypeEnum teamTypeEnum,
      Class<TeamMemberListItemBinding> teamMemberListItemBindingClass,
      boolean isskin) {
    super(context, teamMemberListItemBindingClass);
    this.teamTypeEnum = teamTypeEnum;
    this.isSkin = isskin;
  }

  /**
   * Clears and refills the inherited list rather than replacing it, so the list passed in is
   * copied and can later be cleared or reordered without touching dataSource.
   */
  @SuppressLint("NotifyDataSetChanged")
  private void updateDataAndNotify(List<UserInfoWithTeam> newData) {
    dataSource.clear();
    dataSource.addAll(newData);
    notifyDataSetChanged();
  }

  @Override
  public void addDataList(List<UserInfoWithTeam> datas, boolean hasMore) {
    super.addDataList(datas, hasMore);
    // Each call replaces the backup with only this batch, so filter searches just the most
    // recently added list; the new ArrayList keeps the backup separate from dataSource.
    backupTotalData = new ArrayList<>(datas);
  }

  /**
   * Empty input restores the whole backup and clears keyword. Otherwise a member matches
   * by name first and by account second, using case-sensitive contains, and the score is written
   * onto the shared member object. For "an", the name "Jane" scores 4 and an account-only match
   * "dan01" scores 105. Adding 100 to account matches makes name matches sort first whenever names
   * are under 100 characters.
   */
  public void filter(CharSequence charSequence) {
    if (TextUtils.isEmpty(charSequence)) {
      keyword = "";
      updateDataAndNotify(backupTotalData);
      return;
    }
    Log.i("TeamMemberListAdapter", "sequence=" + charSequence);
    keyword = charSequence.toString();

    List<UserInfoWithTeam> filterList =
        FilterUtils.filter(
            backupTotalData,
            team -> {
              if (team.getName().contains(charSequence)) {
                // show short text first
                team.setSearchPoint(team.getName().length());
                return true;
              } else if (team.getTeamInfo().getAccount().contains(charSequence)) {
                team.setSearchPoint(team.getTeamInfo().getAccount().length() + 100);
                return true;
              }
              return false;
            });
    // Sorts ascending by searchPoint, so shorter matches come first and nulls go last; the
    // identity check returns 0 for the same object, including two nulls.
    Collections.sort(
        filterList,
        (o1, o2) -> {
          if (o1 == o2) {
            return 0;
          }
          if (o1 == null) {
            return 1;
          }
          if (o2 == null) {
            return -1;
          }
          return o1.getSearchPoint() - o2.getSearchPoint();
        });
    updateDataAndNotify(filterList);
  }

  /**
   * set whether group identify (owner,manager..) is shown for members
   *
   * @param showGroupIdentify flag for showing group identify
   */
  public void setGroupIdentify(boolean showGroupIdentify) {

    this.showGroupIdentify = showGroupIdentify;
  }

  @Override
  public void onBindViewHolder(
      TeamMemberListItemBinding binding,
      int position,
      UserInfoWithTeam data,
      int payload) {
    // Both branches colour the same three views, so a row's colours depend only on the isSkin flag
    // passed to the constructor.
    if (isSkin) {
      binding
          .itemLayout
          .setBackgroundColor(binding.getRoot().getContext().getResources().getColor(R.color.color_deep_bg));
      binding
          .tvUserName
          .setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.text_deep_color));
      binding.vLine.setBackgroundColor(binding.getRoot().getContext().getResources().getColor(R.color.color_light_line_bg));
    }else{
      binding
          .itemLayout
          .setBackgroundColor(binding.getRoot().getContext().getResources().getColor(R.color.color_deep_bg_skin));
      binding
          .tvUserName
          .setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.text_deep_color_skin));
      binding.vLine.setBackgroundColor(binding.getRoot().getContext().getResources().getColor(R.color.color_light_line_bg_skin));
    }

    if (!StringUtils.isEmpty(data.getName())) {
      // Only the first occurrence is coloured. For keyword "an" in "Jane", the span runs from 1 to
      // 3. An empty name leaves tvUserName unset.
      int keywordStart = data.getName().indexOf(keyword);
      if (keywordStart != -1) {
        int keywordEnd = keywordStart + keyword.length();
        Log.i(
            "TeamMemberListAdapter",
            "searchAdapter ---> convert() ---> 结果：content="
                + data.getName()
                + " 关键词：keyword="
                + keyword
                + " 关键词在结果的开始位置：keywordStart="
                + keywordStart
                + " 关键词在结果的结束位置：keywordEnd="
                + keywordEnd);

        SpannableStringBuilder builder = new SpannableStringBuilder(data.getName());
        ForegroundColorSpan foregroundColorSpan =
            new ForegroundColorSpan(
                binding.getRoot().getResources().getColor(R.color.color_blue));
        // SPAN_EXCLUSIVE_INCLUSIVE makes text inserted at the span's end take the colour, but not
        // text inserted at its start.
        builder.setSpan(
            foregroundColorSpan,
            keywordStart,
            keywordEnd,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        binding.tvUserName.setText(builder);
      } else {
        binding.tvUserName.setText(data.getName());
      }
    }
    if (!showGroupIdentify && data.getTeamInfo().getType() == TeamMemberType.Owner
        && teamTypeEnum == TeamTypeEnum.Advanced) {
      // hide group identify
      binding.tvIdentify.setVisibility(View.GONE);
    } else {
      binding.tvIdentify.setVisibility(View.GONE);
    }

    // 用户信息
    UserInfo userInfo = data.getUserInfo();
    // Avatar and tap handlers are bound only when user info exists. A null or empty avatar URL
    // shows the bundled image; otherwise the URL is shown with a colour derived from the account.
    if (userInfo != null) {

      Log.i("TeamMemberListAdapter", "getAvatar= " + userInfo.getAvatar());
      Log.i("TeamMemberListAdapter", "getName= " + data.getName());
      Log.i("TeamMemberListAdapter", "getAvatar=============================== ");
      if (userInfo.getAvatar() != null) {
        if (userInfo.getAvatar().isEmpty()) {
          binding.cavUserIcon.setCertainAvatar(R.drawable.image_ava);
        } else {
          binding.cavUserIcon.setData(
              userInfo.getAvatar(),
              data.getName(),
              ColorUtils.avatarColor(userInfo.getAccount()));
        }
      } else {
        binding.cavUserIcon.setCertainAvatar(R.drawable.image_ava);
      }
      // Avatar and name taps send the same broadcast, with action "com.personal.home" and the
      // member's account under "personal_user_id".
      binding.cavUserIcon.setOnClickListener(
          view -> {
            Intent intent = new Intent("com.personal.home");
            intent.putExtra("personal_user_id",userInfo.getAccount());
            binding.getRoot().getContext().sendBroadcast(intent);
          });


      binding.tvUserName.setOnClickListener(
          view -> {
            Intent intent = new Intent("com.personal.home");
            intent.putExtra("personal_user_id",userInfo.getAccount());
            binding.getRoot().getContext().sendBroadcast(intent);
          });

    } else {
      binding.cavUserIcon.setCertainAvatar(R.drawable.image_ava);
      binding.cavUserIcon.setOnClickListener(null);
      binding.tvUserName.setOnClickListener(null);
    }

    // 官方标签
    if (userInfo != null && userInfo.getExtension() != null) {
      // Rows with null user info or a null extension hide the tag view.
      String extension = userInfo.getExtension();
      if (extension.isEmpty()) {
        binding.ivCoachTag.setVisibility(View.GONE);
      } else {
        binding.ivCoachTag.setVisibility(View.VISIBLE);
        // "official" is checked before "coach", so an extension containing both shows the official
        // icon. A non-empty extension containing neither makes the tag visible with the image it
        // already had.
        if (extension.contains("official")) {
          binding.ivCoachTag.setImageResource(R.drawable.icon_official_tag_12);
        } else if (extension.contains("coach")) {
          binding.ivCoachTag.setImageResource(R.drawable.icon_coach_tag_12);
        }
      }
    } else {
      binding.ivCoachTag.setVisibility(View.GONE);
    }
  }
}
