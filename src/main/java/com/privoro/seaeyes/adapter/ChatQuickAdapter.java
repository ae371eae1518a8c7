/*
 * Binds chat messages of two view types: type 1 for the current user's messages and type 2 for the
 * other side's. It keeps adapter-level state that persists across binds. For each message it shows
 * the content, filtered for sensitive words when the local switch is on, plus the avatar, the
 * badge and the send status. It also shows a "new messages" marker on the message whose fp equals
 * unreadFp, and a relative-time header when the item carries one. Incoming messages also show an
 * anti-fraud tip when their text contains a configured keyword or looks like contact information.
 * pendingFps holds fingerprints added through addPendingFp. When a bound message matches one, that
 * fingerprint is removed and every stored message of the conversation gets status 4.
 */
package com.privoro.seaeyes.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.ChatMultiItem;
import com.privoro.seaeyes.bean.db.Message;
import com.privoro.seaeyes.utils.AppUtil;
import com.blankj.utilcode.util.SpanUtils;
import com.privoro.seaeyes.utils.UserPrefs;

import app.config.UrlConstants;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.util.EmailValidator;
import app.util.StringUtils2;

public class ChatQuickAdapter extends BaseMultiItemQuickAdapter<ChatMultiItem, BaseViewHolder> {
    public String tag = getClass().getSimpleName();

    public int lastPosition = 0;

    /**
     * When a bound message's createTime equals this value, it is reset to 0.
     */
    public long timeFilter = 0;

    //最新一条消息的发送时间
    public long latestCreateTime = 0;

    /**
     * The unread marker is shown only while this flag is true and the message fp equals unreadFp.
     */
    public boolean showNewInfo = false;

    public void setShowNewInfo(boolean showNewInfo) {
        this.showNewInfo = showNewInfo;
    }


    public String unreadFp = "";

    public void setUnreadFp(String unreadFp) {
        this.unreadFp = unreadFp;
        Log.i("chat_log", "\u6267\u884c\u8fc7\u51e0\u6b21 \u8bbe\u7f6eunReadFp");
    }

    //用于记录发送情况
    public List<String> pendingFps = new ArrayList<>();

    public List<String> getPendingFps() {
        return pendingFps;
    }

    public void addPendingFp(String fp) {
        pendingFps.add(fp);
    }


    /**
     * Item type 1 uses the layout for the current user's messages, and type 2 uses the layout for
     * the other side's messages.
     */
    public ChatQuickAdapter(List<ChatMultiItem> data) {
        super(data);
        addItemType(1, R.layout.item_chart_mine);
        addItemType(2, R.layout.item_chart_yourselfl);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ChatMultiItem item) {
        String remoteContent = "";
        // Despite the local variable names, these read the local sensitive-word switch and version
        // code from UserPrefs.
        boolean remoteSensitiveWordSwitchStatus = UserPrefs.getInstance(getContext()).isLocalSensitiveWordSwitchOn();
        int remoteSensitiveWordVersionCode = UserPrefs.getInstance(getContext()).getLocalSensitiveWordVersionCode();
        Log.i(tag, "convert() remoteSensitiveWordSwitchStatus=" + remoteSensitiveWordSwitchStatus + " remoteSensitiveWordVersionCode=" + remoteSensitiveWordVersionCode);
        if (remoteSensitiveWordSwitchStatus) {
            remoteContent = AppUtil.sensitiveWordsReplace(getContext(), item.getData().getData());
        } else {
            remoteContent = item.getData().getData();
        }
        helper.setText(R.id.tv_content, remoteContent);
        SimpleDraweeView headicon = helper.getView(R.id.simpleDraweeView);
        // The avatar is set only when the message has a user with a non-empty headUrl.
        if (item.getData().getUser() != null && !TextUtils.isEmpty(item.getData().getUser().getHeadUrl())) {
            headicon.setImageURI(UrlConstants.ossBaseUrl + item.getData().getUser().getHeadUrl());
        }
        final ProgressBar progressBar = (ProgressBar) helper.getView(R.id.progress_load);
        final ImageView errorIcon = (ImageView) helper.getView(R.id.iv_error);
        ImageView mIvSuper = (ImageView) helper.getView(R.id.iv_super);
        View rl_new_info = (RelativeLayout) helper.getView(R.id.rl_new_info);

        // The badge is hidden first and shown again only when the user has a non-empty authIcon.
        mIvSuper.setVisibility(View.GONE);


        Log.i(tag, "\u8eab\u4efd\u6807\u8bb0\uff1a" + (item.getData().getUser() != null ? item.getData().getUser().getAuthIcon() : null));
        if (item.getData() != null && item.getData().getUser() != null) {
            if (!TextUtils.isEmpty(item.getData().getUser().getAuthIcon())) {
                mIvSuper.setImageResource(AppUtil.getVipBadgeIcon(item.getData().getUser().getAuthIcon(), 1));
                mIvSuper.setVisibility(View.VISIBLE);
            } else {
                mIvSuper.setVisibility(View.GONE);
            }
        }

        if (item.getData().getCreateTime() == timeFilter) {
            timeFilter = 0;
        }

        String myUserId = UserPrefs.getInstance(getContext()).getUserId();
        // Status mapping: 0 shows the spinner only when the sender is the current user; 1 shows
        // neither indicator; 2 shows the error icon; 3 falls through to 4, which shows neither.
        // Any other value leaves both views as the recycled holder had them.
        switch (item.getData().getStatus()) {
            case 0:
                progressBar.setVisibility(myUserId.equals(item.getData().getSendId()) ? View.VISIBLE : View.GONE);
                errorIcon.setVisibility(View.GONE);
                break;
            case 1:
                progressBar.setVisibility(View.GONE);
                errorIcon.setVisibility(View.GONE);
                break;
            case 2:
                progressBar.setVisibility(View.GONE);
                errorIcon.setVisibility(View.VISIBLE);
                break;
            case 3:

            case 4:
                progressBar.setVisibility(View.GONE);
                errorIcon.setVisibility(View.GONE);

                break;
        }
        // Fallback: if the spinner is still visible when this runs, it is swapped for the error
        // icon.
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (progressBar.getVisibility() == View.VISIBLE) {
                    progressBar.setVisibility(View.GONE);
                    errorIcon.setVisibility(View.VISIBLE);
                }
            }
        };
        // Example: a status-0 message sent by the current user makes the spinner visible, so after
        // 3000 ms the error icon replaces it unless the spinner was hidden in the meantime.
        Runnable previousTask = (Runnable) progressBar.getTag(R.id.progress_load);
        if (previousTask != null) {
            progressBar.removeCallbacks(previousTask);
        }
        progressBar.setTag(R.id.progress_load, task);
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.postDelayed(task, 3000);
        } else {
            progressBar.removeCallbacks(task);
        }
        //显示新消息提示
        if ((unreadFp.equals(item.getData().getFp()) && showNewInfo)) {
            rl_new_info.setVisibility(View.VISIBLE);
        } else {
            rl_new_info.setVisibility(View.GONE);
        }

        // The pending list is scanned only when it holds entries, using this message's fingerprint
        // and conversation.
        if (pendingFps.size() > 0) {

            markPendingFailed(item.getData().getFp(), item.getData().getConversationId());

        }

        TextView mTvDate = (TextView) helper.getView(R.id.tv_date);
        // Only items flagged with a time header update latestCreateTime, which keeps the largest
        // createTime bound so far.
        if (item.isCreateTimeArray()) {
            if (item.getData().getCreateTime() > latestCreateTime) {
                latestCreateTime = item.getData().getCreateTime();
            }
            mTvDate.setText(AppUtil.formatRelativeTime(item.getData().getCreateTime()));
            mTvDate.setVisibility(View.VISIBLE);
        } else {
            mTvDate.setVisibility(View.GONE);
        }
        // 是否显示防诈骗提示
        if (item.getItemType() == 2) {
            TextView tv_anti_fraud_tips = (TextView) helper.getView(R.id.tv_anti_fraud_tips);
            CharSequence info = new SpanUtils()
                    .append(getContext().getString(R.string.label_tip_chat_fraud_start))
                    .append(getContext().getString(R.string.label_tip_chat_fraud_middle))
                    .setForegroundColor(getContext().getResources().getColor(R.color.app_color_red))
                    .append(getContext().getString(R.string.label_tip_chat_fraud_end))
                    .create();
            tv_anti_fraud_tips.setText(info);
            // The check runs on the already filtered content, so words replaced by the
            // sensitive-word filter may no longer match.
            if (containsSensitiveWord(remoteContent) || containsContactInfo(remoteContent)) {
                tv_anti_fraud_tips.setVisibility(View.VISIBLE);
            } else {
                tv_anti_fraud_tips.setVisibility(View.GONE);
            }
        }
    }

    public final boolean containsContactInfo(String remoteContent) {
        // The text is normalized first. An empty result returns false, and otherwise any email,
        // mobile or account match returns true.
        String plainText = EmailValidator.normalize(remoteContent);
        if (StringUtils2.isEmpty(plainText)) {
            return false;
        }
        if (EmailValidator.isEmail(plainText)
                || EmailValidator.isMobile(plainText)
                || EmailValidator.isAccount(plainText)) {
            return true;
        }
        return false;
    }

    /**
     * Plain substring matching against the stored keyword list, returning at the first hit. An
     * empty list gives false.
     */
    public final boolean containsSensitiveWord(String remoteContent) {
        List<String> list = UserPrefs.getInstance(getContext()).getAntiFraudKeywordList();
        if (list.size() > 0) {
            for (String str : list) {
                if (remoteContent.contains(str)) {
                    return true;
                }
            }
        }
        return false;
    }

    // 待处理记录匹配后将该会话的消息状态更新为4
    public final void markPendingFailed(String fingerPrint, String conversationId) {
        // Only the first matching fingerprint is removed before returning. updateAll on a fresh
        // Message with status 4 rewrites every stored message whose conversationid matches, not
        // only the message with this fingerprint.
        for (int i = 0; i < pendingFps.size(); i++) {
            if (pendingFps.get(i).equals(fingerPrint)) {
                pendingFps.remove(i);
                Message statusUpdate = new Message();
                statusUpdate.setStatus(4);
                statusUpdate.updateAll("conversationid = ?", conversationId);
                return;
            }
        }
    }

    public void setTimeFilter(long timeFilter) {
        this.timeFilter = timeFilter;
    }

    public long getTimeFilter() {
        return timeFilter;
    }

    /**
     * 最新一条消息的发送时间
     */
    public long getLatestCreateTime() {
        return latestCreateTime;
    }
}
