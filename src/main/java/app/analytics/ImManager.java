/*
 * Connects the app to the chat SDK as a single shared listener, persists incoming chat messages,
 * and forwards connection, message, notice, kickout and error events to one optional ImListener.
 * register must run after getInstance, because it uses the stored context to attach this object to
 * the SDK's chat, event and message handlers and to bind GeniusService. Received messages are
 * saved with LitePal. When the sender is not yet a local User, a user-info request is sent and
 * onProtoResponse saves that User. Both paths post "receivedMessage" on the EventBus once the
 * sender is known. onFailure2 handles session failures by offering a logout.
 */
package app.analytics;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.galrarex.protobuf.ResponseProto;
import com.privoro.seaeyes.MyApplication;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.ChatActivity;
import com.privoro.seaeyes.bean.DialogBean;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.bean.db.Message;
import com.privoro.seaeyes.bean.db.User;
import com.privoro.seaeyes.model.UserInfoModel;
import com.privoro.seaeyes.utils.AppUtil;

import app.activity.ActivityStack;
import app.api.UserRequests;
import app.chat.ChatEventListener;
import app.chat.ChatSdk;
import app.config.ApiUrls;
import app.config.AppConfig;
import m.datetime.JsonUtil;
import app.event.EventBus;
import app.http.ResponseCallback;
import app.ui.dialog2.SingleButtonDialog;

import net.x52im.mobileimsdk.android.demo.service.GeniusService;
import net.x52im.mobileimsdk.server.protocal.s.PKickoutInfo;

import org.litepal.LitePal;

public class ImManager implements ChatEventListener, ResponseCallback {
  public static final String TAG = "m";

  public static ImManager instance;
  public static Context appContext;

  public ImListener listener;

  public GeniusService service;

  public void clearListener() {
    listener = null;
  }

  public void setListener(ImListener listener) {
    this.listener = listener;
  }

  /**
   * Each call replaces the stored context with the one passed in, and register, getContext and the
   * dialogs use whichever context was stored last.
   */
  public static ImManager getInstance(Context context) {
    appContext = context;
    if (instance == null) {
      instance = new ImManager();
    }
    return instance;
  }

  public static Context getContext() {
    return appContext;
  }

  public void register() {
    // The host comes from ApiUrls.apiHost with port 8901, and the same arguments are passed on
    // each of the three calls.
    ChatSdk.getInstance(appContext, ApiUrls.apiHost, 8901).getChatHandler().setListener(this);
    ChatSdk.getInstance(appContext, ApiUrls.apiHost, 8901).getEventHandler().setListener(this);
    ChatSdk.getInstance(appContext, ApiUrls.apiHost, 8901).getMessageHandler().setListener(this);

    bindGeniusService();
  }

  private void bindGeniusService() {
    Intent geniusIntent = new Intent(appContext, GeniusService.class);
    // BIND_AUTO_CREATE starts the service if needed; serviceConnection fills service once the
    // binding completes.
    appContext.bindService(geniusIntent, serviceConnection, Context.BIND_AUTO_CREATE);
  }

  /**
   * 联接状态的事件通知接口。
   */
  @Override
  public void onLinkClosed(int code) {
    // Code 0 is logged as connected and any other code as disconnected; the code itself is passed
    // on unchanged.
    if (code == 0) {
      Log.i(TAG, "IM服务器连接成功");
    } else {
      Log.i(TAG, "IM服务器断开连接");
    }
    if (this.listener != null) {
      this.listener.onConnectionChanged(code);
    }
  }

  @Override
  public void onChatMessage(String from_user_id,String fp,
     String dataContent, int typeu) {
    if (typeu == 1) {
      // When the other user in the open chat is flagged by isBlackOther and sent this message, it
      // is only forwarded to the listener, not saved or announced.
      if (ChatActivity.isBlackOther == 1.0 && from_user_id.equals(ChatActivity.friendId)) {

        if (listener != null) {
          listener.onMessage(from_user_id, fp, dataContent, typeu);
        }
        return;
      }
      String myId = ConfigManagerHolder.getInstance(MyApplication.getContext()).getUserId();
      // Conversation ids put the sender first and then the receiver: sender 42 and local user 7
      // give "42_7".
      String coverstationId = from_user_id + "_" + myId;
      Message message = new Message();
      message.setCreateTime(System.currentTimeMillis());
      message.setData(dataContent);
      message.setTypeu(AppConfig.codeV1);
      message.setSendId(from_user_id);
      message.setReceiveId(myId);
      message.setFp(fp);
      message.setConversationId(coverstationId);
      message.setStatus(3);
      message.save();
      User user = LitePal.where("userid = ?", from_user_id).findFirst(User.class);
      if (user == null) {
        // The reply arrives in onProtoResponse, which saves the User and then posts the event.
        new UserRequests(this, MyApplication.getContext()).getUserInfoById(from_user_id);
      } else {
          EventBus.getDefault().post("receivedMessage");
      }
    }
    // Every message type reaches the listener, but only type 1 is stored first.
    if (listener != null) {
      listener.onMessage(from_user_id, fp, dataContent, typeu);
    }
  }



  @Override
  public void onMessage(String message) {
    if (listener != null) {
      listener.onNotice(message);
    }
  }

  @Override
  public void onKickout(PKickoutInfo kickoutInfo) {
    // The listener hears about the kickout first; the reason string built below is only logged.
    if (listener != null) {
      listener.onKickedOut(kickoutInfo);
    }
    String reasonStr;
    int code = kickoutInfo.getCode();
    if (code == 1) {
      reasonStr = appContext.getString(R.string.S0575);
    } else if (code == 2) {
      reasonStr = appContext.getString(R.string.label_kicked_out_by_admin);
    } else {
      reasonStr = appContext.getString(R.string.label_kicked_out_by_admin_error_code) + kickoutInfo.getReason() + "）！";
    }
    Log.i("chat_log",reasonStr + "code-->" + kickoutInfo.getCode() + "==reason-->" + kickoutInfo.getReason());
    // Requests user info; the result comes back through this object's ResponseCallback methods.
    new UserRequests(this, MyApplication.getContext()).getUserInfo();
  }

  @Override
  public void onError(int code, String msg) {
    // Code 301 gets its own log text, and every code still reaches the listener.
    if (code == 301) {
      Log.i(TAG, "服务端会话已失效，自动登陆/重连将启动! (" + code + ")");
    } else {
      Log.i(TAG, "Server反馈错误码：" + code + ",errorMsg=" + msg);
    }
    if (listener != null) {
      listener.onError(code, msg);
    }
  }

  @Override
  public void onException(String s, Exception e) {
  }

  @Override
  public void onProtoResponse(String url, ResponseProto.responseMessage responseMessage) {
    if (url.equals(ApiUrls.getUserInfoUrl)) {
      // The proto message is round-tripped through JSON so that it can be parsed as a
      // UserInfoModel.
      UserInfoModel userInfoModel = JsonUtil.fromJson(JsonUtil.toJson(responseMessage), UserInfoModel.class);
      if (userInfoModel.isSuccess()) {
        if (userInfoModel.getData() != null) {
          String userId = userInfoModel.getData().getUserId();
          String nickName = userInfoModel.getData().getNickName();
          String avatar = userInfoModel.getData().getAvatar();
          String authIcon = userInfoModel.getData().getAuthIcon();
          User u = new User(avatar,nickName,userId, authIcon);
          u.save();
          EventBus.getDefault().post("receivedMessage");
        }
      }
    }
  }

  @Override
  public void onJsonResponse(String url, String responseStr) {

  }

  @Override
  public void onStart2(String url) {



  }

  @Override
  public void onProgress2(String url, int progress) {

  }

  @Override
  public void onLogout() {

  }

  @Override
  public void onReconnect() {

  }

  @Override
  public void onFriendOnline(String friendUserId) {

  }

  @Override
  public void onFriendOffline(String friendUserId) {

  }

  @Override
  public void onNotify(String msg) {

  }

  @Override
  public void onGroupUpdate(String s) {

  }

  @Override
  public void onUserStatus(String friendUserId) {

  }

  public ServiceConnection serviceConnection = new ServiceConnection() {
    @Override
    public void onServiceDisconnected(ComponentName name) {
      // Cleared on disconnect, so callers see null while the service is unbound.
      service = null;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
      service = ((GeniusService.a) binder).a();
    }
  };


  @Override
  public void onFailure2(String url, NetworkResult networkResult) {
    // Codes 1002 and 1003 show a dialog on the current top activity; other failures are ignored.
    if (networkResult.getCode() == 1003 || networkResult.getCode() == 1002) {
      DialogBean b = new DialogBean();
      b.setTitleText(appContext.getResources().getString(cn.dalvevel.core.R.string.S0478))
              .setContentText(appContext.getString(R.string.S0575))
              .setPositiveText(appContext.getResources().getString(cn.dalvevel.core.R.string.S0101));
      final Activity activity = ActivityStack.getInstance().getCurrentActivity();
      AppUtil.showDialog(activity, b, new SingleButtonDialog.SingleButtonListener() {
        @Override

        public void onButtonClick(Dialog dialog, boolean isPositiveButton) {

          // Only the positive button clears user data, logs out of the SDK and opens login;
          // dismissing leaves the session state as it was.
          if (isPositiveButton) {
            ConfigManagerHolder.getInstance(getContext()).logoutAndClearUserData2();
            SdkInitUtils.getInstance(getContext()).logout();
            Navigator.openLoginForResult(activity);
          }
        }
      });
    }
  }

  /**
   * Callbacks the UI registers through setListener. Only one listener is held at a time.
   */
  public static interface ImListener {
    void onNotice(String notice);

    void onMessage(String from_user_id,String  fp, String msg, int msgType);

    void onKickedOut(PKickoutInfo kickInfo);

    void onConnectionChanged(int code);

    void onError(int errorCode,String errorMsg);
  }
}
