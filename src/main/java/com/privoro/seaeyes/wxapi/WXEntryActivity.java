/*
 * Receives the WeChat SDK's callbacks for share and authorization results, then closes. onCreate
 * builds the IWXAPI and passes the launching intent to handleIntent, which calls onReq or onResp
 * on this activity; onNewIntent and onActivityResult feed later intents through the same api.
 * onResp treats any response other than SendAuth.Resp as a share result: it shows a toast and
 * finishes. For an authorization response it maps the error code to a message, stops on cancel or
 * on an empty code, and otherwise forwards the code to a screen chosen by the stored operation
 * type.
 */
package com.privoro.seaeyes.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.account.RegisterActivity;
import com.privoro.seaeyes.activity.AccountSecurityActivity;
import com.privoro.seaeyes.activity.LoginActivity;
import com.privoro.seaeyes.activity.MainActivity;
import com.privoro.seaeyes.activity.PhoneLoginActivity;
import com.privoro.seaeyes.utils.ToastUtils2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.config.AppConstants;
import app.util.PrefsStore;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信第三方授权登录入口
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;
    public String tag = getClass().getSimpleName();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive here go to the same handler, so onResp can be reached from this path
        // as well as from onCreate and onNewIntent.
        api.handleIntent(data, this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat);

        // The api object must be created here before any handleIntent call, because
        // onActivityResult and onNewIntent use it without a null check.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        try {
            // A false result means the intent was not dispatched to onReq or onResp, so nothing
            // else will close the activity; it finishes at once.
            boolean result = api.handleIntent(getIntent(), this);
            if (!result) {
                finish();
            }
            Log.e("result：", result + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent. The activity finishes right after
        // the SDK has handled it.
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.e(tag, "---123 onReq(BaseReq baseReq)  baseReq.openId=" + baseReq.openId
                + " baseReq.transaction=" + baseReq.transaction);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.i(tag, "---123 onResp(BaseResp baseResp) ---> baseResp.errCode=" + baseResp.errStr + baseResp.errStr);
        // ERR_AUTH_DENIED and any unlisted code both show the failure toast. Only ERR_OK also
        // posts the string "share" on the default EventBus for its subscribers.
        if (!(baseResp instanceof SendAuth.Resp)) { //用于分享时不跳登录页面
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    //有结果成功
                    ToastUtils2.showToastMessageSuccess(getString(R.string.shared_successful), android.widget.Toast.LENGTH_SHORT);
                    EventBus.getDefault().post("share");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    // 分享已取消
                    ToastUtils2.showToastMessageInfo(getString(R.string.user_cancel_share), android.widget.Toast.LENGTH_SHORT);
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                default:
                    // 有结果失败
                    ToastUtils2.showToastMessageInfo(getString(R.string.shared_failure), android.widget.Toast.LENGTH_SHORT);
                    break;
            }
            finish();
            return;
        }
        SendAuth.Resp authResp = (SendAuth.Resp) baseResp;

        // tipId starts at S0508, so a code not listed below keeps that text. ERR_OK sets it to 0,
        // but the toast below reads tipId only for the denied, unsupported and cancel codes, so
        // getString(0) is never called.
        int tipId = R.string.S0508;
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED://用户拒绝授权
                tipId = R.string.S0506;
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT://不支持错误
                tipId = R.string.S0507;
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED://发送失败状态
                tipId = R.string.S0508;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消
                tipId = R.string.S0505;
                break;
            case BaseResp.ErrCode.ERR_OK:
                tipId = 0;
                break;
        }

        // ERR_SENT_FAILED and unlisted codes show no toast here and go on to the type check below.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED
                || baseResp.errCode == BaseResp.ErrCode.ERR_UNSUPPORT
                || baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {

            ToastUtils2.showToastMessageInfo(getString(tipId), android.widget.Toast.LENGTH_SHORT);
        }
        //用户取消
        if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            finish();
            return;
        }
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // When nothing is stored, the type defaults to "weChatLogin". A stored value other
            // than the two cases below starts no activity.
            String authorizesOperationType = PrefsStore.getString(this,
                    AppConstants.authorizesOperationTypeKey, "weChatLogin");

            // An empty or null code leaves nothing to forward, so the activity only finishes.
            if (TextUtils.isEmpty(authResp.code)) {
                finish();
                return;
            }

            Log.i(tag, "---123 onResp(BaseResp baseResp) ---> ConstantsAPI.COMMAND_SENDAUTH" +
                    " ---> authorizesOperationType=" + authorizesOperationType);
            finish();
            switch (authorizesOperationType) {
                case "weChatLogin": {
                    Log.i(tag, "---123 onResp(BaseResp baseResp) ---> ConstantsAPI.COMMAND_SENDAUTH " +
                            "11 WE_CHAT_AUTHORIZES_TYPE_LOGIN 微信登录 " +
                            "---> authorizesOperationType=" + authorizesOperationType);
                    Class<?> loginClass;
                    // The login target depends on weChatLoginSource. For example, 1 selects
                    // PhoneLoginActivity, and any value outside 0 to 2 selects MainActivity. The
                    // trimmed code goes in the "code" extra, and SINGLE_TOP lets an instance
                    // already on top receive it through onNewIntent.
                    switch (AppConstants.weChatLoginSource) {
                        case 2:
                            loginClass = LoginActivity.class;
                            break;
                        case 1:
                            loginClass = PhoneLoginActivity.class;
                            break;
                        case 0:
                            loginClass = RegisterActivity.class;
                            break;
                        default:
                            loginClass = MainActivity.class;
                            break;
                    }
                    Intent intent = new Intent(this, loginClass);
                    intent.putExtra("code", authResp.code.trim());
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    break;
                }
                case "bindWeChat": {

                    Log.i(tag, "---123 onResp(BaseResp baseResp) ---> ConstantsAPI.COMMAND_SENDAUTH" +
                            " 22 WE_CHAT_AUTHORIZES_TYPE_BIND 绑定微信" +
                            "---> authorizesOperationType=" + authorizesOperationType);

                    // Binding sends the trimmed code under the same "code" key to
                    // AccountSecurityActivity, without SINGLE_TOP.
                    Intent intent = new Intent(this, AccountSecurityActivity.class);
                    intent.putExtra("code", authResp.code.trim());
                    startActivity(intent);
                    break;
                }
            }
        }
    }


}
