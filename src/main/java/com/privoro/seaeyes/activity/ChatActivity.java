/*
 * Runs a one-to-one chat screen over a LitePal message table and an IM client. Setup reads unread
 * counts and asks the server whether the friend has blocked this user. It then fills the list
 * either straight from the table or, for a synced conversation with a local cursor, after
 * saveHistoryMessages stores a server history page. loadMessages pages the table through
 * queryMessages and keeps two time cursors, oldestLoadedTime and lastLoadTime. Outgoing text is
 * saved and shown before it is sent, and IM callbacks update row status, the list and the shared
 * static block flags.
 */
package com.privoro.seaeyes.activity;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.ThreadMode;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.shop.protobuf.ResponseProto;
import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.adapter.ChatQuickAdapter;
import com.privoro.seaeyes.base.AppActivity;
import com.privoro.seaeyes.bean.ChatMessageResult;
import com.privoro.seaeyes.bean.ChatMultiItem;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.bean.ProtoDataResult;
import com.privoro.seaeyes.bean.db.Conversation;
import com.privoro.seaeyes.bean.db.Message;
import com.privoro.seaeyes.bean.db.User;
import com.privoro.seaeyes.custom.DoubleButtonDialog;
import com.privoro.seaeyes.event.ReportEvent;
import com.privoro.seaeyes.model.MyTopicModel;
import com.privoro.seaeyes.utils.PageNavigator;
import com.privoro.seaeyes.utils.AppUtil;
import com.privoro.seaeyes.utils.ImManager;
import com.privoro.seaeyes.utils.SdkInitUtils;
import com.privoro.seaeyes.utils.StatusBarUtils;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.privoro.seaeyes.utils.UserPrefs;

import app.account.ChatRequest;
import app.account.UserApiClient;
import app.config.AppConstants;
import app.config.UrlConstants;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import im.client.sdk.core.MobileIMManager;
import imclient.ChatApi.SendMessageTask;
import app.titlebar.TitleBar;
import app.util.DateHelper;
import app.util.DensityUtil;
import app.util.JsonUtil;
import app.util.StringUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.x52im.mobileimsdk.server.protocal.s.PKickoutInfo;

import org.litepal.LitePal;

/**
 * 聊天界面
 */
public class ChatActivity extends AppActivity implements View.OnClickListener, ImManager.ImEventListener, View.OnTouchListener {
    public static final String TAG = "ChatActivity";
    public TitleBar titleBar;
    public RecyclerView recyclerView;
    public RefreshLayout refreshLayout;
    public LinearLayoutManager layoutManager;
    public ChatQuickAdapter adapter;
    public TextView sendButton, countText, welcomeText, newMessageText;
    public EditText inputEdit;
    public CoordinatorLayout snackbarContainer;
    public View followHolder;
    /**
     * Fp of the newest outgoing message, set in sendMessage. The send callback and onLogout match
     * rows against this value, so sending a second message replaces it.
     */
    public String currentFp;
    /**
     * Text of the latest outgoing message; onLogout only writes it to the log.
     */
    public String pendingContent;
    public final int maxLength = 1000;
    public RelativeLayout newMessageLayout;
    public RelativeLayout rootLayout;
    public int inputLength = 0;
    public final boolean autoScroll = true;
    /**
     * Static, so every instance shares it. attachPopup and initData read it from the "friendId"
     * intent extra, and onDestroy blanks it when the last chat screen closes. Conversation ids are
     * built throughout as chatFriendId + "_" + own user id.
     */
    public static String chatFriendId;
    private static int openChatScreens = 0;
    public ChatRequest chatPresenter;
    /**
     * Chooses how the QUERY_BLACK reply is used. 3, set in initData, stores the result in
     * isBlackMe. 2, set by the title bar icon, stores it in isBlackOther and opens showBlockPopup.
     * Both requests share one field, so a reply is read by whichever value was set last.
     */
    public int blackQueryType;
    /**
     * Static blacklist flags held as doubles and compared with 1 and 0. isBlackMe comes from the
     * server reply and from onMessage flags, and stops sending when it is 1.0. isBlackOther picks
     * the popup label and is flipped in onLogout after a block request.
     */
    public static double isBlackMe, isBlackOther;
    /**
     * Cursor for server history. loadLastMessageFp sets it to the newest local row, and
     * saveHistoryMessages replaces it with the extra item of a full page. While it is empty,
     * loadInitialMessages never calls the server.
     */
    public String lastMessageFp = "";
    public UserApiClient chatHelper;
    /**
     * Set when setBlocked's send returns code 0. The next onLogout then treats the delivery as the
     * block change rather than a chat message, and clears the flag.
     */
    public boolean blockPending = false;
    public boolean isFollowed;
    /**
     * Taken in initData before markMessagesRead clears them. The online count is the number of
     * status 3 rows; the offline count is the Conversation row's unread count.
     */
    public int onlineUnread = 0, offlineUnread = 0;
    public int totalMessageCount = 0;
    public boolean historyMode = false;//点击新消息提示后为true，下拉刷新时复位
    public boolean historyRequested = false;//点击过新消息提示后为true
    /**
     * Items loaded by normal paging, kept in display order. mergeHistoryItems splices this run
     * onto a refreshed page where the two overlap.
     */
    public final List<ChatMultiItem> historyItems = new ArrayList<>();
    public static final int PAGE_SIZE = 16; //正常每页数据量

    // 升序查询的起始时间
    public long lastLoadTime = 0;
    // 降序查询的起始时间，即已加载的最旧消息的创建时间
    public long oldestLoadedTime = 0;

    public long initialTime = 0; // 未读消息之前最后一条消息的创建时间
    public int loadType = LOAD_OLDER; // 1 定位到未读消息, 2 初始加载, 3 加载更早的消息, 4 加载更新的消息
    public static final int LOAD_INITIAL = 1;
    public static final int LOAD_OLDER = 2;
    public static final int LOAD_LATEST = 3;
    public static final int LOAD_REFRESH = 4;

    // 监听内容变化
    public final TextWatcher inputWatcher = new TextWatcher() {
        public int selectionStart;
        public int selectionEnd;

        // 输入文本之前的状态
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            countText.setText(inputLength + "/" + "MAX_LENGTH");
        }

        // 输入文本中的状态
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Keeps inputLength current and enables send only for non-empty text, so clearing the
            // field in sendMessage disables the button again.
            inputLength = inputEdit.getText().length();
            sendButton.setEnabled(s.length() > 0);
        }

        // 输入文本之后的状态
        @Override
        public void afterTextChanged(Editable s) {
            // 得到光标开始和结束位置，超过最大数后删除超出的字符
            selectionStart = inputEdit.getSelectionStart();
            selectionEnd = inputEdit.getSelectionEnd();
            // Detached while deleting, because each s.delete would otherwise re-enter
            // afterTextChanged.
            inputEdit.removeTextChangedListener(inputWatcher);
            // Trims from just before the cursor until the count fits maxLength. Example: 1003
            // characters with the cursor at 1003 deletes positions 1002, 1001 and 1000, leaves the
            // cursor at 1000, and shows the S0205 dialog once per deleted character.
            while (countCharacters(s.toString()) > maxLength) {
                s.delete(selectionStart - 1, selectionEnd);
                selectionStart--;
                selectionEnd--;
                ToastUtils2.showInfoDialog(getResources().getString(R.string.S0205));
            }
            // The cursor goes back to its shifted position before the listener is re-attached and
            // the counter is refreshed.
            inputEdit.setSelection(selectionStart);
            inputEdit.addTextChangedListener(inputWatcher);
            updateInputCount();
        }
    };
    public final boolean inputLocked = false;
    public int lastWindowHeight = 0;
    public Snackbar followSnackbar;

    //圖標--舉報、黑名單、取消
    public final void showBlockPopup() {
        View menuView = View.inflate(this, R.layout.popwindow_modify_chat, null);
        TextView sendCodeTv = menuView.findViewById(R.id.tv_person_info);
        TextView takePhotoTv = menuView.findViewById(R.id.tv_report);
        TextView localPhotoTv = menuView.findViewById(R.id.tv_add_block);
        TextView cancelTv = menuView.findViewById(R.id.tv_cancel);

        final PopupWindow popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        // S0573 when isBlackOther is 1, otherwise S0562, the same text that the block confirmation
        // uses as its positive button.
        localPhotoTv.setText(isBlackOther == 1 ? R.string.S0573 : R.string.S0562);
        popupWindow.setAnimationStyle(R.style.main_menu_photo_anim);
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }

        View.OnClickListener listener = new View.OnClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    //添加拉黑
                    case R.id.tv_add_block:
                        // Blocking asks for confirmation first; when isBlackOther is anything but
                        // 0, setBlocked(false) runs at once without a dialog.
                        if (isBlackOther == 0) {
                            DialogBean dialogBean = new DialogBean();
                            dialogBean.setTitleText(getString(R.string.S0566))
                                    .setContentText(getString(R.string.S0563))
                                    .setPositiveText(getString(R.string.S0562))
                                    .setPositiveTextColor(getResources().getColor(R.color.dialog_button_red));
                            AppUtil.showCustomDialog(ChatActivity.this, dialogBean, new DoubleButtonDialog.DoubleButtonListener() {
                                @Override
                                public void onButtonClick(Dialog dialog, boolean isPositiveClick) {
                                    if (isPositiveClick) {
                                        setBlocked(true);
                                    }
                                }
                            });
                        } else {
                            setBlocked(false);
                        }
                        break;
                    case R.id.tv_person_info:
                        if (!StringUtils2.isEmpty(chatFriendId)) {
                            PageNavigator.openPersonalHome(ChatActivity.this, chatFriendId);
                        }
                        break;
                    case R.id.tv_report:
                        // Report type "3" is the only type onReportEvent forwards to the server,
                        // so the report screen's answer returns through that event.
                        AppUtil.showReportPopup(ChatActivity.this, chatFriendId, "3");
                        break;

                }
                // Every button, cancel included, ends here, which also restores the window alpha
                // through the dismiss listener.
                popupWindow.dismiss();
            }
        };

        //設置按鈕觸發事件
        sendCodeTv.setOnClickListener(listener);
        takePhotoTv.setOnClickListener(listener);
        localPhotoTv.setOnClickListener(listener);
        cancelTv.setOnClickListener(listener);
    }

    /**
     * 删除弹窗
     */
    public final void showDeletePopup(View view, final int position) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_del, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        //计算contentView的大小
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Measured with UNSPECIFIED specs before showing, because the position below needs the
        // popup's size and it has not been laid out yet.
        int contentViewWidth = contentView.getMeasuredWidth();
        int contentViewHeight = contentView.getMeasuredHeight();

        //得到点击控件的坐标
        final int[] location = new int[2];
        view.getLocationOnScreen(location);
        //显示在控件上方居中
        int righty = location[1] - contentViewHeight - 6;
        // Centres the popup over the tapped view with its bottom 6 px above the view's top.
        // Example: a view at x 100, y 900, width 200, with an 80×50 popup, gives x = 100 + 100 -
        // 40 = 160 and y = 900 - 50 - 6 = 844.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + view.getWidth() / 2 - contentViewWidth / 2, righty);

        popupWindow.update();
        contentView.findViewById(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured when the popup opened is passed on, and
                // confirmDeleteMessage uses it as an adapter index.
                confirmDeleteMessage(position, popupWindow);
            }
        });
    }

    /**
     * 确定删除聊天
     */
    public final void confirmDeleteMessage(final int position, PopupWindow popupWindow) {
        DialogBean dialogBean = new DialogBean()
                .setContentText(getString(R.string.label_delete_chat))
                .setPositiveTextColor(getResources().getColor(R.color.app_color_red));
        AppUtil.showCustomDialog(this, dialogBean, new DoubleButtonDialog.DoubleButtonListener() {
            @Override
            public void onButtonClick(Dialog dialog, boolean isPositiveClick) {
                if (isPositiveClick) {
                    // The fp is read from the adapter item before that item is removed, then the
                    // stored row with that fp is deleted.
                    LitePal.deleteAll(Message.class, "fp = ?", adapter.getData().get(position).getData().getFp());
                    adapter.getData().remove(position);
                    adapter.notifyItemRemoved(position);
                }
                // Dismissed on both answers, so cancelling also closes the popup.
                if (popupWindow != null)
                    popupWindow.dismiss();
            }
        });
    }

    /**
     * 拉黑或取消拉黑
     */
    public final void setBlocked(boolean isBlock) {
        // Needs both login init and a live connection; otherwise only a dialog appears and no
        // state changes.
        if (!MobileIMManager.getInstance().isLoginInit() || !MobileIMManager.getInstance().isConnected()) {
            ToastUtils2.showInfoDialog(getString(R.string.label_net_exception_or_user_not_login));
            return;
        }
        // Block and unblock differ only in this flag, sent with the friend id and "0". onMessage
        // compares incoming typeu against the same two constants to set isBlackMe.
        final int flag = isBlock ? AppConstants.messageTypeBlock : AppConstants.messageTypeUnblock;
        SendMessageTask sendMessageTask = new SendMessageTask(chatFriendId, "0", flag) {
            @Override
            public void onResult(Integer code) {
                // Code 0 only marks the request pending; isBlackOther flips later, in onLogout,
                // when delivery is reported.
                if (code == 0) {
                    blockPending = true;
                }
            }
        };
        sendMessageTask.execute();
    }

    /**
     * Shows the count against maxLength, for example 12/1000.
     */
    public final void showCharCount(int length) {
        countText.setText(length + "/" + maxLength);
    }

    @Override
    public void onMessage(String from_user_id, String Message_fp, String receiverId, int typeu) {
        String userId = UserPrefs.getInstance(ChatActivity.this).getUserId();
        // Notices addressed to this user whose typeu equals one of the two block flags only set
        // isBlackMe and never reach the list.
        if (receiverId.equals(userId) && typeu == AppConstants.messageTypeBlock) {
            isBlackMe = 1.0;
            return;
        }
        if (receiverId.equals(userId) && typeu == AppConstants.messageTypeUnblock) {
            isBlackMe = 0.0;
            return;
        }
        // Messages from anyone other than the open friend are dropped here.
        if (!from_user_id.equals(chatFriendId))
            return;
        Log.i(TAG, "test119 receiveMessage() typeu=" + typeu + " isBlackMe=" + isBlackMe);
        // Read back from the table by fp, so the row must already be stored when this callback
        // runs.
        Message messageSave = LitePal.where("fp = ?", Message_fp).findFirst(Message.class);
        int first = layoutManager.findLastVisibleItemPosition();
        int last = adapter.getItemCount();
        // first holds the last visible position and last the item count, so they match when the
        // list is scrolled to its end. Example: 20 items with position 19 visible gives 19 + 1 ==
        // 20, so the row becomes status 4 and the list scrolls to it. Otherwise the item is added
        // without scrolling and its fp goes to addPendingFp.
        if (first + 1 == last) {
            Message messageReceived = new Message();
            messageReceived.setStatus(4);
            messageReceived.updateAll("fp = ?", Message_fp);
            addMessageItem(userId, messageSave, true);
        } else {
            addMessageItem(userId, messageSave, false);
        }
    }

    @Override
    public void onError(int code, String error) {

    }

    @Override
    public void onConnectionChanged(int code) {
        if (code == 0) {
            Log.d(TAG, "im连接成功");
        } else {
            Log.d(TAG, "im连接失败");
        }
    }

    @Override
    public void onKickout(PKickoutInfo kickoutInfo) {
        // Only code 1 closes the screen. For every code the text is built but only logged, and
        // getUserInfo is requested on a new UserApiClient bound to this activity.
        String msg = null;
        if (kickoutInfo.getCode() == 1) {
            msg = getString(R.string.S0575);
            finish();
        } else if (kickoutInfo.getCode() == 2) {
            msg = getString(R.string.label_kicked_out_by_admin);
        } else {
            msg = getString(R.string.label_kicked_out_by_admin_error_code) + kickoutInfo.getReason() + "）！";
        }
        UserApiClient helper = new UserApiClient(ChatActivity.this, MyApplication.getContext());
        helper.getUserInfo();
        Log.i("chat_log", msg + "code-->" + kickoutInfo.getCode() + "==reason-->" + kickoutInfo.getReason());
    }

    @Override
    public void onLogout(String Message_fp) {
        Log.i("chat_log", "消息已送达" + pendingContent + "---fp--->" + Message_fp);
        // One delivery callback covers two cases. While blockPending is set, it flips isBlackOther
        // and shows the matching toast; otherwise it moves the latest sent row from status 0 to 1.
        if (blockPending) {
            if (isBlackOther == 1) {
                isBlackOther = 0;
                ToastUtils2.showToastResInfo(R.string.label_cancel_block_success);
            } else {
                isBlackOther = 1;
                ToastUtils2.showToastResInfo(R.string.label_add_block_success);
            }
            Log.i(TAG, "test119 sendSuccess() 11 isBlackOther=" + isBlackOther);
            blockPending = false;
        } else {
            Log.i(TAG, "test119 sendSuccess() 22 isBlackOther=" + isBlackOther);
            // Only the last sent fp is handled; deliveries for earlier messages leave their rows
            // unchanged.
            if (Message_fp.equals(currentFp)) {
                Message message_logout = LitePal.where("fp = ? ", Message_fp).findFirst(Message.class);
                int status = message_logout.getStatus();
                if (status == 0) {
                    //把消息置为已发送状态
                    Message messageLogout = new Message();
                    // A fresh Message with only status set is used with updateAll, so only that
                    // column changes on rows matching the fp.
                    messageLogout.setStatus(1);
                    messageLogout.updateAll("fp = ?", Message_fp);
                }
            }
        }
    }

    @Override
    public void initViewListeners(View rootView) {
        super.initViewListeners(rootView);
        snackbarContainer = findViewById(R.id.snackbar_container);
        followHolder = findViewById(R.id.v_follow_holder);
        welcomeText = findViewById(R.id.tv_chat_welcome);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        sendButton = rootView.findViewById(R.id.tv_send);
        inputEdit = rootView.findViewById(R.id.et_content);
        sendButton.setEnabled(inputEdit.getText().length() > 0);
        countText = findViewById(R.id.tv);
        // Starts the counter at 0 against the 1000 limit before the watcher first updates it.
        countText.setText("0/1000");
        newMessageLayout = rootView.findViewById(R.id.rl_message_count);
        rootLayout = rootView.findViewById(R.id.ll_container);
        newMessageText = rootView.findViewById(R.id.tv_message_counts);
        // Order matters here. loadLastMessageFp picks the server cursor from chatFriendId.
        // initData creates the adapter, presenter and unread counts that loading uses.
        // markMessagesRead runs last, so initData has already read the status 3 count and
        // unread_count that it clears.
        loadLastMessageFp();
        initData();
        bindListeners();
        // With LOAD_OLDER, the first page on the local path is the newest PAGE_SIZE rows, queried
        // descending from the current time, because oldestLoadedTime is still 0.
        loadType = LOAD_OLDER;
        loadInitialMessages(loadType);
        markMessagesRead();
    }

    @Override
    public Object getContentLayout() {
        return R.layout.activity_chat;
    }

    public final void bindListeners() {
        newMessageLayout.setOnClickListener(this);
        sendButton.setOnClickListener(this);

        // Hides the keyboard on any touch inside the list, but returns false so scrolling and item
        // clicks still receive the event.
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                hideSoftKeyboard(ChatActivity.this);
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }

        });
        recyclerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard(ChatActivity.this);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The new-message banner is hidden on scroll only when the adapter's time filter
                // is 0, which is what findLastMessageTime returns when no read row exists.
                if (adapter != null && adapter.getTimeFilter() == 0) {
                    newMessageLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // 添加对键盘弹出和关闭的监听
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Fires on every layout pass; adjustForKeyboard compares against lastWindowHeight
                // and acts only when the visible height changes.
                adjustForKeyboard();
            }
        });

        refreshLayout.setHeaderTriggerRate(1.0f);
        refreshLayout.setHeaderMaxDragRate(3.0f);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Clears historyMode and reloads with LOAD_REFRESH. Through loadMessages this
                // reads ascending after lastLoadTime and, when items are shown, replaces them with
                // the mergeHistoryItems result.
                if (historyMode) {
                    historyMode = false;
                }
                loadInitialMessages(LOAD_REFRESH);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // LOAD_LATEST takes the descending branch in loadMessages, so both paths read the
                // page older than oldestLoadedTime and insert it at the top. Once historyRequested
                // is set, the server check in loadInitialMessages is skipped.
                if (historyRequested) {
                    loadMessages(LOAD_LATEST);
                } else {
                    loadInitialMessages(LOAD_LATEST);
                }
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 隐藏键盘
     */
    public final void hideSoftKeyboard(Context context) {
        // The cast expects an Activity. The keyboard is hidden only when the manager is active and
        // a view has focus, using that view's window token.
        Activity activity = (Activity) context;
        if (null == activity) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive() && activity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * 从本地数据库加载消息
     */
    public final void loadMessages(int loadType) {
        // Stored in the field too, so it always shows the type of the last load.
        this.loadType = loadType;
        String sortValue;
        long createtime;
        List<ChatMultiItem> addChatMultiItemList = new ArrayList<>();
        String userId = UserPrefs.getInstance(this).getUserId();
        // Descending loads continue below oldestLoadedTime, or from now when nothing is loaded
        // yet. LOAD_REFRESH and LOAD_INITIAL instead read ascending after lastLoadTime. Example:
        // with oldestLoadedTime 5000, a LOAD_OLDER call asks for up to 16 rows created before
        // 5000.
        createtime = System.currentTimeMillis();
        if (this.oldestLoadedTime != 0) {
            createtime = this.oldestLoadedTime;
        }

        if (loadType == LOAD_REFRESH || loadType == LOAD_INITIAL) {
            sortValue = "asc";
            createtime = this.lastLoadTime;
        } else {
            sortValue = "desc";
        }
        // queryMessages returns rows oldest first for either sort, so index 0 is the oldest row of
        // the page and the last index the newest.
        List<Message> messageList = queryMessages(PAGE_SIZE, createtime, sortValue);
        long lastTime = 0;
        for (int i = 0; i < messageList.size(); i++) {
            // Cursors move with each page. A descending or LOAD_INITIAL page sets oldestLoadedTime
            // from its first row; an ascending page sets lastLoadTime from its last row. An empty
            // page leaves both unchanged.
            if (i == 0 && (sortValue.equals("desc") || loadType == LOAD_INITIAL)) {//结果按时间升序排列，第一条是最旧的
                this.oldestLoadedTime = messageList.get(i).getCreateTime();
            }
            if (i == messageList.size() - 1 && sortValue.equals("asc")) {
                this.lastLoadTime = messageList.get(messageList.size() - 1).getCreateTime();
            }
            // Type 1 marks rows sent by the current user and 2 all others. With an empty user id,
            // nothing is added.
            if (!StringUtils2.isEmpty(userId)) { // 当前用户ID不能为空
                int type = messageList.get(i).getSendId().equals(userId) ? 1 : 2;
                ChatMultiItem addChatMultiItem = new ChatMultiItem(type, messageList.get(i));

                // The first row always gets a time header. A later row gets one when
                // DateHelper.diffSeconds between it and the last headed row is 5 or more, and a row
                // with the identical time never does. For rows 0, 3, 7 and 9 seconds after the
                // first, with diffSeconds giving the gap in seconds, headers fall on 0 and 7.
                if (lastTime == 0) {
                    lastTime = messageList.get(0).getCreateTime();
                    addChatMultiItem.setCreateTimeArray(true);
                }
                if (lastTime == messageList.get(i).getCreateTime()) {
                } else if (DateHelper.diffSeconds(messageList.get(i).getCreateTime(), lastTime) >= 5) {
                    lastTime = messageList.get(i).getCreateTime();
                    addChatMultiItem.setCreateTimeArray(true);
                }
                addChatMultiItemList.add(addChatMultiItem);
            }
        }

        // An empty adapter receives the page through setList. For LOAD_INITIAL, the first row
        // becomes the first unread fp and the list scrolls to the top. Other types record the page
        // in historyItems, scroll to the end, and pass setEnableRefresh whether a full PAGE_SIZE
        // page arrived.
        if (adapter.getData().size() == 0) {
            adapter.setList(addChatMultiItemList);
            if (loadType == LOAD_INITIAL) {
                adapter.setShowNewInfo(true);
                adapter.setUnreadFp(addChatMultiItemList.get(0).getData().getFp());
                recyclerView.smoothScrollToPosition(0);
                refreshLayout.setEnableLoadMore(true);

            } else {
                historyItems.addAll(addChatMultiItemList);
                recyclerView.scrollToPosition(adapter.getData().size() - 1);
                refreshLayout.setEnableLoadMore(false);
                //能加载的数据少于pageSize,关闭加载更多
                refreshLayout.setEnableRefresh(addChatMultiItemList.size() < PAGE_SIZE ? false : true);
            }
        } else {
            // With items already shown, LOAD_REFRESH appends the merged result through addData.
            // Other types insert the page at index 0 through addData(0, ...), and at the head of
            // historyItems unless historyMode is set.
            if (loadType == LOAD_REFRESH) {
                adapter.addData(mergeHistoryItems(addChatMultiItemList));
                refreshLayout.finishLoadMore();
            } else {
                if (!historyMode) {
                    historyItems.addAll(0, addChatMultiItemList);//添加到顶部
                    Log.i("chat_log", "已阅读列表数量===>" + historyItems.size());
                }
                adapter.addData(0, addChatMultiItemList);
                if (addChatMultiItemList.size() < PAGE_SIZE) {
                    refreshLayout.setEnableRefresh(false);
                }
                refreshLayout.finishRefresh();
            }
        }
        // 如果没有消息信息，则显示欢迎信息
        if (adapter.getData().size() == 0) {
            welcomeText.setVisibility(View.VISIBLE);
        }
        // Otherwise the welcome text stays visible only while the oldest shown item was sent by
        // this user.
        if (adapter.getData().size() > 0) {
            welcomeText.setVisibility(adapter.getData().get(0).getItemType() == 1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 加载消息，需要时先从服务器同步历史消息
     */
    public final void loadInitialMessages(int loadType) {

        Log.i(TAG, "initView() initSynChatData() friendId=" + chatFriendId);
        // A conversation with no row, or with is_sync not 1, is always read straight from the
        // table. A synced one calls the server when lastMessageFp is set, and the CHAT_HISTORY
        // reply in onProtoResponse stores the page and then calls loadMessages.
        boolean toSyncData = isConversationNotSynced();
        if (!toSyncData) {
            if (StringUtils2.isEmpty(chatFriendId)) {
                return;
            }
            // With no local cursor there is nothing to page from the server with. The table is
            // read as it stands and is_sync is reset to its column default, 0 for an int column in
            // LitePal, so later calls read locally.
            if (TextUtils.isEmpty(lastMessageFp)) {
                loadMessages(loadType);
                String conversationId = chatFriendId + "_" + UserPrefs.getInstance(ChatActivity.this).getUserId();
                Conversation conversation = new Conversation();
                conversation.setToDefault("is_sync");
                conversation.updateAll("conversation_id = ?", conversationId);
                return;
            }
            //请求服务器上的历史消息
            final String type = "desc";
            // Asks for PAGE_SIZE messages in "desc" order starting at lastMessageFp.
            chatPresenter.getChatMessages(chatFriendId, type, lastMessageFp, 0, PAGE_SIZE);
        } else {
            loadMessages(loadType);
        }
    }

    //窗口可见高度变化时（键盘弹出或收起）重新调整布局
    public final void adjustForKeyboard() {
        // A loss of more than a quarter of the root height is treated as the keyboard opening.
        // Example: root 2000 px and visible 1200 px give 800 > 500, so the list jumps to its last
        // item; a 300 px change only requests layout.
        int newHeight = getVisibleWindowHeight();
        if (newHeight != lastWindowHeight) {
            int oldHeight = rootLayout.getRootView().getHeight();
            if (oldHeight - newHeight > oldHeight / 4) {
                // 键盘弹出时滚动到最后一条消息
                recyclerView.scrollToPosition(adapter.getData().size() - 1);
            }
            // 请求重新布局
            rootLayout.requestLayout();
            // 更新最后窗口高度
            lastWindowHeight = newHeight;
        }
    }

    /**
     * 发送消息
     */
    public final void sendMessage(final String content) {
        // The row is saved and shown before any network call, so the message appears even offline,
        // and the field is cleared only afterwards.
        String userId = UserPrefs.getInstance(ChatActivity.this).getUserId();
        UserPrefs.getInstance(ChatActivity.this).getAvatar();
        String convrsationId = chatFriendId + "_" + userId;
        // 生成流水号
        currentFp = UUID.randomUUID().toString();
        pendingContent = content;

        // The random UUID in currentFp links the stored row, the adapter item and both delivery
        // callbacks.
        Message message = new Message();
        message.setCreateTime(System.currentTimeMillis());
        message.setData(content);
        message.setSendId(userId);
        message.setTypeu(AppConstants.messageTypePlain);
        message.setReceiveId(chatFriendId);
        message.setFp(currentFp);
        message.setConversationId(convrsationId);
        boolean connectedToServer = MobileIMManager.getInstance().isConnected();
        boolean loginHasInit = MobileIMManager.getInstance().isLoginInit();
        Log.i(TAG, "test117 doSendMessage() connectedToServer=" + connectedToServer + " loginHasInit=" + loginHasInit);
        // Connected sends mark status with setToDefault, and disconnected ones save status 2.
        // Nothing is sent while disconnected or before login init; that case only writes a log
        // line.
        if (connectedToServer) {
            message.setToDefault("status");
        } else {
            message.setStatus(2);
        }
        message.save();
        addMessageItem(userId, message, true);

        // Clearing the text fires inputWatcher, which disables send and resets the counter.
        inputEdit.setText("");
        if (connectedToServer) {
            if (loginHasInit) {
                final String sentFp = currentFp;
                SendMessageTask sendMessageTask = new SendMessageTask(content, chatFriendId, currentFp, AppConstants.messageTypePlain) {
                    @Override
                    public void onResult(Integer code) {
                        // On code 0, rows matching this message's fp get status 1, and the
                        // adapter item with that fp is set to 1 and redrawn.
                        int status = code;
                        if (status == 0) {
                            Log.i("chat_log", "消息发送成功---》" + content + "--fp-->" + sentFp);
                            Message message1 = new Message();
                            message1.setStatus(1);
                            message1.updateAll("fp = ?", sentFp);
                            for (int i = adapter.getData().size() - 1; i >= 0; i--) {
                                if (sentFp.equals(adapter.getData().get(i).getData().getFp())) {
                                    adapter.getData().get(i).getData().setStatus(1);
                                    adapter.notifyItemChanged(i);
                                    break;
                                }
                            }
                        } else {
                            Log.i("chat_log", "消息发送失败");
                        }
                    }
                };
                sendMessageTask.execute();
            } else {
                Log.d(TAG, "connectedToServer=" + connectedToServer + "\nloginHasInit=" + loginHasInit);
            }
        }
    }

    public final void initData() {
        // Returns before creating the adapter, presenter and listeners when no friend id was
        // passed.
        chatFriendId = getIntent().getStringExtra("friendId");
        Log.i(TAG, "initView() initData() friendId=" + chatFriendId);
        if (StringUtils2.isEmpty(chatFriendId)) {
            return;
        }

        onlineUnread = getOnlineUnreadCount();
        offlineUnread = getConversationUnreadCount();

        // The banner is decided 300 ms later on this thread's looper. It shows when combined
        // unread exceeds PAGE_SIZE, and counts over 99 use the fixed label. Example: 10 online
        // plus 20 offline gives 30 > 16, so the banner reads 30 followed by label_new_msg.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                totalMessageCount = onlineUnread + offlineUnread;
                newMessageLayout.setVisibility(totalMessageCount > PAGE_SIZE ? View.VISIBLE : View.GONE);
                String text = totalMessageCount > 99 ? getString(R.string.label_99_new_msg) : (totalMessageCount + getString(R.string.label_new_msg));
                newMessageText.setText(text);
            }
        }, 300);
        chatHelper = new UserApiClient(this, this);
        // initialTime is both the adapter's time filter and the ascending start point that the
        // banner click reloads from.
        initialTime = findLastMessageTime();//数据查询
        chatPresenter = new ChatRequest(this, this);
        blackQueryType = 3;
        // Type 3 routes the reply into isBlackMe.
        chatPresenter.isBlacklisted(chatFriendId, blackQueryType);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ChatQuickAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.setTimeFilter(initialTime);
        adapter.addChildClickViewIds(R.id.iv_error);//设置子view的点击事件
        adapter.addChildLongClickViewIds(R.id.tv_content);//设置子view的长按事件
        // The callback given to setOnItemChildLongClickListener finds the tv_content view at the position, opens the delete
        // popup over it, and returns false.
        adapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                TextView contentTv = (TextView) ChatActivity.this.adapter.getViewByPosition(position, R.id.tv_content);
                if (contentTv != null)
                    showDeletePopup(contentTv, position);
                return false;
            }
        });
        // In the callback given to setOnItemChildClickListener, a tap on iv_error asks for confirmation. On yes it deletes
        // the stored row and list item, then resends the same text through sendMessage, which
        // makes a new fp and appends it at the end. Empty text stops after confirmation.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                List<ChatMultiItem> items = adapter.getData();
                switch (view.getId()) {
                    case R.id.iv_error://单独处理重试消息
                        DialogBean dialogBean = new DialogBean().setContentText(getString(R.string.S0559));
                        AppUtil.showCustomDialog(ChatActivity.this, dialogBean, new DoubleButtonDialog.DoubleButtonListener() {
                            @Override
                            public void onButtonClick(Dialog dialog, boolean isPositiveClick) {
                                if (isPositiveClick) {
                                    String content = items.get(position).getData().getData();
                                    if (TextUtils.isEmpty(content)) {
                                        return;
                                    }
                                    //删除数据库中fp的消息
                                    LitePal.deleteAll(Message.class, "fp = ?", items.get(position).getData().getFp());
                                    ChatActivity.this.adapter.getData().remove(position);
                                    ChatActivity.this.adapter.notifyItemRemoved(position);
                                    ChatActivity.this.sendMessage(content);//重新发送
                                }
                            }
                        });
                        break;
                }
            }
        });
        // Routes onMessage, onLogout, onKickout and connection changes to this activity until
        // onDestroy removes the listener.
        ImManager.getInstance(this).setListener(this);
        inputEdit.addTextChangedListener(inputWatcher);
        // The same onTouch handler on four views lets any touch dismiss the follow snackbar.
        rootLayout.setOnTouchListener(this);
        snackbarContainer.setOnTouchListener(this);
        followHolder.setOnTouchListener(this);
        recyclerView.setOnTouchListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_message_count:
                // The list is emptied, lastLoadTime moves back to initialTime, and a LOAD_INITIAL
                // page is read ascending from there, so it starts after the last read message.
                // Example: with initialTime 8000, up to 16 rows created after 8000 appear, and the
                // first becomes the unread marker.
                adapter.getData().clear();
                lastLoadTime = initialTime;
                loadType = LOAD_INITIAL;
                historyRequested = true;
                loadMessages(loadType);
                // Set after the load, so later pages stop going into historyItems until the
                // onLoadMore callback clears it.
                historyMode = true;
                newMessageLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_send://聊天内容 发送
                String content = inputEdit.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                // When the friend has blocked this user, a single-button dialog replaces the send
                // and the typed text stays in the field.
                if (isBlackMe == 1.0) {
                    DialogBean dialogBean = new DialogBean();
                    dialogBean.setContentText(getResources().getString(R.string.S0565)).setContentTextSize(17)
                            .setPositiveText(getResources().getString(R.string.S0009)).setPositiveTextColor(getResources().getColor(R.color.color_app_blue)).setContentTextSize(15);
                    AppUtil.showSimpleDialog(ChatActivity.this, dialogBean, null);
                    return;
                }
                sendMessage(content);
                // The follow prompt appears only when the list holds exactly one item from this
                // user and isFollowed, set from the USER_HOMEPAGE reply, is false.
                if (countSentItems() == 1 && !isFollowed)
                    showFollowSnackbar();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Title background color is set before super.onCreate, and the status bar theme after it.
        setTitleBgColor(R.color.color_theme_bg);
        super.onCreate(savedInstanceState);
        openChatScreens++;
        applyWindowTheme();
    }

    public long lastMessageTime = 0;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registrations this activity made and, when no other chat screen is open,
        // blanks the shared static friend id.
        EventBus.getDefault().removeStickyEvent("receivedMessage");
        ImManager.getInstance(this).removeListener();
        openChatScreens--;
        if (openChatScreens <= 0) {
            openChatScreens = 0;
            chatFriendId = "";
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String friendId = getIntent().getStringExtra("friendId");
        if (!StringUtils2.isEmpty(friendId)) {
            chatFriendId = friendId;
        }
        // Each return to the screen refreshes the title from the stored user row and calls
        // getHotUserDetail for the friend.
        if (!TextUtils.isEmpty(chatFriendId)) {
            User user = LitePal.where("userid = ?", chatFriendId).findFirst(User.class);
            if (titleBar != null && user != null) {
                titleBar.setTitle(user.getNickName());
            }
            chatHelper.getHotUserDetail(chatFriendId, 0);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returns false so the touched view still handles the event. Dismissing also triggers the
        // snackbar's onDismissed callback, which hides followHolder again.
        if (this.followSnackbar != null && followSnackbar.isShown()) {
            followSnackbar.dismiss();
            followHolder.setVisibility(View.VISIBLE);
        }
        return false;
    }

    @Override
    public void onProtoResponse(String requestUrl, ResponseProto.responseMessage proto) {
        super.onProtoResponse(requestUrl, proto);
        // Each reply is converted from proto to JSON and then to the bean matching the request
        // URL.
        if (requestUrl.equals(UrlConstants.isBlacklistUrl)) {
            ProtoDataResult result = JsonUtil.fromJson(JsonUtil.toJson(proto), ProtoDataResult.class);
            // A missing data object counts as 0, not blocked.
            if (blackQueryType == 3) {
                isBlackMe = result.getData() != null ? result.getData().getIsBlack() : 0;
            } else if (blackQueryType == 2) {
                isBlackOther = result.getData() != null ? result.getData().getIsBlack() : 0;
                showBlockPopup();
            }
            Log.i(TAG, "test119 showResultView() queryBlackType=" + blackQueryType + " isBlackMe=" + isBlackMe + " isBlackOther=" + isBlackOther);
        } else if (requestUrl.equals(UrlConstants.reportUrl)) {
            NetworkResult networkResult = JsonUtil.fromJson(JsonUtil.toJson(proto), NetworkResult.class);
            if (networkResult.isSuccess()) {
                ToastUtils2.showWarningDialog(getString(R.string.S0593));
            }
        } else if (requestUrl.equals(UrlConstants.chatMsgUrl)) {
            ChatMessageResult networkResult = JsonUtil.fromJson(JsonUtil.toJson(proto), ChatMessageResult.class);
            if (networkResult.isSuccess()) {
                List<ChatMessageResult.DataBean> list = networkResult.getData().getMsg();
                // Pages are stored only when non-empty, but loadMessages runs either way:
                // LOAD_REFRESH after the banner click set historyRequested, LOAD_OLDER otherwise.
                if (list.size() > 0) {
                    saveHistoryMessages(list);
                }
                if (historyRequested) {
                    loadType = LOAD_REFRESH;
                    loadMessages(loadType);
                } else {
                    loadType = LOAD_OLDER;
                    loadMessages(loadType);
                }

            }
        } else if (requestUrl.equals(UrlConstants.hotUserDetailUrl)) {
            MyTopicModel networkResult = JsonUtil.fromJson(JsonUtil.toJson(proto), MyTopicModel.class);
            if (networkResult.isSuccess()) {
                if (networkResult.getData() == null) {
                    return;
                }
                isFollowed = networkResult.getData().getIsFolow() == 1;
            }
        } else if (requestUrl.equals(UrlConstants.followInformationUrl)) {
            NetworkResult networkResult = JsonUtil.fromJson(JsonUtil.toJson(proto), NetworkResult.class);
            if (networkResult.isSuccess()) {
                ToastUtils2.showWarningDialog(getString(R.string.label_tip_followed_success));
                // A successful follow toggles isFollowed rather than setting it.
                isFollowed = !isFollowed;
            }
        }
    }

    @Override
    public void onServerError(String requestUrl, NetworkResult cloudDataError) {
        super.onServerError(requestUrl, cloudDataError);
        if (requestUrl.equals(UrlConstants.userInfoUrl)) {
            // Codes 1002 and 1003 on USER_INFO close the screen; other errors reach only the base
            // handler.
            switch (cloudDataError.getCode()) {
                case 1002:
                case 1003:
                    this.finish();
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportEvent(ReportEvent event) {
        Log.i(TAG, " Event() 收到消息 ---> ReportEvent");
        if (event == null) {
            return;
        }
        String type = event.getReportType();
        String content = event.getReportContent();
        if (StringUtils2.isEmpty(type) || StringUtils2.isEmpty(content)) {
            return;
        }
        // Only type "3", the type the popup's report button passes, is sent as a report against
        // the current friend.
        if (type.equals("3")) {
            new UserApiClient(this, this).report(chatFriendId, type, content);
        }
    }

    public final void addMessageItem(String userId, Message messageSave, boolean isScroll) {
        int type = messageSave.getSendId().equals(userId) ? 1 : 2;
        ChatMultiItem addChatMultiItem = new ChatMultiItem(type, messageSave);
        // The header decision uses the current time against the adapter's last message time, not
        // the new item's createTime; a gap of 5 or more from diffSeconds adds one.
        if (DateHelper.diffSeconds(System.currentTimeMillis(), adapter.getLatestCreateTime()) >= 5) {
            addChatMultiItem.setCreateTimeArray(true);
        }
        //新数据添加到适配器列表并显示在页面上
        adapter.addData(addChatMultiItem);
        // Scrolling callers see the item at once; otherwise its fp goes to addPendingFp.
        if (isScroll) {
            recyclerView.smoothScrollToPosition(adapter.getData().size() - 1);
        } else {
            adapter.addPendingFp(messageSave.getFp());
        }
    }

    //保存服务器返回的历史消息
    public final void saveHistoryMessages(List<ChatMessageResult.DataBean> list) {
        // A page of PAGE_SIZE + 1, that is 17 items, means more history exists. The 17th is not
        // stored, and its msgId becomes lastMessageFp for the next request. Shorter pages store
        // every item.
        for (int i = 0; i < list.size(); i++) {
            ChatMessageResult.DataBean dataBean = list.get(i);
            if (i == list.size() - 1 && list.size() == PAGE_SIZE + 1) {
                lastMessageFp = dataBean.getMsgId();
            } else {
                String userId = UserPrefs.getInstance(ChatActivity.this).getUserId();
                // Items already stored under the same fp are skipped, but still advance
                // lastMessageTime.
                Message message = LitePal.where("fp = ?", dataBean.getMsgId()).findFirst(Message.class);
                long createTime = DateHelper.parse(dataBean.getSendTime()).getTime();
                if (message == null) {
                    //保存新消息
                    Message messageSave = new Message();
                    String conversationId = chatFriendId + "_" + userId;

                    // Keeps stored times distinct, because queryMessages pages with strict < and
                    // >. A new row falling in the same second as the previous one is stored 1 ms
                    // earlier. Example: previous 5400 ms rounds to second 5, next 5000 ms is also
                    // second 5, so it is stored at 5399.
                    if (toSeconds(lastMessageTime) == createTime / 1000) {//同一秒内
                        lastMessageTime = lastMessageTime - 1;
                        messageSave.setCreateTime(lastMessageTime);
                        Log.i("chat_log_new", "新增时间====>" + lastMessageTime);
                    } else {
                        lastMessageTime = createTime;
                        messageSave.setCreateTime(createTime);
                        Log.i("chat_log_new", "新增时间====>" + createTime);
                    }
                    messageSave.setData(dataBean.getMsgContent());
                    messageSave.setSendId(dataBean.getSendUserId());
                    messageSave.setTypeu(AppConstants.messageTypePlain);
                    // History rows are stored as status 4 and sync 1, received by whichever side
                    // did not send them, with the friend's id leading the conversation id.
                    messageSave.setStatus(4);
                    messageSave.setReceiveId(userId.equals(dataBean.getSendUserId()) ? chatFriendId : userId);
                    messageSave.setSync(1);
                    messageSave.setFp(dataBean.getMsgId());
                    messageSave.setConversationId(conversationId);
                    messageSave.save();
                } else {//已保存的消息
                    lastMessageTime = createTime;
                }
            }
        }
    }

    /**
     * 计算内容的字数，ASCII字符算一个，其他字符算两个
     *
     * @return 字数
     */
    public final long measureDisplayWidth(CharSequence c) {
        double len = 0;
        for (int i = 0; i < c.length(); i++) {
            int tmp = c.charAt(i);
            if (tmp > 0 && tmp < 127) {
                len += 1;
            } else {
                len += 2;
            }
        }
        return Math.round(len);
    }

    /**
     * Returns the number of chars, the same as length(); a surrogate pair counts as two.
     */
    public final int countCharacters(CharSequence str) {
        int len = 0;
        for (int i = 0; i < str.length(); i++) {
            len++;
        }
        return len;
    }

    /**
     * Rounds milliseconds to the nearest second, with exactly 500 rounding down, and maps 0 to 0.
     * Example: 1501 gives 2 and 1500 gives 1.
     */
    public final long toSeconds(long dateMillis) {
        if (dateMillis == 0) {
            return 0;
        }
        if (dateMillis % 1000 > 500) {
            return (dateMillis / 1000) + 1;
        } else {
            return dateMillis / 1000;
        }
    }

    /**
     * Copies the new page until it meets the item whose fp equals the first of historyItems, then
     * appends all of historyItems and stops, so the overlap is not duplicated.
     * setEnableLoadMore(false) is called only on that match; with no match, only the new page is
     * returned.
     */
    public final List<ChatMultiItem> mergeHistoryItems(List<ChatMultiItem> addChatMultiItemList) {
        List<ChatMultiItem> listMergeItems = new ArrayList<>();
        for (ChatMultiItem chatMultiItem : addChatMultiItemList) {
            if (chatMultiItem.getData().getFp().equals(historyItems.get(0).getData().getFp())) {//存在重复数据
                listMergeItems.addAll(historyItems);//全拿来,后面不再插入
                refreshLayout.setEnableLoadMore(false);
                break;
            } else {
                listMergeItems.add(chatMultiItem);
            }
        }
        return listMergeItems;
    }

    /**
     * Takes the fp of the conversation's newest row by createtime; with no rows, lastMessageFp
     * stays empty.
     */
    public final void loadLastMessageFp() {
        String userId = UserPrefs.getInstance(ChatActivity.this).getUserId();
        String convrsationId = chatFriendId + "_" + userId;
        Message firstMessage = LitePal.where("conversationid = ?", convrsationId).order("createtime desc").limit(1).findFirst(Message.class);
        if (firstMessage != null) {
            lastMessageFp = firstMessage.getFp();
        }
    }

    public final int countMessagesUpTo() {
        Message message;
        int index = 1;
        String userId = UserPrefs.getInstance(ChatActivity.this).getUserId();
        String convrsationId = chatFriendId + "_" + userId;
        if (offlineUnread > 0) {
            String fp = LitePal.where("conversation_id = ?", convrsationId).findFirst(Conversation.class).getFp();
            Message newerMessage = LitePal.where("fp = ?", fp).findFirst(Message.class);
            index = LitePal.where("id >= ? and createtime <= ?", "" + newerMessage.getId(), "" + newerMessage.getCreateTime()).count("message");
        } else {
            index = totalMessageCount;
        }
        return index;
    }

    /**
     * The descending form takes the limit newest rows older than timeFilter; the ascending form
     * takes the limit oldest rows newer than it. The outer query re-sorts both ascending. Example:
     * rows at 10 to 50 in steps of 10, desc, filter 45, limit 2 returns 30 then 40; asc with
     * filter 15 returns 20 then 30.
     */
    public final List<Message> queryMessages(int limit, long timeFilter, String sort) {
        Log.i("chat_log_new", "createtime==>" + timeFilter + "------sort===>" + sort);
        String userId = UserPrefs.getInstance(ChatActivity.this).getUserId();
        String conversationId = chatFriendId + "_" + userId;
        List<Message> messageList = new ArrayList<>();
        Cursor query;
        if (sort.equals("desc")) {
            query = LitePal.findBySQL("select * from (" +
                    "select * from message where conversationid = ? and createtime < ? order by createtime desc limit ? OFFSET 0 ) order by createtime", conversationId, timeFilter + "", limit + "");
        } else {
            query = LitePal.findBySQL("select * from (" +
                    "select * from message where conversationid = ? and createtime > ? order by createtime asc limit ? OFFSET 0 ) order by createtime", conversationId, timeFilter + "", limit + "");
        }
        // Columns are copied by name into new Message objects; a null or empty cursor yields an
        // empty list.
        if (query != null && query.moveToFirst()) {
            do {
                int id = query.getInt(query.getColumnIndex("id"));
                String fp = query.getString(query.getColumnIndex("fp"));
                int typeu = query.getInt(query.getColumnIndex("typeu"));
                int status = query.getInt(query.getColumnIndex("status"));
                long createTime = query.getLong(query.getColumnIndex("createtime"));
                String data = query.getString(query.getColumnIndex("data"));
                String sendid = query.getString(query.getColumnIndex("sendid"));
                String receiveid = query.getString(query.getColumnIndex("receiveid"));
                String conversationid = query.getString(query.getColumnIndex("conversationid"));
                Message message = new Message();
                message.setId(id);
                message.setTypeu(typeu);
                message.setFp(fp);
                message.setCreateTime(createTime);
                message.setStatus(status);
                message.setData(data);
                message.setSendId(sendid);
                message.setReceiveId(receiveid);
                message.setConversationId(conversationid);
                messageList.add(message);
            } while (query.moveToNext());
        }
        if (query != null) {
            query.close();
        }
        return messageList;
    }

    /**
     * Counts type 1 items, those sent by this user; 0 when there is no adapter or no data.
     */
    public final int countSentItems() {
        int count = 0;
        if (adapter == null || adapter.getData() == null || adapter.getData().size() == 0) {
            return 0;
        }
        List<ChatMultiItem> listAll = adapter.getData();
        if (listAll != null) {
            for (ChatMultiItem chatMultiItem : listAll) {
                if (chatMultiItem.getItemType() == 1) {
                    count = count + 1;
                }
            }
        }
        return count;
    }

    public final long findFirstUnsyncedTime() {
        long time = 0;
        String userId = UserPrefs.getInstance(ChatActivity.this).getUserId();
        String conversationId = chatFriendId + "_" + userId;
        Message message = LitePal.where("status = ? and conversationid = ?", "3", conversationId).order("createtime").findFirst(Message.class);
        if (message != null) {
            time = message.getCreateTime();
        }
        return time;
    }

    /**
     * 0 when the conversation has no row.
     */
    public final int getConversationUnreadCount() {
        int unreadCount = 0;
        String userId = UserPrefs.getInstance(ChatActivity.this).getUserId();
        String conversationId = chatFriendId + "_" + userId;
        Conversation conversation = LitePal.where("conversation_id = ?", conversationId).findFirst(Conversation.class);
        if (conversation != null) {
            unreadCount = conversation.getUnreadCount();
        }
        Log.i("chat_log_new", "离线未读===》" + unreadCount);
        return unreadCount;
    }

    /**
     * Counts this conversation's status 3 rows with a raw count(*) query.
     */
    public final int getOnlineUnreadCount() {
        int unreadCount = 0;
        String userId = UserPrefs.getInstance(ChatActivity.this).getUserId();
        String conversationId = chatFriendId + "_" + userId;
        String sql = "SELECT count(*) as sum from message WHERE status = ? and conversationid = ?";
        Cursor message = LitePal.findBySQL(sql, "3", conversationId);
        if (message != null && message.moveToFirst()) {
            unreadCount = message.getInt(message.getColumnIndex("sum"));
        }
        if (message != null) {
            message.close();
        }
        Log.i("chat_log_new", "在线未读===》" + unreadCount);
        return unreadCount;
    }

    /**
     * With offline unread, the anchor is the message whose fp the Conversation row holds, and the
     * result is the createtime of the highest-id non-status-3 row below it. Otherwise it is the
     * highest-id non-status-3 row in the conversation. Returns 0 when no such row exists.
     */
    public final long findLastMessageTime() {
        long time = 0;
        String userId = UserPrefs.getInstance(ChatActivity.this).getUserId();
        String conversationId = chatFriendId + "_" + userId;
        if (offlineUnread > 0) {
            Conversation conversation = LitePal.where("conversation_id = ? ", conversationId).findFirst(Conversation.class);
            if (conversation == null) {
                return 0;
            } else {
                Message firstMessage = LitePal.where("fp = ?", conversation.getFp()).findFirst(Message.class);
                Message message = LitePal.where("id < ? and conversationid = ? and status != ?", firstMessage.getId() + "", conversationId, "3").findLast(Message.class);
                if (message == null)
                    return 0;
                time = message.getCreateTime();
            }
        } else {
            Message message = LitePal.where("conversationid = ? and status != ?", conversationId, "3").findLast(Message.class);
            if (message == null) {
                return time;
            }
            time = message.getCreateTime();
        }
        return time;
    }

    /**
     * True when there is no row or its is_sync is not 1.
     */
    public final boolean isConversationNotSynced() {
        String userId = UserPrefs.getInstance(ChatActivity.this).getUserId();
        String conversationId = chatFriendId + "_" + userId;
        Conversation conversation = LitePal.where("conversation_id = ?", conversationId).findFirst(Conversation.class);
        return conversation == null || conversation.getIsSync() != 1;
    }

    /**
     * Built once and kept in followSnackbar; later calls only show it again if it is hidden. It is
     * a 44 dp, screen-wide bar at the top of snackbarContainer with the follow layout, and
     * followHolder stays visible while it shows.
     */
    public final void showFollowSnackbar() {
        boolean isChangeSkin = UserPrefs.getInstance(ChatActivity.this).isChangeSkin();
        followHolder.setVisibility(View.VISIBLE);
        if (followSnackbar == null) {
            followSnackbar = Snackbar.make(snackbarContainer, "", Snackbar.LENGTH_LONG);
            Snackbar.SnackbarLayout contentLayout = (Snackbar.SnackbarLayout) followSnackbar.getView();

            FrameLayout.LayoutParams contentLp = new FrameLayout.LayoutParams(SdkInitUtils.screenWidth, DensityUtil.dp2px(ChatActivity.this, 44f));
            contentLp.gravity = Gravity.TOP;
            contentLayout.setPadding(0, 0, 0, 0);
            contentLayout.setLayoutParams(contentLp);
            contentLayout.setBackgroundColor(getResources().getColor(R.color.color_deep_bg));

            View customView = LayoutInflater.from(this).inflate(R.layout.item_snackbar_follow, null);
            ViewGroup.LayoutParams customLp = contentLayout.getLayoutParams();
            customLp.width = SdkInitUtils.screenWidth;
            customLp.height = DensityUtil.dp2px(ChatActivity.this, 44f);
            customView.setPadding(0, 0, 0, 0);
            customView.setLayoutParams(customLp);
            // The custom view's color follows the skin setting, while the snackbar itself uses
            // color_deep_bg.
            customView.setBackgroundColor(isChangeSkin ? getResources().getColor(R.color.color_deep_bg) : getResources().getColor(R.color.color_night_deep_bg));

            contentLayout.addView(customView, 0);
            contentLayout.bringToFront();

            followSnackbar.setBackgroundTint(followSnackbar.getContext().getResources().getColor(R.color.color_deep_bg)).setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE);
            followSnackbar.addCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar transientBottomBar, int event) {
                    super.onDismissed(transientBottomBar, event);
                    followHolder.setVisibility(View.GONE);
                }

                @Override
                public void onShown(Snackbar sb) {
                    super.onShown(sb);
                }
            });
            TextView tipsTv = (TextView) customView.findViewById(R.id.tv_tips);
            TextView button = (TextView) customView.findViewById(R.id.tv_follow);
            tipsTv.setText(getResources().getString(R.string.label_tip_chat_follow));
            button.setText(getResources().getString(R.string.S0097));

            ImageView closeIv = (ImageView) customView.findViewById(R.id.iv_close);
            closeIv.setVisibility(View.GONE);
            // Dismisses the bar and sends the follow request; the FOLLOW reply then toggles
            // isFollowed.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    followSnackbar.dismiss();
                    followHolder.setVisibility(View.GONE);
                    chatHelper.follow(chatFriendId);
                }
            });
        }
        if (followSnackbar != null && !followSnackbar.isShown()) {
            followSnackbar.show();
        }
    }

    /**
     * Moves this conversation's status 3 rows to 4 and resets unread_count to its default, so the
     * counts initData read are no longer in the table.
     */
    public final void markMessagesRead() {
        String userId = UserPrefs.getInstance(ChatActivity.this).getUserId();
        String conversationId = chatFriendId + "_" + userId;
        Message messageUpdate = new Message();
        messageUpdate.setStatus(4);
        messageUpdate.updateAll("conversationid = ? and status = ?", conversationId, String.valueOf(3));
        Conversation conversation = new Conversation();
        conversation.setToDefault("unread_count");
        conversation.updateAll("conversation_id = ?", conversationId);
    }

    @Override
    public void attachPopup(TitleBar baseTitleBar) {
        this.titleBar = baseTitleBar;

        chatFriendId = getIntent().getStringExtra("friendId");
        Log.i(TAG, "initTitle() friendId=" + chatFriendId);
        if (StringUtils2.isEmpty(chatFriendId)) {
            Log.d(TAG, "friendId is empty !");
            return;
        }
        User user = LitePal.where("userid = ?", chatFriendId).findFirst(User.class);
        if (user == null) {
            return;
        }
        // The right icon queries the blacklist with type 2, and the reply then opens
        // showBlockPopup, so the menu appears only after the server answers.
        titleBar.setTitle(user.getNickName()).setRightIcon(R.mipmap.icon_more_2).setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blackQueryType = 2;
                chatPresenter.isBlacklisted(chatFriendId, blackQueryType);
                hideSoftKeyboard(ChatActivity.this);
            }
        });
    }

    private void applyWindowTheme() {
        boolean isChangeSkin = UserPrefs.getInstance(ChatActivity.this).isChangeSkin();
        // Status bar color and mode follow the skin preference.
        StatusBarUtils.setStatusBarColor(this, isChangeSkin ? R.color.skin_color_theme_bg : R.color.color_black_121212);
        StatusBarUtils.setStatusBarDarkMode(this, false, isChangeSkin);
    }

    public final int getVisibleWindowHeight() {
        Rect r = new Rect();
        rootLayout.getWindowVisibleDisplayFrame(r);
        // Height of the visible window frame, which shrinks while the soft keyboard covers part of
        // the window.
        return r.bottom - r.top;
    }

    public final void updateInputCount() {
        String content = inputEdit.getText().toString();
        // Counts with countCharacters, so the shown number equals the text length.
        int length = countCharacters(content);
        showCharCount(length);
    }

}
