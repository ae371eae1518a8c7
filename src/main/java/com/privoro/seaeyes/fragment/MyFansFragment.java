/*
 * Shows whose fans a user has (list type "2") and a strip of the newest fans, loaded page by page
 * through followPresenter.getMyFollow. Results come back either as a protobuf message in
 * onProtoResponse or as a JSON string in onSuccess2, and both handlers fill the same lists and
 * adapters in the same way. Pull-to-refresh and load-more callbacks set pageIndex and loadingMore
 * before each request so the handlers know whether to replace or extend the list. A tap on a row's
 * follow button stores followStatus, targetUserId and trackLabel on the fragment, and the later
 * blacklist and follow responses read them back. initView must run before initData, because
 * initData attaches adapters to the views that initView finds.
 */
package com.privoro.seaeyes.fragment;

import org.greenrobot.eventbus.EventBus;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import app.account.ChatRequest;
import app.account.UserApiClient;
import app.config.UrlConstants;
import app.util.JsonUtil;
import app.util.StringUtils2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerViewHolder;

import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.FollowAndFansActivity;
import com.privoro.seaeyes.base.BaseFragment;
import com.privoro.seaeyes.bean.DataResult;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.bean.ProtoDataResult;
import com.privoro.seaeyes.custom.DoubleButtonDialog;
import com.privoro.seaeyes.event.FollowStatusEvent;
import com.privoro.seaeyes.model.MyFansListModel;
import com.privoro.seaeyes.model.MyFollowListModel;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.UmengStatistics;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 我的关注---TA的粉丝
 *
 */
public class MyFansFragment extends BaseFragment {
	/**
	 * Log tag taken from the runtime class's simple name.
	 */
	public final String TAG = this.getClass().getSimpleName();
	/**
	 * Whose fans are listed. It is assigned only in newInstance and passed to every getMyFollow
	 * call, so it stays null for an instance built any other way.
	 */
	public String userId;
	public RecyclerView rv_top_community;// 最新粉丝
	public LinearLayout ll_new_fans;// 最新粉丝
	public TextView tv_tips;// 新粉丝提示
	public RecyclerView rv_bottom_fans;// 粉丝列表
	public LinearLayout ll_no_user;// 暂时没有粉丝
	public SmartRefreshLayout refreshLayout;
	public QuickRecyclerAdapter topAdapter;// 适配器
	public QuickRecyclerAdapter fansAdapter;// 适配器
	/**
	 * Backing list of topAdapter, emptied and refilled from each response's follow-user list.
	 */
	public ArrayList<MyFansListModel.DataBean.FollowUserListBean> followUsers;
	/**
	 * Backing list of fansAdapter. It keeps every page loaded since the last first-page response,
	 * because load-more responses append to it instead of clearing it.
	 */
	public ArrayList<MyFansListModel.DataBean.ResultListBean> fansList;
	public UserApiClient followPresenter;
	public ChatRequest userPresenter;
	public Activity hostActivity;

	public FollowAndFansActivity followActivity;
	/**
	 * An item offset rather than a page number: 0 on refresh and the adapter's current item count
	 * on load-more, so after 20 rows the next request sends 20.
	 */
	public int pageIndex = 0;
	/**
	 * Tells the response handlers whether the reply is an extra page to append (true) or a first
	 * page that replaces fansList (false).
	 */
	public boolean loadingMore = false;
	public String listType = "2";//  2：粉丝
	/**
	 * Copied from the tapped row's isFollow before any request and sent unchanged in the
	 * FollowStatusEvent once the follow call succeeds.
	 */
	public int followStatus = 0;// 关注状态：0：未关注、1：已关注
	/**
	 * Set by the follow button and read later by the asynchronous blacklist and follow responses,
	 * so a second tap before a reply arrives changes which user they act on.
	 */
	public String targetUserId;
	public String trackLabel;// 友盟统计label
	/**
	 * Set by a follow-button tap; the next non-empty list response resets this flag, and clears
	 * fansList only when it is not a load-more reply.
	 */
	public boolean needRefresh;

	public static MyFansFragment newInstance(String userId) {
		MyFansFragment fragment = new MyFansFragment();
		fragment.userId = userId;
		return fragment;
	}

	@Override
	public Object getContentLayout() {
		return R.layout.fragment_my_fans;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// The lists are created before the adapters because each adapter is built over one of them
		// as its data.
		super.initData(savedInstanceState);
		followUsers = new ArrayList<>();
		fansList = new ArrayList<>();
		// 最新粉丝
		topAdapter = new QuickRecyclerAdapter<MyFansListModel.DataBean.FollowUserListBean>(getHostActivity(), followUsers, R.layout.item_rv_image) {
			@Override
			public void bindItem(QuickRecyclerViewHolder holder, final MyFansListModel.DataBean.FollowUserListBean bean, int position) {
				ImageView iv_user = holder.getView(R.id.iv_user);
				ImageView iv_coach_tag = holder.getView(R.id.iv_coach_tag);

				// A null avatar becomes an empty path, so loadImage always receives a string and
				// falls back to the image_ava placeholder.
				String imgPath = "";
				if (bean.getAvatar() == null) {
					imgPath = "";
				} else {
					imgPath = bean.getAvatar();
				}
				MyFansFragment.this.loadImage(iv_user, UrlConstants.ossBaseUrl, imgPath, true, R.mipmap.image_ava);
				if (!StringUtils2.isEmpty(bean.getAuthIcon())) {
					iv_coach_tag.setVisibility(View.VISIBLE);
					// The strip uses variant 3 of the auth icon and the full list uses variant 2.
					iv_coach_tag.setImageResource(AppUtil.getVipBadgeIcon(bean.getAuthIcon(), 3));
				} else {
					iv_coach_tag.setVisibility(View.GONE);
				}
			}
		};
		rv_top_community.setAdapter(topAdapter);

		// 粉丝列表
		fansAdapter = new FollowFansAdapter(this, getHostActivity(), fansList, R.layout.item_rv_follow_fans);
		rv_bottom_fans.setAdapter(fansAdapter);

		setupRefreshLayout();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_OK is ignored.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		// Request code 99 reloads the list from the first page.
		if (requestCode == 99) {
			loadingMore = false;
			pageIndex = 0;
			followPresenter.getMyFollow(pageIndex, userId, listType, null);
			if (getFragmentManager().getFragments() != null && getFragmentManager().getFragments().size() > 0) {
				MyFollowFragment followFragment = (MyFollowFragment) getFragmentManager().getFragments().get(0);
				followPresenter.getMyFollow(pageIndex, userId, listType, null);
			}
		}
	}


	/**
	 * Binds one fan row: avatar, nickname, a follow button in one of three states, an auth badge
	 * or introduction, a divider, and click handlers for profile and follow.
	 */
	public class FollowFansAdapter extends QuickRecyclerAdapter<MyFansListModel.DataBean.ResultListBean> {
		private final MyFansFragment fragment;

		public FollowFansAdapter(MyFansFragment fragment, Context context, List<MyFansListModel.DataBean.ResultListBean> list, int layoutId) {
			super(context, list, layoutId);
			this.fragment = fragment;
		}

		@Override
		public void bindItem(QuickRecyclerViewHolder holder, final MyFansListModel.DataBean.ResultListBean bean, int position) {
			ImageView iv_user = holder.getView(R.id.iv_user);
			ImageView iv_coach_tag = holder.getView(R.id.iv_coach_tag);
			TextView tv_user = holder.getView(R.id.tv_user);
			TextView tv_follow = holder.getView(R.id.tv_follow);
			String imgPath = "";
			if (bean.getAvatar() == null) {
				imgPath = "";
			} else {
				imgPath = bean.getAvatar();
			}
			MyFansFragment.this.loadImage(iv_user, UrlConstants.ossBaseUrl, imgPath, true, R.mipmap.image_ava);
			tv_user.setText(bean.getNickName());
			// isFollow 1 gives the selected button without an icon: text S0553 when isItFollow is
			// also 1, otherwise S0229. Any other value, or one StringUtils2 treats as empty, gives
			// the unselected S0534 button with the add icon.
			if (!StringUtils2.isEmpty(bean.getIsFollow())) {
				if (bean.getIsFollow() == 1) {
					if (bean.getIsItFollow() == 1){
						tv_follow.setText(fragment.getResources().getString(R.string.S0553));
					} else {
						tv_follow.setText(fragment.getResources().getString(R.string.S0229));
					}
					tv_follow.setSelected(true);
					tv_follow.setCompoundDrawables(null, null, null, null);
				} else {
					// 未关注
					tv_follow.setText(fragment.getResources().getString(R.string.S0534));
					tv_follow.setSelected(false);
					Drawable drawable= ContextCompat.getDrawable(fragment.getContext(), R.mipmap.icon_follow_add);
					// setCompoundDrawables draws a drawable within its bounds, so the bounds are
					// set to the icon's minimum size first or it would not show.
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					tv_follow.setCompoundDrawables(drawable, null, null, null);
				}
			} else {
				// 未关注
				tv_follow.setText(fragment.getResources().getString(R.string.S0534));
				tv_follow.setSelected(false);
				Drawable drawable= ContextCompat.getDrawable(fragment.getContext(), R.mipmap.icon_follow_add);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				tv_follow.setCompoundDrawables(drawable, null, null, null);
			}

			// 自己不显示关注按钮
			String userId = UserPrefs.getInstance(context).getUserId();
			// With no stored user id the button's visibility is left unchanged. With one, the
			// button is hidden only on the row whose userId matches it.
			if (!TextUtils.isEmpty(userId)) {
				if (userId.equals(bean.getUserId())) {
					holder.setVisibility(R.id.tv_follow, View.GONE);
				} else {
					holder.setVisibility(R.id.tv_follow, View.VISIBLE);
				}
			}
			// The vertical-centering rule is set or removed on every bind because recycled rows
			// keep the layout params of their previous item. With an auth badge the name is never
			// centered; without one it is centered only when there is no introduction text.
			if (!StringUtils2.isEmpty(bean.getAuthIcon())) {
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_user.getLayoutParams();
				layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
				tv_user.setLayoutParams(layoutParams);

				iv_coach_tag.setVisibility(View.VISIBLE);
				iv_coach_tag.setImageResource(AppUtil.getVipBadgeIcon(bean.getAuthIcon(), 2));
				// The literal "official" gets a fixed label. Every other auth icon shows the
				// joined auth entries from formatAuthList.
				if (bean.getAuthIcon().equals("official")) {
					holder.setText(R.id.tv_desc, fragment.getResources().getString(R.string.label_official_account));
				} else {
					holder.setText(R.id.tv_desc, fragment.formatAuthList(bean.getAuth()));
				}
			} else {
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_user.getLayoutParams();
				if (TextUtils.isEmpty(bean.getIntroduction())){
					layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
				} else {
					layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
				}
				tv_user.setLayoutParams(layoutParams);

				holder.setText(R.id.tv_desc, bean.getIntroduction());
				iv_coach_tag.setVisibility(View.GONE);
			}
			// Hides the divider only on the last row: with 5 fans, position 4 hides it and
			// positions 0 to 3 show it.
			holder.setVisibility(R.id.v_line, fragment.fansList.size() - 1 == position ? View.GONE : View.VISIBLE);

			holder.setChildClickListener(R.id.iv_user, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//个人主页
					if (!StringUtils2.isEmpty(bean.getUserId())) {
						PageNavigator.openPersonalHome(context, bean.getUserId());
					}
				}
			});
			// 关注
			holder.setChildClickListener(R.id.tv_follow, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Every field is written before the requests go out because the replies arrive
					// in onProtoResponse or onSuccess2, which read them from the fragment.
					fragment.needRefresh = true;
					fragment.followStatus = bean.getIsFollow();
					fragment.targetUserId = bean.getUserId();
					//判断是否已登录
					String userId = UserPrefs.getInstance(context).getUserId();
					fragment.trackLabel = "埋点-TA的粉丝-关注按钮";
					// A missing login id or a missing target id sends the user to login with
					// trackLabel as the entrance label.
					if (StringUtils2.isEmpty(userId) || StringUtils2.isEmpty(fragment.targetUserId)) {
						PageNavigator.openLoginForResult(fragment, fragment.trackLabel);
					} else {
						// 关注
						if (fragment.followStatus == 1) {
							fragment.followPresenter.showFollowConfirmDialog(fragment.getActivity(), fragment.targetUserId, fragment.trackLabel);
						} else {
							//判断是否在黑名单
							fragment.userPresenter.isBlacklisted(fragment.targetUserId, 2);
						}
					}

				}
			});
		}
	}

	/**
	 * The first callback resets loadingMore and pageIndex to 0, requests the first page and hides
	 * the new-fans dot on the host activity. The other sets loadingMore and requests from an
	 * offset equal to the number of rows already shown.
	 */
	public final void setupRefreshLayout() {
		refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				loadingMore = false;
				pageIndex = 0;
				followPresenter.getMyFollow(pageIndex, userId, listType, null);
				refreshLayout.finishRefresh(2000);
				followActivity.setNewFansPointVisible(false);
			}

			@Override
			public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

			}

			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				super.onLoadMore(refreshLayout);
				loadingMore = true;
				// With 40 rows already bound the offset is 40, so the server continues after the
				// rows on screen.
				pageIndex = fansAdapter.getData().size();
				followPresenter.getMyFollow(pageIndex, userId, listType, null);
				refreshLayout.finishLoadMore(2000);
			}
		});
	}

	@Override
	public void onProtoResponse(String url, ResponseProto.responseMessage response) {
		super.onProtoResponse(url, response);
		if (url.equals(UrlConstants.myFollowUrl)) {
			// The protobuf reply is converted to JSON and parsed into the same model that
			// onSuccess2 uses.
			MyFansListModel bean = JsonUtil.fromJson(JsonUtil.toJson(response), MyFansListModel.class);
			if (bean.isSuccess()) {
				if (bean.getData().getResultList() != null) {
					if (bean.getData().getResultList().size() > 0) {
						ll_no_user.setVisibility(View.GONE);
						refreshLayout.setVisibility(View.VISIBLE);

						// 没有加载更多的时候就清空fansList
						if (!loadingMore) {
							if (fansList != null) {
								fansList.clear();
							}
							if (bean.getData().getResultList().size() < Integer.parseInt("20")) {
								//不能加载更多
								refreshLayout.setEnableLoadMore(false);
							} else {
								//可以加载更多
								refreshLayout.setEnableLoadMore(true);
							}
							//停止刷新
							refreshLayout.finishRefresh();
						} else {
							//加载完成
							refreshLayout.finishLoadMore();
						}

						if (needRefresh) {
							if (fansList != null && !loadingMore) {
								fansList.clear();
							}
							needRefresh = false;
						}
						// The adapter is emptied and refilled from the whole fansList, so after a
						// load-more it shows every earlier page plus the new one, for example 20
						// kept plus 20 new gives 40 rows.
						if (fansAdapter != null) {
							fansAdapter.clear();
						}
						fansList.addAll(bean.getData().getResultList());
						fansAdapter.addItems(fansList);
					} else {
						// An empty page during load-more only ends the loading; an empty first
						// page hides the list and shows the no-fans view.
						if (loadingMore){
							//加载完成
							refreshLayout.finishLoadMore();
							//加载完成了全部数据
							refreshLayout.setEnableLoadMore(false);
						} else {
							refreshLayout.setVisibility(View.GONE);
							ll_no_user.setVisibility(View.VISIBLE);
						}
					}
				} else {
					refreshLayout.setVisibility(View.GONE);
					ll_no_user.setVisibility(View.VISIBLE);
				}
				if (bean.getData().getFollowUserList() != null && bean.getData().getFollowUserList().size() > 0) {
					ll_new_fans.setVisibility(View.VISIBLE);
					String nickName = bean.getData().getFollowUserList().get(0).getNickName();
					int size = bean.getData().getFollowUserList().size();
					followUsers.clear();
					topAdapter.clear();
					followUsers.addAll(bean.getData().getFollowUserList());
					if (size == 0) {
						ll_new_fans.setVisibility(View.GONE);
					} else {
						ll_new_fans.setVisibility(View.VISIBLE);
					}
					// Sizes 1 and 2 show that many avatars, and sizes above 3 are capped at 3.
					if (size > 0 && size < 3){
						// 只显示1-2个头像
						topAdapter.setItemCountOverride(size);
					} else if (size >= 3){
						// 最多显示3个头像
						topAdapter.setItemCountOverride(3);
					}
					topAdapter.addItems(followUsers);
					// Names longer than 5 characters become their first 4 characters plus "...",
					// so a 7-character name shows as 4 characters and the dots.
					if (nickName.length() > 5) {
						nickName = nickName.substring(0, 4) + "...";
					}
					// The tip text uses the first fan's shortened nickname and the full size of
					// the follow-user list, not the capped avatar count.
					String content = String.format(getString(R.string.S0123), nickName, size);
					tv_tips.setText(content);
				}
			}
		} else if (url.equals(UrlConstants.followInformationUrl)) {
			// A successful follow or unfollow posts a FollowStatusEvent carrying the status the
			// row had before the tap and the target user id.
			boolean success = JsonUtil.fromJson(JsonUtil.toJson(response), NetworkResult.class).isSuccess();
			if (success) {
				//发送关注状态改变的通知
				EventBus.getDefault().post(new FollowStatusEvent(followStatus, targetUserId));
			}
		} else if (url.equals(UrlConstants.isBlacklistUrl)) {    //判断 是否 在 黑名单
			ProtoDataResult blacklistResult = JsonUtil.fromJson(JsonUtil.toJson(response), ProtoDataResult.class);
			// Only an isBlack value of exactly 1.0 opens the confirmation dialog. Any other value
			// follows the target at once.
			double isBlackOther = blacklistResult.getData().getIsBlack();
			Log.i(TAG, "onClick() isBlackOther=" + isBlackOther);
			if (isBlackOther != 1.0) {
				// 关注
				followPresenter.follow(targetUserId);
			} else {
				DialogBean dialogBean = new DialogBean();
				dialogBean.setContentText(getString(R.string.S0572))
						.setPositiveText(getString(R.string.S0097));
				AppUtil.showCustomDialog(hostActivity, dialogBean, new DoubleButtonDialog.DoubleButtonListener() {
					@Override
					public void onButtonClick(Dialog dialog, boolean pb) {
						// Only the positive button records trackLabel and sends the follow
						// request. The other button just closes the dialog.
						if (pb) {
							//同意关注按钮点击
							//友盟统计
							UmengStatistics.getInstance(hostActivity).trackUserFollowClick(trackLabel);
							//关注
							followPresenter.follow(targetUserId);
						}
					}
				});
			}
		}
	}

	/**
	 * Joins the entries as "org level", separated by " | ": two entries A/L1 and B/L2 give "A L1 |
	 * B L2", and an empty list gives "".
	 */
	public final String formatAuthList(List<MyFollowListModel.AuthListBean> auth) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < auth.size(); i++) {
			sb.append(auth.get(i).getOrgName());
			sb.append(" ");
			sb.append(auth.get(i).getLevelName());
			if (i+1 != auth.size()) {
				sb.append(" ");
				sb.append("|");
				sb.append(" ");
			}
		}
		return sb.toString();
	}

	@Override
	public void onSuccess2(String url, String content) {
		super.onSuccess2(url, content);
		Log.d(TAG, "showResultView() url=" + url + " content=" + content);
		if (url.equals(UrlConstants.myFollowUrl)) {   //获取我的关注或粉丝
			Log.i(TAG, "showResultView() Constant.URL_MY_FOLLOW_OR_FANS) “获取 【我的关注或粉丝】” 请求 已收到应答！");

			try {
				JSONObject jb = new JSONObject(content);
				int code = jb.getInt("code");
				String info = jb.getString("msg");
				if (code == 0) {
					MyFansListModel bean = JsonUtil.fromJson(content, MyFansListModel.class);
					// A null model shows the no-fans view, while a model with null data leaves
					// every view as it was.
					if (bean != null) {
						if (bean.getData() != null) {
							if (bean.getData().getResultList() != null) {
								if (bean.getData().getResultList().size() > 0) {
									ll_no_user.setVisibility(View.GONE);
									refreshLayout.setVisibility(View.VISIBLE);

									// 没有加载更多的时候就清空fansList
									if (!loadingMore) {
										if (fansList != null) {
											fansList.clear();
										}
										if (bean.getData().getResultList().size() < Integer.parseInt("20")) {
											//不能加载更多
											refreshLayout.setEnableLoadMore(false);
										} else {
											//可以加载更多
											refreshLayout.setEnableLoadMore(true);
										}
										//停止刷新
										refreshLayout.finishRefresh();
									} else {
										//加载完成
										refreshLayout.finishLoadMore();
									}

									if (needRefresh) {
										if (fansList != null && !loadingMore) {
											fansList.clear();
										}
										needRefresh = false;
									}
									if (fansAdapter != null) {
										fansAdapter.clear();
									}
									fansList.addAll(bean.getData().getResultList());
									fansAdapter.addItems(fansList);
								} else {
									if (loadingMore){
										//加载完成
										refreshLayout.finishLoadMore();
										//加载完成了全部数据
										refreshLayout.setEnableLoadMore(false);
									} else {
										refreshLayout.setVisibility(View.GONE);
										ll_no_user.setVisibility(View.VISIBLE);
									}
								}
							} else {
								refreshLayout.setVisibility(View.GONE);
								ll_no_user.setVisibility(View.VISIBLE);
							}
							if (bean.getData().getFollowUserList() != null && bean.getData().getFollowUserList().size() > 0) {
								ll_new_fans.setVisibility(View.VISIBLE);
								String nickName = bean.getData().getFollowUserList().get(0).getNickName();
								int size = bean.getData().getFollowUserList().size();
								followUsers.clear();
								topAdapter.clear();
								followUsers.addAll(bean.getData().getFollowUserList());
								if (size == 0) {
									ll_new_fans.setVisibility(View.GONE);
								} else {
									ll_new_fans.setVisibility(View.VISIBLE);
								}
								if (size > 0 && size < 3){
									// 只显示1-2个头像
									topAdapter.setItemCountOverride(size);
								} else if (size >= 3){
									// 最多显示3个头像
									topAdapter.setItemCountOverride(3);
								}
								topAdapter.addItems(followUsers);
								if (nickName.length() > 5) {
									nickName = nickName.substring(0, 4) + "...";
								}
								String tipsText = String.format(getString(R.string.S0123), nickName, size);
								tv_tips.setText(tipsText);
							}
						}
					} else {
						refreshLayout.setVisibility(View.GONE);
						ll_no_user.setVisibility(View.VISIBLE);
					}
				} else {
					// A non-zero code shows the server message, or the code as text when the
					// message is empty.
					ToastUtils2.showInfoDialog(StringUtils2.isEmpty(info) ? String.valueOf(code) : info);
				}
			} catch (JSONException e) {
				Log.d(TAG, "showResultView() 获取 【我的关注或粉丝】 失败！" + "catch (JSONException e)" + e
						.getMessage());
				e.printStackTrace();
			}

		} else if (url.equals(UrlConstants.followInformationUrl)) {     //关注/取关
			Log.i(TAG, "showResultView() Constant.URL_FOLLOW) 【关注/取关】 请求 已收到应答！");
			try {
				JSONObject jb = new JSONObject(content);
				int code = jb.getInt("code");
				jb.getString("msg");
				// Only code 0 posts the follow-state event, which matches the isSuccess check on
				// the protobuf path.
				if (code == 0) {
					//发送关注状态改变的通知
					EventBus.getDefault().post(new FollowStatusEvent(followStatus, targetUserId));
				}
			} catch (JSONException e) {
				Log.d(TAG, "showResultView() “【关注/取关】” 失败！catch (JSONException e)" + e.getMessage());
				e.printStackTrace();
			}
		} else if (url.equals(UrlConstants.isBlacklistUrl)) {   //判断 是否 在 黑名单
			DataResult blacklistResult = JsonUtil.fromJson(content, DataResult.class);
			// Null data counts as 0, so the follow request is sent without a dialog.
			double isBlackOther = 0;
			if (blacklistResult.getData() != null) {
				isBlackOther = (double) blacklistResult.getData();
			}
			Log.i(TAG, "onClick() isBlackOther=" + isBlackOther);

			if (isBlackOther != 1.0) {
				// 关注
				followPresenter.follow(targetUserId);
			} else {
				DialogBean dialogBean = new DialogBean();
				dialogBean.setContentText(getString(R.string.S0572))
						.setPositiveText(getString(R.string.S0097));
				AppUtil.showCustomDialog(hostActivity, dialogBean, new DoubleButtonDialog.DoubleButtonListener() {
					@Override
					public void onButtonClick(Dialog dialog, boolean pb) {
						if (pb) {
							//同意关注按钮点击
							//友盟统计
							UmengStatistics.getInstance(hostActivity).trackUserFollowClick(trackLabel);
							//关注
							followPresenter.follow(targetUserId);
						}
					}
				});
			}
		}
	}

	@Override
	public void initView(View view) {
		super.initView(view);
		hostActivity = getActivity();
		refreshLayout = view.findViewById(R.id.refreshLayout);
		ll_no_user = view.findViewById(R.id.ll_no_user);
		ll_new_fans = view.findViewById(R.id.ll_new_fans);
		tv_tips = view.findViewById(R.id.tv_tips);
		ll_new_fans.setVisibility(View.GONE);

		// 最新粉丝
		rv_top_community = view.findViewById(R.id.rv_top_community);
		//此处设置方向为：水平滑动
		rv_top_community.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.HORIZONTAL, false));
		rv_top_community.setNestedScrollingEnabled(false);
		// 粉丝列表
		rv_bottom_fans = view.findViewById(R.id.rv_bottom_fans);
		rv_bottom_fans.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false));
		rv_bottom_fans.setNestedScrollingEnabled(false);

		// The cast requires the host to be a FollowAndFansActivity; its new-fans dot is hidden on
		// every refresh.
		followActivity = (FollowAndFansActivity) getActivity();
		// Both request helpers are built with this fragment and the host activity, so they exist
		// only after initView has run.
		followPresenter = new UserApiClient(this, hostActivity);
		userPresenter = new ChatRequest(this, hostActivity);
	}

	/**
	 * Requests the first page again, resetting pageIndex and loadingMore so the reply replaces
	 * the list.
	 */
	public void reloadData() {
		loadingMore = false;
		pageIndex = 0;
		followPresenter.getMyFollow(pageIndex, userId, listType, null);
	}

	/**
	 * 关注人之后，更新粉丝页面的关注状态
	 */
	public void updateFollowState(int followType, String targetId) {
		if (fansList.size() == 0) {
			return;
		}
		for (MyFansListModel.DataBean.ResultListBean bean : fansList) {
			if (bean.getUserId().equals(targetId)) {
				bean.setIsFollow(followType);
				fansAdapter.notifyDataSetChanged();
				break;
			}
		}
	}
}
