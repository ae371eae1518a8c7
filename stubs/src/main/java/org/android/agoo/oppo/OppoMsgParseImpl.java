// Stand-in for Umeng's OPPO push channel (org.android.agoo.oppo.OppoMsgParseImpl), which no registry serves:
// reads the push body that an OPPO notification click carries in its intent.
package org.android.agoo.oppo;

import android.content.Intent;

import com.taobao.agoo.BaseNotifyClickActivity;

public class OppoMsgParseImpl implements BaseNotifyClickActivity.INotifyListener {
    @Override
    public String parseMsgFromIntent(Intent intent) {
        return intent == null ? null : intent.getStringExtra("body");
    }

    @Override
    public String getMsgSource() {
        return "oppo";
    }
}
