/*
 * Gives typed access to the views of the team_setting_activity layout, so screen code can read and
 * set them without doing its own id lookups. Control starts in inflate, which inflates the layout
 * and passes its root to bind, or in bind directly when a root is already inflated. bind looks up
 * every required id in a fixed order and builds the binding only if all of them are found. The
 * first absent id stops the search and raises a NullPointerException naming that resource. Once
 * built, an instance never changes, and getRoot hands back the LinearLayout that holds every
 * referenced view.
 */
package com.netease.yunxin.kit.teamkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.netease.yunxin.kit.teamkit.ui.R;

/**
 * Instances come only from bind, through the private constructor, so every public field is set
 * exactly once and is never null.
 */
public final class TeamSettingActivityBinding implements ViewBinding {
  /**
   * Top of the inflated layout; bind casts the root it receives to LinearLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bg1 to bg4 and the fields ending in Line are typed as plain View, so any element class
   * satisfies them and bind checks only that they are present.
   */
  @NonNull
  public final View bg1;

  @NonNull
  public final View bg2;

  @NonNull
  public final View bg3;

  @NonNull
  public final View bg4;

  /**
   * A ConstraintLayout Group: setting its visibility also applies to every view it references, so
   * a set of views can be shown or hidden with one call; the same holds for the other Group
   * fields.
   */
  @NonNull
  public final Group historyGroup;

  @NonNull
  public final View historyLine;

  @NonNull
  public final Group inviteAgreeGroup;

  @NonNull
  public final Group inviteGroup;

  @NonNull
  public final View inviteLine;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ContactAvatarView ivIcon;

  @NonNull
  public final ImageView ivTeamEnter;

  @NonNull
  public final LinearLayout llTeamMoreList;

  @NonNull
  public final Group markGroup;

  @NonNull
  public final View markLine;

  @NonNull
  public final Group messageTipGroup;

  @NonNull
  public final View messageTipLine;

  @NonNull
  public final Group nicknameGroup;

  @NonNull
  public final View nicknameLine;

  /**
   * Found under the layout id recyclerView_team, not under an id spelled like this field.
   */
  @NonNull
  public final RecyclerView recyclerViewTeam;

  @NonNull
  public final RelativeLayout rlTeamBanned;

  @NonNull
  public final RecyclerView rvMemberList;

  /**
   * The binding holds only references; no switch state is stored or restored here, so isChecked
   * always reads the live view.
   */
  @NonNull
  public final SwitchCompat swInviteAgree;

  @NonNull
  public final SwitchCompat swMessageTip;

  @NonNull
  public final SwitchCompat swMessageTipMessage;

  @NonNull
  public final SwitchCompat swSessionPin;

  @NonNull
  public final SwitchCompat swTeamMute;

  @NonNull
  public final SwitchCompat swTeamMuteType;

  @NonNull
  public final Group teamMuteGroup;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvInviteAgree;

  @NonNull
  public final TextView tvInviteOtherPermission;

  @NonNull
  public final TextView tvInviteOtherValue;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvMessageTip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvSessionPin;

  @NonNull
  public final TextView tvTeamMore;

  @NonNull
  public final TextView tvTeamMute;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTeamNickname;

  @NonNull
  public final TextView tvTeamQuit;

  @NonNull
  public final TextView tvTeamSum;

  @NonNull
  public final TextView tvTeamTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateInfoPermission;

  @NonNull
  public final TextView tvUpdateInfoValue;

  @NonNull
  public final Group updateGroup;

  @NonNull
  public final View updateLine;

  /**
   * Called only from bind, after each argument has been checked for null. Many neighbouring
   * parameters share a type (View, Group, TextView, SwitchCompat), so the compiler would not catch
   * two arguments swapped in bind's call; that call must follow this list exactly.
   */
  private TeamSettingActivityBinding(@NonNull LinearLayout rootView, @NonNull View bg1,
      @NonNull View bg2, @NonNull View bg3, @NonNull View bg4, @NonNull Group historyGroup,
      @NonNull View historyLine, @NonNull Group inviteAgreeGroup, @NonNull Group inviteGroup,
      @NonNull View inviteLine, @NonNull ImageView ivAdd, @NonNull ImageView ivBack,
      @NonNull ContactAvatarView ivIcon, @NonNull ImageView ivTeamEnter,
      @NonNull LinearLayout llTeamMoreList, @NonNull Group markGroup, @NonNull View markLine,
      @NonNull Group messageTipGroup, @NonNull View messageTipLine, @NonNull Group nicknameGroup,
      @NonNull View nicknameLine, @NonNull RecyclerView recyclerViewTeam,
      @NonNull RelativeLayout rlTeamBanned, @NonNull RecyclerView rvMemberList,
      @NonNull SwitchCompat swInviteAgree, @NonNull SwitchCompat swMessageTip,
      @NonNull SwitchCompat swMessageTipMessage, @NonNull SwitchCompat swSessionPin,
      @NonNull SwitchCompat swTeamMute, @NonNull SwitchCompat swTeamMuteType,
      @NonNull Group teamMuteGroup, @NonNull TextView tvCount, @NonNull TextView tvHistory,
      @NonNull TextView tvInviteAgree, @NonNull TextView tvInviteOtherPermission,
      @NonNull TextView tvInviteOtherValue, @NonNull TextView tvMark, @NonNull TextView tvMember,
      @NonNull TextView tvMessageTip, @NonNull TextView tvName, @NonNull TextView tvQuit,
      @NonNull TextView tvSessionPin, @NonNull TextView tvTeamMore, @NonNull TextView tvTeamMute,
      @NonNull TextView tvTeamName, @NonNull TextView tvTeamNickname,
      @NonNull TextView tvTeamQuit, @NonNull TextView tvTeamSum, @NonNull TextView tvTeamTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvUpdateInfoPermission,
      @NonNull TextView tvUpdateInfoValue, @NonNull Group updateGroup,
      @NonNull View updateLine) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.bg4 = bg4;
    this.historyGroup = historyGroup;
    this.historyLine = historyLine;
    this.inviteAgreeGroup = inviteAgreeGroup;
    this.inviteGroup = inviteGroup;
    this.inviteLine = inviteLine;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.ivTeamEnter = ivTeamEnter;
    this.llTeamMoreList = llTeamMoreList;
    this.markGroup = markGroup;
    this.markLine = markLine;
    this.messageTipGroup = messageTipGroup;
    this.messageTipLine = messageTipLine;
    this.nicknameGroup = nicknameGroup;
    this.nicknameLine = nicknameLine;
    this.recyclerViewTeam = recyclerViewTeam;
    this.rlTeamBanned = rlTeamBanned;
    this.rvMemberList = rvMemberList;
    this.swInviteAgree = swInviteAgree;
    this.swMessageTip = swMessageTip;
    this.swMessageTipMessage = swMessageTipMessage;
    this.swSessionPin = swSessionPin;
    this.swTeamMute = swTeamMute;
    this.swTeamMuteType = swTeamMuteType;
    this.teamMuteGroup = teamMuteGroup;
    this.tvCount = tvCount;
    this.tvHistory = tvHistory;
    this.tvInviteAgree = tvInviteAgree;
    this.tvInviteOtherPermission = tvInviteOtherPermission;
    this.tvInviteOtherValue = tvInviteOtherValue;
    this.tvMark = tvMark;
    this.tvMember = tvMember;
    this.tvMessageTip = tvMessageTip;
    this.tvName = tvName;
    this.tvQuit = tvQuit;
    this.tvSessionPin = tvSessionPin;
    this.tvTeamMore = tvTeamMore;
    this.tvTeamMute = tvTeamMute;
    this.tvTeamName = tvTeamName;
    this.tvTeamNickname = tvTeamNickname;
    this.tvTeamQuit = tvTeamQuit;
    this.tvTeamSum = tvTeamSum;
    this.tvTeamTitle = tvTeamTitle;
    this.tvTitle = tvTitle;
    this.tvUpdateInfoPermission = tvUpdateInfoPermission;
    this.tvUpdateInfoValue = tvUpdateInfoValue;
    this.updateGroup = updateGroup;
    this.updateLine = updateLine;
  }

  /**
   * Returns the same root on every call; all public views lie inside it, so this is the one view
   * to put on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root's layout attributes are not resolved
   * against any container, and the caller must place getRoot() on screen itself.
   */
  @NonNull
  public static TeamSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; with null, parent.addView throws a
   * NullPointerException after inflation has already run.
   */
  @NonNull
  public static TeamSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is asked for: LayoutInflater
    // then returns the layout's own root rather than the parent, which bind needs, while a
    // non-null parent still supplies matching layout parameters.
    View root = inflater.inflate(R.layout.team_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only inside root, so views of parent that lie outside this layout are never
    // picked up.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing every id looked up below; it may have been inflated
   * anywhere, since bind does no inflation itself. On success every field of the result is
   * non-null.
   */
  @NonNull
  public static TeamSettingActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labelled block gives one exit for all failures: each break skips the return and lands on
    // the error path with id still holding the lookup that failed. Example: with bg1 to bg4 found
    // and historyGroup absent, id equals R.id.historyGroup at the break, and the message names
    // that resource.
    missingId: {
      id = R.id.bg1;
      // Lookups run in alphabetical order of id name; when several ids are absent only the first
      // in this order is reported, so fixing it may reveal the next.
      View bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      View bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.bg3;
      View bg3 = ViewBindings.findChildViewById(rootView, id);
      if (bg3 == null) {
        break missingId;
      }

      id = R.id.bg4;
      View bg4 = ViewBindings.findChildViewById(rootView, id);
      if (bg4 == null) {
        break missingId;
      }

      id = R.id.historyGroup;
      // Unlike the plain View lookups above, this one is typed: a view with this id that is not a
      // Group fails with a ClassCastException at this assignment instead of taking the break.
      Group historyGroup = ViewBindings.findChildViewById(rootView, id);
      if (historyGroup == null) {
        break missingId;
      }

      id = R.id.historyLine;
      View historyLine = ViewBindings.findChildViewById(rootView, id);
      if (historyLine == null) {
        break missingId;
      }

      id = R.id.inviteAgreeGroup;
      Group inviteAgreeGroup = ViewBindings.findChildViewById(rootView, id);
      if (inviteAgreeGroup == null) {
        break missingId;
      }

      id = R.id.inviteGroup;
      Group inviteGroup = ViewBindings.findChildViewById(rootView, id);
      if (inviteGroup == null) {
        break missingId;
      }

      id = R.id.inviteLine;
      View inviteLine = ViewBindings.findChildViewById(rootView, id);
      if (inviteLine == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      // The element under this id must be a ContactAvatarView or a subclass, for the same reason
      // as the Group lookups.
      ContactAvatarView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivTeamEnter;
      ImageView ivTeamEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamEnter == null) {
        break missingId;
      }

      id = R.id.llTeamMoreList;
      LinearLayout llTeamMoreList = ViewBindings.findChildViewById(rootView, id);
      if (llTeamMoreList == null) {
        break missingId;
      }

      id = R.id.markGroup;
      Group markGroup = ViewBindings.findChildViewById(rootView, id);
      if (markGroup == null) {
        break missingId;
      }

      id = R.id.markLine;
      View markLine = ViewBindings.findChildViewById(rootView, id);
      if (markLine == null) {
        break missingId;
      }

      id = R.id.messageTipGroup;
      Group messageTipGroup = ViewBindings.findChildViewById(rootView, id);
      if (messageTipGroup == null) {
        break missingId;
      }

      id = R.id.messageTipLine;
      View messageTipLine = ViewBindings.findChildViewById(rootView, id);
      if (messageTipLine == null) {
        break missingId;
      }

      id = R.id.nicknameGroup;
      Group nicknameGroup = ViewBindings.findChildViewById(rootView, id);
      if (nicknameGroup == null) {
        break missingId;
      }

      id = R.id.nicknameLine;
      View nicknameLine = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLine == null) {
        break missingId;
      }

      // The id and the variable are spelled differently only here, so a search for
      // recyclerViewTeam in the layout finds nothing.
      id = R.id.recyclerView_team;
      RecyclerView recyclerViewTeam = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTeam == null) {
        break missingId;
      }

      id = R.id.rlTeamBanned;
      RelativeLayout rlTeamBanned = ViewBindings.findChildViewById(rootView, id);
      if (rlTeamBanned == null) {
        break missingId;
      }

      id = R.id.rvMemberList;
      RecyclerView rvMemberList = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberList == null) {
        break missingId;
      }

      // Typed as SwitchCompat, so a layout element of another switch class with this id would fail
      // the cast rather than take the break.
      id = R.id.swInviteAgree;
      SwitchCompat swInviteAgree = ViewBindings.findChildViewById(rootView, id);
      if (swInviteAgree == null) {
        break missingId;
      }

      id = R.id.swMessageTip;
      SwitchCompat swMessageTip = ViewBindings.findChildViewById(rootView, id);
      if (swMessageTip == null) {
        break missingId;
      }

      id = R.id.swMessageTipMessage;
      SwitchCompat swMessageTipMessage = ViewBindings.findChildViewById(rootView, id);
      if (swMessageTipMessage == null) {
        break missingId;
      }

      id = R.id.swSessionPin;
      SwitchCompat swSessionPin = ViewBindings.findChildViewById(rootView, id);
      if (swSessionPin == null) {
        break missingId;
      }

      id = R.id.swTeamMute;
      SwitchCompat swTeamMute = ViewBindings.findChildViewById(rootView, id);
      if (swTeamMute == null) {
        break missingId;
      }

      id = R.id.swTeamMuteType;
      SwitchCompat swTeamMuteType = ViewBindings.findChildViewById(rootView, id);
      if (swTeamMuteType == null) {
        break missingId;
      }

      id = R.id.teamMuteGroup;
      Group teamMuteGroup = ViewBindings.findChildViewById(rootView, id);
      if (teamMuteGroup == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvInviteAgree;
      TextView tvInviteAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteAgree == null) {
        break missingId;
      }

      id = R.id.tvInviteOtherPermission;
      TextView tvInviteOtherPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteOtherPermission == null) {
        break missingId;
      }

      id = R.id.tvInviteOtherValue;
      TextView tvInviteOtherValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteOtherValue == null) {
        break missingId;
      }

      id = R.id.tvMark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tvMember;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tvMessageTip;
      TextView tvMessageTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTip == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvQuit;
      TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tvSessionPin;
      TextView tvSessionPin = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionPin == null) {
        break missingId;
      }

      id = R.id.tvTeamMore;
      TextView tvTeamMore = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamMore == null) {
        break missingId;
      }

      id = R.id.tvTeamMute;
      TextView tvTeamMute = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamMute == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tvTeamNickname;
      TextView tvTeamNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNickname == null) {
        break missingId;
      }

      id = R.id.tvTeamQuit;
      TextView tvTeamQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamQuit == null) {
        break missingId;
      }

      id = R.id.tvTeamSum;
      TextView tvTeamSum = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamSum == null) {
        break missingId;
      }

      id = R.id.tvTeamTitle;
      TextView tvTeamTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdateInfoPermission;
      TextView tvUpdateInfoPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInfoPermission == null) {
        break missingId;
      }

      id = R.id.tvUpdateInfoValue;
      TextView tvUpdateInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInfoValue == null) {
        break missingId;
      }

      id = R.id.updateGroup;
      Group updateGroup = ViewBindings.findChildViewById(rootView, id);
      if (updateGroup == null) {
        break missingId;
      }

      // Last lookup; passing it means every lookup above has succeeded.
      id = R.id.updateLine;
      View updateLine = ViewBindings.findChildViewById(rootView, id);
      if (updateLine == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root's class is not checked before this
      // point, so a non-LinearLayout root passes all lookups and only then fails here with a
      // ClassCastException.
      return new TeamSettingActivityBinding((LinearLayout) rootView, bg1, bg2, bg3, bg4,
          historyGroup, historyLine, inviteAgreeGroup, inviteGroup, inviteLine, ivAdd, ivBack,
          ivIcon, ivTeamEnter, llTeamMoreList, markGroup, markLine, messageTipGroup, messageTipLine,
          nicknameGroup, nicknameLine, recyclerViewTeam, rlTeamBanned, rvMemberList, swInviteAgree,
          swMessageTip, swMessageTipMessage, swSessionPin, swTeamMute, swTeamMuteType, teamMuteGroup,
          tvCount, tvHistory, tvInviteAgree, tvInviteOtherPermission, tvInviteOtherValue, tvMark,
          tvMember, tvMessageTip, tvName, tvQuit, tvSessionPin, tvTeamMore, tvTeamMute, tvTeamName,
          tvTeamNickname, tvTeamQuit, tvTeamSum, tvTeamTitle, tvTitle, tvUpdateInfoPermission,
          tvUpdateInfoValue, updateGroup, updateLine);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message matches the id as written in the layout rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding; the
    // message carries only the first absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
