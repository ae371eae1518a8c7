/*
 * Lists the system (verification) messages of the signed-in IM account, newest first, with
 * YunxinCustomVerifyInfoViewHolder rows. Accepting a team invitation joins the team; accepting or
 * rejecting marks the message. Opening the list marks every message read.
 */
package com.privoro.seaeyes.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.yunxin.kit.contactkit.ui.model.ContactVerifyInfoBean;
import com.netease.yunxin.kit.corekit.im.model.SystemMessageInfo;
import com.netease.yunxin.kit.corekit.im.model.SystemMessageInfoStatus;
import com.netease.yunxin.kit.corekit.im.model.SystemMessageInfoType;
import com.netease.yunxin.kit.corekit.im.provider.SystemMessageProvider;
import com.privoro.seaeyes.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as the listener of every row holder, so row buttons call back onAccept or onReject here.
 */
public class YunxinCustomVerifyListActivity extends AppCompatActivity implements YunxinCustomVerifyInfoViewHolder.OnVerifyActionListener {
    /**
     * A snapshot built once in onCreate. Rows change only through decide, never by re-querying.
     */
    public final List<ContactVerifyInfoBean> items = new ArrayList<>();
    public RecyclerView.Adapter<YunxinCustomVerifyInfoViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yunxin_custom_verify_list);
        for (SystemMessageInfo info : SystemMessageProvider.querySystemMessages()) {
            items.add(new ContactVerifyInfoBean(info));
        }
        RecyclerView list = findViewById(R.id.verify_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<YunxinCustomVerifyInfoViewHolder>() {
            @NonNull
            @Override
            public YunxinCustomVerifyInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each row is a bare full-width, wrap-height FrameLayout that the holder fills.
                FrameLayout row = new FrameLayout(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                YunxinCustomVerifyInfoViewHolder holder = new YunxinCustomVerifyInfoViewHolder(row);
                holder.setListener(YunxinCustomVerifyListActivity.this);
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull YunxinCustomVerifyInfoViewHolder holder, int position) {
                holder.onBind(items.get(position), position, null);
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        list.setAdapter(adapter);
        // The empty view is decided once, and later decisions do not change it.
        findViewById(R.id.verify_empty).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        SystemMessageProvider.clearUnread();
    }

    @Override
    public void onAccept(ContactVerifyInfoBean data) {
        // Only a team invitation that carries a target team adds the own account to that team.
        // Every accepted message is then marked Passed.
        if (data.data.getInfoType() == SystemMessageInfoType.TeamInvite && data.data.getTargetTeam() != null) {
            NIMClient.addMembers(data.data.getTargetTeam().getId(), Collections.singletonList(NIMClient.account()));
        }
        decide(data, SystemMessageInfoStatus.Passed);
    }

    @Override
    public void onReject(ContactVerifyInfoBean data) {
        decide(data, SystemMessageInfoStatus.Declined);
    }

    /**
     * The status is changed on the bean's own SystemMessageInfo, and only that row is redrawn.
     * indexOf finds it by equals within items.
     */
    private void decide(ContactVerifyInfoBean data, SystemMessageInfoStatus status) {
        data.data.setInfoStatus(status);
        adapter.notifyItemChanged(items.indexOf(data));
    }
}
