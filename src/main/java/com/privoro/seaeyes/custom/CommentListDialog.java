/*
 * A bottom-sheet list of one topic's comments, kept as a single shared instance that follows the
 * most recent host activity. Callers get it with getInstance and call setData before showing it.
 * onCreateDialog builds the views, and initViews at once requests the first page of comment
 * details for topicId. Server replies come back through the ResponseCallback methods. A detail
 * load replaces the list, and a successful save or delete starts a reload. Each top-level row
 * flattens its reply tree into a nested adapter. A row's expansion lives in expandedFlags and its
 * batch size in the item's showCount. Replying, deleting, reporting and copying go through a
 * shared input dialog and a bottom pop window.
 */
package com.privoro.seaeyes.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerAdapter;
import cn.dalvevel.base.adapter.recyclerview.QuickRecyclerViewHolder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.BindPhoneNumberActivity;
import com.privoro.seaeyes.activity.PersonalHomePageActivity;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.model.CommentDetailsModel;
import com.privoro.seaeyes.model.CommentModel;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.blankj.utilcode.util.SpanUtils;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;
import app.account.InformationRequester;
import app.config.UrlConstants;
import app.network.ResponseCallback;
import app.util.JsonUtil;
import app.util.StringUtils2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives network results from InformationRequester through ResponseCallback and handles the
 * close and comment buttons itself. Instances come from getInstance; the public constructor is
 * for the fragment manager, and a sheet it re-creates closes.
 */
public class CommentListDialog extends BottomSheetDialogFragment implements View.OnClickListener, ResponseCallback {
    /**
     * The one shared instance, reused on every opening. Its lists, counters and dialogs keep their
     * values between shows until setData or a reload replaces them.
     */
    public static CommentListDialog instance = null;
    /**
     * Static host used for every resource lookup, toast, dialog and presenter call. It must be set
     * through getInstance before onCreateDialog runs.
     */
    public static FragmentActivity hostActivity;

    // 系统对象
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Notified with the new count and list only on the first successful detail load after a
     * comment was posted.
     */
    public CommentDataListener dataListener;
    /**
     * Mirrors BottomSheetBehavior state and slide events. It also gets a STATE_COLLAPSED with a
     * null view when the sheet is closed by the button or by dismissal.
     */
    public SheetStateListener sheetListener;
    /**
     * Created in initViews. Every request method below assumes the dialog has already been
     * created.
     */
    public InformationRequester presenter;
    public BottomPopWindow bottomPopWindow;
    /**
     * The author, id and text of the comment whose menu was opened last; the menu's listener
     * acts on them.
     */
    public String menuUserId, menuCommentId, menuComment;
    public QuickRecyclerAdapter commentAdapter;

    // UI 组件
    public ImageView closeButton, emptyImage;
    public RecyclerView recyclerView;
    public TextView commentButton, titleText, inputHintText;
    public LinearLayout emptyLayout;

    // 数据
    public List<CommentModel> comments = new ArrayList<>();
    /**
     * One flag per top-level row, read by adapter position. True means all of that row's replies
     * are shown. Flags are appended by ensureExpandedFlags and reset to false when the sheet
     * closes.
     */
    public List<Boolean> expandedFlags = new ArrayList<>();

    // 状态
    public String topicId, ownerId, sourceTag;
    /**
     * Id of the comment last chosen for a reply. It is written after the input dialog opens.
     */
    public String replyToCommentId = "";
    /**
     * draftText keeps unsent text when the input dialog closes, so the next dialog starts
     * prefilled. lastInput holds the last message sent.
     */
    public String draftText = "", lastInput;
    /**
     * Set after a successful save so the next successful detail load notifies dataListener. It is
     * cleared only when a listener is present, so without one it stays true.
     */
    public boolean commentPosted = false;
    /**
     * Shown in the title. It is raised locally after each successful save instead of being read
     * from the reloaded data.
     */
    public int commentCount = 0;
    /**
     * Rebuilt on every showInputDialog call, so it never outlives one opening.
     */
    public InputTextMsgDialog inputDialog;

    // PopWindow
    public PopupWindow sharePopWindow, morePopWindow, reportPopWindow;

    public CommentListDialog() {
    }

    public static FragmentActivity getHostActivity() {
        return hostActivity;
    }

    /**
     * Replaces hostActivity on every call, even when the instance already exists. The instance is
     * created at most once, under the class lock with a second null check.
     */
    public static CommentListDialog getInstance(FragmentActivity activity) {
        hostActivity = new WeakReference<>(activity).get();
        if (instance == null) {
            synchronized (CommentListDialog.class) {
                if (instance == null) {
                    instance = new CommentListDialog();
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the fragment manager after rotation or process death, the sheet is not the
        // shared instance and has lost its topic and listeners, so it closes.
        if (instance != this) {
            dismiss();
        }
    }

    /**
     * Runs on every start. It clears the window background and dim, and uses ADJUST_NOTHING so the
     * keyboard of the separate input dialog does not resize the sheet.
     */
    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        getDialog().getWindow().setDimAmount(0F);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // Any dismissal resets every row's expansion flag, so the next opening shows folded reply
        // lists. It then reports a collapsed state to sheetListener.
        getDialog().setOnDismissListener(dialog -> {
            dismiss();

            if (commentAdapter != null) {
                if (commentAdapter.getData().size() > 0) {
                    for (int i = 0; i < commentAdapter.getData().size(); i++) {
                        if (expandedFlags.size() > 0) {
                            expandedFlags.set(i, false);
                            commentAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
            if (sheetListener != null) {
                sheetListener.onStateChanged(null, BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(getDialog().getWindow(), false);
        // The Material container view inside BottomSheetDialog. The behavior attached to it
        // controls expansion.
        FrameLayout bottomSheet = ((BottomSheetDialog) getDialog()).getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
            // The sheet opens fully expanded and cannot be hidden by swiping. Its peek height is
            // 70% of the screen height, for example 1680 px on a 2400 px screen, which matches the
            // content height set in onCreateDialog.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setHideable(false);
            behavior.setPeekHeight((int) (hostActivity.getResources().getDisplayMetrics().heightPixels * 0.7));
            if (sheetListener != null) {
                sheetListener.onStateChanged(null, BottomSheetBehavior.STATE_EXPANDED);
            }
            behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet2, int newState) {
                    Log.d("comment_log", newState + "---newState");
                    // Any drag snaps the sheet back to expanded, so the user cannot drag it down.
                    // A hidden or collapsed state closes the fragment instead.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else if (newState == BottomSheetBehavior.STATE_HIDDEN || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        dismiss();
                    }
                    // Every state is forwarded, including the DRAGGING that was just overridden.
                    if (sheetListener != null) {
                        sheetListener.onStateChanged(bottomSheet2, newState);
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet2, float slideOffset) {
                    if (sheetListener != null) {
                        sheetListener.onSlide(bottomSheet2, slideOffset);
                    }
                }
            });
        }
    }

    /**
     * Builds the content view and fixes its height at 70% of the screen height. initViews runs
     * here, so topicId and commentCount must already be set.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        final View view = View.inflate(getContext(), R.layout.dialog_comment_list, null);
        initViews(view);
        initRecyclerView();
        bottomSheetDialog.setContentView(view);

        // The layout params exist only because setContentView attached the view first. Reading
        // them before that call would give null.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int height = hostActivity.getResources().getDisplayMetrics().heightPixels;
        Log.i("comment_log", height + "--height");
        layoutParams.height = (int) (height * 0.7);
        view.setLayoutParams(layoutParams);
        return bottomSheetDialog;
    }

    /**
     * Binds the views and puts commentCount into the title. It creates the presenter and requests
     * page 1 for topicId, so the list fills asynchronously through onSuccess2.
     */
    public void initViews(View view) {
        closeButton = view.findViewById(R.id.iv_close);
        recyclerView = view.findViewById(R.id.recycler_view);
        commentButton = view.findViewById(R.id.tv_comment);
        titleText = view.findViewById(R.id.tv_title);
        emptyLayout = view.findViewById(R.id.ll_no_data);
        emptyImage = view.findViewById(R.id.iv_topic_empty);
        inputHintText = view.findViewById(R.id.tv_click_comment);
        titleText.setText(hostActivity.getResources().getString(R.string.S0582, commentCount));
        closeButton.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        inputHintText.setOnClickListener(this);

        presenter = new InformationRequester(this, hostActivity);
        presenter.requestCommentDetails(topicId, 1);
        emptyImage.setVisibility(View.VISIBLE);
    }

    /**
     * The adapter receives the comments list object as it is at this moment. A list passed to
     * setData later is not seen by this adapter.
     */
    public final void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false));
        commentAdapter = new CommentListAdapter(hostActivity, comments, R.layout.item_topic_details_rv_comment);
        recyclerView.setAdapter(commentAdapter);
    }

    /**
     * 判断是否允许评论（登录、绑定手机号）
     *
     * @return true-可以评论
     */
    public final boolean checkLoginAndBind() {
        // When the stored user id is empty, the login screen is opened for a result on this
        // fragment. Otherwise, when no phone number is bound, the binding screen is started.
        // Callers only need to return on false.
        if (StringUtils2.isEmpty(UserPrefs.getInstance(hostActivity).getUserId())) {
            PageNavigator.openLoginForResult(this);
            return false;
        }
        if (!UserPrefs.getInstance(hostActivity).isBindPhoneNum()) {
            hostActivity.startActivity(new Intent(hostActivity, BindPhoneNumberActivity.class));
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Closing by the button does the same flag reset and collapsed notification as the dismiss
        // listener.
        if (viewId == R.id.iv_close) {
            Log.i("000000close:", "000000000");
            dismiss();

            if (commentAdapter != null) {
                if (commentAdapter.getData().size() > 0) {
                    for (int i = 0; i < commentAdapter.getData().size(); i++) {
                        if (expandedFlags.size() > 0) {
                            expandedFlags.set(i, false);
                            commentAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
            if (sheetListener != null) {
                sheetListener.onStateChanged(null, BottomSheetBehavior.STATE_COLLAPSED);
            }
        } else if (viewId == R.id.tv_comment || viewId == R.id.tv_click_comment) {
            showInputDialog(false, ownerId, null);
        }
    }

    /**
     * The old dialog is always torn down first, so inputDialog is null here and a new dialog is
     * built. Its listener captures this call's isReply, toUserId and commentId, so old arguments
     * are never reused.
     */
    public final void showInputDialog(boolean isReply, String toUserId, String commentId) {
        dismissInputDialog();
        if (inputDialog == null) {
            inputDialog = new InputTextMsgDialog(hostActivity, R.style.CommentDialog, draftText);
            inputDialog.setListener(new InputTextMsgDialog.TextSendListener() {
                @Override
                public void onSend(String msg, EditText editText) {
                    // The login check runs at send time. If it fails, the text stays in the field
                    // because clearing happens only after the request.
                    if (!checkLoginAndBind()) {
                        return;
                    }
                    // A top-level comment sends null as the parent id, and a reply sends
                    // commentId. Both send toUserId and sourceTag.
                    if (!isReply) {
                        presenter.saveComment(topicId, msg, toUserId, null, sourceTag);
                    } else {
                        presenter.saveComment(topicId, msg, toUserId, commentId, sourceTag);
                    }
                    // Clears the field once the request is queued. The dialog itself is closed in
                    // onProtoResponse after the save reply.
                    editText.setText("");
                    lastInput = msg;
                }

                @Override
                public void onDismiss(String text) {
                    // Keeps whatever was typed, so reopening restores it.
                    draftText = text;
                }
            });
        }
        inputDialog.show();
    }

    /**
     * Dismisses the dialog if it is showing, cancels it, and nulls the field so the next show
     * builds a new one.
     */
    public final void dismissInputDialog() {
        Log.i("dismissInputDialog:", "dismissInputDialog");
        if (inputDialog != null) {
            if (inputDialog.isShowing()) {
                inputDialog.dismiss();
            }
            inputDialog.cancel();
            inputDialog = null;
        }
    }

    @Override
    public void onStart2(String url) {

    }

    @Override
    public void onProgress2(String url, int percent) {

    }

    @Override
    public void onProtoResponse(String url, ResponseProto.responseMessage message) {

        // Casting null gives null, so the check covers a missing host. A host that is not an
        // AppActivity would throw ClassCastException here.
        AppActivity context = (AppActivity) hostActivity;
        if (context != null) {
            context.dismissProgressDialog();
        }
        if (url.equals(UrlConstants.saveCommentUrl)) {
            // The protobuf message is converted to JSON and back so its success flag, code and msg
            // map onto NetworkResult.
            NetworkResult resultBean = JsonUtil.fromJson(JsonUtil.toJson(message), NetworkResult.class);
            if (resultBean.isSuccess()) {
                // Reloads page 1 to replace the list. The commentPosted flag set next is consumed
                // by the resulting onSuccess2.
                presenter.requestCommentDetails(topicId, 1);

                commentPosted = true;
                // For example, a count of 5 becomes 6 and the title is rendered again with the new
                // value.
                commentCount = commentCount + 1;
                titleText.setText(hostActivity.getResources().getString(R.string.S0582, commentCount));
                ToastUtils2.showWarningDialog(getString(R.string.label_comment_success));
            } else {
                // Code 1002 clears the stored user data and opens login. Code 2016 shows the
                // server message in a one-button dialog whose text color depends on the skin flag.
                // Other failure codes show nothing.
                if (resultBean.getCode() == 1002) {
                    UserPrefs.getInstance(MyApplication.getContext()).logoutAndClearUserData();
                    PageNavigator.openLoginForResult(getActivity());
                }
                if (resultBean.getCode() == 2016) {
                    boolean changeSkin = UserPrefs.getInstance(getActivity()).isChangeSkin();
                    DialogBean bean = new DialogBean()
                            .setContentText(resultBean.getMsg())
                            .setContentTextSize(17)
                            .setContentTextColor(changeSkin ? hostActivity.getResources().getColor(R.color.black) : hostActivity.getResources().getColor(R.color.text_deep_color_skin))
                            .setPositiveText(getString(R.string.S0009));
                    AppUtil.showSimpleDialog(hostActivity, bean, null);
                }
            }
            // The input dialog closes after every save reply, whether it succeeded or failed.
            dismissInputDialog();
        } else if (url.equals(UrlConstants.deleteCommentUrl)) {
            NetworkResult resultBean = JsonUtil.fromJson(JsonUtil.toJson(message), NetworkResult.class);
            // A successful delete only reloads the list. commentCount and the title are not
            // changed here.
            if (resultBean.isSuccess()) {
                presenter.requestCommentDetails(topicId, 1);
            } else {
                ToastUtils2.showDialogMessage(resultBean.getMsg());
            }
        } else if (url.equals(UrlConstants.reportUrl)) {
            NetworkResult resultBean = JsonUtil.fromJson(JsonUtil.toJson(message), NetworkResult.class);
            if (resultBean.isSuccess()) {
                ToastUtils2.showWarningDialog("举报成功");
            } else {
                ToastUtils2.showDialogMessage(resultBean.getMsg());
            }
        }
    }

    @Override
    public void onSuccess2(String url, final String json) {
        // Only the comment detail URL is handled here. Other URLs are ignored.
        if (url.equals(UrlConstants.commentDetailUrl)) {
            CommentDetailsModel model = JsonUtil.fromJson(json, CommentDetailsModel.class);
            if (model.isSuccess()) {
                commentAdapter.getData().clear();
                comments.clear();
                comments.addAll(model.getData());
                // With no comments, the empty layout replaces the list and the top-level input
                // dialog opens on its own.
                if (comments.size() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    showInputDialog(false, ownerId, null);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }

                // Tells the listener only after a post. A load without a prior post leaves
                // dataListener untouched.
                if (commentPosted) {
                    if (dataListener != null) {
                        commentPosted = false;
                        dataListener.onCommentsLoaded(commentCount, comments);
                    }
                }
                // The loaded comments are given to the adapter only after the old contents were
                // cleared above.
                commentAdapter.addItems(comments);
            } else {
                ToastUtils2.showDialogMessage(model.getMsg());
            }
        }
    }

    @Override
    public void onError2(String url, Exception cause) {
        // Hides the progress dialog and shows one generic error message whatever the URL.
        // cause.getMessage() may be null, and string concatenation then prints "null".
        AppActivity context = (AppActivity) hostActivity;
        if (context != null) {
            context.dismissProgressDialog();
        }
        Log.i("test", cause.getMessage() + "---错误提示");
        ToastUtils2.showDialogMessage(hostActivity.getString(R.string.S0150));
    }

    @Override
    public void onServerError(String url, NetworkResult resultBean) {
        // Only hides the progress dialog. No message is shown for server errors.
        AppActivity context = (AppActivity) hostActivity;
        if (context != null) {
            context.dismissProgressDialog();
        }
    }

    public interface CommentDataListener {
        void onCommentsLoaded(int commentCount, List<CommentModel> comments);

        void onTopicSelected(String topicId);
    }

    public void setDataListener(CommentDataListener listener) {
        this.dataListener = listener;
    }

    /**
     * onStateChanged gets a null view for the collapsed state reported on close.
     */
    public interface SheetStateListener {
        void onStateChanged(View bottomSheet, int newState);

        void onSlide(View bottomSheet, float slideOffset);
    }

    public void setSheetListener(SheetStateListener listener) {
        this.sheetListener = listener;
    }


    /**
     * Replaces the comments list object and the topic fields. It touches no views, so it may run
     * before the dialog exists, which it must do for initViews to see topicId and commentCount.
     */
    public void setData(List<CommentModel> commentList, String topicId, String ownerId, int commentCount, String sourceTag) {
        this.comments = commentList;
        this.topicId = topicId;
        this.ownerId = ownerId;
        this.commentCount = commentCount;
        this.sourceTag = sourceTag;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * Writes to titleText, so it must be called only after onCreateDialog has bound the views.
     */
    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
        titleText.setText(hostActivity.getResources().getString(R.string.S0582, commentCount));
    }

    /**
     * Flattens a reply tree depth-first. Nodes at this call's level get isReply from the argument,
     * and all their descendants get true. For example, A with children B and C gives A false, B
     * true and C true. On API 24 and above the result is sorted by creation time, oldest first.
     * Below that it stays in depth-first order. Every node's getNextNodes must be non-null.
     */
    public final List collectReplies(List<CommentDetailsModel.NextNodesBean> commentList, boolean isReply) {
        List<CommentDetailsModel.NextNodesBean> flattened = new ArrayList<>();
        for (CommentDetailsModel.NextNodesBean item : commentList) {
            item.setReply(isReply);
            flattened.add(item);
            if (item.getNextNodes().size() > 0) {
                List<CommentDetailsModel.NextNodesBean> childAllList = collectReplies(item.getNextNodes(), true);
                flattened.addAll(childAllList);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            flattened.sort((o1, o2) -> Long.compare(o1.getCreatedTime().getTime(), o2.getCreatedTime().getTime()));
        }
        return flattened;
    }

    public final boolean isNodeDisabled(CommentDetailsModel.NextNodesBean item) {
        // A reply counts as disabled when status is "0" or enable is "1". Both getters are
        // dereferenced, so neither may return null.
        return item.getStatus().equals("0") || item.getEnable().equals("1");
    }

    /**
     * Builds a span of the same string used for the reply menu item, then toNickName, then a
     * full-width colon and the comment. The two colors depend on the skin flag.
     */
    public CharSequence buildReplySpan(String toNickName, String comment) {
        boolean isChange = UserPrefs.getInstance(getContext()).isChangeSkin();
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(getString(R.string.S0091)).setForegroundColor(hostActivity.getResources().getColor(isChange ? R.color.skin_text_deep_color_65 : R.color.skin_text_normal_color))
                .append(toNickName).setForegroundColor(hostActivity.getResources().getColor(isChange ? R.color.skin_text_light_color_25 : R.color.skin_text_more_light_color))
                .append("：" + comment);
        return spanUtils.create();
    }

    /**
     * An inner class, so it reads and writes the fragment's expandedFlags, commentAdapter and
     * dialog helpers directly.
     */
    public class CommentListAdapter extends QuickRecyclerAdapter<CommentModel> {
        /**
         * Overwritten on every bind of a row with replies, so it holds the replies of the row
         * bound last.
         */
        public List<CommentDetailsModel.NextNodesBean> childComments;

        @Override
        public void bindItem(QuickRecyclerViewHolder holder, final CommentModel item, final int position) {
            ImageView avatar = holder.getView(R.id.iv_user);
            ImageView iv_vip_flag = holder.getView(R.id.iv_coach_tag);
            TextView contentTv = holder.getView(R.id.tv_commentContent);
            // The spacer appears only under the last row. The "no more" footer appears only under
            // the last row when there are more than 10 rows, for example at index 10 of 11.
            if (position + 1 == getData().size()) {
                holder.setVisibility(R.id.v_space, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.v_space, View.GONE);
            }

            if (getData().size() > 10 && position + 1 == getData().size()) {
                holder.setVisibility(R.id.rl_no_more, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.rl_no_more, View.GONE);
            }
            AppUtil.loadImageWithRadius(avatar, UrlConstants.ossBaseUrl, item.getAvatar(), true, R.mipmap.image_ava);

            // The child area is shown only when the comment has replies. getNextNodes is
            // dereferenced here.
            holder.setVisibility(R.id.rl_child_comment, item.getNextNodes().size() > 0 ? View.VISIBLE : View.GONE);
            holder.setText(R.id.tv_nickname, item.getNickName());
            // A disabled comment is drawn in the selected state and shows placeholder text instead
            // of its content.
            contentTv.setSelected(isCommentDisabled(item));
            contentTv.setText(isCommentDisabled(item) ? context.getResources().getString(R.string.S0076) : item.getComment());
            holder.setText(R.id.tv_commentTime, item.getCreatedTime() != null ? AppUtil.formatRelativeDate(item.getCreatedTime().getTime()) : "");
            if (!StringUtils2.isEmpty(item.getAuthIcon())) {
                iv_vip_flag.setVisibility(View.VISIBLE);
                iv_vip_flag.setImageResource(AppUtil.getVipBadgeIcon(item.getAuthIcon(), 2));
            } else {
                iv_vip_flag.setVisibility(View.GONE);
            }
            holder.setChildClickListener(R.id.iv_user, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The profile opens only when the comment has a user id.
                    if (!StringUtils2.isEmpty(item.getUserId())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("followUserId", item.getUserId());
                        Intent intent = new Intent();
                        intent.setClass(context, PersonalHomePageActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);

                    }
                }
            });

            holder.setItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (isCommentDisabled(item)) {
                        return;
                    }
                    // The user id is passed twice. The first serves as the menu's owner check, the
                    // second as the reply and report target.
                    showCommentPopup(item.getUserId(), item.getNickName(), item.getComment(), item.getUserId(), item.getId());
                }
            });

            holder.setChildClickListener(R.id.tv_reply, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The login check runs before the input dialog opens, so a guest is sent to
                    // login instead.
                    if (isCommentDisabled(item) || !checkLoginAndBind()) {
                        return;
                    }
                    showInputDialog(true, item.getUserId(), item.getId());
                    replyToCommentId = item.getId();
                }
            });

            // 子评论列表
            TextView moreTv = holder.getView(R.id.tv_more);
            TextView hideTv = holder.getView(R.id.tv_hide);


            // Each bind builds a new layout manager and a new ChildCommentAdapter over the freshly
            // flattened replies.
            if (item.getNextNodes() != null && item.getNextNodes().size() > 0) {
                RecyclerView childRecyclerView = holder.getView(R.id.rv_comment2);
                childRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

                childComments = collectReplies(item.getNextNodes(), false);
                // Appends one false per row on every such bind. Existing entries are never
                // overwritten, so each position keeps its flag and get(position) below stays in
                // range.
                ensureExpandedFlags(getData().size());
                Log.i("000000commentList:", "allCommentList总数:" + childComments.size());
                ChildCommentAdapter childAdapter = new ChildCommentAdapter(context, childComments, R.layout.item_topic_details_rv_comment2);


                childRecyclerView.setAdapter(childAdapter);

                int replyCount = childComments.size();

                // With two or fewer replies, or an expanded row, all replies are shown. The hide
                // link appears only when there are more than two.
                if (replyCount <= 2 || expandedFlags.get(position)) {
                    moreTv.setVisibility(View.GONE);
                    hideTv.setVisibility(View.VISIBLE);
                    hideTv.setVisibility(childComments.size() > 2 ? View.VISIBLE : View.GONE);
                    childAdapter.setItemCountOverride(childComments.size());

                } else {
                    // For example, 7 replies with showCount 0 give 7 - 2 = 5 in the "more" text.
                    // 20 replies with showCount 12 give 8.
                    int remainingCount = calcRemainingCount(replyCount, item.getShowCount());
                    moreTv.setVisibility(View.VISIBLE);
                    hideTv.setVisibility(View.GONE);
                    moreTv.setText(String.format(context.getResources().getString(R.string.S0022), remainingCount));

                    // A nonzero showCount limits the rows to that batch. Past two rows, the links
                    // switch to hide once nothing remains.
                    if (item.getShowCount() != 0) {
                        // 分批加载逻辑
                        childAdapter.setItemCountOverride(item.getShowCount());

                        if (item.getShowCount() > 2) {
                            if (remainingCount != 0) {
                                hideTv.setVisibility(View.GONE);
                                moreTv.setVisibility(View.VISIBLE);
                            } else {
                                hideTv.setVisibility(View.VISIBLE);
                                moreTv.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // 默认显示逻辑
                        childAdapter.setItemCountOverride(2);
                        // First display shows two replies and records that count in the item, so
                        // later "more" clicks grow from 2.
                        item.setShowCount(2);
                        hideTv.setVisibility(View.GONE);
                        moreTv.setVisibility(View.VISIBLE);
                    }
                }
                childAdapter.notifyDataSetChanged();
                // The full count is recomputed from the tree. Below 12 replies, one click shows
                // everything. Otherwise each click adds up to 10. With 25 replies, showCount goes
                // 2 → 12 → 22 → 25, and at 25 the row is marked expanded.
                moreTv.setOnClickListener(v -> {
                    // 显示更多逻辑
                    int totalCount = collectReplies(item.getNextNodes(), false).size();

                    if (totalCount >= 12) {
                        int newCount = item.getShowCount() + calcNextShowCount(totalCount, item.getShowCount());
                        item.setShowCount(newCount);

                    } else {
                        item.setShowCount(totalCount);
                    }
                    if (totalCount == item.getShowCount()) {
                        expandedFlags.set(position, true);
                    }
                    // Rebinds the outer rows so the nested list picks up the new showCount and
                    // flag.
                    commentAdapter.notifyDataSetChanged();
                });

                // Collapsing clears the flag and sets showCount to 0, so the next bind falls back
                // to the two-reply default.
                hideTv.setOnClickListener(v -> {
                    // 收起逻辑
                    expandedFlags.set(position, false);
                    item.setShowCount(0);
                    commentAdapter.notifyDataSetChanged();
                });
            }
        }

        public CommentListAdapter(Context context, List<CommentModel> list, int layoutId) {
            super(context, list, layoutId);
        }

        // 子评论 Adapter
        public class ChildCommentAdapter extends QuickRecyclerAdapter<CommentDetailsModel.NextNodesBean> {

            public ChildCommentAdapter(Context context, List<CommentDetailsModel.NextNodesBean> list, int layoutId) {
                super(context, list, layoutId);
            }

            /**
             * Binds one row of the flattened reply list. The avatar comes from getReplyAvatar, and
             * an empty nickname shows a fallback string.
             */
            @Override
            public void bindItem(QuickRecyclerViewHolder holder, final CommentDetailsModel.NextNodesBean item, int position) {
                ImageView avatar = holder.getView(R.id.iv_user);
                ImageView iv_vip_flag = holder.getView(R.id.iv_coach_tag);
                TextView contentTv = holder.getView(R.id.tv_commentContent);
                AppUtil.loadImageWithRadius(avatar, UrlConstants.ossBaseUrl, item.getReplyAvatar(), true, R.mipmap.image_ava);
                // getNickName is compared with equals, so it must not be null.
                holder.setText(R.id.tv_nickname, item.getNickName().equals("") ? getString(R.string.S0355) : item.getNickName());
                holder.setText(R.id.tv_commentTime, item.getCreatedTime() != null ? AppUtil.formatRelativeDate(item.getCreatedTime().getTime()) : "");
                contentTv.setSelected(isNodeDisabled(item));
                // A disabled placeholder takes precedence. Otherwise, direct replies show plain
                // text and deeper replies show the "reply to" span built from toNickName.
                contentTv.setText(isNodeDisabled(item) ? getString(R.string.S0077) : (!item.isReply() ? item.getComment() : buildReplySpan(item.getToNickName(), item.getComment())));
                if (!StringUtils2.isEmpty(item.getAuthIcon())) {
                    iv_vip_flag.setVisibility(View.VISIBLE);
                    iv_vip_flag.setImageResource(AppUtil.getVipBadgeIcon(item.getAuthIcon(), 3));
                } else {
                    iv_vip_flag.setVisibility(View.GONE);
                }
                // Unlike the top-level row, this opens the profile without checking that the user
                // id is present.
                holder.setChildClickListener(R.id.iv_user, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("followUserId", item.getUserId());
                        Intent intent = new Intent();
                        intent.setClass(context, PersonalHomePageActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });

                holder.setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (isNodeDisabled(item)) {
                            return;
                        }
                        showCommentPopup(item.getUserId(), item.getNickName(), item.getComment(), item.getUserId(), item.getId());
                    }
                });

                holder.setChildClickListener(R.id.tv_reply, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same rule as the top-level reply button: disabled replies and guests
                        // cannot reply.
                        if (isNodeDisabled(item) || !checkLoginAndBind()) {
                            return;
                        }
                        showInputDialog(true, item.getUserId(), item.getId());
                        replyToCommentId = item.getId();
                    }
                });
            }
        }
    }

    /**
     * Picks a window by its field name. It is dismissed only if it is showing, and the field is
     * then nulled. An unknown name does nothing.
     */
    public void dismissPopWindow(String windowName) {
        switch (windowName) {
            case "sharePopWindow":
                if (sharePopWindow != null && sharePopWindow.isShowing()) {
                    sharePopWindow.dismiss();
                    sharePopWindow = null;
                }
                break;
            case "morePopWindow":
                if (morePopWindow != null && morePopWindow.isShowing()) {
                    morePopWindow.dismiss();
                    morePopWindow = null;
                }
                break;
            case "reportPopWindow":
                if (reportPopWindow != null && reportPopWindow.isShowing()) {
                    reportPopWindow.dismiss();
                    reportPopWindow = null;
                }
                break;
        }
    }

    /**
     * Always offers reply and copy. The viewer also gets delete when they own the topic or wrote
     * the comment, and report otherwise. getUserId is dereferenced, so it must not return null.
     */
    public final List<String> buildMenuItems(String authorId) {
        String userId = UserPrefs.getInstance(hostActivity).getUserId();
        List<String> items = new ArrayList<>();
        items.add(getResources().getString(R.string.S0091));
        items.add(getResources().getString(R.string.S0234));
        if (userId.equals(ownerId) || userId.equals(authorId)) {
            items.add(getResources().getString(R.string.S0236));
        } else {
            items.add(getResources().getString(R.string.S0121));
        }
        return items;
    }

    /**
     * The pop window and its item listener are built only on the first call. Every call then
     * refreshes the title with commentId, plus the items, the subtitle and the "nick:comment"
     * content, and the comment that the listener acts on, before showing it.
     */
    public final void showCommentPopup(String menuTitle, String nickName, String comment, String toUserId, String commentId) {

        Log.i("article_log", commentId + "---删除内容1" + "---" + comment);
        if (bottomPopWindow == null) {
            String content = nickName + ":" + comment;
            bottomPopWindow = new BottomPopWindow(hostActivity, buildMenuItems(menuTitle), commentId, menuTitle, content);
            bottomPopWindow.setOnItemClickListener(new BottomPopWindow.ItemSelectListener() {
                @Override
                public void onClick(String itemName) {
                    String replyItem = getResources().getString(R.string.S0091);
                    String delItem = getResources().getString(R.string.S0236);
                    String rejectItem = getResources().getString(R.string.S0121);
                    String copyItem = getResources().getString(R.string.S0234);
                    // Menu items are matched by their label text, so the four resource strings
                    // must stay distinct.
                    if (itemName.equals(replyItem)) {
                        if (!checkLoginAndBind()) {
                            return;
                        }
                        showInputDialog(true, menuUserId, menuCommentId);
                        replyToCommentId = menuCommentId;
                    } else if (itemName.equals(delItem)) {
                        showDeleteDialog(menuCommentId, "deleteComment");
                    } else if (itemName.equals(rejectItem)) {
                        // Reporting needs a live dialog. The viewer's own comments are refused
                        // with a message, and anything else opens the report dialog with type "2".
                        if (getDialog() != null) {
                            String userId = UserPrefs.getInstance(getHostActivity()).getUserId();
                            if (userId.equals(menuUserId)) {
                                ToastUtils2.showDialogMessage(getResources().getString(R.string.label_can_not_report_myslef_comment));
                            } else {
                                AppUtil.showReportDialog(getDialog(), menuCommentId, "2");
                            }
                        }
                    } else if (itemName.equals(copyItem)) {
                        AppUtil.copyToClipboard(getHostActivity(), menuComment, getString(R.string.S0223));
                    }
                    // Runs after every handled item. When the reply login check fails, the early
                    // return skips it and the window stays open.
                    bottomPopWindow.dismiss();
                }
            });
        }
        String content = nickName + ":" + comment;
        bottomPopWindow.setTitle(commentId);
        bottomPopWindow.setItems(buildMenuItems(menuTitle));
        bottomPopWindow.setSubtitle(menuTitle);
        bottomPopWindow.setContent(content);
        menuUserId = toUserId;
        menuCommentId = commentId;
        menuComment = comment;
        bottomPopWindow.show(hostActivity.getSupportFragmentManager(), "");
    }

    public final void showDeleteDialog(String id, String type) {
        // Only "deleteTopic" selects the topic message and the topic-status request. Any other
        // type, such as "deleteComment", deletes a comment after confirmation.
        String dialogMsg = type.equals("deleteTopic") ? getString(R.string.S0125) : getString(R.string.S0092);
        type.equals("deleteTopic");
        String deleteStr = getString(R.string.S0236);
        DialogBean bean = new DialogBean().setTitleText(deleteStr).setContentText(dialogMsg).setPositiveText(hostActivity.getResources().getString(R.string.S0236));
        AppUtil.showCustomDialog(hostActivity, bean, new DoubleButtonDialog.DoubleButtonListener() {
            @Override
            public void onButtonClick(Dialog dialog, boolean isConfirm) {
                // Nothing is sent unless the user confirms.
                if (isConfirm) {
                    if (type.equals("deleteTopic")) {
                        presenter.requestTopicStatus(id);
                    } else {
                        presenter.deleteComment(id);
                    }
                }
            }
        });
    }

    // region 提取方法（供内部类调用）

    public final boolean isCommentDisabled(CommentModel item) {
        // Same rule as isNodeDisabled, applied to top-level comments. Neither getter may return
        // null.
        return item.getStatus().equals("0") || item.getEnable().equals("1");
    }

    /**
     * Up to 12 replies, two are counted as shown, so 9 replies give 7. Above 12, the current batch
     * is subtracted, with 0 treated as 2, so 30 replies with showCount 12 give 18.
     */
    public final int calcRemainingCount(int replyCount, int currentShowCount) {
        int baseShow = currentShowCount == 0 ? 2 : currentShowCount;
        return replyCount <= 12 ? replyCount - 2 : replyCount - baseShow;
    }

    /**
     * Appends count false flags without clearing, so the list only grows.
     */
    public final void ensureExpandedFlags(int count) {
        for (int i = 0; i < count; i++) {
            expandedFlags.add(false);
        }
    }

    /**
     * Up to 12 replies, the step reveals all but the first two, for example 10 when there are 12.
     * Above 12, it is the next batch of at most 10. With 25 replies and showCount 22, remaining is
     * 3 and 3 / 10 is 0, so the step is 3. With remaining 13, the step is 10.
     */
    public final int calcNextShowCount(int totalCount, int currentShowCount) {
        if (totalCount <= 12) {
            return totalCount - 2;
        }
        int base = currentShowCount == 0 ? 2 : currentShowCount;
        int remaining = totalCount - base;
        return (remaining / 10) < 1 ? remaining % 10 : 10;
    }
    // endregion

}
