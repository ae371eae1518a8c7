/*
 * Hosts the one-to-one chat with the account in the "chat_account_id" extra, built through
 * YunxinCustomChatP2PBuilder. The chat kit's route imkit://chat/p2pChat.page opens it.
 */
package com.privoro.seaeyes.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.privoro.seaeyes.R;

public class YunxinCustomChatP2PActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yunxin_custom_chat_p2p);
        if (savedInstanceState == null) {
            YunxinCustomChatP2PFragment fragment = new YunxinCustomChatP2PBuilder().build();
            Bundle args = new Bundle();
            args.putString("chat_account_id", getIntent().getStringExtra("chat_account_id"));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.chat_container, fragment).commit();
        }
    }
}
